/*
 * Lets the user pick one or more bucket folders and copy or move a set of already-selected
 * restaurants into them, inside a full-window bottom sheet. onCreate reads its inputs from saved
 * state or the launching intent, registers LiveData observers, then init wires the views and asks
 * the view model for the folder list. The confirm click checks the selection size, decides move or
 * copy, and either sends one request or, above 100 restaurants, sends 100-item chunks one after
 * another. Each later chunk is triggered by the resDeleteResult observer, and the progressbar
 * observer finishes the screen once every item is counted. Leaving by the back arrow or a touch
 * outside the sheet asks before discarding chosen folders.
 */
package com.zenrarix.android.feature.bucket.rest.list.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.binding.BucketRestShareBinding

import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.custom.BottomSheetActivity
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.deco.BucketItemAnimator
import com.zenrarix.android.feature.bucket.dialog.BucketChangesDiscardDialog
import com.zenrarix.android.feature.bucket.folder.list.adapter.BucketFolderAddRestAdapter
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType
import com.zenrarix.android.feature.bucket.folder.manage.view.BucketFolderManageActivity
import com.zenrarix.android.feature.bucket.rest.list.viewmodel.BucketRestListShareViewModel
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity

/**
 * Serves as the click listener for its own header views, and the same instance is handed to
 * BucketFolderAddRestAdapter in init.
 */
class BucketRestListShareActivity : BottomSheetActivity(), View.OnClickListener {

    /**
     * Dispatches on the clicked view's id; a null view matches no branch and nothing happens.
     */
    override fun onClick(pView: View?) {
        when (pView?.id) {
            R.id.tv_bucket_rest_share_confirm -> {
                // Set before any request is sent, so both success observers see it as true and
                // take the copy branch when the current folder stays selected.
                isShared = true
                // Only the exact value "BucketRestListFragment" logs "single"; any other origin,
                // including an empty one, logs "multi".
                if(from == "BucketRestListFragment") {
                    sendEditBucketLog("single")
                }else {
                    sendEditBucketLog("multi")
                }

                // A null message means the selection fits. Otherwise the message is shown in an
                // alert and no request is sent.
                var msg :String? = model.checkIsOverSize(selectCnt)
                if (msg == null) {
                    model.getSelectFolderVBFid()

                    // Only an explicit false gives "1" (move); true or a null value gives "0"
                    // (copy), because null == false is false.
                    moveFlag = if(model.isCurrentSelected.value==false) "1" else "0"

                    // The `!!` throws if the count was never set. Above 100 the work is split into
                    // chunks and a progress dialog is shown.
                    if (model.selectedBucketRestCnt.value!! > 100) {
                        showProgressBarDialog(this)
                        // chunked keeps the list order, and the last chunk holds the remainder.
                        // For example, 250 ids become chunks of 100, 100 and 50.
                        val chunks = model.selectedBucketRestList.chunked(100)
                        ULog.e("BucketRestListShareActivity" , "chunks: $chunks")
                        // Each chunk becomes one comma-joined string of ids, which is the form
                        // sent per request.
                        stringChunks  = chunks.map { it.joinToString(",") }
                        for (i in 0 until stringChunks.size){
                            ULog.e("BucketRestListShareActivity" , "stringChunks: ${stringChunks[i]}")
                        }
                        // Only the chunk at chunkIdx is sent here (0 on a first confirm). The
                        // resDeleteResult observer sends the remaining chunks one at a time.
                        model.requestBucketRestCopyOver(DiningSession.getInstance(applicationContext).getTOKEN(),
                            moveFlag,stringChunks[chunkIdx],chunkIdx)
                    } else {
                        // At 100 or fewer the whole selection goes in one call, and no progress
                        // dialog is created.
                        model.requestBucketRestCopy(DiningSession.getInstance(applicationContext).getTOKEN(), moveFlag)
                    }
                }else{
                    showAlertDialog(msg)
                }
            }
            // The back arrow goes through the discard check, unlike the system back key in
            // onBackPressed.
            R.id.iv_bucket_rest_share_back -> {
                showChangeDiscardDialog()
            }
            // Both the label and its container toggle the keep-in-current-folder flag; the
            // isCurrentSelected observer restyles the row.
            R.id.tv_bucket_rest_share_current, R.id.cl_bucket_rest_share_current -> {
                model.setIsCurrentSelected()
            }
            R.id.btn_add_folder -> {
                showBucketFolderCreateActivity()
            }
            R.id.iv_bucket_rest_share_current_check_box -> {
                model.setIsCurrentSelected()
            }
            R.id.btn_bucket -> {
                // Rows must carry both the data_tag and pos_tag tags, or these casts
                // throw.
                val data = pView!!.getTag(R.id.data_tag) as BucketFolderData
                val pos = pView.getTag(R.id.pos_tag) as Int
                bucketFolderSelect(data, pos)
            }
        }
    }

