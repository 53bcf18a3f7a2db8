/*
 * A bottom-sheet screen that creates a new bucket folder or edits an existing one, with a name of
 * up to 30 characters and one of six colors picked from a popup. onCreate reads the mode, the
 * folder count, the last folder and the original folder from the saved bundle or the launch
 * intent, gets the working folder from the view model, then init wires the views and
 * initPopupWindow builds the color popup. Name edits and color taps go into the view model as they
 * happen, and sendConfirm reads the mode and folder back from it. Create mode sends an add request
 * and finishes from the bucketFolderAddResult observer, modify mode returns the edited folder at
 * once, and each finish is preceded by a setResult.
 */
package com.zenrarix.android.feature.bucket.folder.manage.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.BucketFolderManageBinding
import app.binding.ColorSelectBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.custom.BottomSheetActivity
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType
import com.zenrarix.android.feature.bucket.folder.manage.viewmodel.BucketFolderManageViewModel
import com.zenrarix.android.feature.bucket.util.BucketColorManager

/**
 * 폴더 생성, 편집 Activity
 */
class BucketFolderManageActivity : BottomSheetActivity(), View.OnClickListener {
    /**
     * Built through ViewModelProvider on this activity with the application-based factory, so the
     * same view model is returned for this activity across configuration changes.
     */
    private val model: BucketFolderManageViewModel by lazy {
        val factory = BaseViewModel.ViewModelFactory(application)
        ViewModelProvider(this, factory).get(BucketFolderManageViewModel::class.java)
    }
    private val binding by lazy {
        BucketFolderManageBinding.inflate(layoutInflater)
    }
    /**
     * Reused by dispatchTouchEvent on every ACTION_DOWN so no Rect is allocated per touch.
     */
    private val mOutRect = Rect()

    // 색상 선택 팝업
    private val colorSelectPopupView by lazy { layoutInflater.inflate(R.layout.color_select, null) }
    /**
     * Bound to the lazily inflated popup view; both are first touched in initPopupWindow.
     */
    private val colorSelectBinding by lazy { ColorSelectBinding.bind(colorSelectPopupView) }
    /**
     * Assigned only at the end of initPopupWindow, which is why the close handler, checkDismiss
     * and isPopupWindowShowing check isInitialized first.
     */
    private lateinit var colorSelectPopupWindow: PopupWindow

    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private lateinit var progressDialog: LoadingDialog

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Makes the window fill the screen; dispatchTouchEvent then treats any ACTION_DOWN outside
        // bucketFolderManageLayout as a cancel.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        var manageType = BucketFolderManageType.CREATE
        var totalBucketFolderCnt = 0
        var lastBucketFolderData: BucketFolderData? = null
        var originalBucketFolderData: BucketFolderData? = null

        // A bundle takes priority over the intent; in both branches a missing or wrongly typed
        // mode falls back to CREATE, a missing count to 0 and missing folders to null.
        if (savedInstanceState != null) {
            manageType =
                savedInstanceState.getSerializable("manage_type") as? BucketFolderManageType
                    ?: BucketFolderManageType.CREATE
            totalBucketFolderCnt = savedInstanceState.getInt("total_bucket_folder_cnt")
            lastBucketFolderData =
                savedInstanceState.getSerializable("last_bucket_folder_data") as? BucketFolderData
            originalBucketFolderData =
                savedInstanceState.getSerializable("bucket_folder_data") as? BucketFolderData
        } else {
            val extra = intent
            manageType = extra.getSerializableExtra("manage_type") as? BucketFolderManageType
                ?: BucketFolderManageType.CREATE
            totalBucketFolderCnt = extra.getIntExtra("total_bucket_folder_cnt", 0)
            lastBucketFolderData =
                extra.getSerializableExtra("last_bucket_folder_data") as? BucketFolderData
            originalBucketFolderData =
                extra.getSerializableExtra("bucket_folder_data") as? BucketFolderData
        }

