/*
 * Shows the user's bucket folders in a vertical RecyclerView and reports folder selection, edit
 * and delete taps to the parent through fragment results. onCreateView registers observers on the
 * view model, builds the adapter with an empty list, then requests the folder list with the
 * session token. Each sorted list the model publishes is pushed into the adapter together with
 * model.pinCnt and showAllFolder. Lists returned from the create and edit screens go straight into
 * the model instead of a new request. Pin toggles move the row locally first and send the pin
 * request only after the move animation.
 */
package com.zenrarix.android.feature.bucket.folder.list.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.deco.BucketItemAnimator
import com.zenrarix.android.feature.bucket.deco.BucketItemDecoration
import com.zenrarix.android.feature.bucket.folder.list.adapter.BucketFolderListAdapter
import com.zenrarix.android.feature.bucket.folder.list.viewmodel.BucketFolderListViewModel
import com.zenrarix.android.feature.mydaco.MyDacoFragment
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import app.binding.BucketFolderListBinding
import decoration.BucketFolderListDecoration
import java.util.ArrayList

class BucketFolderListFragment : BaseFragment(), View.OnClickListener {
    private var _binding: BucketFolderListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !!.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in init(), so reloadFolderList called before onCreateView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BucketFolderListAdapter
    /**
     * One-shot flag set by reloadFolderList and consumed and cleared by the next
     * sortedBucketFolderList emission.
     */
    private var selectFirstOnReload: Boolean = false
    /**
     * Starts false; requestBucketFolderList does nothing while it stays false.
     */
    private var shouldPerformPreviousTask: Boolean = false
    /**
     * Created on first access inside setObserver, so the fragment must already be attached for
     * requireActivity to succeed.
     */
    private val model by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(requireActivity().application)
        )[BucketFolderListViewModel::class.java]
    }

    /**
     * Changed only by reloadFolderList; every other adapter update reuses the last value.
     */
    private var showAllFolder: Boolean = true


    companion object {
        const val BUNDLE_KEY_ID = "v_bfid"
        const val BUNDLE_KEY_NAME = "name"

        /**
         * The parent must register listeners under these same request keys, because these are the
         * only channel to it.
         */
        const val REQUEST_KEY_FOLDER = "folder_selected"
        const val REQUEST_BUCKET_EDIT = "bucket_edit"
        const val REQUEST_BUCKET_DELETE = "bucket_delete"

        private const val TAG = "BucketFolderListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BucketFolderListBinding.inflate(inflater, container, false)
        // Observers use viewLifecycleOwner, so they are removed at onDestroyView and a recreated
        // view does not stack duplicate observers.
        setObserver()
        // Must run after inflation because it reads binding.
        init()
        return binding.root
    }

    private fun init() {
        // The adapter starts empty; rows arrive only through the sortedBucketFolderList observer.
        val folderList = ArrayList<BucketFolderData>()
        mAdapter = BucketFolderListAdapter(folderList, requireContext(), this)

        binding.bucketFolderList.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
            itemAnimator = BucketItemAnimator()

            addItemDecoration(
                BucketItemDecoration(
                    ConvertUtil.DpToPixel(requireContext(), 1),
                    ContextCompat.getColor(requireContext(), R.color.mygray650)
                )
            )
            addItemDecoration(BucketFolderListDecoration())
        }

        // The result comes back through the LiveData observers, not as a return value.
        val token = DiningSession.getInstance(requireContext()).getTOKEN()
        model.requestBucketFolderList(token)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not just its view, and passes 0 and null to
        // the MyDacoFragment instance.
        MyDacoFragment.getInstance().onFragmentResult(0, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later binding access throws.
        _binding = null
    }

    private fun setObserver() {
        model.progressFlag.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                showProgress("")
            } else {
                dismissProgress()
            }
        }

        model.exceptionData.observe(viewLifecycleOwner) {
            // Every error is handled, with or without a message. The adapter is refilled from the
            // last sorted list so a failed request leaves the previous folders on screen.
            (it.message ?: it.toString()).let { msg ->
                model.setProgressFlag(false)
                showErrorToastMessage()
                ULog.e(TAG, msg, it)

                model.sortedBucketFolderList.value?.let { list ->
                    mAdapter.update(list, model.pinCnt, showAllFolder)
                }
            }
        }

        // Unlike the exception path, this path does not refill the adapter; it only logs the
        // event, hides progress and shows the message text.
        model.apiFailMsg.observe(viewLifecycleOwner) {
            FAManager.sendApiEvent(requireContext(), "bucketlistf")
            model.setProgressFlag(false)
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        model.sortedBucketFolderList.observe(viewLifecycleOwner) {
            FAManager.sendApiEvent(requireContext(), "bucketlist")
            mAdapter.update(it, model.pinCnt, showAllFolder)

            // When a reload asked for it, the pseudo id "all" is marked, and the parent receives
            // it with a fixed name so it can show the combined folder.
            if (selectFirstOnReload) {
                selectFirstOnReload = false
                mAdapter.selectedVbfid = "all"
                mAdapter.notifyDataSetChanged()

                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY_FOLDER,
                    bundleOf(BUNDLE_KEY_ID to "all", BUNDLE_KEY_NAME to "내가 저장한 맛집")
                )
            }
            // Progress is hidden after every delivered list, whether or not a selection result was
            // sent.
            model.setProgressFlag(false)
        }

        model.totalRestCnt.observe(viewLifecycleOwner) {
            // Stored without notify, so the count shows on the next rebind.
            mAdapter.totalRestCnt = it
        }
    }

    /**
     * The selection changes before the fetch. reloadFolderList(selectedId = "12") marks folder 12
     * at once. With selectFirstOnReload true, selectedId is ignored and "all" is marked now and
     * again when the list arrives. An empty selectedId keeps the current selection.
     */
    fun reloadFolderList(selectFirstOnReload: Boolean = false, selectedId: String = "", showAllFolder: Boolean = true) {
        this.selectFirstOnReload = selectFirstOnReload

        if (selectFirstOnReload) {
            mAdapter.selectedVbfid = "all"
            mAdapter.notifyDataSetChanged()

        } else {
            if (selectedId != "") {
                mAdapter.selectedVbfid = selectedId
                mAdapter.notifyDataSetChanged()
            }
        }

        // Set before the request so the observer's adapter update uses the new value.
        this.showAllFolder = showAllFolder

        val token = DiningSession.getInstance(requireContext()).getTOKEN()
        model.requestBucketFolderList(token)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        ULog.d(TAG + "_onActivityResult", "requestCode=$requestCode, resultCode=$resultCode")
        // Assigned at most once, inside whichever branch finds a list.
        val bucketFolderList: ArrayList<BucketFolderData>

        when (requestCode) {
            // Handle for the responses of creating Bucket Folder
            CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD -> {
                when (resultCode) {
                    // A new Bucket Folder is created successfully
                    Activity.RESULT_OK -> {
                        val list = intent?.getSerializableExtra(
                            "bucket_folder_list"
                        )
                        // The is-check skips a null intent or a missing extra; element types are
                        // not checked, so a wrong element type would fail only when an element is
                        // used.
                        if (list is ArrayList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            bucketFolderList = list as ArrayList<BucketFolderData>
                            model.setBucketFolderListData(bucketFolderList)
                        }
                    }

                    // Creating a new Bucket Folder is canceled
                    else -> {
                        ULog.d(
                            TAG + "_onActivityResult",
                            "Creating Bucket Folder is canceled"
                        )
                    }
                }
            }

            // Handle for the responses of editing Bucket Folder
            CommonCodes.RESULT_CODE_BUCKET_FOLDER_LIST_EDIT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val list = intent?.getSerializableExtra(
                            "bucket_folder_list"
                        )
                        if (list is ArrayList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            bucketFolderList = list as ArrayList<BucketFolderData>
                            model.setBucketFolderListData(bucketFolderList)
                        }
                    }

                    else -> {

                        // A non-OK edit result still applies the list if the intent carries one.
                        ULog.d(
                            TAG + "_onActivityResult", "Editing Bucket Folder is canceled"
                        )

                        val list = intent?.getSerializableExtra(
                            "bucket_folder_list"
                        )
                        if (list is ArrayList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            bucketFolderList = list as ArrayList<BucketFolderData>
                            model.setBucketFolderListData(bucketFolderList)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, including returns from other screens.
        FAManager.sendScreenViewEvent(requireContext(), "bucketlist")

    }

    /**
     * Public entry point for another component to trigger a fetch.
     */
    fun requestBucketFolderList() {
        if (shouldPerformPreviousTask) {
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            model.requestBucketFolderList(token)
        }
    }

    private fun pinOnOffBucketFolder(data: BucketFolderData, position: Int) {
        // Taps are dropped while the model reports pins as not clickable; this method only
        // switches the gate off.
        if (!model.isPinClickable) {
            return
        }
        model.setIsPinClickable(false)

        val delay = 1000L
        if (data.pinFlag > 0) {
            data.pinFlag = 0
            mAdapter.notifyItemChanged(position)

            // Unpinning moves the row to the model's original index plus one, so an index of 4
            // moves the row from its current position to position 5.
            val originPosition = model.requestOriginBucketFolderPosition(data.vBfId) + 1
            mAdapter.moveItem(position, originPosition)
        } else {
            // Pinning sets pinFlag to 3 and moves the row to adapter position 3.
            data.pinFlag = 3
            mAdapter.notifyItemChanged(position)

            mAdapter.moveItem(position, 3)
        }

        // Sends the pin request after the move animation has finished
        val token = DiningSession.getInstance(requireContext()).getTOKEN()
        // Waits for the animator's moveDuration, or 1000 ms when there is no animator. It sends
        // the new state as pinFlag > 0, read from data when the post fires.
        binding.bucketFolderList.postDelayed({
            model.requestBucketFolderPin(token, data.vBfId, data.pinFlag > 0)
        }, binding.bucketFolderList.itemAnimator?.moveDuration ?: delay)
    }

    override fun onClick(view: View?) {
        // Clicks are handled only when mainFragment.isThrottleClick() returns true.
        if (mainFragment.isThrottleClick()) {
            when (view?.id) {
                R.id.tv_bucket_folder_item_name, R.id.cl_bucket_item -> {
                    // Each clickable view must carry its BucketFolderData under R.id.key_data, or
                    // this cast throws.
                    val data = view?.getTag(R.id.key_data) as BucketFolderData
                    // The row is highlighted locally before the parent is told which folder was
                    // chosen.
                    mAdapter.selectedVbfid = data.vBfId
                    mAdapter.notifyDataSetChanged()

                    parentFragmentManager.setFragmentResult(
                        REQUEST_KEY_FOLDER,
                        bundleOf(BUNDLE_KEY_ID to data.vBfId, BUNDLE_KEY_NAME to data.name)
                    )
                }

                R.id.iv_bucket_folder_item_edit -> {
                    val data = view?.getTag(R.id.key_data) as BucketFolderData
                    // Edit and delete only notify the parent; the list here stays unchanged until
                    // a reload or a returned list.
                    parentFragmentManager.setFragmentResult(
                        REQUEST_BUCKET_EDIT,
                        bundleOf(BUNDLE_KEY_ID to data.vBfId, BUNDLE_KEY_NAME to data.name)
                    )
                }

                R.id.iv_bucket_folder_item_delete -> {
                    val data = view?.getTag(R.id.key_data) as BucketFolderData
                    parentFragmentManager.setFragmentResult(
                        REQUEST_BUCKET_DELETE,
                        bundleOf(BUNDLE_KEY_ID to data.vBfId, BUNDLE_KEY_NAME to data.name)
                    )
                }

                R.id.iv_bucket_folder_item_pin -> {
                    val data = view?.getTag(R.id.key_data) as BucketFolderData
                    // The adapter position stored on the pin view is what pinOnOffBucketFolder
                    // moves from.
                    val position = view.getTag(R.id.key_position) as Int
                    pinOnOffBucketFolder(data, position)
                }
            }
        }
    }
}