    /**
     * "1" is sent for a move and "0" for a copy. It is set on each confirm from the current folder selection.
     */
    var moveFlag = "0"

    /**
     * Logs the coordinates received at launch, the single/multi type and all selected ids joined
     * by commas; the safe call skips logging if diningLog is null.
     */
    private fun sendEditBucketLog(type: String){
        ULog.e("SELECTED", model.selectedBucketRestList.joinToString(","))
        diningLog?.setEditBucketLogData(lat, lng, type, model.selectedBucketRestList.joinToString(","))
    }

    /**
     * Logged-in users open the folder-create screen. Others are sent to login, whose result
     * onActivityResult does not handle here.
     */
    private fun showBucketFolderCreateActivity() {
        if (DiningSession.getInstance(applicationContext).getIS_LOGIN()) {
            val i = Intent(applicationContext, BucketFolderManageActivity::class.java)
            i.putExtra(
                "manage_type",
                BucketFolderManageType.CREATE
            )
            // The create screen gets the current folder count and the last folder's data from the
            // view model.
            i.putExtra("total_bucket_folder_cnt", model.getBucketFolderCnt())
            i.putExtra(
                "last_bucket_folder_data",
                model.requestLastBucketFolderData()
            )

            startActivityForResult(i, CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD)
        } else {
            val i = Intent(applicationContext, UserIntroActivity::class.java)
            i.putExtra("pre_page", "bucket_folder_list")
            startActivityForResult(i, CommonCodes.RESULT_CODE_LOGIN)
        }
    }

    /**
     * Only the folder-create request code is handled. Every other result, including
     * RESULT_CODE_LOGIN, is only passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD -> creatingBucketFolderActivityResult(
                resultCode,
                data
            )
        }
    }

    /**
     * RESULT_OK requires both extras: a missing add_id, a missing list, or a list that is not an
     * ArrayList (as? yields null) makes a `!!` throw. Any other result code is only logged.
     */
    private fun creatingBucketFolderActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val addMsg = data!!.getStringExtra("add_id")!!
                val list = data.getSerializableExtra("bucket_folder_list")

                val listTemp: ArrayList<BucketFolderData>? =
                    list as? ArrayList<BucketFolderData>

                ULog.d(
                    "BucketRestListShareActivity_onActivityResult",
                    addMsg
                )

