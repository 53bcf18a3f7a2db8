/*
 * Runs a multi-step identity form on one screen: phone number, telecom pick, name, resident
 * number, then the terms and a cert request. Text watchers and click handlers send field values to
 * NameAuthViewModel, and its three LiveData results come back through setObserver into
 * onNameCheckResult, onCertResult and onCertAuthResult. Each step reveals the next section with a
 * set built from the private animator helpers, and it only runs while that section is still
 * INVISIBLE or off-screen, so a repeated trigger does nothing. The text of tvNmAuthNext doubles as
 * state: onCertAuthResult and showTermsStep set it, and the next-button click, the body tap and
 * the keyboard handler read it. The telecom list and the code screen answer through
 * onActivityResult under request codes 200 and 10000.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.NameAuthBinding
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderRemoveDialog
import com.zenrarix.android.feature.userNameAuth.viewmodel.NameAuthViewModel
import com.zenrarix.android.feature.webview.WebViewFragment2
import com.zenrarix.android.R
import identity.KcpData
import java.io.Serializable

/**
 * Acts as its own click listener: initViews registers this activity on every clickable view, and
 * onClick dispatches on the view id.
 */
class NameAuthActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated on first access; onCreate hands its root to setContentView before any listener or
     * observer touches a view.
     */
    private val binding by lazy { NameAuthBinding.inflate(layoutInflater) }

    /**
     * Set to true by ShowPhoneStepOnEndListener once the finish step has animated in. From then on
     * the name-check button no longer moves, and onKeyboardLayout hides and restores the finish
     * panel as the keyboard opens and closes.
     */
    internal var nameChecked = false
    /**
     * Last keyboard state seen by onKeyboardLayout, so its work runs once per open or close rather
     * than on every layout pass.
     */
    private var keyboardVisible = false
    /**
     * Read from the launching intent. When true, a "100" name-check result accepts the typed phone
     * without comparing it to registeredPhone, and the next-button click skips that comparison as
     * well.
     */
    private var exchangeModify = false
    /**
     * Read from the launching intent; within this class it only selects the phone title text in
     * initViews.
     */
    private var exchangeAuth = false
    /**
     * Created on the first showProgress call and reused after that.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Phone number stored in the session. onNameCheckResult and the next-button click compare it
     * with the typed digits after the spaces are stripped.
     */
    private var registeredPhone: String = ""
    /**
     * Masked form of registeredPhone, built in initViews for the mismatch error. It stays empty
     * when the number is empty or too short to mask.
     */
    private var maskedPhone: String = ""
    /**
     * Code mapped from the telecom list result. It is passed back to that list as the current
     * pick, sent to the view model, and used to pick the terms pages.
     */
    private var telecomCode = ""
    /**
     * True while the terms panel is open. expandTerms and collapseTerms flip it as soon as they
     * are called, before their animations run.
     */
    private var termsExpanded = false
    /**
     * Set by the start and end callbacks of the terms animator sets; onClick ignores toggle taps
     * while it is true.
     */
    private var termsAnimating = false

    /**
     * Lazy, but first touched by setObserver during onCreate, so the model exists before any
     * watcher fires.
     */
    private val viewModel: NameAuthViewModel by lazy { createViewModel(this) }

    // ========== TextWatchers ==========

    private val phoneWatcher = object : TextWatcher {
        // The watcher formats the phone field as 3, 4 and 4 digits split by spaces, and it starts
        // the duplicate-user check once the full 13-character form is reached. This flag is set
        // before each change and is true only for a pure deletion, where characters were removed
        // and nothing was inserted.
        private var isDelete = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            isDelete = count > 0 && after == 0
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s ?: return
            phoneChanged(text)
        }

        override fun afterTextChanged(s: Editable?) {}

        private fun phoneChanged(text: CharSequence) {
            val b = binding
            val a = this@NameAuthActivity

            // Any edit cancels an earlier pass of the user check, so the next button needs a fresh
            // result.
            viewModel.setUserCheckPassed(false)
            // The view model always receives digits only; the display spaces are stripped here.
            val num = b.etNmAuthPhone.text.toString().replace(" ", "")
            if (num != "") b.ivNmAuthPhoneDelete.visibility = View.VISIBLE else b.ivNmAuthPhoneDelete.visibility = View.GONE
            viewModel.updatePhone(num)
            // Every edit resets the underline to the focus style, replacing any error style.
            b.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_focus)

            // 에러 해제
            if (b.tvNmAuthPhoneError.translationY == 0f) {
                // A translationY of 0 means the error line is showing, because onNameCheckResult
                // slides it to 0. This block shrinks the field from 153dp back to 83dp, slides the
                // error 27dp up and hides the changed-number link.
                a.animateHeight(b.etNmAuthPhone, ConvertUtil.DpToPixel(a.applicationContext, 83))
                a.animateTranslationY(b.tvNmAuthPhoneError, -ConvertUtil.DpToPixel(a.applicationContext, 27).toFloat()).start()
                b.tvNmAuthPhoneChanged.visibility = View.GONE
            }

            when {
                // When typing, the third digit turns "010" into "010 " with the cursor at 4, and
                // the eighth character ("010 1234") gets a space the same way. When a deletion
                // leaves the text at length 3 or 8, one more character is dropped, so deleting a
                // space also deletes the digit before it. Each setText re-enters this watcher, but
                // the new length (4, 9, 2 or 7) matches no branch.
                text.length == 3 || text.length == 8 -> {
                    if (!isDelete) {
                        b.etNmAuthPhone.setText("$text ")
                        b.etNmAuthPhone.setSelection(text.length + 1)
                    } else {
                        val im = text.subSequence(0, text.length - 1).toString()
                        b.etNmAuthPhone.setText(im)
                        b.etNmAuthPhone.setSelection(im.length)
                    }
                }
                // 13 characters is 11 digits plus two spaces, as in "ddd dddd dddd". The check is
                // sent with the stripped digits and the session token, and its answer comes back
                // through otherUserResult.
                text.length == 13 -> {
                    val token = DiningSession.getInstance(a.applicationContext).getTOKEN()
                    viewModel.requestCheckOtherUser(token, num)
                }
            }
        }
    }

    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val b = binding
            val a = this@NameAuthActivity
            // Spaces are stripped first, so a name typed with spaces is validated and stored
            // without them.
            val name = b.etNmAuthName.text.toString().replace(" ", "")

            // The name is valid once it has at least two Hangul syllables, or two characters that
            // pass the test in countsLatinLetters.
            if (a.countsHangulSyllables(name) || a.countsLatinLetters(name)) {
                viewModel.setNameValid(true)
                viewModel.refreshSubmitState()
                // The check button only moves while the name is not yet confirmed and the
                // resident-number block is still hidden. A translation of 0 slides it into view,
                // and 80dp pushes it back below.
                if (!nameChecked && b.clNmAuthRegNum.visibility == View.INVISIBLE && viewModel.isNameValid()) {
                    b.clNmAuthNameCheck.setPadding(0, 0, 0, 0)
                    b.tvNmAuthNameCheck.setBackgroundResource(R.color.score_item_count_text)
                    a.animateTranslationY(b.clNmAuthNameCheck, 0f).start()
                }
            } else {
                viewModel.setNameValid(false)
                viewModel.refreshSubmitState()
                if (!nameChecked && b.clNmAuthRegNum.visibility == View.INVISIBLE && !viewModel.isNameValid()) {
                    a.animateTranslationY(
                        b.clNmAuthNameCheck,
                        ConvertUtil.DpToPixel(a.applicationContext, 80).toFloat()
                    ).start()
                }
            }

            b.ivNmAuthNameDelete.visibility = if (name == "") View.GONE else View.VISIBLE
            viewModel.updateUserName(name)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Both halves are sent to the view model on every edit. Six characters in the front half move
     * focus and the keyboard to the back half.
     */
    private val regNumFirstWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            val b = binding
            val front = b.etNmAuthRegNumFirst.text.toString()
            val back = b.etNmAuthRegNumSecond.text.toString()
            viewModel.setResidentNumber(front, back)
            viewModel.refreshSubmitState()
            if (front.length == 6) {
                val a = this@NameAuthActivity
                a.requestFocusAndKeyboard(b.etNmAuthRegNumSecond)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val regNumSecondWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val b = binding
            val a = this@NameAuthActivity
            val front = b.etNmAuthRegNumFirst.text.toString()
            val back = b.etNmAuthRegNumSecond.text.toString()
            viewModel.setResidentNumber(front, back)
            viewModel.refreshSubmitState()

            // Any character in the back half counts as complete: the keyboard closes,
            // showFinishStep runs, and the hint is hidden. showFinishStep only animates while the
            // finish panel is still off-screen. An empty back half shows the hint again.
            if (back != "") {
                a.clearFocusAndKeyboard(b.etNmAuthRegNumSecond)
                a.showFinishStep()
                b.vNmAuthRegNumHint.visibility = View.INVISIBLE
            } else {
                b.vNmAuthRegNumHint.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // ========== 애니메이션 헬퍼들 ==========

    private fun animateHeight(target: View, height: Int) {
        // Animates the layout height from the current measured height to the given pixels over
        // 300ms, requesting a layout on every frame. Unlike the other helpers, it starts at once
        // instead of returning the animator.
        val anim = ValueAnimator.ofInt(target.height, height).setDuration(300).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                target.layoutParams.height = value
                target.requestLayout()
            }
            addListener(ShowOnStartHeightListener(target))
        }
        val set = AnimatorSet()
        set.play(anim)
        set.start()
    }

    /**
     * Fades alpha from its current value to 1 over 400ms and makes the view VISIBLE when it
     * starts. The caller must start the animator or add it to a set.
     */
    private fun showView(target: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, "alpha", target.alpha, 1f).apply {
            duration = 400
            addListener(ShowOnStartListener(target))
        }
    }

    /**
     * Fades alpha to 0 over 400ms and sets the view INVISIBLE at the end, so it keeps its layout
     * space.
     */
    private fun hideView(target: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, "alpha", target.alpha, 0f).apply {
            duration = 400
            addListener(HideOnEndListener(target))
        }
    }

    /**
     * Rotates from the current angle to the given absolute angle in degrees; the telecom and terms
     * arrows move between 0 and 180.
     */
    private fun animateRotation(target: View, rotation: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, View.ROTATION, target.rotation, rotation).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Animates translationY in pixels over 300ms. OvershootInterpolator(1f) carries the view
     * slightly past the target before it settles, and the view becomes VISIBLE at the start.
     */
    private fun animateTranslationY(target: View, transY: Float): ValueAnimator {
        return ValueAnimator.ofFloat(target.translationY, transY).apply {
            addUpdateListener { animation ->
                target.translationY = animation.animatedValue as Float
                target.requestLayout()
            }
            duration = 300
            interpolator = OvershootInterpolator(1f)
            addListener(ShowOnStartTranslationListener(target))
        }
    }

    private fun animateMarginTop(target: View, marginTop: Int): ValueAnimator {
        // The view must have MarginLayoutParams, or this cast throws. The same params object is
        // changed and reassigned on each frame so the new margin takes effect.
        val param = target.layoutParams as ViewGroup.MarginLayoutParams
        return ValueAnimator.ofInt(param.topMargin, marginTop).apply {
            addUpdateListener { animation ->
                param.topMargin = animation.animatedValue as Int
                target.layoutParams = param
                target.requestLayout()
            }
            duration = 300
            interpolator = AccelerateInterpolator()
            addListener(ShowOnStartMarginTopListener(target))
        }
    }

    private fun animateMarginBottom(target: View, marginBottom: Int): ValueAnimator {
        // Works like animateMarginTop but on the bottom margin. A negative target such as -170dp
        // pushes the view below its normal bottom edge.
        val param = target.layoutParams as ViewGroup.MarginLayoutParams
        return ValueAnimator.ofInt(param.bottomMargin, marginBottom).apply {
            addUpdateListener { animation ->
                param.bottomMargin = animation.animatedValue as Int
                target.layoutParams = param
                target.requestLayout()
            }
            duration = 300
            interpolator = AccelerateInterpolator()
            addListener(ShowOnStartMarginBottomListener(target))
        }
    }

    // ========== Lifecycle ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both extras default to false when absent. They are read before initViews, which picks
        // the phone title from them.
        exchangeModify = intent.getBooleanExtra("isExchangeModify", false)
        exchangeAuth = intent.getBooleanExtra("isExchangeAuth", false)

        setObserver()
        initViews()
    }

    fun setObserver() {
        // Each LiveData is observed with this activity as lifecycle owner, so the handlers run
        // only while the activity is at least started.
        viewModel.otherUserResult.observe(this) { result ->
            onNameCheckResult(this, result)
        }

        viewModel.kcpAuthResult.observe(this) { kcpResult ->
            onCertResult(this, kcpResult)
        }

        viewModel.validationTrigger.observe(this) { matched ->
            onCertAuthResult(this, matched)
        }
    }

    // ======== onNameCheckResult ========
    private fun onNameCheckResult(a: NameAuthActivity, r: ResultData<String>?) {
        // Handles the duplicate-user check result. "101" and "103" move on to the phone step, and
        // so does "100" in exchange-modify mode. Outside that mode, "100" with a number different
        // from registeredPhone shows the mismatch error; a matching number gets no action here.
        // "001" and "102" show the other-account error, and a null result or any other code only
        // refreshes the submit state.
        val b = binding
        a.viewModel.refreshSubmitState()

        when (r?.result_code) {
            "100" -> {
                if (a.exchangeModify) {
                    a.viewModel.setUserCheckPassed(true)
                    a.viewModel.refreshSubmitState()
                    a.animateHeight(b.etNmAuthPhone, ConvertUtil.DpToPixel(a.applicationContext, 83))
                    a.showPhoneStep()
                } else {
                    // Compares the typed digits without the display spaces.
                    val phoneStr = b.etNmAuthPhone.text.toString().replace(" ", "")
                    if (phoneStr != a.registeredPhone) {
                        b.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_normal)
                        b.tvNmAuthPhoneError.text = "회원정보에 등록된 번호와 달라요. (" + a.maskedPhone + ")"
                        a.animateTranslationY(b.tvNmAuthPhoneError, 0f).start()
                        // The 200ms delay lets the error finish sliding in before the field grows
                        // to 153dp. Then the changed-number link appears with its last 12
                        // characters underlined, the scroll view jumps to the bottom, and the
                        // field gets focus again.
                        Handler().postDelayed({
                            a.animateHeight(b.etNmAuthPhone, ConvertUtil.DpToPixel(a.applicationContext, 153))
                            b.tvNmAuthPhoneChanged.visibility = View.VISIBLE
                            a.underlineLastChars(
                                b.tvNmAuthPhoneChanged,
                                a.resources.getString(R.string.name_auth_phone_changed_2),
                                12
                            )
                            b.svNmAuth.post { b.svNmAuth.fullScroll(View.FOCUS_DOWN) }
                            a.requestFocusAndKeyboard(b.etNmAuthPhone)
                        }, 200)
                    }
                }
            }
            "101", "103" -> {
                a.animateHeight(b.etNmAuthPhone, ConvertUtil.DpToPixel(a.applicationContext, 83))
                a.showPhoneStep()
            }
            "001", "102" -> {
                // Uses the same error layout as the mismatch case, but the link text comes from
                // name_auth_phone_changed_1 and only its last 4 characters are underlined.
                b.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_normal)
                b.tvNmAuthPhoneError.text = "다른 계정에 등록된 번호예요."
                a.animateTranslationY(b.tvNmAuthPhoneError, 0f).start()
                Handler().postDelayed({
                    a.animateHeight(b.etNmAuthPhone, ConvertUtil.DpToPixel(a.applicationContext, 153))
                    b.tvNmAuthPhoneChanged.visibility = View.VISIBLE
                    a.underlineLastChars(
                        b.tvNmAuthPhoneChanged,
                        a.resources.getString(R.string.name_auth_phone_changed_1),
                        4
                    )
                    b.svNmAuth.post { b.svNmAuth.fullScroll(View.FOCUS_DOWN) }
                    a.requestFocusAndKeyboard(b.etNmAuthPhone)
                }, 200)
            }
        }
    }

    // ======== onCertResult ========
    private fun onCertResult(a: NameAuthActivity, r: ResultData<KcpData>?) {
        // The dialog opened by the next-button click is closed before any branch runs, so an
        // unknown result still clears it. On "100", the cert data and every collected field go to
        // NameAuthCodeActivity under request code 10000. "001" and "102" switch the screen to the
        // terms step.
        a.dismissProgress()
        when (r?.result_code) {
            "100" -> {
                val intent = Intent(a, NameAuthCodeActivity::class.java)
                // r is non-null here because its code matched. result_data must be Serializable or
                // null, or this cast throws.
                intent.putExtra("kcpData", r?.result_data as Serializable?)
                intent.putExtra("name", a.viewModel.userName)
                intent.putExtra("birth", a.viewModel.birthDate)
                intent.putExtra("gender", a.viewModel.genderCode)
                intent.putExtra("local", a.viewModel.nationalityCode)
                intent.putExtra("commId", a.viewModel.commId)
                intent.putExtra("phone", a.viewModel.phone)
                // Sent as isPhoneChanged. It is true after the changed-number link was accepted,
                // or after a "100" result in exchange-modify mode.
                intent.putExtra("isPhoneChanged", a.viewModel.isUserCheckPassed)
                a.startActivityForResult(intent, 10000)
                a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            "001", "102" -> a.showTermsStep()
        }
    }

    // ======== showTermsStep ========
    private fun showTermsStep() {
        // Runs after a failed cert result. It resets the next button to the plain label, which
        // blocks another request until onCertAuthResult restores the agreement label. Six
        // animations then run together: the resident-number block and the title move, the error
        // title fades in where the plain title was, and the terms panel drops to 170dp below its
        // edge. HideTitleOnEndListener hides the terms panel when the set ends.
        val b = binding
        b.tvNmAuthNext.setBackgroundResource(R.drawable.bg_name_auth_button_off)
        b.tvNmAuthNext.text = "인증번호 받기"
        b.tvNmAuthErrorMain.setTextColor(ContextCompat.getColor(this@NameAuthActivity.applicationContext, R.color.name_auth_error_text))
        b.tvNmAuthErrorSub.setTextColor(ContextCompat.getColor(this@NameAuthActivity.applicationContext, R.color.name_auth_error_text))

        val anim1 = animateMarginTop(b.clNmAuthRegNum, ConvertUtil.DpToPixel(this@NameAuthActivity.applicationContext, 64))
        val anim2 = animateMarginTop(b.tvNmAuthTitle, ConvertUtil.DpToPixel(this@NameAuthActivity.applicationContext, 32))
        val anim3 = hideView(b.tvNmAuthTitle)
        val anim4 = showView(b.llNmAuthErrorTitle)
        val anim5 = animateTranslationY(b.llNmAuthErrorTitle, 0f)
        val anim6 = animateMarginBottom(b.clNmTerms, -ConvertUtil.DpToPixel(this@NameAuthActivity.applicationContext, 170))

        val set = AnimatorSet()
        set.playTogether(anim1, anim2, anim3, anim4, anim5, anim6)
        set.addListener(HideTitleOnEndListener(b))
        set.start()
    }

    // ======== onCertAuthResult ========
    private fun onCertAuthResult(a: NameAuthActivity, matched: Boolean?) {
        // The title follows the last cert result code; only "001" and "102" switch it to the
        // recheck wording.
        when (a.viewModel.kcpAuthResult.value?.result_code) {
            "001" -> a.showInfoMismatchTitle()
            "102" -> a.showInfoMismatchTitle()
        }

        val b = binding
        // submitEnabled picks the label, and the label is what the next-button click checks, so
        // this is where cert requests are turned on or off. When enabled, the terms panel sits
        // 110dp below its edge under the agreement label. When not, it drops to 170dp and becomes
        // GONE under the plain label. Text and background are only set when the label differs.
        val termsChecked = a.viewModel.submitEnabled.value

        if (termsChecked == true) {
            a.collapseTerms(110)
            if (b.tvNmAuthNext.text != "동의하고 인증번호 받기") {
                b.tvNmAuthNext.setBackgroundResource(R.drawable.bg_name_auth_button_on)
                b.tvNmAuthNext.text = "동의하고 인증번호 받기"
            }
        } else {
            a.collapseTerms(170)
            b.clNmTerms.visibility = View.GONE
            if (b.tvNmAuthNext.text != "인증번호 받기") {
                b.tvNmAuthNext.setBackgroundResource(R.drawable.bg_name_auth_button_off)
                b.tvNmAuthNext.text = "인증번호 받기"
            }
        }
    }

    /**
     * Replaces the error title with the recheck wording, shows the sub line, and switches both to
     * score_item_title_text, overriding the error color set by showTermsStep.
     */
    private fun showInfoMismatchTitle() {
        val b = binding
        ULog.e("seterror", "titleafterkcpauth")
        b.tvNmAuthErrorMain.text = "입력한 정보가 맞나요?"
        b.tvNmAuthErrorSub.visibility = View.VISIBLE
        b.tvNmAuthErrorSub.text = "정보를 수정하셨다면 다시 본인 인증을 진행해주세요."
        b.tvNmAuthErrorMain.setTextColor(ContextCompat.getColor(applicationContext, R.color.score_item_title_text))
        b.tvNmAuthErrorSub.setTextColor(ContextCompat.getColor(applicationContext, R.color.score_item_title_text))
    }

    // ======== 이름 문자 검사 ========
    private fun countsHangulSyllables(name: String): Boolean {
        // Returns true on the second character inside the precomposed Hangul syllable range U+AC00
        // to U+D7A3. Other characters are skipped, so an empty or single-syllable name returns
        // false.
        var count = 0
        for (ch in name) {
            if (ch in '\uAC00'..'\uD7A3') {
                count++
                if (count >= 2) return true
            }
        }
        return false
    }

    private fun countsLatinLetters(name: String): Boolean {
        // Counts the characters that meet the condition below and returns true on the second one.
        // An empty name, or one with fewer than two such characters, returns false.
        var count = 0
        for (ch in name) {
            if (Character.isLetter(ch) && Character.isLowerCase(ch) || Character.isUpperCase(ch)) {
                count++
                if (count >= 2) return true
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed here, has no effect.
        when (v?.id) {
            R.id.ivNmAuthClose -> {
                // Opens a confirmation dialog; only its callback cancels the flow with
                // RESULT_CANCELED.
                BucketFolderRemoveDialog.newInstance("", "nameAuth") { cancelAndFinish(this) }
                    .show(supportFragmentManager, "BucketFolderDeleteDialog")
            }
            R.id.clNmTerms, R.id.tvNmTermsToggle -> {
                // Taps during a terms animation are dropped, so the arrow, margin and fade are
                // never started twice at once.
                if (!termsAnimating) {
                    if (termsExpanded) collapseTerms(110) else expandTerms()
                }
            }
            R.id.ivNmAuthPhoneDelete -> {
                binding.etNmAuthPhone.setText("")
                requestFocusAndKeyboard(binding.etNmAuthPhone)
            }
            R.id.tvNmAuthTelecom -> {
                // Closes the keyboard of whichever field has focus, then opens the list 100ms
                // later.
                if (currentFocus != null && currentFocus is EditText)
                    clearFocusAndKeyboard(currentFocus as EditText)
                Handler().postDelayed({ launchTelecomList() }, 100)
            }
            R.id.ivNmAuthNameDelete -> {
                binding.etNmAuthName.setText("")
                requestFocusAndKeyboard(binding.etNmAuthName)
            }
            R.id.tvNmAuthNameCheck -> {
                // Only a non-empty, valid name moves on. The button slides 80dp away, and when
                // that ends the keyboard closes and the resident-number step opens.
                if (binding.etNmAuthName.text.toString().replace(" ", "") != "" && viewModel.isNameValid()) {
                    val act = this
                    animateTranslationY(binding.clNmAuthNameCheck, ConvertUtil.DpToPixel(act.applicationContext, 80).toFloat()).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                clearFocusAndKeyboard(binding.etNmAuthName)
                                showRegNumStep()
                            }
                        })
                    }.start()
                }
            }
            R.id.tvNmAuthPhoneChanged -> {
                // Acts on the last duplicate-check result. "100" accepts the typed number as the
                // new phone: the check counts as passed and the phone step continues with a
                // warning text. "001" or "102" opens a mail draft asking for help instead.
                val ID_check_status = viewModel.otherUserResult.value?.result_code
                when (ID_check_status) {
                    "100" -> {
                        viewModel.setUserCheckPassed(true)
                        viewModel.refreshSubmitState()
                        binding.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_error)
                        binding.tvNmAuthPhoneChanged.visibility = View.GONE
                        binding.tvNmAuthPhoneError.text = "※ 변경 후에는 이 번호로만 로그인이 가능합니다."
                        showPhoneStep()
                    }
                    "001", "102" -> {
                        sendInquiryEmail("제 휴대폰 번호가 이미 등록되어있어요.")
                    }
                }
            }
            R.id.tvNmAuthNext -> {
                // The cert is requested only when the label shows the agreement text. The progress
                // dialog opens only when the request is sent, and only onCertResult
                // dismisses it.
                if (binding.tvNmAuthNext.text == "동의하고 인증번호 받기") {
                    val phone = binding.etNmAuthPhone.text.toString().replace(" ", "")

                    // Any one of these allows the request: exchange-modify mode, an accepted
                    // number change, or a typed number equal to the registered one. Otherwise the
                    // tap does nothing.
                    if (this.exchangeModify || viewModel.isUserCheckPassed || phone == registeredPhone) {
                        showProgress("")
                        val token = DiningSession.getInstance(applicationContext).getTOKEN()
                        viewModel.requestKcpAuth(token)
                    }
                }
            }
            R.id.tvNmTermsPrivacy -> {
                // The page depends on the code picked in the telecom list; any other code falls to
                // the else branch.
                val url = when (telecomCode) {
                    "KTF", "KTM" -> "https://cert.kcp.co.kr/cert/mo/mo_agree_01_kt.html"
                    "LGM", "LGT" -> "https://cert.kcp.co.kr/cert/mo/mo_agree_01_lgu.html"
                    "SKM", "SKT" -> "https://cert.kcp.co.kr/cert/mo/mo_agree_01_skt.html"
                    else -> ""
                }
                val webViewFragment = WebViewFragment2()
                val args = Bundle()
                args.putString("url", url); args.putString("title", "개인정보 이용 동의")
                webViewFragment.arguments = args
                // The page opens as a fragment that slides up over the form; the back key or
                // hideTermsFragment closes it.
                fragmentManager?.let { showTermsFragment(webViewFragment) }
            }
            R.id.tvNmTermsTelecom -> {
                val url = when (telecomCode) {
                    "KTF", "KTM" -> "https://cert.kcp.co.kr/cert/mo/mo_agree_04_kt.html"
                    "LGM", "LGT" -> "https://cert.kcp.co.kr/cert/mo/mo_agree_04_lgu.html"
                    "SKM", "SKT" -> "https://cert.kcp.co.kr/cert/mo/mo_agree_04_skt.html"
                    else -> ""
                }
                val webViewFragment = WebViewFragment2()
                val args = Bundle()
                args.putString("url", url); args.putString("title", "통신사 이용약관")
                webViewFragment.arguments = args
                fragmentManager?.let { showTermsFragment(webViewFragment) }
            }
            R.id.tvNmTermsUniqueId -> {
                // The unique-id and service pages do not depend on the telecom pick.
                val webViewFragment = WebViewFragment2()
                val args = Bundle()
                args.putString("url", "https://cert.kcp.co.kr/cert/mo/mo_agree_02.html"); args.putString("title", "고유식별정보처리동의")
                webViewFragment.arguments = args
                fragmentManager?.let { showTermsFragment(webViewFragment) }
            }
            R.id.tvNmTermsService -> {
                val webViewFragment = WebViewFragment2()
                val args = Bundle()
                args.putString("url", "https://cert.kcp.co.kr/cert/mo/mo_agree_03.html"); args.putString("title", "서비스 이용약관")
                webViewFragment.arguments = args
                fragmentManager?.let { showTermsFragment(webViewFragment) }
            }
            // Tapping the form body closes the keyboard. If the terms options are showing, it also
            // collapses them to 170dp under the plain label or to 110dp under the agreement label.
            R.id.llNmAuthBody -> {
                if (currentFocus != null && currentFocus is EditText)
                    clearFocusAndKeyboard(currentFocus as EditText)
                if (binding.clNmTermsOption.visibility == View.VISIBLE) {
                    if (binding.tvNmAuthNext.text == "인증번호 받기") collapseTerms(170)
                    else collapseTerms(110)
                }
            }
        }
    }

    /**
     * height is in dp, and the panel's bottom margin goes to minus that height. Callers pass 110
     * when requests are enabled and 170 when they are not. termsExpanded is cleared at once,
     * termsAnimating covers the run, and the dim view is hidden only at the end.
     */
    private fun collapseTerms(height: Int) {
        termsExpanded = false
        val b = binding

        val arrow = animateRotation(b.ivNmTermsArrow, 0f)
        val content = animateMarginBottom(b.clNmTerms, -ConvertUtil.DpToPixel(applicationContext, height))
        val terms = hideView(b.clNmTermsOption)

        val set = AnimatorSet()
        set.playTogether(arrow, content, terms)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) { termsAnimating = true }
            override fun onAnimationEnd(animation: Animator) { termsAnimating = false; b.vNmTermsDim.visibility = View.GONE }
        })
        set.start()
    }

    /**
     * Opens a mail draft through a SEND intent whose selector is a mailto: SENDTO intent, so only
     * mail apps are offered. The subject adds the OS version, model and app version to title. The
     * body is a form prefilled with the session name and the view model's phone.
     */
    private fun sendInquiryEmail(title: String) {
        val osVersion = Build.VERSION.RELEASE
        val model = Build.MODEL
        // If the app's own package is not found, the error is rethrown as a RuntimeException; a
        // null versionName becomes an empty string.
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        val email = Intent(Intent.ACTION_SENDTO)
        email.data = Uri.parse("mailto:")
        val emailAddress = arrayOf("contact@mail.example")
        val message = ("아래 내용을 작성해서 보내주시면 처리해드려요.\n\n" +
                "기존 이메일: " + "\n" +
                "기존 닉네임: " + DiningSession.getInstance(applicationContext).getName() + "\n" +
                "휴대폰 번호: " + viewModel.phone + "\n" +
                "최근 5년 내 휴대폰 번호 변경 여부: " + "\n" +
                "번호 변경 년도(변경한 경우에만 작성): ")
        val intentSubject = Intent(Intent.ACTION_SEND)
        intentSubject.putExtra(Intent.EXTRA_EMAIL, emailAddress)
        intentSubject.putExtra(Intent.EXTRA_SUBJECT, "$title (Android, " + "$osVersion, $model, $version)")
        intentSubject.putExtra(Intent.EXTRA_TEXT, message)
        intentSubject.selector = email
        // If no app can handle the intent, a toast is shown instead of the exception escaping.
        try {
            startActivity(intentSubject)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this@NameAuthActivity, "메일 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Mirrors collapseTerms: the arrow turns to 180, the bottom margin returns to 0 and the
     * options fade in. The dim view appears as soon as the set starts.
     */
    private fun expandTerms() {
        termsExpanded = true
        val b = binding
        val arrow = animateRotation(b.ivNmTermsArrow, 180f)
        val content = animateMarginBottom(b.clNmTerms, 0)
        val terms = showView(b.clNmTermsOption)
        val set = AnimatorSet()
        set.playTogether(arrow, content, terms)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) { termsAnimating = true; b.vNmTermsDim.visibility = View.VISIBLE }
            override fun onAnimationEnd(animation: Animator) { termsAnimating = false }
        })
        set.start()
    }

    // ======== 단계별 화면 전환 ========
    private fun showRegNumStep() {
        // Runs only while the resident-number block is INVISIBLE, so this step opens once. At the
        // end it focuses the front field and resets the shared top banner to hidden, alpha 0 and
        // 58dp up. It also loads the banner with the text that showFinishStep will fade in.
        val b = binding
        if (b.clNmAuthRegNum.visibility == View.INVISIBLE) {
            val anim1 = showView(b.llNmAuthTitleTop)
            val anim2 = animateMarginTop(b.clNmAuthName, 0)
            val anim3 = showView(b.tvNmAuthNameSmall)
            val anim4 = hideView(b.tvNmAuthTitleName)
            val anim5 = showView(b.clNmAuthRegNum)
            val anim6 = animateMarginTop(b.clNmAuthRegNum, 0)

            val set = AnimatorSet()
            set.playTogether(anim1, anim2, anim3, anim4, anim5, anim6)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    requestFocusAndKeyboard(b.etNmAuthRegNumFirst)
                    b.tvNmAuthTitleRegNum.visibility = View.VISIBLE
                    b.llNmAuthTitleTop.visibility = View.INVISIBLE
                    b.llNmAuthTitleTop.alpha = 0f
                    b.llNmAuthTitleTop.translationY = -ConvertUtil.DpToPixel(applicationContext, 58).toFloat()
                    b.tvNmAuthTitleTopText.text = "입력한 정보가 맞나요?"
                }
            })
            set.start()
        }
    }

    /**
     * Closes the phone keyboard even when the telecom block is already showing. The transition
     * shrinks the phone title into its small label and brings the telecom block in at a -30dp top
     * margin. When it ends, it opens the telecom list and loads the banner with the name prompt
     * for the next step.
     */
    private fun showPhoneStep() {
        val b = binding
        clearFocusAndKeyboard(b.etNmAuthPhone)
        if (b.clNmAuthTelecom.visibility == View.INVISIBLE) {
            val act = this
            val anim1 = showView(b.llNmAuthTitleTop)
            val anim2 = animateMarginTop(b.clNmAuthPhone, 0)
            val anim3 = showView(b.tvNmAuthPhoneSmall)
            val anim4 = hideView(b.tvNmAuthTitlePhone)
            val anim5 = showView(b.clNmAuthTelecom)
            val anim6 = animateMarginTop(b.clNmAuthTelecom, -ConvertUtil.DpToPixel(act.applicationContext, 30))
            val anim7 = animateRotation(b.ivNmAuthTelecom, 0f)

            val set = AnimatorSet()
            set.playTogether(anim1, anim2, anim3, anim4, anim5, anim6, anim7)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    launchTelecomList()
                    b.tvNmAuthTitleTelecom.visibility = View.VISIBLE
                    b.llNmAuthTitleTop.visibility = View.INVISIBLE
                    b.llNmAuthTitleTop.alpha = 0f
                    b.tvNmAuthTitleTopText.text = "이름을 알려주세요."
                }
            })
            set.start()
        }
    }

    /**
     * Opened after a telecom pick, and only while the name block is INVISIBLE. It shrinks the
     * telecom title into its small label and brings the name block in at a -30dp top margin.
     * ShowNameStepOnEndListener then finishes the banner and sets focus.
     */
    private fun showNameStep() {
        val b = binding
        if (b.clNmAuthName.visibility == View.INVISIBLE) {
            val anim1 = showView(b.llNmAuthTitleTop)
            val anim2 = animateMarginTop(b.clNmAuthTelecom, 0)
            val anim3 = showView(b.tvNmAuthTelecomSmall)
            val anim4 = hideView(b.tvNmAuthTitleTelecom)
            val anim5 = showView(b.clNmAuthName)
            val anim6 = animateMarginTop(b.clNmAuthName, -ConvertUtil.DpToPixel(applicationContext, 30))

            val set = AnimatorSet()
            set.playTogether(anim1, anim2, anim3, anim4, anim5, anim6)
            set.addListener(ShowNameStepOnEndListener(b, this))
            set.start()
        }
    }

    private fun showFinishStep() {
        val b = binding
        val param = binding.llNmAuthFinish.layoutParams as ViewGroup.MarginLayoutParams
        // 완료 영역이 아직 내려가 있을 때만 전환
        if (param.bottomMargin != 0) {
            // The finish step shows the terms above "동의하고 인증번호 받기": the agreement counts from here.
            viewModel.setAgreementChecked(true)
            viewModel.refreshSubmitState()
            // The banner fades in 10dp below its rest position, and the resident-number block
            // moves to a 32dp top margin. The finish panel rises to a bottom margin of 0, and
            // later calls skip for as long as it stays there. ShowPhoneStepOnEndListener then sets
            // nameChecked.
            val anim1 = animateTranslationY(b.llNmAuthTitleTop, ConvertUtil.DpToPixel(applicationContext, 10).toFloat())
            val anim2 = showView(b.llNmAuthTitleTop)
            val anim3 = animateMarginTop(b.clNmAuthRegNum, ConvertUtil.DpToPixel(applicationContext, 32))
            val anim4 = showView(b.tvNmAuthRegNumSmall)
            val anim5 = hideView(b.tvNmAuthTitleRegNum)
            val anim6 = animateMarginBottom(b.llNmAuthFinish, 0)

            val set = AnimatorSet()
            set.playTogether(anim1, anim2, anim3, anim4, anim5, anim6)
            set.addListener(ShowPhoneStepOnEndListener(b, this))
            set.start()
        }
    }

    private fun onKeyboardLayout(b: NameAuthBinding, a: NameAuthActivity) {
        // Called on every global layout of the root. The keyboard counts as open when the hidden
        // strip below the visible frame is taller than 15% of the root view height. For example, a
        // 2000px root with a frame bottom of 1200 gives 800, which is more than 300. Only a change
        // in keyboardVisible triggers any action.
        val r = Rect()
        b.clNmAuthRoot.getWindowVisibleDisplayFrame(r)
        val screenHeight = b.clNmAuthRoot.rootView.height
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) {
            if (!a.keyboardVisible) {
                a.keyboardVisible = true
                // After the finish step, the panel is hidden and pushed 155dp down while the
                // keyboard is open.
                if (a.nameChecked) {
                    b.llNmAuthFinish.visibility = View.GONE
                    val param = a.binding.llNmAuthFinish.layoutParams as ViewGroup.MarginLayoutParams
                    param.bottomMargin = -ConvertUtil.DpToPixel(a.applicationContext, 155)
                    a.binding.llNmAuthFinish.layoutParams = param
                    a.binding.llNmAuthFinish.requestLayout()
                }
            }
        } else if (a.keyboardVisible) {
            a.keyboardVisible = false
            // When the keyboard closes, the field also loses focus, which applies the blur styling
            // from the focus listeners.
            if (a.currentFocus is EditText) {
                val cf = a.currentFocus
                (cf as EditText).clearFocus()
            }
            if (a.nameChecked) {
                // After 100ms the finish panel returns to a bottom margin of 0, and the terms
                // collapse to the depth that matches the button label.
                Handler().postDelayed({
                    b.llNmAuthFinish.visibility = View.VISIBLE
                    val param2 = a.binding.llNmAuthFinish.layoutParams as ViewGroup.MarginLayoutParams
                    param2.bottomMargin = 0
                    a.binding.llNmAuthFinish.layoutParams = param2
                    a.binding.llNmAuthFinish.requestLayout()
                    if (b.tvNmAuthNext.text == "인증번호 받기") a.collapseTerms(170) else a.collapseTerms(110)
                }, 100)
            }
        }
    }

    // ======== initViews ========
    fun initViews() {
        // Must run after setContentView. It wires every watcher, focus listener, key listener and
        // click target, then focuses the phone field with the keyboard 200ms later.
        val b = binding
        val act = this

        // Exchange-modify takes precedence when both extras are true.
        if (exchangeModify) b.tvNmAuthTitlePhone.text = "변경된 휴대폰 번호를 입력해주세요"
        else if (exchangeAuth) b.tvNmAuthTitlePhone.text = "휴대폰 번호를 입력해주세요"
        else b.tvNmAuthTitlePhone.text = "휴대폰 번호를 알려주세요"

        // The listener stays registered for the activity's lifetime and fires on every layout
        // pass; onKeyboardLayout filters by state.
        binding.clNmAuthRoot.viewTreeObserver.addOnGlobalLayoutListener { onKeyboardLayout(b, act) }

        b.etNmAuthPhone.addTextChangedListener(phoneWatcher)
        // The phone field uses onRegNumFocusChanged for its focus styling.
        b.etNmAuthPhone.setOnFocusChangeListener { v, hasFocus ->
            onRegNumFocusChanged(act, b.etNmAuthPhone, b, v, hasFocus)
        }

        b.etNmAuthName.addTextChangedListener(nameWatcher)
        b.etNmAuthName.setOnFocusChangeListener { v, hasFocus ->
            onNameFocusChanged(act, b, b.etNmAuthName, v, hasFocus)
        }

        // Watchers also run on programmatic setText calls, such as the front-half trimming in
        // onRegNumKey.
        b.etNmAuthRegNumFirst.addTextChangedListener(regNumFirstWatcher)
        b.etNmAuthRegNumFirst.setOnFocusChangeListener { v, hasFocus ->
            onRegNumFirstFocusChanged(b, v, hasFocus)
        }

        b.etNmAuthRegNumSecond.addTextChangedListener(regNumSecondWatcher)
        b.etNmAuthRegNumSecond.setOnFocusChangeListener { v, hasFocus ->
            onRegNumSecondFocusChanged(b, v, hasFocus)
        }
        // The key listener only acts on a delete key pressed while the back half is empty.
        b.etNmAuthRegNumSecond.setOnKeyListener { v, keyCode, event ->
            onRegNumKey(b.etNmAuthRegNumSecond, b, act, v, keyCode, event)
        }

        // Read only here; no other code in this class assigns registeredPhone.
        registeredPhone = DiningSession.getInstance(applicationContext).getPHONE()
        try {
            // Masking needs at least 11 characters. A shorter value throws in substring, the
            // exception is caught, and maskedPhone is left empty. For example, "abcdefghijk"
            // becomes "abc-d**g-h**k".
            if (registeredPhone != "") {
                // 010-1**2-3**4 형태로 가림
                maskedPhone = registeredPhone.substring(0, 3) + "-" +
                        registeredPhone.substring(3, 4) + "**" +
                        registeredPhone.substring(6, 7) + "-" +
                        registeredPhone.substring(7, 8) + "**" + registeredPhone.substring(10, 11)
            }
        } catch (e: Exception) {
            ULog.e("NameAuthActivity", e.toString())
            maskedPhone = ""
        }

        // Every click target goes through onClick, which dispatches by id.
        binding.ivNmAuthPhoneDelete.setOnClickListener(this)
        binding.ivNmAuthNameDelete.setOnClickListener(this)
        binding.tvNmAuthNext.setOnClickListener(this)
        binding.tvNmAuthPhoneChanged.setOnClickListener(this)
        binding.ivNmAuthClose.setOnClickListener(this)
        binding.llNmAuthBody.setOnClickListener(this)
        binding.tvNmAuthTelecom.setOnClickListener(this)
        binding.tvNmAuthNameCheck.setOnClickListener(this)
        binding.clNmTerms.setOnClickListener(this)
        binding.tvNmTermsToggle.setOnClickListener(this)
        binding.tvNmTermsUniqueId.setOnClickListener(this)
        binding.tvNmTermsService.setOnClickListener(this)
        binding.tvNmTermsPrivacy.setOnClickListener(this)
        binding.tvNmTermsTelecom.setOnClickListener(this)

        Handler().postDelayed({ requestPhoneFocus(act) }, 200)
    }

    /**
     * Called 200ms after initViews to give the phone field focus and the keyboard.
     */
    private fun requestPhoneFocus(a: NameAuthActivity) {
        a.requestFocusAndKeyboard(a.binding.etNmAuthPhone)
    }

    /**
     * Focus styling for the phone field. On focus, a showing name-check button (translationY 0) is
     * made GONE and parked 80dp down, and the delete icon follows the field's content. The
     * underline keeps the normal style after a "001" or "102" result and shows the focus style
     * otherwise. On blur, the icon hides and the underline takes bg_input_line_error.
     */
    private fun onRegNumFocusChanged(a: NameAuthActivity, ed: EditText, b: NameAuthBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (a.binding.clNmAuthNameCheck.translationY == 0f) {
                a.binding.clNmAuthNameCheck.visibility = View.GONE
                a.binding.clNmAuthNameCheck.translationY = ConvertUtil.DpToPixel(a.applicationContext, 80).toFloat()
            }
            a.binding.ivNmAuthPhoneDelete.visibility = if (ed.text.toString() != "") View.VISIBLE else View.GONE
            val rc = a.viewModel.otherUserResult.value?.result_code
            if (rc == "001" || rc == "102") {
                b.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_normal)
            } else {
                b.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_focus)
            }
        } else {
            a.binding.ivNmAuthPhoneDelete.visibility = View.GONE
            b.vNmAuthPhoneLine.setBackgroundResource(R.drawable.bg_input_line_error)
        }
    }

    /**
     * While the name is valid but not yet checked and the resident block is still hidden, the
     * check button changes with focus. On focus it slides to 0 with no padding. On blur it gets
     * 24dp side and bottom padding and the on-button background.
     */
    private fun onNameFocusChanged(a: NameAuthActivity, b: NameAuthBinding, ed: EditText, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!a.nameChecked && b.clNmAuthRegNum.visibility == View.INVISIBLE && a.viewModel.isNameValid()) {
                b.clNmAuthNameCheck.setPadding(0, 0, 0, 0)
                b.tvNmAuthNameCheck.setBackgroundResource(R.color.score_item_count_text)
                a.animateTranslationY(b.clNmAuthNameCheck, ConvertUtil.DpToPixel(a.applicationContext, 0).toFloat()).start()
            }
            b.ivNmAuthNameDelete.visibility = if (ed.text.toString() != "") View.VISIBLE else View.GONE
            b.llNmAuthNameInput.setBackgroundResource(R.drawable.bg_input_line_focus)
        } else {
            if (!a.nameChecked && b.clNmAuthRegNum.visibility == View.INVISIBLE && a.viewModel.isNameValid()) {
                val p = ConvertUtil.DpToPixel(a.applicationContext, 24)
                b.clNmAuthNameCheck.setPadding(p, 0, p, p)
                b.tvNmAuthNameCheck.setBackgroundResource(R.drawable.bg_name_auth_button_on)
            }
            b.ivNmAuthNameDelete.visibility = View.GONE
            b.llNmAuthNameInput.setBackgroundResource(R.drawable.bg_input_line_error)
        }
    }

    /**
     * Both resident-number halves share one underline, styled by whichever half most recently
     * gained or lost focus.
     */
    private fun onRegNumFirstFocusChanged(b: NameAuthBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) b.vNmAuthRegNumLine.setBackgroundResource(R.drawable.bg_input_line_focus)
        else b.vNmAuthRegNumLine.setBackgroundResource(R.drawable.bg_input_line_error)
    }

    /**
     * Same styling as the front half; the two listeners only differ by the field they are attached
     * to.
     */
    private fun onRegNumSecondFocusChanged(b: NameAuthBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) b.vNmAuthRegNumLine.setBackgroundResource(R.drawable.bg_input_line_focus)
        else b.vNmAuthRegNumLine.setBackgroundResource(R.drawable.bg_input_line_error)
    }

    /**
     * Returns false in every case, so the field still handles the key itself.
     */
    private fun onRegNumKey(ed: EditText, b: NameAuthBinding, a: NameAuthActivity, v: View, keyCode: Int, event: KeyEvent): Boolean {
        // 뒷자리가 비어 있을 때 지우면 앞자리로 이동해 마지막 글자를 지움
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (ed.text.toString() == "") {
                a.requestFocusAndKeyboard(b.etNmAuthRegNumFirst)
                val front = b.etNmAuthRegNumFirst.text.toString()
                if (front.isNotEmpty()) {
                    b.etNmAuthRegNumFirst.setText(front.substring(0, front.length - 1))
                    // The cursor moves to the end of the shortened front half, so "123456" becomes
                    // "12345" with the cursor at 5.
                    b.etNmAuthRegNumFirst.setSelection(b.etNmAuthRegNumFirst.text.toString().length)
                }
            }
        }
        return false
    }

    // ======== helpers ========
    private fun launchTelecomList() {
        // The list screen starts from the set's start callback while the arrow turns to 0. It
        // receives the current code and answers under request code 200.
        val anim = animateRotation(binding.ivNmAuthTelecom, 0f)
        val set = AnimatorSet()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                val intent = Intent(this@NameAuthActivity, NameAuthTelecomListActivity::class.java)
                intent.putExtra("commId", telecomCode)
                startActivityForResult(intent, 200)
            }
        })
        set.playTogether(anim)
        set.start()
    }

    /**
     * Turns the telecom arrow back to 180 once the list closes, whether or not anything was
     * picked.
     */
    private fun rotateTelecomArrow() { animateRotation(binding.ivNmAuthTelecom, 180f).start() }
    /**
     * Same effect as cancelAndFinish; the back-key dialog uses this one.
     */
    private fun cancelOnBack(a: NameAuthActivity) { a.setResult(RESULT_CANCELED); a.finish() }
    private fun cancelAndFinish(a: NameAuthActivity) { a.setResult(RESULT_CANCELED); a.finish() }

    /**
     * At most one dialog is created. A call made while it is showing returns without changing the
     * message.
     */
    fun showProgress(pMessage: String) {
        if (progressDialog == null) progressDialog = LoadingDialog(this, pMessage)
        if (progressDialog?.isShowing == true) return
        progressDialog?.setMessage(pMessage)
        progressDialog?.show()
    }

    /**
     * Does nothing after the activity is destroyed or when no dialog is showing.
     */
    fun dismissProgress() {
        if (!isDestroyed && progressDialog != null && progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    /**
     * The factory receives the application, and the provider scopes the model to this activity.
     */
    private fun createViewModel(a: NameAuthActivity): NameAuthViewModel {
        return ViewModelProvider(a, BaseViewModel.ViewModelFactory(a.application))[NameAuthViewModel::class.java]
    }

    /**
     * Underlines the last count characters, so count must not exceed text.length or setSpan
     * throws. For example, a 20-character text with count 4 underlines indices 16 to 19.
     */
    private fun underlineLastChars(t: TextView, text: String, count: Int) {
        val ss = SpannableString(text)
        ss.setSpan(UnderlineSpan(), text.length - count, text.length, 0)
        t.text = ss
    }

    /**
     * Both helpers post to the view's message queue, so focus and keyboard changes run after the
     * current callback returns.
     */
    internal fun requestFocusAndKeyboard(view: EditText) { view.post { showKeyboard(view, this) } }
    private fun clearFocusAndKeyboard(view: EditText) { view.post { hideKeyboard(view, this) } }

    private fun showKeyboard(view: EditText, a: NameAuthActivity) {
        view.requestFocus()
        val imm = a.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 1)
    }

    private fun hideKeyboard(view: EditText, a: NameAuthActivity) {
        view.clearFocus()
        val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The fragment is added under the tag "auth_term", with a back stack entry, when the slide-up
     * animation starts; hideTermsFragment finds it by that tag.
     */
    fun showTermsFragment(fragment: Fragment) {
        binding.clNmAuthTerm.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, com.zenrarix.android.R.anim.enter_from_bottom)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.clNmAuthTerm.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction().addToBackStack("auth_term").add(R.id.flNmAuthTerm, fragment, "auth_term").commit()
            }
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.clNmAuthTerm.startAnimation(anim)
    }

    /**
     * With no "auth_term" fragment, nothing happens. Otherwise the container slides down, and at
     * the end the fragment is removed and the container set to GONE, which is the state
     * onBackPressed checks.
     */
    fun hideTermsFragment() {
        supportFragmentManager.findFragmentByTag("auth_term").also { fragment ->
            fragment?.let { frag ->
                val anim = AnimationUtils.loadAnimation(this, com.zenrarix.android.R.anim.exit_to_bottom)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        supportFragmentManager.beginTransaction().remove(frag).commit()
                        binding.clNmAuthTerm.visibility = View.GONE
                    }
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.clNmAuthTerm.startAnimation(anim)
            }
        }
    }

    /**
     * Back first closes an open terms page; otherwise it asks for confirmation before cancelling.
     */
    override fun onBackPressed() {
        if (binding.clNmAuthTerm.visibility == View.VISIBLE) hideTermsFragment()
        else BucketFolderRemoveDialog.newInstance("", "nameAuth") { cancelOnBack(this) }
            .show(supportFragmentManager, "BucketFolderDeleteDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 200 is the telecom list and 10000 is the code screen. RESULT_OK from the code
        // screen closes this screen with RESULT_OK too; any other result leaves the form open.
        when (requestCode) {
            200 -> {
                if (resultCode == RESULT_OK) {
                    val tag = data?.getStringExtra("tag")
                    // Each of six display tags maps to a telecom code, and any other tag falls to
                    // the else branch.
                    telecomCode = when (tag) {
                        "SKT" -> "SKT"
                        "SKT 알뜰폰" -> "SKM"
                        "KT" -> "KTF"
                        "KT 알뜰폰" -> "KTM"
                        "LG U+" -> "LGT"
                        "LG U+ 알뜰폰" -> "LGM"
                        else -> ""
                    }
                    // Only a returned tag moves the flow on: the code goes to the view model, the
                    // tag is shown, the arrow turns back and the name step opens, once.
                    if (tag != null) {
                        viewModel.updateCommId(telecomCode)
                        viewModel.refreshSubmitState()
                        binding.tvNmAuthTelecom.text = tag
                        rotateTelecomArrow()
                        showNameStep()
                    }
                } else {
                    // If the list was cancelled, only the arrow turns back.
                    rotateTelecomArrow()
                }
            }
            10000 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK); finish()
                }
            }
        }
    }
}
