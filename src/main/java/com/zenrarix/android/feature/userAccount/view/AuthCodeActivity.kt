/*
 * Runs a two-step screen: an input step where the phone number or e-mail is typed and a code is
 * requested, then a code step where the 6-digit code is typed and checked. The flags emailMode and
 * emailVerified choose among three paths: plain phone, e-mail verification, and a new phone number
 * sent with the verified e-mail. Each click sends a ViewModel request and shows the progress bar,
 * and the LiveData observers set up in onCreate hide it again and move between steps. A
 * five-minute countdown limits how long a code can be checked, and on the SMS path the code can
 * arrive by SMS and be verified without typing.
 */
package com.zenrarix.android.feature.userAccount.view

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.AuthCodeBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.service.BroadcastReceiver.SmsRetrieverReceiver
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.userAccount.viewmodel.UserAccountViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import user.PhoneAuthResult

/**
 * Code step of login and join (type "login" or "join" from UserIntroActivity). The phone number
 * gets a 6-digit code; "100" from verifyPhoneAuthCode means an account holds the number
 * (ExistingUserActivity, request 100), "101" means none does (terms, request 102, then
 * ProfileSetupActivity, request 101). A user whose number changed verifies the joined e-mail
 * first, and the new number is then sent with it. A successful end returns RESULT_OK.
 */
