/*
 * Runs a six-digit SMS code check. Identity values and a serialized KcpData are read from the
 * launching intent, then a five-minute countdown and the SMS Retriever are started, and the typed
 * or auto-received code is sent to NameAuthViewModel for verification. Replies come back through
 * three LiveData observers registered in setObserver. A "100" reply closes the screen with
 * RESULT_OK, "001" shows an animated error, and a resend reply restarts the timer. The codeValid
 * and timerFinished flags gate each verify request, and the SMS receiver exists only between a
 * successful retriever start and an OTP, timeout, restart or destroy.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.AuthCodeBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.service.BroadcastReceiver.SmsRetrieverReceiver
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.userNameAuth.viewmodel.NameAuthViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import identity.KcpData
import kotlin.UninitializedPropertyAccessException

class NameAuthCodeActivity :
    AppCompatActivity(),
    View.OnClickListener,
    SmsRetrieverReceiver.OTPReceiveListener {

    var name = ""

    /** 생년월일 - 19890101 형식 */
    var birth = ""

    /**
     * Compared with "01" in onCreate to derive genderCode, and sent unchanged with resend
     * requests.
     */
    var gender = ""

    /**
     * Overwritten in onCreate by the "local" extra, so this default never reaches a request.
     */
    var local = "01"

    var commId = ""

    /** 전화번호 */
    var phone = ""

    /** 생년월일 - 1989-01-01 형식 */
    var birthFormatted = ""

    /**
     * "0" when gender is "01", otherwise "1". It is sent with every verify request.
     */
    var genderCode = ""

    var phoneChanged = false
    /**
     * Supplies perCertNo and commIdRaw for verification. While it is null no verify request is
     * sent, and a successful resend replaces its perCertNo.
     */
    private var kcpData: KcpData? = null

    /**
     * True only while the input holds exactly six characters; a "001" reply forces it back to
     * false until the text changes.
     */
    private var codeValid = false

    private var countdownTimer: CountDownTimer? = null
    /**
     * Set when the countdown ends and cleared by startCountdown; while true, both verify paths do
     * nothing.
     */
    private var timerFinished = false
    /**
     * Tracks whether the layout listener last judged the soft keyboard open, so focus is cleared
     * only on the open-to-closed change.
     */
    private var keyboardShown = false

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val bindingLazy = lazy { inflateBinding() }
    private val binding: AuthCodeBinding get() = bindingLazy.value

    /**
     * Created on first access in setObserver, scoped to this activity through the base factory.
     */
    private val viewModelLazy = lazy { createViewModel() }
    private val viewModel: NameAuthViewModel get() = viewModelLazy.value

    /**
     * Assigned only after the retriever task succeeds, which is why every unregister call catches
     * UninitializedPropertyAccessException.
     */
    private lateinit var smsRetrieverReceiver: SmsRetrieverReceiver
    /**
     * Created once on first showProgress and reused afterwards.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * For each edit, this collapses a showing error, toggles the delete icon and enables the check
     * button. For example, "12345" gives a grey button and codeValid false, while "123456" gives a
     * white button and true.
     */
    private val authCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            val b = binding
            // A non-zero height means the error text is showing, since expandView grows it to 27
            // dp and collapseView shrinks it to 0.
            if (b.authCodeCodeErrorText.height != 0) {
                collapseView(b.authCodeCodeErrorText)
                b.authCodeCodeInput.setBackgroundResource(R.drawable.edit_text_focus_bg)
            }
            val code = b.authCodeCodeInput.text.toString()
            b.authCodeCodeDeleteImage.visibility = if (code != "") View.VISIBLE else View.GONE
            codeValid = if (code.length == 6) {
                b.authCodeCheckButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_FFFFFF))
                true
            } else {
                b.authCodeCheckButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_D1D1D6))
                false
            }
            b.authCodeCheckButton.setTouch(codeValid)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the progress bar shows, which happens during an automatic OTP
        // verification.
        if (binding.progressBar.visibility == View.VISIBLE) return

        when (v?.id) {
            R.id.auth_code_close_image -> {
                finish()
            }

            // Besides six characters, this needs kcpData, codeValid and a running timer. If any is
            // missing, the click does nothing and no message is shown.
            R.id.auth_code_check_button -> if (binding.authCodeCodeInput.text.toString().length == 6) {
                val kd = kcpData
                if (kd != null && codeValid && !timerFinished) {
                    showProgress("")
                    viewModel.requestKcpVerifyAuth(
                        DiningSession.getInstance(applicationContext).getTOKEN(),
                        kd.perCertNo,
                        kd.commIdRaw,
                        binding.authCodeCodeInput.text.toString(),
                        birthFormatted,
                        genderCode
                    )
                }
            }

            // All three resend views send the intent's original identity values. The reply arrives
            // through kcpAuthResult in onResendResult.
            R.id.auth_code_again_text, R.id.auth_code_again_layout, R.id.auth_code_again_time_text -> {
                showProgress("")
                viewModel.requestKcpAuthAgain(
                    DiningSession.getInstance(this).getTOKEN(),
                    name, birth, gender, local, phone,
                    kcpData!!
                )
            }

            R.id.auth_code_code_delete_image -> {
                // Clearing the text fires the watcher, which hides the delete icon and disables
                // the check button.
                binding.authCodeCodeInput.setText("")
                requestFocusAndKeyboard(binding.authCodeCodeInput)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // From API 33 the typed overload is used. Earlier, the as? cast yields null when the extra
        // is absent or of another type.
        kcpData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("kcpData", KcpData::class.java)
        } else {
            intent.getSerializableExtra("kcpData") as? KcpData
        }
        // A missing extra becomes the text "null", because toString on a null String? returns
        // that.
        name = (intent.getStringExtra("name") as String?).toString()
        birth = (intent.getStringExtra("birth") as String?).toString()
        gender = (intent.getStringExtra("gender") as String?).toString()
        local = (intent.getStringExtra("local") as String?).toString()
        commId = (intent.getStringExtra("commId") as String?).toString()
        phone = (intent.getStringExtra("phone") as String?).toString()

        phoneChanged = intent.getBooleanExtra("isPhoneChanged", false)

        // Expects birth as eight digits, yyyyMMdd. For example, "19890101" splits into 1989, 01
        // and 01, giving "1989-01-01".
        val syy = birth.substring(0, 4)
        val smm = birth.substring(4, 6)
        val sdd = birth.substring(6)
        birthFormatted = "$syy-$smm-$sdd"

        genderCode = if (gender == "01") "0" else "1"

        // Observers are attached before setupViews, whose countdown and retriever can produce
        // results.
        setObserver()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the binding after destruction.
        countdownTimer?.cancel()
        countdownTimer = null
        try {
            unregisterReceiver(smsRetrieverReceiver)
        } catch (e: UninitializedPropertyAccessException) {
            ULog.e("error", "receiver not registered")
        } catch (e: IllegalArgumentException) {
            ULog.e("error", "receiver not registered")
        }
    }

    /**
     * Shows the code-entry layout, then starts the countdown and retriever and wires the
     * listeners. It must run after onCreate has read kcpData and the identity fields.
     */
    fun setupViews() {
        val b = binding
        b.authCodeSubTitleText.visibility = View.GONE

        b.authCodeCodeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        b.authCodeCodeLayout.setPadding(0, ConvertUtil.DpToPixel(applicationContext, 30), 0, 0)
        b.authCodeAgainLayout.visibility = View.VISIBLE

        b.authCodeTitleText.text = "문자로 받은\n인증번호 6자리를 입력해주세요."
        b.authCodePhoneLayout.visibility = View.GONE
        b.authCodeChangedText.visibility = View.GONE
        b.authCodeCheckButton.text = "인증번호 확인"

        startCountdown()
        startSmsRetrieverTask()

        // 키보드 표시 여부 감지, 키보드가 내려가면 포커스 해제
        b.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            b.rootLayout.getWindowVisibleDisplayFrame(rect)
            val screenHeight = b.rootLayout.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            // More than 15% of the root height hidden counts as keyboard open. For a 2000 px root
            // with a frame bottom of 1400, 600 > 300, so it counts as open.
            if (keypadHeight > screenHeight * 0.15) {
                if (!keyboardShown) keyboardShown = true
            } else {
                if (keyboardShown) {
                    keyboardShown = false
                    (currentFocus as? EditText)?.clearFocus()
                }
            }
        }

        b.authCodeCodeInput.addTextChangedListener(authCodeWatcher)
        b.authCodeCodeInput.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onCodeFocusChanged(b, b.authCodeCodeInput, v, hasFocus)
        }

        b.authCodeCheckButton.apply {
            // The button starts disabled until the watcher sees six characters.
            setTouch(false)
            setOnClickListener(this@NameAuthCodeActivity)
        }

        b.authCodeCodeDeleteImage.setOnClickListener(this)
        b.authCodeAgainTimeText.setOnClickListener(this)
        b.authCodeAgainText.setOnClickListener(this)
        b.authCodeAgainLayout.setOnClickListener(this)
        b.authCodeCloseImage.setOnClickListener(this)

        // Focus and the keyboard are requested 200 ms after setup, on the main thread's Handler.
        Handler().postDelayed({ focusAuthCodeOnStart() }, 200)
    }

    private fun onCodeFocusChanged(
        b: AuthCodeBinding,
        edit: EditText,
        v: View,
        hasFocus: Boolean,
    ) {
        // When focused, the error background is chosen if the error text has a non-zero height.
        if (hasFocus) {
            b.authCodeCodeDeleteImage.visibility = if (b.authCodeCodeInput.text.toString() != "") View.VISIBLE else View.GONE
            if (b.authCodeCodeErrorText.height != 0) {
                edit.setBackgroundResource(R.drawable.edit_text_focus_error_bg)
            } else {
                edit.setBackgroundResource(R.drawable.edit_text_focus_bg)
            }
        } else {
            edit.setBackgroundResource(R.drawable.edit_text_normal_bg)
            b.authCodeCodeDeleteImage.visibility = View.GONE
        }
    }

    private fun focusAuthCodeOnStart() {
        requestFocusAndKeyboard(binding.authCodeCodeInput)
    }

    private fun focusAuthCodeAfterResend() {
        requestFocusAndKeyboard(binding.authCodeCodeInput)
    }

    private fun focusAuthCodeAfterError() {
        requestFocusAndKeyboard(binding.authCodeCodeInput)
    }

    private fun requestFocusAndKeyboard(edit: EditText) {
        // Posting defers the focus request and keyboard call until the view's message queue runs
        // it.
        edit.post { showSoftKeyboard(edit) }
    }

    /**
     * Uses the same guard as the check button but shows the inline progress bar, not the dialog.
     * That also blocks onClick until onVerifyResult hides it.
     */
    private fun requestVerifyWithOtp(b: AuthCodeBinding, code: String) {
        val kd = kcpData
        if (kd != null && codeValid && !timerFinished) {
            b.progressBar.visibility = View.VISIBLE
            viewModel.requestKcpVerifyAuth(
                DiningSession.getInstance(applicationContext).getTOKEN(),
                kd.perCertNo,
                kd.commIdRaw,
                code,
                birthFormatted,
                genderCode
            )
        }
    }

    private fun startCountdown() {
        // 5분 카운트다운
        countdownTimer?.cancel()
        // Five minutes, ticking each second.
        countdownTimer = object : CountDownTimer(5 * 60 * 1000L, 1000) {
            override fun onFinish() {
                timerFinished = true
                binding.authCodeAgainTimeText.text = "(인증 만료)"
            }

            override fun onTick(millisUntilFinished: Long) {
                // For 125000 ms left, total is 125, giving "(2분 5초)". For 45000 ms, min is 0, so
                // only "(45초)" is shown.
                val total = millisUntilFinished / 1000
                val min = total / 60
                val sec = total % 60
                binding.authCodeAgainTimeText.text =
                    if (min == 0L) "(${sec}초)" else "(${min}분 ${sec}초)"
            }
        }
        // Cleared before start so a countdown restarted by a resend allows verification again.
        timerFinished = false
        countdownTimer?.start()
    }

    /**
     * Both progress indicators are hidden first. Then "100" returns RESULT_OK and "001" marks the
     * code invalid, while "002" and "003" change nothing further.
     */
    private fun onVerifyResult(resultData: ResultData<*>) {
        dismissProgress()
        binding.progressBar.visibility = View.GONE
        when (resultData.result_code) {
            "100" -> {
                setResult(RESULT_OK)
                finish()
            }

            "001" -> {
                // Disables the button until the next edit lets the watcher re-evaluate the length.
                codeValid = false
                binding.authCodeCheckButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_D1D1D6))
                binding.authCodeCheckButton.setTouch(false)
                with(binding.authCodeCodeErrorText) {
                    // Growing the error to 27 dp makes its height non-zero, which the watcher and
                    // focus listener read as the error state.
                    expandView(this, ConvertUtil.DpToPixel(this@NameAuthCodeActivity, 27))
                    text = "유효하지 않은 인증번호예요. 다시 입력해주세요."
                }
                binding.authCodeCodeInput.setBackgroundResource(R.drawable.edit_text_focus_error_bg)
                Handler().postDelayed({ focusAuthCodeAfterError() }, 200)
            }

            "002" -> {
            }

            "003" -> {
            }
        }
    }

    /**
     * On "100" this takes the new perCertNo from result_data. It then clears the input, restarts
     * the countdown and hides any error; other codes only dismiss the dialog.
     */
    private fun onResendResult(resultData: ResultData<*>) {
        dismissProgress()
        if (resultData.result_code == "100") {
            val b = binding
            val kd = kcpData
            if (kd != null) kd.perCertNo = ((resultData.result_data as KcpData?)?.perCertNo).toString()
            b.authCodeCodeInput.setText("")
            startCountdown()
            collapseView(b.authCodeCodeErrorText)
            Handler().postDelayed({ focusAuthCodeAfterResend() }, 200)
        }
    }

    /**
     * Fed by recheckResult. Only "100" closes the screen; "001" just shows a toast.
     */
    private fun onPhoneChangeResult(resultData: ResultData<*>) {
        dismissProgress()
        when (resultData.result_code) {
            "100" -> {
                Toast.makeText(
                    applicationContext,
                    "변경된 전화번호로 실명인증이 완료되었습니다.",
                    Toast.LENGTH_SHORT
                ).show()
                setResult(RESULT_OK)
                finish()
            }

            "001" -> {
                Toast.makeText(applicationContext, "전화번호 변경 실패", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun registerSmsReceiver() {
        val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val receiver = SmsRetrieverReceiver().also {
            it.setOTPListener(this)
        }
        smsRetrieverReceiver = receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // SEND_PERMISSION limits senders to holders of that permission. From API 34 an
            // explicit export flag is required, and RECEIVER_EXPORTED lets the Play services
            // broadcast reach the receiver.
            registerReceiver(receiver, smsFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onOTPReceived(otp: String) {
        val b = binding
        // Setting the text fires the watcher, so a six-character OTP sets codeValid true before
        // the delayed verify checks it.
        b.authCodeCodeInput.setText(otp)
        b.authCodeCodeInput.clearFocus()
        Handler().postDelayed({ requestVerifyWithOtp(b, otp) }, 200)
        try {
            // Unregistering right away means only the first delivered OTP is handled.
            unregisterReceiver(smsRetrieverReceiver)
        } catch (e: UninitializedPropertyAccessException) {
            ULog.e("error", "receiver not registered")
        }
    }

    override fun onOTPTimeOut() {
        ULog.e("error", "sms retriever timeout")
        try {
            unregisterReceiver(smsRetrieverReceiver)
        } catch (e: UninitializedPropertyAccessException) {
            ULog.e("error", "receiver not registered")
        }
    }

    private fun collapseView(v: View) {
        // Animates the height from its current value to 0 over 200 ms. The view stays VISIBLE with
        // zero height rather than becoming GONE.
        val va = ValueAnimator.ofInt(v.height, 0).setDuration(200)
        va.addUpdateListener {
            val h = it.animatedValue as Int
            v.layoutParams.height = h
            v.requestLayout()
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                v.visibility = View.VISIBLE
            }
        })
        AnimatorSet().apply { play(va); start() }
    }

    private fun expandView(v: View, h: Int) {
        // Animates the height from 0 to h over 200 ms, making the view visible when the animation
        // starts.
        val va = ValueAnimator.ofInt(0, h).setDuration(200)
        va.addUpdateListener {
            val hh = it.animatedValue as Int
            v.layoutParams.height = hh
            v.requestLayout()
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                v.visibility = View.VISIBLE
            }
        })
        AnimatorSet().apply { play(va); start() }
    }

    private fun showSoftKeyboard(view: EditText) {
        view.requestFocus()
        val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT requests the keyboard without forcing it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inflateBinding() = AuthCodeBinding.inflate(layoutInflater)
    private fun createViewModel() = ViewModelProvider(this, BaseViewModel.ViewModelFactory(application))[NameAuthViewModel::class.java]
    private fun startSmsRetrieverTask() {
        // Removes any receiver left from an earlier start before a new retriever session begins.
        try {
            unregisterReceiver(smsRetrieverReceiver)
        } catch (e: UninitializedPropertyAccessException) {
            ULog.e("error", "receiver not registered")
        }
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        // Registers only on success and only while the activity is alive, so no receiver is
        // registered against a destroyed activity.
        task.addOnSuccessListener { if (!isDestroyed) registerSmsReceiver() }
        task.addOnFailureListener { }
    }

    fun setObserver() {
        viewModel.verifyAuthResult.observe(this) { onVerifyResult(it) }
        viewModel.recheckResult.observe(this) { onPhoneChangeResult(it) }
        viewModel.kcpAuthResult.observe(this) { onResendResult(it) }
    }

    fun showProgress(pMessage: String) {
        // The message is applied only when the dialog is not already showing.
        if (progressDialog == null) progressDialog = LoadingDialog(this, pMessage)
        progressDialog?.let {
            if (!it.isShowing) {
                it.setMessage(pMessage)
                it.show()
            }
        }
    }

    fun dismissProgress() {
        // Skipped once the activity is destroyed or when the dialog isn't showing.
        if (!isDestroyed && progressDialog?.isShowing == true) progressDialog?.dismiss()
    }
}