                model.createFolder(listTemp!!, addMsg)
            }
            else -> {
                ULog.d(
                    "BucketRestListShareActivity_onActivityResult",
                    "Creating Bucket Folder is canceled"
                )
            }
        }
    }

    /**
     * The shown text is the view model's message followed by bucket_move_condition_msg7. The
     * single button only dismisses the dialog.
     */
    private fun showAlertDialog(msg: String) {
        val alertDialog = AlertDialog.Builder(this, R.style.ZenraRixAlertDialog)
        val alertMsg: String = msg + resources.getString(R.string.bucket_move_condition_msg7)
        ULog.e(TAG, alertMsg)
        alertDialog.setMessage(alertMsg)
        alertDialog.setPositiveButton("확인") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    //  바탕 클릭 시 변경사항 폐기 확인
    private  val mOutRect : Rect by lazy {
        Rect()
    }
    /**
     * Only ACTION_DOWN is tested, against the sheet's on-screen bounds. A press outside opens the
     * discard check, and the event is still passed to super either way.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {

            binding.shareLayout.getGlobalVisibleRect(mOutRect)
            if (!mOutRect.contains(event.x.toInt(), event.y.toInt())) {
                val x = event.x
                val y = event.y

                ULog.d(
                    "BucketRestListShareActivity_dispatchTouchEvent",
                    "rect=$mOutRect, x=$x, y=$y"
                )

                showChangeDiscardDialog()
            }
        }
        return super.dispatchTouchEvent(event)

    }

    /**
     * The system back key cancels at once, without the discard dialog.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Built on first use; ViewModelProvider hands this activity the same instance across
     * configuration changes.
     */
    private val model: BucketRestListShareViewModel by lazy{
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(application)).get(
            BucketRestListShareViewModel::class.java)
    }

    /**
     * With a null count nothing happens and the screen stays open. With zero the screen cancels at
     * once, and above zero the user is asked first.
     */
    private fun showChangeDiscardDialog() {
        val selectedFolderCnt: Int? = model.selectedBucketFolderCnt.value

        if (selectedFolderCnt != null) {
            if (selectedFolderCnt > 0) {
                val tempString = applicationContext.resources.getString(R.string.notice_qut_folder)
                val spannableString = SpannableStringBuilder(tempString)
                val SPAN_BOLD = "변"
                // The bold span starts at the first "변" and covers 8 characters from there. If the
                // string lacks it, indexOf gives -1 and no span is set.
                var start = spannableString.indexOf(SPAN_BOLD)
                if(start >= 0 && start < spannableString.length) {
                    spannableString.setSpan(CustomTypefaceSpan("", TextUtils2.getBoldTypeface()), start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // The first callback cancels and closes the screen; the second does nothing, so
                // the screen stays open; "폐기" is the action label.
                val dialog = BucketChangesDiscardDialog(spannableString,
                    {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    },
                    {

                    },
                    "폐기")

                dialog.show(supportFragmentManager, "BucketChangesDiscardDialog")

            } else {

                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * These are filled in onCreate from saved state or the intent and written back in
     * onSaveInstanceState. selectCnt and selectList feed initData and the size check.
     */
    var selectList: ArrayList<String> = ArrayList()
    var selectCnt = 0
    var lat = ""
    var lng = ""
    var from = ""

    private var title = ""
    var vRid = ""

    /**
     * Needs binding inflated first. It creates mAdapter before the observers can deliver, since
     * LiveData only dispatches once the activity is started.
     */
    fun init(pVBfId : String) {

        mAdapter = BucketFolderAddRestAdapter(arrayListOf(), applicationContext, this, true)

        // A non-empty title is put into the format string and colored where it first appears. For
        // example, the title "Lunch" gets a 5-character span starting at that spot.
        if(getTitleText() != "") {
            val str = resources.getString(R.string.bucket_folder_select_tmp, getTitleText())
            val spannableStr = SpannableStringBuilder(str)
            var start = spannableStr.indexOf(getTitleText())
            if (start >= 0 && start < spannableStr.length) {
                val colorSpan: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(applicationContext,R.color.title_highlight_color))
                spannableStr.setSpan(colorSpan, start, start + getTitleText().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.titleText.text = spannableStr
        }else{
            binding.titleText.setText(R.string.bucket_folder_select)
        }

        binding.backImage.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        binding.currentText.setOnClickListener(this)
        binding.currentLayout.setOnClickListener(this)
        binding.currentCheckImage.setOnClickListener(this)

        binding.shareList.layoutManager = WrapContentLinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding.shareList.adapter = mAdapter
        binding.shareList.itemAnimator = BucketItemAnimator()

        // The source folder id and selection go to the view model before the folder list is
        // requested.
        model.initData(pVBfId, selectCnt, selectList)

        //bucket list rest 작업 서버 통신
        model.requestBucketFolderList(DiningSession.getInstance(applicationContext).getTOKEN())
    }


    /**
     * 0 shows the copy message and 1 the move message. Any other value keeps the layout's own
     * text. Calls pass 0 after a copy that keeps the current folder and 1 otherwise.
     */
    fun setBucketToastMsg(pMsg: Int) {
          ULog.e(TAG, "pMsg: $pMsg")
        //* 0 : 복사 완료 안내
        //* 1 : 이동 완료 안내
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.zenrarix_bucket_toast,null)
        val text = layout.findViewById<TextView>(R.id.copyMessage)
        if(pMsg == 0){
            text.setText(R.string.bucket_copy_result_msg)
        } else if(pMsg == 1){
            text.setText(R.string.bucket_move_result_msg)
        }
        val toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        toast.view = layout
        toast.show()
    }

    private fun showErrorToastMessage() {
        Toast.makeText(this, resources.getString(R.string.connection_fail_msg), Toast.LENGTH_SHORT).show()
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Flips the flag on the data object read from the row's tag, then mirrors the change in the
     * view model's selection and in the adapter row at pos.
     */
    private fun bucketFolderSelect(data: BucketFolderData, pos: Int) {
        ULog.d(TAG, "isSelected" + data.isSelected)
        if(data.isSelected) {
            data.isSelected = false
            model.removeSelectedBucketFolder(data)
            mAdapter.selectItems(pos, false)
        } else {
            data.isSelected = true
            model.addSelectedBucketFolder(data)
            mAdapter.selectItems(pos, true)
        }
    }

    private lateinit var binding: BucketRestShareBinding

    private lateinit var mAdapter: BucketFolderAddRestAdapter

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BucketRestShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A full-window layout lets touches beyond the sheet reach dispatchTouchEvent.
        val window = window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        diningLog = DiningLog(applicationContext)

        var vBfid : String

        // Saved state wins over the intent. A missing select_list makes the non-null cast throw in
        // either branch.
        if(savedInstanceState != null){
            vBfid = savedInstanceState.getString("v_bfid","")
            selectCnt = savedInstanceState.getInt("select_cnt", 0)
            selectList = savedInstanceState.getSerializable("select_list") as ArrayList<String>
            lat = savedInstanceState.getString("lat","")
            lng = savedInstanceState.getString("lng","")
            from = savedInstanceState.getString("from","")
            setTitle(savedInstanceState.getString("title", ""))
            vRid = savedInstanceState.getString("vrid", "")
        }else {
            vBfid = intent.getStringExtra("v_bfid") ?: ""
            selectCnt = intent.getIntExtra("select_cnt", 0)
            selectList = intent.getSerializableExtra("select_list") as ArrayList<String>
            lat = intent.getStringExtra("lat") ?: ""
            lng = intent.getStringExtra("lng") ?: ""
            from = intent.getStringExtra("from") ?: ""
            setTitle(intent.getStringExtra("title") ?: "")
            vRid = intent.getStringExtra("vrid") ?: ""
        }
        ULog.e(TAG + "_selectList",selectList.toString()+"    cnt: $selectCnt")
        ULog.e(TAG,"vBFid: $vBfid")

        // Observers are registered before init sends the folder-list request.
        setObserver()
        init(vBfid)
    }

    /**
     * v_bfid is taken from the view model, not from a local copy kept by the activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("v_bfid", model.vBfId)
        outState.putInt("select_cnt", selectCnt)
        outState.putSerializable("select_list", selectList)
        outState.putString("lat", lat)
        outState.putString("lng", lng)
        outState.putString("from", from)
        outState.putString("title", title)
        outState.putString("vrid", vRid)
    }

    /**
     * Only assigned in showProgressBarDialog, which runs only on the over-100 path.
     */
    private lateinit var progressBarDialog: Dialog
    /**
     * Index of the chunk currently in flight within stringChunks. It is not reset after a run.
     */
    private var chunkIdx = 0
    private var stringChunks: List<String> = ArrayList()
    /**
     * Turned on by confirm; the success handlers read it to choose the copy result.
     */
    private var isShared = false

    /**
     * All observers use this activity as the lifecycle owner, so they stop when it is destroyed.
     */
    fun setObserver() {
        model.sortedBucketFolderList.observe(this, { listData ->
            ULog.d(
                "BucketRestListShareActivity_sortedBuckerFolderList_Observer",
                listData.toString()
            )
            // Appends a CREATE-type entry to the end of each emitted list, changing that list
            // itself, before the adapter gets it.
            listData.add(BucketFolderData(BucketFolderType.CREATE, 0))
            mAdapter.update(listData)
        })

        // Confirm is styled and clickable only while at least one folder is chosen.
        model.selectedBucketFolderCnt.observe(this, { cnt ->
            if (cnt > 0) {
                binding.confirmText.setBackgroundResource(R.drawable.custom_navy)
                binding.confirmText.isClickable = true
            } else {
                binding.confirmText.setBackgroundResource(R.drawable.custom_gray)
                binding.confirmText.isClickable = false
            }

        })

        // Clears the progress flag first, whatever the outcome.
        model.bucketFolderRestModResult.observe(this, {
            model.setProgressFlag(false)
            when (it) {
                is NetworkResult.Success -> {

                    // A move returns the moved ids with move_flag and isDelete, and shows the move
                    // toast.
                    if(model.isCurrentSelected.value == false){
                        ULog.e("BucketRestListShareActivity" , "ModResult: ${model.selectedBucketRestList}")
                        val i = Intent()
                        i.putExtra("move_flag",true)
                        i.putExtra("select_bucket_list", model.selectedBucketRestList)
                        i.putExtra("isDelete",true)
                        setBucketToastMsg(1)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                        return@observe
                    } else {
                        if(isShared){
                            val i = Intent()
                            i.putExtra("isDelete",true)
                            setBucketToastMsg(0)
                            setResult(Activity.RESULT_OK,i)
                            finish()
                            return@observe
                        }
                    }
                    // Reached only when the current folder stays selected and isShared is false.
                    // The launching intent is returned as the result data.
                    setBucketToastMsg(1)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }

                is NetworkResult.Fail -> {
                    // Failures only show a toast or log; the screen stays open for another try.
                    showErrorToastMessage()
                }

                is NetworkResult.Error -> {
                    ULog.e(TAG, "bucketRestListCopy API Error", it.exception)
                }
            }
        })

        model.isCurrentSelected.observe(this, {
            if (it) {
                binding.currentLayout.setBackgroundResource(R.drawable.custom_5_b)
                binding.currentText.setTextColor(ContextCompat.getColor(applicationContext,R.color.current_selected_text_color))
                binding.currentCheckImage.setImageResource(R.drawable.io_checkbox_100)
            } else {
                binding.currentLayout.setBackgroundResource(R.drawable.custom_5)
                binding.currentText.setTextColor(ContextCompat.getColor(applicationContext,R.color.current_unselected_text_color))
                binding.currentCheckImage.setImageResource(R.drawable.nuri_checkbox_100)
            }
        })

        model.apiFailMsg.observe(this, {
            // The `!!` throws if a null message is posted.
            showToastMsg(it!!)

        })

        model.exceptionData.observe(this, {
            // A toast appears only when the exception has a message.
            it.message?.let { msg ->
                showErrorToastMessage()
                ULog.e(TAG + "_exceptionData", msg, it)
            }
        })

        model.progressbar.observe(this, {
            // -1 marks "no progress to show" and is skipped.
            if(it == -1){
                return@observe
            }else {
                // Percent is 100 divided by the total, times the done count. For example, 100 of
                // 250 gives 40.0, which truncates to 40. This needs progressBarDialog, so it
                // assumes the over-100 path created it.
                val progress = (100.0 / model.selectedBucketRestCnt.value!!) * model.progressbar.value!!
                val toInt = progress.toInt()
                ULog.e(TAG, "Percent: $progress, toInt: $toInt")

                val updateProgress = progressBarDialog.findViewById<ProgressBar>(R.id.copy_progress)
                var progressText = progressBarDialog.findViewById<TextView>(R.id.progress_text)

                progressText.text = "${model.progressbar.value} / ${model.selectedBucketRestCnt.value}"

                updateProgress.progress = toInt
                // When the done count equals the total, the dialog closes and the same three
                // result branches as the success observer run.
                if(model.progressbar.value == model.selectedBucketRestCnt.value){
                    ULog.e(TAG, "Complete_percent: $progress, toInt: $toInt")
                    progressBarDialog.dismiss()

                    if(model.isCurrentSelected.value == false){
                        val i = Intent()
                        i.putExtra("move_flag",true)
                        i.putExtra("select_bucket_list", model.selectedBucketRestList)
                        i.putExtra("isDelete",true)
                        setBucketToastMsg(1)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                        return@observe
                    } else {
                        if(isShared){
                            val i = Intent()
                            i.putExtra("isDelete",true)
                            setBucketToastMsg(0)
                            setResult(Activity.RESULT_OK,i)
                            finish()
                            return@observe
                        }
                    }

                    setBucketToastMsg(1)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }

        })

        model.resDeleteResult.observe(this, {
            // Sends the next chunk until the last index is reached. With 3 chunks, index 0 moves
            // to 1 and then 2, then stops.
            if(chunkIdx != stringChunks.size - 1) {
                chunkIdx += 1
                ULog.e(TAG, "Here in resDelete Observer: $it")
                model.requestBucketRestCopyOver(DiningSession.getInstance(applicationContext).getTOKEN(),
                    moveFlag,stringChunks[chunkIdx],chunkIdx)
            }
        })
    }

    //show the dialog and avoid activity execution
    fun showProgressBarDialog(activity: Activity) {
        // Uses a translucent, title-less theme with the progress background color on the window
        // and status bar. The text starts at "0 / total".
        try {
            progressBarDialog =Dialog(activity,
                    android.R.style.Theme_Translucent_NoTitleBar)
            progressBarDialog.setContentView(R.layout.progress_bar_dialog)
            val window = progressBarDialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setBackgroundDrawableResource(R.color.progress_dialog_background)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity,R.color.progress_dialog_background)

            var progressText = progressBarDialog.findViewById<TextView>(R.id.progress_text)

            progressText.text = "0" + " / " + model.selectedBucketRestCnt.value

            progressBarDialog.show()
        }catch (e:IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun getTitleText(): String {
        return title
    }

    /**
     * This String overload only stores the field, which init and onSaveInstanceState read. It does
     * not go through Activity's setTitle(CharSequence), so the window title is unchanged.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    companion object {
        private const val TAG = "BucketRestListShareActivity"
    }

    /**
     * Created in onCreate; sendEditBucketLog reads it with a safe call.
     */
    var diningLog: DiningLog? = null

}