class AuthCodeActivity : AppCompatActivity(), View.OnClickListener, SmsRetrieverReceiver.OTPReceiveListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { AuthCodeBinding.inflate(layoutInflater) }
    private val viewModel: UserAccountViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(application))[UserAccountViewModel::class.java]
    }

    /**
     * "login" or "join", passed unchanged to the send and verify requests.
     */
    private var type = ""
    private var phoneNumber = ""
    private var email = ""
    /**
     * false/false is the phone path, true/false asks for and verifies the e-mail, true/true asks
     * for the new phone number.
     */
    private var emailMode = false
    private var emailVerified = false
    /**
     * Chooses what isInputValid checks and what the check button does: request a code, or verify
     * one.
     */
    private var codeStep = false
    /**
     * Set when the countdown ends, which disables the button until a new code is sent.
     */
    private var timerFinished = false
    private var countdownTimer: CountDownTimer? = null
    private var smsRetrieverReceiver: SmsRetrieverReceiver? = null

    /**
     * An empty string when the session holds no token.
     */
    private val token: String get() = DiningSession.getInstance(applicationContext).token ?: ""
    private val deviceId: String get() = CommonUtils.getUUID(applicationContext).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra is treated as a login.
        type = intent.getStringExtra("type") ?: "login"
        setObserver()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so onFinish can't update this screen's views after it is
        // destroyed, and drops the SMS receiver so it isn't left registered.
        countdownTimer?.cancel()
        unregisterSmsReceiver()
    }

    private fun setupViews() {
        binding.authCodeCloseImage.setOnClickListener(this)
        binding.authCodePhoneDeleteImage.setOnClickListener(this)
        binding.authCodeCodeDeleteImage.setOnClickListener(this)
        binding.authCodeCheckButton.setOnClickListener(this)
        binding.authCodeAgainLayout.setOnClickListener(this)
        binding.authCodeAgainText.setOnClickListener(this)
        binding.authCodeChangedText.setOnClickListener(this)
        binding.authCodePhoneInput.addTextChangedListener(inputWatcher)
        binding.authCodeCodeInput.addTextChangedListener(inputWatcher)
        binding.authCodeSubTitleText.text = if (type == "join") "회원가입을 위해 본인 확인을 해주세요." else "로그인을 위해 본인 확인을 해주세요."
        binding.authCodeChangedText.text = "휴대폰 번호가 바뀌었나요?"
        showInputStep()
    }

    /** Shows the phone (or e-mail) field with the send button; the code part stays hidden. */
    private fun showInputStep() {
        // Clearing codeStep and the timer makes the button request a code again instead of
        // verifying a stale one.
        codeStep = false
        countdownTimer?.cancel()
        binding.authCodeTitleText.text = when {
            emailMode && !emailVerified -> "가입한 이메일을\n입력해주세요."
            emailVerified -> "새 휴대폰 번호를\n입력해주세요."
            else -> "휴대폰 번호를\n입력해주세요."
        }
        // Clearing the field also runs inputWatcher, which hides the delete icon and disables the
        // button.
        binding.authCodePhoneInput.setText("")
        binding.authCodePhoneInput.hint = if (emailMode && !emailVerified) "이메일" else "휴대폰 번호 (- 없이)"
        binding.authCodePhoneLayout.visibility = View.VISIBLE
        binding.authCodeCodeLayout.visibility = View.GONE
        binding.authCodeAgainLayout.visibility = View.GONE
        binding.authCodePhoneErrorText.visibility = View.GONE
        binding.authCodeCodeErrorText.visibility = View.GONE
        // The changed-number link only starts the e-mail path, so it is hidden once that path is
        // active.
        binding.authCodeChangedText.visibility = if (emailMode) View.GONE else View.VISIBLE
        binding.authCodeCheckButton.text = "인증번호 받기"
        updateButton()
    }

    private fun showCodeStep() {
        codeStep = true
        binding.authCodeTitleText.text = if (emailMode && !emailVerified) "메일로 받은\n인증번호 6자리를 입력해주세요." else "문자로 받은\n인증번호 6자리를 입력해주세요."
        binding.authCodeCodeInput.setText("")
        binding.authCodeCodeLayout.visibility = View.VISIBLE
        binding.authCodeAgainLayout.visibility = View.VISIBLE
        binding.authCodeCodeErrorText.visibility = View.GONE
        binding.authCodeChangedText.visibility = View.GONE
        binding.authCodeCheckButton.text = "인증번호 확인"
        startCountdown()
        // E-mail codes don't arrive by SMS, so the retriever only listens when the code was sent
        // as a text.
        if (!emailMode || emailVerified) startSmsRetrieverTask()
        updateButton()
    }

    /**
     * Shared by both fields: each edit updates both delete icons and revalidates against whichever
     * step is active.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.authCodePhoneDeleteImage.visibility = if (binding.authCodePhoneInput.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.authCodeCodeDeleteImage.visibility = if (binding.authCodeCodeInput.text.isNotEmpty()) View.VISIBLE else View.GONE
            updateButton()
        }
    }

    /** The button works for an 11-digit phone, a valid e-mail, or a 6-digit code. */
    private fun isInputValid(): Boolean {
        // For example, "123456" is accepted only while the countdown is running; five digits never
        // are.
        if (codeStep) return binding.authCodeCodeInput.text.length == 6 && !timerFinished
        val input = binding.authCodePhoneInput.text.toString()
        // A phone number such as 01012345678 must have exactly 11 characters and also pass
        // check_phone.
        return if (emailMode && !emailVerified) CommonUtils.check_email(input) else input.length == 11 && CommonUtils.check_phone(input)
    }

    private fun updateButton() {
        val valid = isInputValid()
        // The button's touch state and text colour both follow the same validity check.
        binding.authCodeCheckButton.setTouch(valid)
        binding.authCodeCheckButton.setTextColor(ContextCompat.getColor(applicationContext, if (valid) R.color.color_FFFFFF else R.color.color_D1D1D6))
    }

    override fun onClick(v: View?) {
        // A visible progress bar means a request is in flight, so every click is ignored to avoid
        // sending it twice.
        if (binding.progressBar.visibility == View.VISIBLE) return
        when (v) {
            binding.authCodeCloseImage -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            binding.authCodePhoneDeleteImage -> binding.authCodePhoneInput.setText("")
            binding.authCodeCodeDeleteImage -> binding.authCodeCodeInput.setText("")
            binding.authCodeChangedText -> {
                emailMode = true
                emailVerified = false
                showInputStep()
            }
            // Resending reuses the phoneNumber or email stored by the first send and doesn't
            // revalidate the field.
            binding.authCodeAgainLayout, binding.authCodeAgainText -> sendCode()
            binding.authCodeCheckButton -> if (isInputValid()) {
                if (codeStep) verifyCode() else {
                    val input = binding.authCodePhoneInput.text.toString()
                    // Once the e-mail is verified, this same field holds the new phone number, so
                    // it goes to phoneNumber.
                    if (emailMode && !emailVerified) email = input else phoneNumber = input
                    sendCode()
                }
            }
        }
    }

    private fun sendCode() {
        binding.progressBar.visibility = View.VISIBLE
        when {
            emailMode && !emailVerified -> viewModel.requestSendEmailAuthCode(token, email)
            // The verified e-mail goes with the new number so the server can tie the number to
            // that account.
            emailVerified -> viewModel.requestSendPhoneAuthCodeAfterEmail(token, type, phoneNumber, deviceId, email)
            else -> viewModel.requestSendPhoneAuthCode(token, type, phoneNumber, deviceId)
        }
    }

    private fun verifyCode() {
        binding.progressBar.visibility = View.VISIBLE
        val code = binding.authCodeCodeInput.text.toString()
        if (emailMode && !emailVerified) {
            viewModel.requestVerifyEmailAuthCode(token, email, code)
        } else {
            // The e-mail is sent on the plain phone path too, where it is still the empty string.
            viewModel.requestVerifyPhoneAuthCode(token, type, phoneNumber, code, deviceId, email)
        }
    }

    private fun setObserver() {
        // Phone and e-mail sends share one handler, because both only move to or refresh the code
        // step.
        viewModel.phoneAuthCodeResult.observe(this) { onSendResult(it) }
        viewModel.emailAuthCodeResult.observe(this) { onSendResult(it) }
        viewModel.verifyEmailAuthCodeResult.observe(this) { result ->
            binding.progressBar.visibility = View.GONE
            // A correct e-mail code returns to the input step, which now asks for the new phone
            // number.
            if (result.result_code == "100") {
                emailVerified = true
                showInputStep()
            } else {
                showCodeError(result.result_msg)
            }
        }
        viewModel.verifyPhoneAuthCodeResult.observe(this) { onVerifyPhoneResult(it) }
    }

    private fun onSendResult(result: ResultData<String>) {
        binding.progressBar.visibility = View.GONE
        if (result.result_code == "100") {
            // A resend during the code step only restarts the countdown and leaves the code field
            // as it is.
            if (codeStep) startCountdown() else showCodeStep()
        } else {
            binding.authCodePhoneErrorText.text = result.result_msg ?: "인증번호를 보내지 못했어요."
            binding.authCodePhoneErrorText.visibility = View.VISIBLE
        }
    }

    private fun onVerifyPhoneResult(result: ResultData<PhoneAuthResult>) {
        binding.progressBar.visibility = View.GONE
        when (result.result_code) {
            "100" -> {
                countdownTimer?.cancel()
                val intent = Intent(this, ExistingUserActivity::class.java)
                // ExistingUserActivity words the question as a login only for type "device".
                intent.putExtra("type", if (type == "login") "device" else type)
                intent.putExtra("phoneNumber", phoneNumber)
                intent.putExtra("userAccount", result.result_data)
                // Passes on the data of the intent that opened this screen.
                intent.data = getIntent().data
                startActivityForResult(intent, 100)
            }
            "101" -> {
                countdownTimer?.cancel()
                val intent = Intent(this, AuthCodeTermsActivity::class.java)
                intent.putExtra("type", type)
                startActivityForResult(intent, 102)
            }
            else -> showCodeError(result.result_msg)
        }
    }

    private fun showCodeError(message: String?) {
        binding.authCodeCodeErrorText.text = message ?: "유효하지 않은 인증번호예요. 다시 입력해주세요."
        binding.authCodeCodeErrorText.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results from ExistingUserActivity (100) and ProfileSetupActivity (101); RESULT_OK
            // ends this screen and hands their data back to the caller.
            100, 101 -> if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data)
                finish()
            } else if (data?.getStringExtra("resultType") == "birth") {
                // Three birth-year mismatches: the number is taken as changed, so the e-mail path
                // is offered.
                binding.authCodeNotiText.text = "출생년도가 일치하지 않아요. 가입한 이메일로 인증해주세요."
                binding.authCodeNotiText.visibility = View.VISIBLE
                emailMode = true
                emailVerified = false
                showInputStep()
            }
            // Accepted terms lead to profile setup, whose RESULT_OK then comes back under request
            // 101 above.
            102 -> if (resultCode == RESULT_OK) {
                val intent = Intent(this, ProfileSetupActivity::class.java)
                intent.putExtra("phoneNumber", phoneNumber)
                intent.putExtra("resultType", "user")
                intent.data = getIntent().data
                startActivityForResult(intent, 101)
            }
        }
    }

    private fun startCountdown() {
        countdownTimer?.cancel()
        timerFinished = false
        // Five minutes, ticking every second; for example 125000 ms left gives total 125, shown as
        // "(2분 5초)", and 45000 ms gives "(45초)".
        countdownTimer = object : CountDownTimer(5 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val total = millisUntilFinished / 1000
                val min = total / 60
                val sec = total % 60
                binding.authCodeAgainTimeText.text = if (min == 0L) "(${sec}초)" else "(${min}분 ${sec}초)"
            }

            override fun onFinish() {
                // From here isInputValid returns false in the code step, so only a resend (which
                // restarts the timer) helps.
                timerFinished = true
                binding.authCodeAgainTimeText.text = "(인증 만료)"
                updateButton()
            }
        }.start()
    }

    private fun startSmsRetrieverTask() {
        // A resend starts a new retriever task, so any earlier receiver is dropped first to avoid
        // registering two.
        unregisterSmsReceiver()
        SmsRetriever.getClient(this).startSmsRetriever().addOnSuccessListener {
            // The task can finish after the screen is gone, and registering a receiver then would
            // leave it registered.
            if (isDestroyed) return@addOnSuccessListener
            val receiver = SmsRetrieverReceiver().also { it.setOTPListener(this) }
            smsRetrieverReceiver = receiver
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // From API 34 a receiver registered at run time must state whether it is exported;
            // SEND_PERMISSION restricts senders to those holding the retriever's permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
        }
    }

    private fun unregisterSmsReceiver() {
        // Nulled after unregistering so a second call (onOTPReceived, then onDestroy) doesn't
        // unregister the same receiver twice.
        smsRetrieverReceiver?.let { unregisterReceiver(it) }
        smsRetrieverReceiver = null
    }

    override fun onOTPReceived(otp: String) {
        unregisterSmsReceiver()
        binding.authCodeCodeInput.setText(otp)
        // A code that fills all 6 digits while the countdown is still running is verified at once,
        // without a tap.
        if (isInputValid()) verifyCode()
    }

    override fun onOTPTimeOut() {
        unregisterSmsReceiver()
        // The retriever stopped waiting, so the user has to type the code.
        Toast.makeText(applicationContext, "인증번호를 직접 입력해주세요.", Toast.LENGTH_SHORT).show()
    }
}
