/*
 * Shows a bucket folder's saved restaurants in a paged RecyclerView, with a search field, a
 * distance sort toggle, swipe and button deletion, and hand-offs to edit, memo, share, profile and
 * map screens. The view model holds the list, query, total count and sort flag, and setObserver
 * subscribes to them: a query change reloads page 1 and a filtered-list change refreshes the
 * adapter. Fragment-side flags (loadPage, isFromEdit, swipePos, shouldPerformPreviousTask) tie
 * those reloads to screens that return here. For example, onActivityResult sets isFromEdit before
 * pushing the returned query, so the query observer skips its reload and the global layout
 * listener restores the scroll offset instead. onCreateView inflates the binding before
 * setObserver and init, because both read it.
 */
package com.zenrarix.android.feature.bucket.rest.list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRestListBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.customview.Button.DiningToggleButton
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.deco.BucketItemAnimator
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.list.adapter.BucketRestListAdapter
import com.zenrarix.android.feature.bucket.rest.list.listener.BucketRestItemTouchHelperListener
import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListEditViewHolder
import com.zenrarix.android.feature.bucket.rest.list.viewmodel.BucketRestListViewModel
import com.zenrarix.android.feature.bucket.rest.map.view.BucketMapFragment
import com.zenrarix.android.feature.bucket.rest.memo.view.BucketRestMemoActivity
import com.zenrarix.android.feature.main.MainActivity
import java.io.Serializable

/**
 * Acts as click listener both for its own views, through onClick, and for the adapter's item
 * callbacks, through onItemClick. Each path passes through a click throttle before doing anything.
 */
