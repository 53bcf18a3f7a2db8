/*
 * Shows a list of bucket folders in edit mode, where the user can select, select all, remove, pin
 * or unpin, and rename folders. The starting list comes from the launching intent or the saved
 * state and is handed to the view model. The view model's LiveData then fill the adapter, show or
 * hide the loading dialog, and update the selection controls. Pin changes, renames and removals go
 * to the server with the session token as soon as the user makes them. The screen returns the
 * current list under "bucket_folder_list", with RESULT_OK on confirm or after a modify result and
 * RESULT_CANCELED on back.
 */
package com.zenrarix.android.feature.bucket.folder.list.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketFolderListEditBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.deco.BucketItemAnimator
import com.zenrarix.android.feature.bucket.deco.BucketItemDecoration
import com.zenrarix.android.feature.bucket.folder.list.adapter.BucketFolderListEditAdapter
import com.zenrarix.android.feature.bucket.folder.list.viewmodel.BucketFolderListEditViewModel
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType
import com.zenrarix.android.feature.bucket.folder.manage.view.BucketFolderManageActivity
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import java.io.Serializable

class BucketFolderListEditActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Created lazily through the shared factory, so the first access from setObserver or a click
     * builds it, and a recreated activity gets the same instance back.
     */
    private val model: BucketFolderListEditViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(application)
        )[BucketFolderListEditViewModel::class.java]
    }
    private val binding: BucketFolderListEditBinding by lazy {
        BucketFolderListEditBinding.inflate(layoutInflater)
    }
    private lateinit var mAdapter: BucketFolderListEditAdapter

    private var progressDialog: LoadingDialog? = null

    /**
     * Registered at field initialisation because AndroidX requires result launchers to be
     * registered before the activity is started. The callback handles the result of the manage
     * screen opened by showBucketFolderModifyActivity.
     */
    private val folderNameModifyIntentForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                val data: Intent? = activityResult.data

                @Suppress("DEPRECATION")
                val bucketFolderData = data?.getSerializableExtra("bucket_folder_data") as? BucketFolderData
                if (bucketFolderData != null) {
                    ULog.d(TAG, "bucketFolderData=$bucketFolderData")
                    model.requestBucketFolderMod(DiningSession.getInstance(this).getTOKEN(), bucketFolderData)
                }
            } else if (activityResult.resultCode == RESULT_CANCELED) {
                ULog.d(TAG, "Modifying bucket folder name is canceled")
            }
        }

    companion object {
        private const val TAG = "BucketFolderListEditActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val inputBucketFolderList: ArrayList<BucketFolderData>? = if (savedInstanceState != null) {
            savedInstanceState.getSerializable("bucket_folder_list") as? ArrayList<BucketFolderData>
        } else {
            intent.getSerializableExtra("bucket_folder_list") as? ArrayList<BucketFolderData>
        }

        // Observers are attached before init assigns mAdapter. LiveData only delivers values once
        // the activity is started, which happens after onCreate has finished, so by then the
        // adapter exists.
        setObserver()

        // A missing or badly typed list becomes an empty list, so the screen still opens with no
        // rows.
        init(inputBucketFolderList ?: arrayListOf())
    }

    private fun init(inputBucketFolderList: ArrayList<BucketFolderData>) {
        // The adapter starts empty and is filled only by the sortedBucketFolderList observer. The
        // activity is passed in as the click listener, so row buttons reach onClick.
        mAdapter = BucketFolderListEditAdapter(ArrayList(), this, this)

        // 확인
        binding.tvBucketFolderListEditConfirm.setOnClickListener(this@BucketFolderListEditActivity)
        binding.tvBucketFolderListEditSelectAll.setOnClickListener(this@BucketFolderListEditActivity)
        // 선택사항 지우기
        binding.tvBucketFolderListEditRemove.setOnClickListener(this@BucketFolderListEditActivity)

        val linearLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvBucketFolderListEdit.layoutManager = linearLayoutManager
        binding.rvBucketFolderListEdit.adapter = mAdapter
        binding.rvBucketFolderListEdit.itemAnimator = BucketItemAnimator()
        binding.rvBucketFolderListEdit.addItemDecoration(
            BucketItemDecoration(
                ConvertUtil.DpToPixel(
                    this,
                    1
                ), ContextCompat.getColor(this, R.color.gray_f2f2f2)
            )
        )

        // The remove bar starts shifted down by its own height and slides into place when the
        // screen opens.
        slideUpFromBottom(binding.tvBucketFolderListEditRemove)

        model.setBucketFolderListData(inputBucketFolderList)
    }

    private fun setObserver() {
        // 서버 api 수행중 여부
        model.progressFlag.observe(this) { apiProcessing ->
            if (apiProcessing) {
                showProgress("")
            } else {
                dismissProgress()
            }
        }

        // 예외처리 결과 observer
        model.exceptionData.observe(this) { e ->
            (e.message ?: e.toString()).let { message ->
                model.setProgressFlag(false)
                showErrorToastMessage()
                ULog.e(TAG, message, e)
            }
        }

        // Each error path turns the progress flag off so the loading dialog closes before the
        // message is shown.
        model.apiFailMsg.observe(this) { apiFailMsg ->
            model.setProgressFlag(false)
            showToastMsg(apiFailMsg)
        }

        model.sortedBucketFolderList.observe(this) { bucketFolderList ->
            mAdapter.update(bucketFolderList, model.pinCnt)
            model.setProgressFlag(false)
        }

        // 수정 선택된 리스트 카운트 업데이트 observer
        model.selectedBucketFolderCnt.observe(this) { selectedCnt ->
            if (selectedCnt > 0) {
                binding.tvBucketFolderListEditSelectCnt.text = selectedCnt.toString()
                binding.tvBucketFolderListEditSelectCnt.visibility = View.VISIBLE
                binding.tvBucketFolderListEditRemove.setBackgroundColor(ContextCompat.getColor(this, R.color.zenrarix_red))
                binding.tvBucketFolderListEditSelectAll.text = "선택해제"
                binding.tvBucketFolderListEditSelectAll.setTextColor(ContextCompat.getColor(this, R.color.zenrarix_red))
            } else {
                binding.tvBucketFolderListEditSelectCnt.visibility = View.GONE
                binding.tvBucketFolderListEditRemove.setBackgroundColor(ContextCompat.getColor(this, R.color.zenrarix_gray))
                binding.tvBucketFolderListEditSelectAll.text = "전체선택"
                binding.tvBucketFolderListEditSelectAll.setTextColor(ContextCompat.getColor(this, R.color.zenrarix_gray_333333))
            }
        }

        // A modified list from the view model ends the screen at once with RESULT_OK, without
        // waiting for confirm.
        model.bucketModifyResult.observe(this) { returnBucketFolderList ->
            model.setProgressFlag(false)
            val resultIntent = Intent()
            resultIntent.putExtra("bucket_folder_list", returnBucketFolderList)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun showToastMsg(toastMsg: String) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show()
    }

    private fun showErrorToastMessage() {
        Toast.makeText(this, resources.getString(R.string.message_error_toast), Toast.LENGTH_SHORT)
            .show()
    }

    private fun slideUpFromBottom(view: View) {
        // Posting waits for layout, so measuredHeight is real. A view 48 px tall starts at
        // translationY 48 and reaches 0 in 200 ms.
        view.post {
            view.translationY = view.measuredHeight.toFloat()
            view.animate()
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(0f)
                .start()
        }
    }

    /**
     * Show progress
     */
    fun showProgress(pMessage:String) {
        // The dialog is created once and reused. If it is already showing, the call returns early
        // and the new message is ignored.
        progressDialog = progressDialog ?: LoadingDialog(this, pMessage)
        if(progressDialog?.isShowing!!) return

        progressDialog?.setMessage(pMessage)
        progressDialog?.show()
    }

    /**
     * Hide progress
     */
    fun dismissProgress() {
        // Dismissing is skipped once the activity is destroyed, so a late progress-flag change
        // does not touch a dialog whose window is gone.
        if (!isDestroyed) {
            if(progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * The flag on the shared data object and the model's selected set are toggled together so that
     * both stay in step. Only the tapped row is redrawn.
     */
    private fun bucketFolderSelect(bucketFolderData: BucketFolderData, position: Int) {
        if (bucketFolderData.isSelected) {
            bucketFolderData.isSelected = false
            model.removeSelectedBucketFolder(bucketFolderData)
        } else {
            bucketFolderData.isSelected = true
            model.addSelectedBucketFolder(bucketFolderData)
        }

        mAdapter.notifyItemChanged(position)
    }

    /**
     * One button works both ways: if anything is selected it clears the selection, otherwise it
     * selects every folder. A full redraw is needed because any row may change.
     */
    private fun bucketFolderSelectAll() {
        if (model.existSelectedBucketFolder) {
            model.clearSelectedBucketFolder()
        } else {
            model.selectAllBucketFolder()
        }

        mAdapter.notifyDataSetChanged()
    }

    private fun pinOnOffBucketFolder(data: BucketFolderData, position: Int) {
        // Pin taps are ignored while this flag is false. The flag is cleared here and stays
        // cleared until the model sets it again, so only one pin change can be in progress at a
        // time.
        if (!model.isPinClickable) {
            return
        } else {
            model.setIsPinClickable(false)
        }
        
        // A pinFlag above zero means pinned. Unpinning sets it to 0 and moves the row back to the
        // position the model reports for that vBfId. Pinning sets 3 and moves the row to index 0,
        // so pinning the row at position 5 pushes rows 0–4 down by one.
        if (data.pinFlag > 0) {
            data.pinFlag = 0
            mAdapter.notifyItemChanged(position)

            val originPos = model.requestOriginBucketFolderPosition(data.vBfId)
            ULog.d("BucketFolderListEditActivity_pinOnOffBucketFolder", "originPos=$originPos")
            mAdapter.moveItem(position, originPos)
        } else {
            data.pinFlag = 3
            mAdapter.notifyItemChanged(position)
            mAdapter.moveItem(position, 0)
        }

        // The request waits for the item animator's move duration, or 100 ms if there is no
        // animator, so it is sent only after the move animation has had time to run. The new state
        // is sent as a boolean taken from pinFlag.
        binding.rvBucketFolderListEdit.postDelayed({
            model.requestBucketFolderPin(DiningSession.getInstance(this).getTOKEN(), data.vBfId, data.pinFlag > 0)
        }, binding.rvBucketFolderListEdit.itemAnimator?.moveDuration ?: 100)
    }

    private fun showBucketFolderModifyActivity(data: BucketFolderData) {
        // Opens the manage screen in MODIFY mode with the tapped folder. Its result comes back to
        // folderNameModifyIntentForResult.
        val bucketFolderModifyIntent = Intent(this, BucketFolderManageActivity::class.java)
        bucketFolderModifyIntent.putExtra(
            "manage_type",
            BucketFolderManageType.MODIFY
        )
        bucketFolderModifyIntent.putExtra("bucket_folder_data", data)
        folderNameModifyIntentForResult.launch(bucketFolderModifyIntent)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            R.id.btnBucketFolderListEditSelect -> {
                // Row buttons must carry the folder in R.id.key_data and its adapter position in
                // R.id.key_position, because these casts assume both tags are set.
                val bucketFolderData: BucketFolderData = v.getTag(R.id.key_data) as BucketFolderData
                val bucketFolderPosition = v.getTag(R.id.key_position) as Int
                bucketFolderSelect(bucketFolderData, bucketFolderPosition)
            }
            R.id.tvBucketFolderListEditSelectAll -> {
                // 전체 버킷폴더 선택
                bucketFolderSelectAll()
            }
            R.id.ivBucketFolderItemNameEdit -> {
                val bucketFolderData: BucketFolderData = v.getTag(R.id.key_data) as BucketFolderData
                val bucketFolderPosition = v.getTag(R.id.key_position) as Int
                showBucketFolderModifyActivity(bucketFolderData)
            }
            R.id.ivBucketFolderItemPin -> {
                val bucketFolderData: BucketFolderData = v.getTag(R.id.key_data) as BucketFolderData
                val bucketFolderPosition = v.getTag(R.id.key_position) as Int
                pinOnOffBucketFolder(bucketFolderData, bucketFolderPosition)
            }
            R.id.btnBucketFolderListEditBack -> {
                onBackPressed()
            }
            R.id.tvBucketFolderListEditConfirm -> {
                // Pins and names are sent as they change, so confirm returns the current list.
                val resultIntent = Intent()
                resultIntent.putExtra("bucket_folder_list", model.bucketFolderList)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            R.id.tvBucketFolderListEditRemove -> {
                // Sends every selected folder for removal with the session token. The outcome
                // comes back through the observers set up in setObserver.
                model.requestSelectedBucketFolderRemove(DiningSession.getInstance(this).getTOKEN())
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back also returns the current list, but with RESULT_CANCELED. The caller still receives
        // pins and renames, since those were already sent to the server.
        val resultIntent = Intent()
        resultIntent.putExtra(
            "bucket_folder_list",
            model.bucketFolderList
        )
        setResult(RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the list under the key that onCreate reads first. The cast is there because
        // putSerializable accepts only a Serializable.
        outState.putSerializable("bucket_folder_list", model.bucketFolderList as Serializable)
    }
}