        // 폴더 이름 입력창에 자동으로 포커스
        binding.folderNameInput.post { binding.folderNameInput.requestFocus() }

        // Observers are registered before the mode-specific setup so progress, errors and the add
        // result are handled from the start.
        setObserver()

        when (manageType) {
            BucketFolderManageType.CREATE -> {
                // Builds a fresh folder from the folder count and the last folder, which may be
                // null.
                val bucketFolderData =
                    model.requestNewBucketFolderData(totalBucketFolderCnt, lastBucketFolderData)
                init(manageType, bucketFolderData)
            }
            BucketFolderManageType.MODIFY -> {
                // MODIFY requires a folder under bucket_folder_data; without one the !! throws
                // NullPointerException.
                init(manageType, model.setModifyBucketFolderData(originalBucketFolderData!!))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Applies the mode's title, button text and icon, shows the folder's color and name, and
     * attaches all listeners before building the popup.
     */
    private fun init(pManageType: BucketFolderManageType, pBucketFolderData: BucketFolderData) {
        ULog.d(
            "BucketFolderManageActivity_init",
            "pManageType=$pManageType, pBucketFolderData=$pBucketFolderData"
        )

        when (pManageType) {
            BucketFolderManageType.CREATE -> {
                binding.titleText.text = resources.getString(R.string.text_bucket_create)
                binding.confirmButton.text = resources.getString(R.string.text_bucket_create_confirm)
                binding.backButton.setImageResource(R.drawable.ic_bucket)
            }
            BucketFolderManageType.MODIFY -> {
                binding.titleText.text = resources.getString(R.string.text_bucket_modify)
                binding.confirmButton.text = resources.getString(R.string.text_bucket_complete)
                binding.backButton.setImageResource(R.drawable.ic_edit_bucket)
            }
        }

        // colorIdx is mapped through BucketColorManager to a color resource, then resolved to an
        // actual color.
        binding.folderColorSelect.diningColor = (
            ContextCompat.getColor(
                this,
                BucketColorManager.getBucketColorResId(pBucketFolderData.colorIdx)
            )
        )

        binding.folderNameInput.let { editText ->
            editText.setText(pBucketFolderData.name)
            // Places the cursor after the last character of the preset name.
            editText.setSelection(pBucketFolderData.name.length)
            // Replaces any existing filters; the cap counts raw characters, spaces included, while
            // the counter shows the trimmed length, so "  abc " shows 3.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // The view model always receives the trimmed name, so typing only spaces
                        // hides the delete button and stores an empty name.
                        val bucketFolderName = it.toString().trim()

                        model.setBucketFolderName(bucketFolderName)

                        binding.folderNameLengthText.text = bucketFolderName.length.toString()
                        binding.folderNameDeleteButton.visibility =
                            if (bucketFolderName.isEmpty()) View.INVISIBLE else View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })
            // Done with non-blank text hides the keyboard and confirms, returning true to consume
            // the action; blank text or other actions return false and keep default handling.
            editText.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE && v.text.toString()
                        .trim().isNotEmpty()
                ) {
                    clearFocusAndKeyboard(v as EditText)
                    sendConfirm()
                    return@setOnEditorActionListener true
                }
                false
            }

            binding.folderNameDeleteButton.visibility = if (pBucketFolderData.name.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.folderNameLengthText.text = pBucketFolderData.name.length.toString()
        }

        // The hint shows the same default name that sendConfirm writes in when the field is empty.
        binding.folderNameInput.hint = model.defaultFolderName

