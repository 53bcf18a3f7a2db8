/*
 * Shows a screen for editing the memo on a BucketRestData item and sends the changed memo through
 * BucketRestMemoViewModel. onCreate reads "v_bfid" and the data from the saved state, or else from
 * the intent. It then registers the LiveData observers and hands both values to the view model,
 * which holds the working copy. Typing stores the trimmed text in the view model, and confirming
 * sends it only when it differs from the starting memo. A result of 100 or more finishes with
 * RESULT_OK and the updated data; back, focus loss, a touch outside the container or an unchanged
 * memo finish with RESULT_CANCELED.
 */
package com.zenrarix.android.feature.bucket.rest.memo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.BucketRestMemoBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.custom.BottomSheetActivity
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.memo.viewmodel.BucketRestMemoViewModel

class BucketRestMemoActivity : BottomSheetActivity(), View.OnClickListener {

    /**
     * Created lazily on first access; ViewModelProvider returns the same instance to a recreated
     * activity.
     */
    private val model: BucketRestMemoViewModel by lazy {
        val factory = BaseViewModel.ViewModelFactory(application)
        ViewModelProvider(this, factory).get(BucketRestMemoViewModel::class.java)
    }

    private val binding: BucketRestMemoBinding by lazy { BucketRestMemoBinding.inflate(layoutInflater) }

    private var progressDialog: LoadingDialog? = null
    /**
     * Reused for every ACTION_DOWN hit test in dispatchTouchEvent rather than allocating a new
     * Rect per touch.
     */
    private val mOutRect: Rect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        var pVBfId: String? = null
        var pBucketRestData: BucketRestData? = null

        // Saved state wins; the intent is read only when savedInstanceState is null.
        savedInstanceState?.let {
            pVBfId = it.getString("v_bfid")
            pBucketRestData = (it.getSerializable("bucket_rest_data") as? BucketRestData)
        } ?: intent.let {
            pVBfId = it.getStringExtra("v_bfid")
            pBucketRestData = (it.getSerializableExtra("bucket_rest_data") as? BucketRestData)
        }

        // If either value is missing, creation fails here, which is what makes the !! calls below
        // hold.
        if (pVBfId == null || pBucketRestData == null) throw NullPointerException("BucketRestMemoActivity: Please check parameter \"v_bfid\" and \"bucket_rest_data\" are existing.")

        setObserver()

        init(pVBfId!!, pBucketRestData!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the view model's current data, including any edited memo, so a recreated screen
        // starts from that text.
        outState.putString("v_bfid", model.vBfId)
        outState.putSerializable("bucket_rest_data", model.bucketRestData)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backButton -> onBackPressed()
            R.id.confirmButton -> sendConfirm()
        }
    }

    private fun init(vBfId: String, data: BucketRestData) {
        model.initData(vBfId, data)

        binding.apply {
            backButton.setOnClickListener(this@BucketRestMemoActivity)
            confirmButton.setOnClickListener(this@BucketRestMemoActivity)
        }.memoEditText.apply {
            // The text and cursor are set before the watcher is attached, so the loaded memo does
            // not pass through it.
            setText(model.bucketRestData.memo)
            setSelection(model.bucketRestData.memo.length)
            // Set after setText, so the 60-character cap limits later edits but not the memo
            // already loaded.
            filters = arrayOf(InputFilter.LengthFilter(60))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // len holds the trimmed text, not a number; typing " ab " stores "ab" in
                        // the view model and shows 2.
                        val len = s.toString().trim()
                        model.setBucketRestMemo(len)
                        binding.countText.text = len.length.toString()
                    }
                }
            })
            // Done confirms only when the trimmed text is non-empty; otherwise false leaves the
            // action to default handling, while the confirm button still sends an empty memo.
            setOnEditorActionListener { v, actionId, _ ->
                when(actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (v.text.toString().trim().isNotEmpty()) {
                            clearFocusAndKeyboard(v as EditText)
                            sendConfirm()
                            return@setOnEditorActionListener true
                        }
                    }
                }
                return@setOnEditorActionListener false
            }
            // Losing focus for any reason cancels and closes the screen, which is why
            // clearFocusAndKeyboard detaches this listener first.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        // The initial count uses the untrimmed length of the loaded memo.
        binding.countText.text = model.bucketRestData.memo.length.toString()
    }

    private fun clearFocusAndKeyboard(et: EditText) {
        // Posted so that focus and keyboard changes run after the current editor action finishes.
        // The focus listener is detached while focus is cleared, so this does not end the screen.
        et.post {
            val listener = et.onFocusChangeListener
            et.onFocusChangeListener = null
            et.clearFocus()
            et.onFocusChangeListener = listener
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                hideSoftInputFromWindow(et.windowToken, 0)
            }
        }
    }

    /**
     * The result of the request arrives through the bucketRestMemoResult observer, not here.
     */
    private fun sendConfirm() {
        ULog.d(TAG + "_sendConfirm", "isMemoChanged=${model.isMemoChanged()}")
        if (model.isMemoChanged()) {
            val token = DiningSession.getInstance(this).getTOKEN()
            model.requestBucketRestMemo(token)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setObserver() {
        // Both false and null dismiss the dialog.
        model.progressFlag.observe(this) { flag ->
            if (flag == true) {
                showProgress("")
            } else {
                dismissProgress()
            }
        }

        // Every exception, with or without a message, hides the progress dialog and shows a toast.
        model.exceptionData.observe(this) { e ->
            (e.message ?: e.toString()).let { msg ->
                model.setProgressFlag(false)
                showErrorToastMessage()
                ULog.e(TAG, msg, e)
            }
        }

        // A Fail result clears the progress flag and shows the server's message as is.
        model.apiFailMsg.observe(this) {
            model.setProgressFlag(false)
            showToastMsg(it!!)
        }

        model.bucketRestMemoResult.observe(this) {
            if (it != null) {
                // 100 or more counts as success: 100 returns RESULT_OK with the edited data, while
                // 99 shows the network error and keeps the screen open.
                if (it >= 100) {
                    model.setProgressFlag(false)
                    val intent = Intent().apply {
                        putExtra("bucket_rest_data", model.bucketRestData)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    model.setProgressFlag(false)
                    showErrorToastMessage()
                }
            }
        }
    }

    private fun showErrorToastMessage() {
        Toast.makeText(this, resources.getString(R.string.error_network), Toast.LENGTH_SHORT).show()
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * One dialog is reused; if it is already showing, the call returns without updating the
     * message.
     */
    fun showProgress(pMessage: String) {
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this, pMessage)
        }
        if (progressDialog!!.isShowing) return
        progressDialog?.let {
            it.setMessage(pMessage)
            it.show()
        }
    }

    fun dismissProgress() {
        // Skips dismissal once the activity is destroyed.
        if (!isDestroyed) {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // A touch outside the sheet's container closes the screen without a result.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { e ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                binding.container.getGlobalVisibleRect(mOutRect)
                if (!mOutRect.contains(e.x.toInt(), e.y.toInt())) {
                    val x = e.x
                    val y = e.y
                    ULog.d(TAG + "_dispatchTouchEvent", "rect=$mOutRect, x=$x, y=$y")
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
        // The event is still passed on normally even after finish() has been called.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val TAG = "BucketRestMemoActivity"
    }
}