class BucketRestListFragment : BaseFragment(), View.OnClickListener,
    BucketRestListAdapter.OnItemClickListener {

    /**
     * Built on first access with a factory made from the application. onCreate is the first
     * caller, through initData, so the activity is already attached by then.
     */
    val model: BucketRestListViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(requireActivity().application)
        )[BucketRestListViewModel::class.java]
    }

    private var _binding: BucketRestListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * instead of returning null.
     */
    internal val binding get() = _binding ?: throw IllegalStateException("Binding is null")

    /**
     * 1-based number of the last page requested. It is reset to 1 whenever the query, sort or
     * folder changes, advanced by the scroll listener, and restored from the edit screen's result.
     */
    private var loadPage = 1
    /**
     * Vertical scroll offset in pixels, saved before leaving for the edit or profile screen and
     * used to scroll back to the same spot on return.
     */
    private var scrollPosition = 0
    private var firstVisibleItemIndex = 0
    /**
     * Set when an item opens a profile; onResume consumes it once to reload the current page and
     * restore the offset.
     */
    private var shouldPerformPreviousTask: Boolean = false
    /**
     * True from the moment the edit screen returns until the next global layout. It makes the
     * query observer skip its page-1 reload and lets the layout listener restore the offset.
     */
    private var isFromEdit = false
    /**
     * Read from outside through getIsDelete. It becomes true after a swipe or button delete, a
     * confirmed move, or an edit result that reports a deletion.
     */
    private var isDelete = false
    private var isDiscard = false
    private var moveFlag: Boolean = false
    private lateinit var mAdapter: BucketRestListAdapter
    /**
     * -1 means no removal is pending. Any other value means the adapter has already dropped a row
     * itself, so the next filtered-list emission must not overwrite it with adapter.update.
     */
    private var swipePos = -1
    /**
     * Gate for isThrottleClick; it goes false for 300 ms after each accepted click.
     */
    private var clickable = true
    private val queryTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Shows the clear button only while the field has text. Typing "a" shows it, and deleting
        // back to empty hides it again.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.toString()?.let {
                binding.ivBucketRestListQueryDelete.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    /**
     * Commits a search only on the keyboard's search action. The query is trimmed, the keyboard
     * hidden and the list scrolled to the top before the model gets the query. Returning false for
     * other actions leaves their default handling in place.
     */
    private val onEditorActionListener =
        TextView.OnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = view.text.toString().trim()
                clearFocusAndKeyboard(view as EditText)
                binding.rvBucketRestList.scrollToPosition(0)
                model.onSearchQueryChanged(query)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        }

    private val onToggleChangeListener = object : DiningToggleButton.OnToggleChangeListener {
        override fun onToggleChanged(isChecked: Boolean) {
            // Scrolls to the top and restarts paging at 1, because a new sort order invalidates
            // the pages already loaded.
            binding.rvBucketRestList.scrollToPosition(0)
            loadPage = 1
            model.setDistanceSortFlag(
                isChecked,
                DiningSession.getInstance(requireContext()).getTOKEN(),
                1
            )
        }
    }

    /**
     * Only swipe does any work here. onItemMove returns false, so rows cannot be reordered by
     * dragging, and the other callbacks are empty.
     */
    private val itemTouchHelperListener = object : BucketRestItemTouchHelperListener {
        override fun onItemMove(
            viewHolder: BucketRestListEditViewHolder,
            fromPos: RecyclerView.ViewHolder,
            toPos: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onItemClear(viewHolder: BucketRestListEditViewHolder) {}

        override fun onItemSwipe(position: Int) {
            // getOrNull ignores a stale position outside the current list. swipePos is set before
            // removeAt so that the filtered-list observer skips its next full update and the
            // removal animation is kept.
            model.getFilteredBucketRestList().value?.getOrNull(position)?.let { selected ->
                swipePos = position
                mAdapter.removeAt(position)
                isDelete = true
                model.requestBucketRestRemove(
                    DiningSession.getInstance(requireContext()).getTOKEN(),
                    selected
                )
                DiningVibrator.requestVibrate(requireContext())
            }
        }

        override fun onLeftClick(position: Int, viewHolder: BucketRestListEditViewHolder) {}
        override fun onRightClick(position: Int, viewHolder: BucketRestListEditViewHolder) {}
        override fun onItemSelected(viewHolder: BucketRestListEditViewHolder) {}
        override fun requestDrag(viewHolder: BucketRestListEditViewHolder) {}

    }

    /**
     * Loads the next page whenever the scroll state changes while the list is not at its very top.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(pRecyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(pRecyclerView, newState)
            ULog.d(TAG, "newState=${newState}")
            // This holds the pixel scroll offset, not an item index, so any value above 0 only
            // means the list has moved off its first pixel.
            val lastVisibleItem: Int = pRecyclerView.computeVerticalScrollOffset()
            if (lastVisibleItem > 0) {
                // pages hold 50 items each
                val remain = model.getTotalCnt().value!! - loadPage * 50

                // Example with totalCnt 120: page 1 leaves 70, so page 2 is requested; page 2
                // leaves 20, so page 3 follows; page 3 gives -30 and paging stops. getTotalCnt
                // must already hold a value, or the !! throws.
                if(remain > 0) {
                    loadPage += 1
                    model.requestBucketRestList(
                        DiningSession.getInstance(requireContext()).getTOKEN(), loadPage
                    )
                }
            }
        }
    }

    /**
     * Wires the adapter, listeners, layout manager and distance-sort visibility. It needs the
     * binding, so it runs from onCreateView after inflation.
     */
    private fun init() {
        mAdapter = BucketRestListAdapter(arrayListOf(), requireContext(), this)
        mAdapter.setOnItemClickListener(this)

        // On any touch-down while the search field has focus, the keyboard is hidden and the field
        // is reset to the committed query, discarding typing that was never searched. Returning
        // false lets the touch reach child views as usual.
        binding.rootLayout.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.etBucketRestListSearch.hasFocus()) {
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etBucketRestListSearch.windowToken, 0)
                    binding.etBucketRestListSearch.setText(model.getSearchQuery().value.toString())
                }
            }
            false
        }

        with(binding) {
            clBucketRestListSearch.setOnClickListener(this@BucketRestListFragment)
            ivBucketRestListQueryDelete.setOnClickListener(this@BucketRestListFragment)
            ivBucketRestListSearch.setOnClickListener(this@BucketRestListFragment)
            tvBucketRestListDistanceSort.setOnClickListener(this@BucketRestListFragment)
            tvBucketRestListModify.setOnClickListener(this@BucketRestListFragment)
            etBucketRestListSearch.addTextChangedListener(queryTextWatcher)
            // Losing focus also reverts the text to the model's query, so the field only ever
            // keeps a query that was actually submitted.
            etBucketRestListSearch.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    etBucketRestListSearch.setText(model.getSearchQuery().value.toString())
                }
            }
            etBucketRestListSearch.setOnEditorActionListener(onEditorActionListener)
            cvBucketRestListDistanceSort.mListener = onToggleChangeListener

            with(rvBucketRestList) {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = mAdapter
                itemAnimator = BucketItemAnimator()
                addOnScrollListener(onScrollListener)
                // Runs after every layout pass but acts only once per return from the edit screen.
                // It scrolls by the gap between the saved and current offsets; a saved 1200 px
                // with a current 0 gives scrollBy(0, 1200).
                viewTreeObserver.addOnGlobalLayoutListener {
                    if (isFromEdit) {
                        val offset = rvBucketRestList.computeVerticalScrollOffset()
                        rvBucketRestList.scrollBy(0, scrollPosition - offset)
                        isFromEdit = false
                    }
                }
            }

            // The distance sort controls appear only when GPS is enabled and location permission
            // is granted; otherwise both the label and the toggle are hidden.
            if (getLocationManager().checkGpsEnable(requireContext()) && model.checkLocationPermission()) {
                tvBucketRestListDistanceSort.visibility = View.VISIBLE
                cvBucketRestListDistanceSort.visibility = View.VISIBLE
            } else {
                tvBucketRestListDistanceSort.visibility = View.GONE
                cvBucketRestListDistanceSort.visibility = View.GONE
            }
        }
    }

    /**
     * Posted to the view's queue so that the focus change and keyboard hiding happen after the
     * event being handled.
     */
    private fun clearFocusAndKeyboard(text: EditText) {
        text.post {
            text.clearFocus()

            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(text.windowToken, 0)
        }
    }

    private fun requestFocusAndKeyboard(text: EditText) {
        text.post {
            text.requestFocus()

            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * msgType 0 shows the delete text and 1 the share text. Any other value leaves the layout's
     * own text in the custom toast view.
     */
    private fun setBucketToastMsg(msgType: Int) {
        ULog.e(TAG, "setBucketTpMsgoastMsg: $msgType")
        val inflater: LayoutInflater = layoutInflater
        val view = inflater.inflate(R.layout.toast_main_item_vr_layout, null)
        val msgText = view.findViewById<TextView>(R.id.toast_vr_text)
        when (msgType) {
            0 -> msgText.setText(R.string.bucket_rest_toast_del)
            1 -> msgText.setText(R.string.bucket_rest_toast_share)
        }
        val toast: Toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
        toast.setView(view)
        toast.show()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they detach at onDestroyView and are added
     * again with the new view in the next onCreateView.
     */
    private fun setObserver() {
        model.progressFlag.observe(viewLifecycleOwner) { loading ->
            setObserverProgress(loading)
        }
        model.exceptionData.observe(viewLifecycleOwner) { error ->
            setObserverException(error)
        }
        model.getBucketResult().observe(viewLifecycleOwner) { result ->
            setObserverBucketResult(result)
        }
        model.apiFailMsg.observe(viewLifecycleOwner) { failMsg ->
            setObserverApiFail(failMsg)
        }
        model.getSearchQuery().observe(viewLifecycleOwner) { query ->
            setObserverSearchQuery(query)
        }
        model.getFilteredBucketRestList().observe(viewLifecycleOwner) { list ->
            setObserverFilteredList(list)
        }

    }

    private fun setObserverProgress(loading: Boolean?) {
        if (loading == true) showProgress("") else dismissProgress()
    }

    private fun setObserverException(error: Exception?) {
        FAManager.sendApiEvent(requireContext(), "bucketrestlistf")
        // The analytics event is sent for every exception. The progress is hidden and the toast
        // shown for every exception, with or without a message.
        error?.let { it.message ?: it.toString() }?.let {
            model.setProgressFlag(false)
            showErrorToastMessage()
            ULog.e(TAG, it, error)
        }
    }

    /**
     * Sends an analytics event only on true. Any other value, null included, is written back to
     * the view model as false.
     */
    private fun setObserverBucketResult(result: Boolean?) {
        if (result == true) {
            FAManager.sendApiEvent(requireContext(), "bucketrestlist")
        } else {
            model._bucketResult.value = false
        }
    }

    /**
     * Shows the server's failure message as a toast after hiding progress and logging a failure
     * event.
     */
    private fun setObserverApiFail(failMsg: String?) {
        FAManager.sendApiEvent(requireContext(), "bucketrestlistf")
        model.setProgressFlag(false)
        Toast.makeText(requireContext(), failMsg, Toast.LENGTH_SHORT).show()
    }

    private fun setObserverSearchQuery(query: String?) {
        // Returning from the edit screen changes the query, and that change must not reload page 1
        // over the list handed back. The layout listener clears the flag after restoring the position.
        if (!isFromEdit) {
            loadPage = 1
            model.requestBucketRestList(
                DiningSession.getInstance(requireContext()).getTOKEN(), 1
            )
        }
    }

    /**
     * Refreshes the adapter from the filtered list unless a swipe or button delete already removed
     * the row, in which case the pending flag is only cleared. The list must be non-null on that
     * path.
     */
    private fun setObserverFilteredList(list: ArrayList<BucketRestData>?) {
        ULog.e(TAG, "isFromEdit: $isFromEdit ")

        if (swipePos != -1) {
            swipePos = -1
        } else {
            mAdapter.update(list!!, model.getDistanceSortFlag())
        }
        val lastVisibleItem =
            (binding.rvBucketRestList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // The adapter gets the count of visible rows: a last visible position of 7 gives 8, and -1
        // (nothing laid out) gives 0.
        mAdapter.lastVisibleItem = lastVisibleItem + 1
        ULog.e(TAG, "lastVisiblePos: $lastVisibleItem  mAdpater.lastVisibleItem: ${mAdapter.lastVisibleItem}")

    }

    /**
     * Saves the first visible index and pixel offset, then hands the whole current state to the
     * edit screen: list, folder, sort flag, query, location, page and total count. It is launched
     * through the host activity, not through the fragment's own startActivityForResult.
     */
    private fun showBucketRestListEditActivity() {
        firstVisibleItemIndex =
            (binding.rvBucketRestList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        scrollPosition = binding.rvBucketRestList.computeVerticalScrollOffset()
        val intent: Intent = Intent(requireContext(), BucketRestListEditActivity::class.java)
        with(intent) {
            putExtra(
                "bucket_rest_list",
                model.getFilteredBucketRestList().value as Serializable?
            )
            putExtra("v_bfid", model.getVBfId())
            putExtra("bucket_folder_name", model.getBucketFolderName())
            putExtra("distance_sort_flag", model.getDistanceSortFlag())
            putExtra("search_query", model.getSearchQuery().value)
            putExtra("firstVisibleItemIndex", firstVisibleItemIndex)
            putExtra("scrollPosition", scrollPosition)
            // Without a known location, both coordinates are sent as null extras.
            putExtra("pLat", mainFragment.currentLocation?.latitude)
            putExtra("pLng", mainFragment.currentLocation?.longitude)
            putExtra("page", loadPage)
            putExtra("totalCnt", model.getTotalCnt().value as Serializable?)

            ULog.e(TAG, "distance_sort_flag ${model.getDistanceSortFlag()}")
            ULog.e("EDIT_ADAPTER_LIST", "scrollPosition =  $scrollPosition")
            requireActivity().startActivityForResult(
                intent,
                CommonCodes.RESULT_CODE_BUCKET_REST_LIST_EDIT
            )
        }
    }

    /**
     * Opens the map as a new fragment in the current tab, carrying the folder, sort flag and
     * loaded list. getTotalCnt must hold a value, or the !! throws.
     */
    private fun showBucketRestMapFragment() {
        val fragment = BucketMapFragment()
        val bundle = Bundle()
        bundle.putString("v_bfid", model.getVBfId())
        bundle.putString("bucket_folder_name", model.getBucketFolderName())
        bundle.putBoolean("distance_sort_flag", model.getDistanceSortFlag())
        bundle.putSerializable(
            "bucket_rest_list",
            model.getFilteredBucketRestList().value as Serializable?
        )
        bundle.putInt("totalCnt", model.getTotalCnt().value!!)
        fragment.setArguments(bundle)
        mainFragment.addFragmentToCurrentTab(fragment)
    }

    /**
     * Opens the memo editor for one restaurant; its result comes back as
     * RESULT_CODE_BUCKET_REST_MEMO.
     */
    private fun showBucketRestMemoActivity(bucketRestData: BucketRestData) {
        val intent = Intent(requireContext(), BucketRestMemoActivity::class.java)
        with(intent) {
            putExtra("v_bfid", model.getVBfId())
            putExtra("bucket_rest_data", bucketRestData)
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_MEMO)
        }
    }

    fun getIsDelete(): Boolean = isDelete

    /**
     * The first call returns true and locks further clicks for 300 ms on the main looper; calls
     * inside that window return false. Only onItemClick uses this throttle, while onClick uses
     * mainFragment's.
     */
    fun isThrottleClick(): Boolean {
        if (clickable) {
            ULog.d("isThrottleClick", "clickable!")
            clickable = false
            Handler(Looper.getMainLooper()).postDelayed({
                clickable = true
            }, 300)
            return true
        } else {
            ULog.d("isThrottleClick", "waiting for a while")
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the memo, edit and share results. Any request code other than memo or edit falls
        // into the share branch.
        when (requestCode) {
            CommonCodes.RESULT_CODE_BUCKET_REST_MEMO -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val bucketRestData =
                            data?.getSerializableExtra("bucket_rest_data") as? BucketRestData
                        if (bucketRestData != null) {
                            val updatedArray = model.onBucketRestMemoChanged(bucketRestData)
                            // The model merges the edited memo into its list and returns the
                            // updated array for the adapter.
                            mAdapter.updateItem(updatedArray)

                        }
                    }

                    else -> ULog.d(
                        TAG,
                        "Bucket Restaurant's Memo is not changed"
                    )
                }
            }

            CommonCodes.RESULT_CODE_BUCKET_REST_LIST_EDIT -> {
                when (resultCode) {
                    // Both OK and CANCELED count as a return from editing, since the edit screen
                    // may have changed the list either way.
                    Activity.RESULT_OK, Activity.RESULT_CANCELED -> {
                        // Must be set before onSearchQueryChanged below, so the query observer
                        // skips its page-1 reload and the layout listener restores the offset.
                        isFromEdit = true
                        mAdapter.setIsFirst(true)
                        val bucketRestList =
                            data?.getSerializableExtra("bucket_rest_list") as? ArrayList<BucketRestData>
                        // load_page, firstVisibleItemIndex, scrollPosition, totalCnt and
                        // search_query are all required; a missing one throws at its cast or !!.
                        loadPage = (data?.getSerializableExtra("load_page") as? Int)!!
                        firstVisibleItemIndex =
                            data!!.getSerializableExtra("firstVisibleItemIndex") as Int
                        scrollPosition = data.getSerializableExtra("scrollPosition") as Int
                        val searchQuery = data.getSerializableExtra("search_query") as? String

                        val totalCnt = data.getSerializableExtra("totalCnt") as Int
                        isDelete =
                            data.getBooleanExtra("isDelete",  false)

                        // Setting the text also runs queryTextWatcher, which shows or hides the
                        // clear button to match.
                        binding.etBucketRestListSearch.setText(searchQuery)
                        model.onSearchQueryChanged(searchQuery!!)
                        // A missing list leaves the model's current list in place; only the query
                        // and paging state are restored.
                        if (bucketRestList != null) {
                            model.setBucketRestList(
                                bucketRestList,
                                totalCnt
                            )

                        }
                        ULog.d(
                            TAG,
                            "page=${loadPage} searchQuery=${searchQuery} firstVisibleItemIndex=$firstVisibleItemIndex scrollPosition=$scrollPosition"
                        )
                        ULog.d(TAG, "bucketRestList=${bucketRestList}")
                    }

                    else -> ULog.d(
                        TAG,
                        "Bucket Restaurant Edit is not changed"
                    )
                }
            }

            else -> {
                ULog.e(TAG, "share: $moveFlag")
                when (resultCode) {
                    // A confirmed share marks a change. When the restaurant was moved rather than
                    // copied and a selection is held, the model removes it from this folder.
                    Activity.RESULT_OK -> {
                        isDelete = true
                        val isMoved = data?.getBooleanExtra("move_flag", false) as Boolean
                        ULog.e(TAG, "moveFlag: $isMoved")
                        if (isMoved) {
                            model.getSelectedList().value?.let {
                                model.removeRest()
                            }
                        }
                    }

                    Activity.RESULT_CANCELED -> {}

                    else -> {
                        ULog.d(
                            TAG,
                            "Bucket Restaurant's copy is not changed"
                        )
                    }
                }
            }
        }
    }

    /**
     * Every view click first passes mainFragment's throttle; clicks inside its window are dropped.
     */
    override fun onClick(view: View?) {
        if (mainFragment.isThrottleClick()) {
            when (view?.id) {
                R.id.cl_bucketRestList_search -> {
                    requestFocusAndKeyboard(binding.etBucketRestListSearch)
                }

                R.id.iv_bucketRestList_search -> {
                    model.onSearchQueryChanged(binding.etBucketRestListSearch.text.toString())
                }

                // Clears the text, commits the empty query (which reloads page 1 through the query
                // observer) and keeps the keyboard up for new input.
                R.id.iv_bucketRestList_queryDelete -> {
                    binding.etBucketRestListSearch.requestFocus()
                    binding.etBucketRestListSearch.text.clear()
                    model.onSearchQueryChanged("")

                    val imm =
                        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etBucketRestListSearch, InputMethodManager.SHOW_IMPLICIT)
                }

                R.id.tv_bucketRestList_distanceSort -> {
                    binding.cvBucketRestListDistanceSort.onToggle()
                }

                R.id.tv_bucketRestList_modify -> {
                    showBucketRestListEditActivity()
                }

                R.id.item_layout -> {
                    // item views carry the restaurant and its position as keyed tags
                    val selectedRest = view?.getTag(R.id.KEY_DATA) as BucketRestData
                    val position = view.getTag(R.id.KEY_POSITION) as Int

                    // Saves the offset and flags onResume, so the list reloads and scrolls back
                    // when the profile closes; the tab layout hidden here is shown again in
                    // onDestroyView.
                    shouldPerformPreviousTask = true
                    scrollPosition = binding.rvBucketRestList.computeVerticalScrollOffset()
                    mainFragment.hideTabLayout()
                    openProfile(selectedRest.vRid, true)
                }

                // The memo write text, write image and existing memo text all open the same memo
                // editor for the tagged restaurant.
                R.id.memo_write_text,
                R.id.memo_write_image -> {
                    val selectedRest = view?.getTag(R.id.KEY_DATA) as BucketRestData
                    val position = view.getTag(R.id.KEY_POSITION) as Int
                    showBucketRestMemoActivity(selectedRest)
                }

                R.id.memo_text -> {
                    val selectedRest = view?.getTag(R.id.KEY_DATA) as BucketRestData
                    val position = view.getTag(R.id.KEY_POSITION) as Int
                    showBucketRestMemoActivity(selectedRest)
                }

                else -> {}
            }
        }
    }

    /**
     * The folder id and name come from saved state if present, otherwise from arguments, and
     * default to empty strings. Both are passed to the model together with the current location,
     * which may be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (v_bfid, bucket_folder_name) = savedInstanceState?.run {
            Pair(
                getString("v_bfid", ""),
                getString("bucket_folder_name", "")
            )
        } ?: run {
            Pair(
                arguments?.getString("v_bfid") ?: "",
                arguments?.getString("bucket_folder_name") ?: ""
            )
        }
        model.initData(
            v_bfid,
            bucket_folder_name,
            mainFragment.currentLocation?.latitude,
            mainFragment.currentLocation?.longitude
        )
    }

    /**
     * setObserver and init both depend on the binding, so they run only after inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BucketRestListBinding.inflate(inflater, container, false)
        setObserver()
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Shows again the tab layout that opening a profile hid.
        mainFragment.showTabLayout()

        // Releases the view binding; any later binding access throws until the next onCreateView.
        _binding = null
    }

    /**
     * Handles the row button types "move" and "delete"; any other type does nothing. get(pos)
     * throws if pos is outside the current list.
     */
    override fun onItemClick(pos: Int, type: String) {
        if (isThrottleClick()) {
            val bucketRestData = model.getFilteredBucketRestList().value?.get(pos)
            ULog.e(TAG, "pos: $pos  bucketRestData: $bucketRestData")
            if (type == "move") {
                moveFlag = true
                model.setSelectedList(bucketRestData!!)
                ULog.e(TAG, "pos: $pos  selectedList: ${model.getSelectedList().value.toString()}")
                // Started with the fragment's own startActivityForResult, so the result returns to
                // the share branch of onActivityResult above.
                val intent = Intent(mContext, BucketRestListShareActivity::class.java)
                with(intent) {
                    putExtra("v_bfid", model.getVBfId())
                    putExtra("select_cnt", 1)
                    putExtra("select_list", model.getSelectedList().value as Serializable?)
                    putExtra("lat", mainFragment.currentLocation?.latitude?.toString() ?: "")
                    putExtra("lng", mainFragment.currentLocation?.longitude?.toString() ?: "")
                    putExtra("from", "BucketRestListFragment")
                    putExtra("title", bucketRestData.nm)
                }
                startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_SHARE)
            } else if (type == "delete") {

                // Set before the bounds check, so it becomes true even when pos is outside the
                // list and nothing is removed.
                isDelete = true
                model.getFilteredBucketRestList().value?.getOrNull(pos)?.let { selected ->
                    swipePos = pos
                    mAdapter.removeAt(pos)
                    model.requestBucketRestRemove(
                        DiningSession.getInstance(requireContext()).getTOKEN(),
                        selected
                    )
                    DiningVibrator.requestVibrate(requireContext())
                    setBucketToastMsg(0)
                    // Tells listeners on the parent fragment manager that a restaurant was
                    // deleted; the bundle is empty.
                    parentFragmentManager.setFragmentResult(
                        REQUEST_KEY_DELETE,
                        bundleOf()
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FAManager.sendScreenViewEvent(requireContext(), "bucketrestlist")
        // Reloads only the page held in loadPage, not every page loaded before, then scrolls by
        // the gap between the saved and current offsets.
        if (shouldPerformPreviousTask) {
            shouldPerformPreviousTask = false
            ULog.e(TAG, "Resume: $loadPage")
            model.requestBucketRestList(
                DiningSession.getInstance(requireContext()).getTOKEN(),
                loadPage
            )
            binding.rvBucketRestList.scrollBy(0, scrollPosition - binding.rvBucketRestList.computeVerticalScrollOffset())
        }
    }

    /**
     * The folder id and name are saved so that onCreate can rebuild the model after process death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ULog.e(
            "onSaveInstanceState",
            "scrollPosition = $scrollPosition firstVisibleItem = $firstVisibleItemIndex"
        )
        outState.apply {
            putSerializable("v_bfid", model.getVBfId())
            putSerializable("bucket_folder_name", model.getBucketFolderName())
            putInt("scrollPosition", scrollPosition)
            putInt("firstVisibleItemIndex", firstVisibleItemIndex)
        }
    }

    /**
     * Switches the list to another folder: re-initialises the model with the current location and
     * restarts paging at page 1. The fragment must be attached, because requireContext is called.
     */
    fun updateRestList(
        vBfId: String,
        folderName: String
    ) {
        model.initData(
            vBfId,
            folderName,
            mainFragment.currentLocation?.latitude,
            mainFragment.currentLocation?.longitude
        )
        loadPage = 1
        model.requestBucketRestList(
            DiningSession.getInstance(requireContext()).getTOKEN(),
            1
        )
    }

    companion object {
        /**
         * Fragment result key posted after a button delete.
         */
        const val REQUEST_KEY_DELETE = "rest_delete"

        var singleton: BucketRestListFragment? = null
        private const val TAG = "BucketRestListFragment"

        /**
         * Creates one shared fragment on first access and returns it afterwards. singleton is
         * public and writable, so other code can replace or clear it.
         */
        val instance: BucketRestListFragment
            get() {
                if (singleton == null) {
                    singleton = BucketRestListFragment()
                }
                return singleton!!
            }
    }

}