        binding.backButton.setOnClickListener(this)
        binding.folderColorSelect.setOnClickListener(this)
        binding.folderNameDeleteButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)

        initPopupWindow(pBucketFolderData)
    }

    /**
     * Clears all six swatches, then selects the one BucketColorManager.getIdx gives for the
     * folder's colorIdx; a result outside 0..5 leaves none selected.
     */
    private fun initPopupWindow(pBucketFolderData: BucketFolderData) {

        colorSelectBinding.colorSelectIdx0.unselect()
        colorSelectBinding.colorSelectIdx1.unselect()
        colorSelectBinding.colorSelectIdx2.unselect()
        colorSelectBinding.colorSelectIdx3.unselect()
        colorSelectBinding.colorSelectIdx4.unselect()
        colorSelectBinding.colorSelectIdx5.unselect()

        when (BucketColorManager.getIdx(pBucketFolderData.colorIdx)) {
            0 -> colorSelectBinding.colorSelectIdx0.select()
            1 -> colorSelectBinding.colorSelectIdx1.select()
            2 -> colorSelectBinding.colorSelectIdx2.select()
            3 -> colorSelectBinding.colorSelectIdx3.select()
            4 -> colorSelectBinding.colorSelectIdx4.select()
            5 -> colorSelectBinding.colorSelectIdx5.select()
        }

        // The close button only dismisses; the chosen color is already stored by the swatch
        // handlers.
        colorSelectBinding.colorSelectClose.setOnClickListener {
            if (::colorSelectPopupWindow.isInitialized) {
                colorSelectPopupWindow.dismiss()
            }
        }

        // Every swatch handler follows this order: highlight only itself, call checkDismiss with
        // the model's current colorIdx, then store the new index and recolor the swatch.
        // checkDismiss must run before setBucketFolderColorIdx; after it, old and new would always
        // match. With colorIdx 2, tapping 0 closes the popup, while tapping the current color
        // leaves it open.
        colorSelectBinding.colorSelectIdx0.setOnClickListener {
            colorSelectBinding.colorSelectIdx0.select()
            colorSelectBinding.colorSelectIdx1.unselect()
            colorSelectBinding.colorSelectIdx2.unselect()
            colorSelectBinding.colorSelectIdx3.unselect()
            colorSelectBinding.colorSelectIdx4.unselect()
            colorSelectBinding.colorSelectIdx5.unselect()

            checkDismiss(model.bucketFolderData.colorIdx, 0)

            model.setBucketFolderColorIdx(0)
            binding.folderColorSelect.diningColor = (
                ContextCompat.getColor(
                    this,
                    BucketColorManager.getBucketColorResId(0)
                )
            )
        }

        colorSelectBinding.colorSelectIdx1.setOnClickListener {
            colorSelectBinding.colorSelectIdx0.unselect()
            colorSelectBinding.colorSelectIdx1.select()
            colorSelectBinding.colorSelectIdx2.unselect()
            colorSelectBinding.colorSelectIdx3.unselect()
            colorSelectBinding.colorSelectIdx4.unselect()
            colorSelectBinding.colorSelectIdx5.unselect()

            checkDismiss(model.bucketFolderData.colorIdx, 1)

            model.setBucketFolderColorIdx(1)
            binding.folderColorSelect.diningColor = (
                ContextCompat.getColor(
                    this,
                    BucketColorManager.getBucketColorResId(1)
                )
            )
        }

        colorSelectBinding.colorSelectIdx2.setOnClickListener {
            colorSelectBinding.colorSelectIdx0.unselect()
            colorSelectBinding.colorSelectIdx1.unselect()
            colorSelectBinding.colorSelectIdx2.select()
            colorSelectBinding.colorSelectIdx3.unselect()
            colorSelectBinding.colorSelectIdx4.unselect()
            colorSelectBinding.colorSelectIdx5.unselect()

            checkDismiss(model.bucketFolderData.colorIdx, 2)

            model.setBucketFolderColorIdx(2)
            binding.folderColorSelect.diningColor = (
                ContextCompat.getColor(
                    this,
                    BucketColorManager.getBucketColorResId(2)
                )
            )
        }

        colorSelectBinding.colorSelectIdx3.setOnClickListener {
            colorSelectBinding.colorSelectIdx0.unselect()
            colorSelectBinding.colorSelectIdx1.unselect()
            colorSelectBinding.colorSelectIdx2.unselect()
            colorSelectBinding.colorSelectIdx3.select()
            colorSelectBinding.colorSelectIdx4.unselect()
            colorSelectBinding.colorSelectIdx5.unselect()

            checkDismiss(model.bucketFolderData.colorIdx, 3)

            model.setBucketFolderColorIdx(3)
            binding.folderColorSelect.diningColor = (
                ContextCompat.getColor(
                    this,
                    BucketColorManager.getBucketColorResId(3)
                )
            )
        }

        colorSelectBinding.colorSelectIdx4.setOnClickListener {
            colorSelectBinding.colorSelectIdx0.unselect()
            colorSelectBinding.colorSelectIdx1.unselect()
            colorSelectBinding.colorSelectIdx2.unselect()
            colorSelectBinding.colorSelectIdx3.unselect()
            colorSelectBinding.colorSelectIdx4.select()
            colorSelectBinding.colorSelectIdx5.unselect()

            checkDismiss(model.bucketFolderData.colorIdx, 4)

            model.setBucketFolderColorIdx(4)
            binding.folderColorSelect.diningColor = (
                ContextCompat.getColor(
                    this,
                    BucketColorManager.getBucketColorResId(4)
                )
            )
        }

        colorSelectBinding.colorSelectIdx5.setOnClickListener {
            colorSelectBinding.colorSelectIdx0.unselect()
            colorSelectBinding.colorSelectIdx1.unselect()
            colorSelectBinding.colorSelectIdx2.unselect()
            colorSelectBinding.colorSelectIdx3.unselect()
            colorSelectBinding.colorSelectIdx4.unselect()
            colorSelectBinding.colorSelectIdx5.select()

            checkDismiss(model.bucketFolderData.colorIdx, 5)

            model.setBucketFolderColorIdx(5)
            binding.folderColorSelect.diningColor = (
                ContextCompat.getColor(
                    this,
                    BucketColorManager.getBucketColorResId(5)
                )
            )
        }

        // Not focusable, and shown with a 10 elevation; while it is up, dispatchTouchEvent
        // dismisses it on the next touch the activity receives.
        colorSelectPopupWindow =
            PopupWindow(colorSelectPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
                elevation = 10F
            }
    }

    /**
     * Guards the lateinit field so the touch handler can run before initPopupWindow has assigned
     * it.
     */
    private val isPopupWindowShowing: Boolean
        get() = ::colorSelectPopupWindow.isInitialized && colorSelectPopupWindow.isShowing

    /**
     * Closes the popup only when the color actually changes; same index means no dismiss.
     */
    private fun checkDismiss(pOldIdx: Int, pNewIdx: Int) {
        if (pOldIdx != pNewIdx) {
            if (::colorSelectPopupWindow.isInitialized) {
                colorSelectPopupWindow.dismiss()
            }
        }
    }

    /**
     * setText fires the TextWatcher, so the view model's name is overwritten with the trimmed
     * default or checked name before the add request or result intent is built. The empty check
     * uses raw text, so a field holding only spaces goes through requestCheckBucketFolderName
     * instead of getting the default.
     */
    private fun sendConfirm() {
        // 빈값인 경우 기본 텍스트값 설정
        if (binding.folderNameInput.text.isEmpty()) {
            binding.folderNameInput.setText(model.defaultFolderName)
        } else {
            val checkBucketFolderName = model.requestCheckBucketFolderName()
            binding.folderNameInput.setText(checkBucketFolderName)
        }

        // The mode comes from the view model, not from the local value resolved in onCreate.
        val manageType = model.manageType

        when (manageType) {
            BucketFolderManageType.CREATE -> {
                // The session token is passed to the add request; the outcome arrives later
                // through the bucketFolderAddResult, apiFailMsg or exceptionData observers.
                val token = DiningSession.getInstance(this).getTOKEN()
                model.requestBucketFolderAdd(token)
            }

            BucketFolderManageType.MODIFY -> {
                // Editing makes no request here; the edited folder is handed back under
                // bucket_folder_data for the caller to apply.
                val resultIntent = Intent()
                resultIntent.putExtra("bucket_folder_data", model.bucketFolderData)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens only when not already showing; the popup is anchored below the swatch, shifted
            // left by 264dp and down by 2dp.
            R.id.cvBucketFolderManageFolderColor -> {
                if (!colorSelectPopupWindow.isShowing) {
                    val xoffset: Int =
                        -ConvertUtil.DpToPixel(this, 264)
                    val yoffset: Int =
                        ConvertUtil.DpToPixel(this, 2)
                    colorSelectPopupWindow.showAsDropDown(binding.folderColorSelect, xoffset, yoffset)
                }
            }

            // Clearing fires the TextWatcher, which stores an empty name and hides this button.
            R.id.ivBucketFolderManageFolderNameDelete -> binding.folderNameInput.text.clear()
            R.id.tvBucketFolderManageConfirm -> sendConfirm()
            R.id.ivBucketFolderManageBack -> {
                onBackPressed()
            }
        }
    }


    /**
     * Back always cancels with no result data.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * While the popup shows, any touch action dismisses it and nothing else is checked. Otherwise
     * an ACTION_DOWN outside the layout's visible rect cancels: with a rect of (0, 800, 1080,
     * 1920), a tap at y=300 finishes. The event is still passed on either way.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (isPopupWindowShowing) {
            colorSelectPopupWindow.dismiss()
        } else {
            if (event?.action == MotionEvent.ACTION_DOWN) {

                binding.bucketFolderManageLayout.getGlobalVisibleRect(mOutRect)

                if (!mOutRect.contains(event.x.toInt(), event.y.toInt())) {
                    val x = event.x
                    val y = event.y
                    ULog.d(
                        "BucketFolderManageActivity_dispatchTouchEvent",
                        "rect=$mOutRect, x=$x, y=$y"
                    )
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    private fun setObserver() {
        // The progress flag alone decides whether the loading dialog is shown, with an empty
        // message.
        model.progressFlag.observe(this) { flag ->
            if (flag) {
                showProgress("")
            } else {
                dismissProgress()
            }
        }

        model.exceptionData.observe(this) { exception ->
            // The error toast is shown, and progress cleared, for every exception, with or without a
            // message.
            (exception.message ?: exception.toString()).let { message ->
                model.setProgressFlag(false)
                showErrorToastMessage();
                ULog.e(TAG, message, exception)
            }
        }

        // Expects a non-null message; a null value throws at the !!.
        model.apiFailMsg.observe(this) { apiFailMsg: String? ->
            model.setProgressFlag(false)
            showToastMsg(apiFailMsg!!)
        }

        // A null list is ignored; a non-null one clears progress and returns the list and the new
        // folder's id with RESULT_OK.
        model.bucketFolderAddResult.observe(this) { list ->
            if (list != null) {
                model.setProgressFlag(false)
                ULog.e("BucketFolderManageActivity_setObserver", model.addId.value)
                val resultIntent = Intent()
                resultIntent.putExtra("bucket_folder_list", list)
                resultIntent.putExtra("add_id", model.addId.value)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    private fun showToastMsg(toastMsg: String) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show()
    }

    private fun showErrorToastMessage() {
        Toast.makeText(this, resources.getString(R.string.text_error_message), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Returns early when the dialog is already showing, so a new message does not replace the one
     * on screen.
     */
    fun showProgress(pMessage: String) {

        if (!::progressDialog.isInitialized)
            progressDialog = LoadingDialog(this, pMessage)

        val dialog = progressDialog

        if (dialog.isShowing) {
            return
        }

        dialog.setMessage(pMessage)
        dialog.show();
    }

    fun dismissProgress() {
        // Skips dismissal once the activity is destroyed, since the observer can fire late.
        if (isDestroyed) return
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun clearFocusAndKeyboard(v: EditText) {
        // Posted so it runs after the current editor action; focus is cleared, then the keyboard
        // is hidden using the field's window token.
        v.post {
            v.clearFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    companion object {
        private const val TAG = "BucketFolderManageActivity"
    }
}
