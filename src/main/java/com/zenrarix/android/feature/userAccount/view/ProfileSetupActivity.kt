/*
 * Runs the profile step of sign-up. The user enters a nickname, which is checked first on the
 * device and then by the server, picks a gender, and picks a birth year from a snapping list. Then
 * the user joins and is logged in. Progress lives in boolean flags. updateCompletionState combines
 * three of them (nickname verified, gender selected, birth valid) into the view model's join
 * switch. Server calls go through UserAccountViewModel, and their LiveData results come back to
 * the on…Result handlers, which chain join, login, session setup and the start of MainActivity.
 * Existing users skip the nickname and gender steps and have their birth year verified, and three
 * mismatches cancel the screen. A draft is written to shared preferences in onStop and restored
 * when the screen is launched with type "save".
 */
package com.zenrarix.android.feature.userAccount.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.customview.manager.SmoothScrollLinearLayoutManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.network.listener.NetworkResultListener
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.EncryptionUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderRemoveDialog
import com.zenrarix.android.feature.main.MainActivity
import com.zenrarix.android.feature.userAccount.adapter.UserAccountAdapter
import com.zenrarix.android.feature.userAccount.viewmodel.UserAccountViewModel
import com.google.gson.Gson
import app.binding.SetupBinding
import permission.PermissionRequester
import setup.SetupData
import user.UserLoginData

class ProfileSetupActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated on first access. onCreate passes it to setContentView before any other use, so
     * every later access shares this one view tree.
     */
    private val binding by lazy { SetupBinding.inflate(layoutInflater) }
    /**
     * Built lazily through createViewModel, so the ViewModelProvider lookup happens only after the
     * activity is attached to its application.
     */
    private val viewModel: UserAccountViewModel by lazy { createViewModel() }
    /**
     * The three paddings are converted from dp on first use, after resources are available. For
     * example, at a display density of 3, the 80 dp medium padding becomes 240 px.
     */
    private val smallPadding: Int by lazy { this.dpToPixels(24) }
    private val mediumPadding: Int by lazy { this.dpToPixels(80) }
    private val largePadding: Int by lazy { this.dpToPixels(316) }
    /**
     * Private preferences that hold the "setupData" JSON draft written in onStop and read back in
     * onCreate when the launch type is "save".
     */
    private val firstLaunchPrefs: SharedPreferences by lazy {
        this.applicationContext.getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)
    }

    /**
     * Animates an integer translationY over 300 ms and starts at once inside its own AnimatorSet,
     * so callers get no handle to cancel or chain it.
     */
    private fun animateTranslationY(view: View, fromValue: Int, toValue: Int) {
        android.animation.ValueAnimator.ofInt(fromValue, toValue).apply {
            duration = 300
            addUpdateListener { animation -> view.setTranslationY((animation.animatedValue as Int).toFloat()) }
        }.let { AnimatorSet().apply { play(it); start() } }
    }

    /**
     * "save" means the screen restores a draft from firstLaunchPrefs. Any other value, including
     * the text "null" produced when the extra is absent, means phone, nickname and flow flags come
     * from the intent or the saved bundle.
     */
    private var saveType: String = ""

    private var nickname: String = ""

    /**
     * Holds a list label such as "1994년". Before a year is sent to the server, the last character
     * is cut off, leaving "1994".
     */
    private var birthYear: String = ""

    private var selectedBirthYear: String = ""

    private var phoneNumber: String = ""

    private var gender: String = "" // 1: 여성 , 0 : 남성

    /**
     * Filled in setupViews as two blank entries, then one label per year from 1900 to currentYear,
     * then two more blanks. Real years therefore sit at index 2 and up.
     */
    private val yearList = ArrayList<String>()
    private val currentYear: Int = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    /**
     * Stays -1 until the list is scrolled or positioned. getOrNull with -1 returns null, and
     * toString turns that into the text "null".
     */
    private var selectedYearIndex = -1
    /**
     * When this equals "user", loginType becomes "1" and the first keyboard opening slides
     * tvSetupNoti into view once.
     */
    private var resultType : String = ""

    /**
     * Sent with join and saved in the draft. It is "1" only when resultType is "user".
     */
    private var loginType = "0"
    /**
     * Runs on the main thread. onDestroy clears every pending callback, so delayed section changes
     * cannot fire after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only by a server "100" reply to checkNickname, and cleared by any edit. It is one of the
     * three conditions for enabling join.
     */
    private var isNicknameVerified = false
    /**
     * The local rule result from isNicknameTextValid. It decides whether the check button is slid
     * into view and whether closing the keyboard asks the server.
     */
    private var isNicknameValid = false
    /**
     * Tracks the last keyboard state seen by onKeyboardVisibilityChanged, so its show and hide
     * work runs once per transition rather than on every layout pass.
     */
    private var isKeyboardShown = false
    private var isGenderSelected = false
    /**
     * Set only when the close-confirmation dialog is accepted. onStop then deletes the stored
     * draft instead of writing one.
     */
    private var isCancelled = false
    /**
     * True once a non-empty birth year is taken. updateCompletionState resets it when both
     * birthYear and the tvBirth text are empty.
     */
    private var isBirthValid = false
    /**
     * Set on any touch-down on tvBirth. It is read together with nicknameChanged when the keyboard
     * appears.
     */
    private var isTouchingInput = false
    private var nicknameChanged = false
    /**
     * Kept in a field so onDestroy can remove the exact listener instance that
     * setupGlobalLayoutListener registered.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * From the "existUser" extra. When true, the nickname steps are skipped, the birth confirm
     * button triggers server verification, and no draft is saved on stop.
     */
    private var isExistingUser = false
    /**
     * Set by the next button, so a later successful nickname check also hides the button and moves
     * to the gender step. A check started by closing the keyboard does not set it, so that check
     * only marks the nickname verified.
     */
    private var isNextPending = false

    /**
     * Compared through toString(), so it matches a result_code of exactly "100".
     */
    private val successCode = 100
    private val failCode = 101
    /**
     * Counts "001" birth-year replies. The third one ends the screen. The count is not saved, so
     * it starts again at 0 when the activity is recreated.
     */
    private var birthVerifyFailCount = 0

    /**
     * Assigned in setupViews. Both birth-panel openers use it in a posted block, which runs after
     * setupViews has completed.
     */
    private lateinit var linearLayoutManager : LinearLayoutManager

    private lateinit var commonApi: CommonAPI
    private lateinit var sessionHelper : PermissionRequester
    /**
     * Non-null only when a draft was read in onCreate. While it is set, choosing a gender does not
     * open the birth panel, and the "complete your profile" title is shown even before the birth
     * year is valid.
     */
    private var savedSetupData: SetupData? = null
    /**
     * Recomputed on every global layout as the root height minus the bottom of the visible frame.
     */
    private var keyboardHeight = 0
    private var navigationBarHeight = 0

    /**
     * Looks up the platform dimen "navigation_bar_height" by name. It returns 0 when the
     * identifier is missing or its size cannot be read.
     */
    private fun getNavigationBarHeight(): Int {
        val resourceId = this.applicationContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            try {
                this.applicationContext.getResources().getDimensionPixelSize(resourceId)
            } catch (e: android.content.res.Resources.NotFoundException) {
                0
            }
        } else {
            0
        }
    }

    /**
     * Drives the nickname field. onTextChanged updates verification, the error label, the delete
     * icon and the check button. afterTextChanged enforces the length and whitespace rules.
     */
    private val nicknameWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            val text = charSequence ?: return
            // Any edit makes an earlier server approval stale, so join is disabled again until the
            // new text is checked.
            if (isNicknameVerified) {
                isNicknameVerified = false
                updateCompletionState()
            }
            binding.apply {
                // A translationY of 0 means the error label is showing. Typing hides it by sliding
                // it up 28 dp and restores the normal field border.
                if (this.tvSetupNicknameError.translationY == 0f) {
                    this.viewSetupNickname.setBackgroundResource(R.drawable.border6)
                    animateTranslationY(this.tvSetupNicknameError, 0, -ConvertUtil.DpToPixel(this@ProfileSetupActivity.applicationContext, 28))
                }

                val input = this.etSetupNickname.text.toString()
                // The delete icon is shown only while the field holds text.
                this.ivSetupNicknameDelete.visibility = if (input != "") View.VISIBLE else View.GONE

                val isValid = this@ProfileSetupActivity.isNicknameTextValid(input)

                // The button animates only when validity changes. It slides from 80 dp down to 0
                // when the text becomes valid and back to 80 dp when it stops being valid, so
                // repeated keystrokes in the same state start no animations.
                when {
                    isValid -> {
                        if (!isNicknameValid) {
                            isNicknameValid = true

                            this.clSetupNicknameCheck.setPadding(0, 0, 0, 0)
                            this.tvSetupNicknameCheck.setBackgroundResource(R.color.primary)
                            animateTranslationY(this.clSetupNicknameCheck, this@ProfileSetupActivity.mediumPadding, 0)
                        }
                    }
                    else -> {
                        if (isNicknameValid) {
                            isNicknameValid = false

                            animateTranslationY(this.clSetupNicknameCheck, 0, this@ProfileSetupActivity.mediumPadding)
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            editable ?: return
            // Caps the nickname at 10 characters. setText re-enters this watcher, and that second
            // pass finds nothing left to cut, so the recursion stops after one level.
            if (editable.length > 10) {
                editable.delete(10, editable.length)
                binding.etSetupNickname.setText(editable)
            }

            val hasSpace = editable.toString()
            // Strips every whitespace character and puts the cursor at the end. For example, "ab
            // c" becomes "abc" with the cursor at 3. The re-entry caused by setText then matches
            // and only sets the selection.
            val removeSpace = hasSpace.replace(Regex("\\s"), "")
            if (removeSpace != editable.toString()) {
                binding.etSetupNickname.setText(removeSpace)
                binding.etSetupNickname.setSelection(removeSpace.length)
            } else {
                binding.etSetupNickname.setSelection(editable.length)
            }

        }
    }

    /**
     * The text must contain no standalone jamo and must have at least two Hangul syllables, two
     * cased letters, or two digits. For example, "가나" and "ab" pass, while "a1" (one letter and
     * one digit) and "가ㄴ" fail.
     */
    private fun isNicknameTextValid(text: String): Boolean {
        return hasNoJamo(text) && (hasTwoHangulSyllables(text) || hasTwoLetters(text) || hasTwoDigits(text))
    }

    /**
     * Converts with the current display metrics and truncates. For example, 24 dp at density 2.75
     * gives 66 px.
     */
    private fun dpToPixels(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * Records a touch-down and returns false, so the view still receives the event and its click
     * listener still runs.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        if (view != null && event != null && event.action == MotionEvent.ACTION_DOWN) {
            isTouchingInput = true
        }
        false
    }

    /**
     * Only writes success and failure messages to the log. It is handed to the CommonAPI created
     * in setupViews.
     */
    class NetworkLogListener : NetworkResultListener {

        override fun onFailResult(networkData: NetworkData) {
            ULog.d("AuthCodeActivity_setPushToken_fail", "networkData.mMessage=" + networkData.mMessage)
        }

        override fun onSuccessResult(networkData: NetworkData) {
            ULog.d("AuthCodeActivity_setPushToken_success", "networkData.mMessage=" + networkData.mMessage)
        }

        override fun onResult(networkData: NetworkData) {}
    }

    /**
     * On each touch-down, hides the keyboard when the touch falls outside both the focused
     * EditText and the nickname check button, so tapping the button does not close the keyboard
     * first. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.apply {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = this@ProfileSetupActivity.currentFocus
                if (v != null && v is EditText) {
                    val outRect = android.graphics.Rect()
                    v.getGlobalVisibleRect(outRect)
                    val inputRect = android.graphics.Rect()
                    this.clSetupNicknameCheck.getGlobalVisibleRect(inputRect)

                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && !inputRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        this@ProfileSetupActivity.clearFocusAndKeyboard(v)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Counts characters in the precomposed Hangul syllable block U+AC00 to U+D7A3. Lone jamo fall
     * outside this range and are not counted.
     */
    private fun hasTwoHangulSyllables(text: String): Boolean {
        var hangulCount = 0
        for (char in text) {
            if (char in '\uAC00'..'\uD7A3') {
                hangulCount++
            }
        }
        return hangulCount >= 2
    }

    /**
     * Counts only lowercase or uppercase letters, so Hangul syllables (letters without case) add
     * nothing here.
     */
    private fun hasTwoLetters(text: String): Boolean {
        var letterCount = 0
        for (char in text) {
            if ((char.isLetter() && char.isLowerCase()) || char.isUpperCase()) {
                letterCount++
            }
        }
        return letterCount >= 2
    }

    private fun hasTwoDigits(text: String): Boolean {
        var digitCount = 0
        for (char in text) {
            if (char.isDigit()) {
                digitCount++
            }
        }
        return digitCount >= 2
    }

    /**
     * Rejects any compatibility consonant from ㄱ to ㅎ or vowel from ㅏ to ㅣ, which is what a
     * half-composed Hangul character looks like.
     */
    private fun hasNoJamo(text: String): Boolean {
        for (char in text) {
            if (char in 'ㄱ'..'ㅎ' || char in 'ㅏ'..'ㅣ') {
                return false
            }
        }
        return true
    }

    /**
     * Animates layoutParams.height from the current measured height over 300 ms. A
     * NullPointerException while building the animator is caught and printed.
     */
    private fun animateHeightTo(view : View, toHeight: Int) {
        try {
            ValueAnimator.ofInt(view.height, toHeight).apply {
                duration = 300
                addUpdateListener { animation -> view.layoutParams.height = animation.animatedValue as Int
                }
            }.let { AnimatorSet().apply { play(it); start() } }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Slides translationY from its current value to the target over 300 ms. When it ends, the two
     * notice views are sent back out: tv_setup_noti to 92 dp after 2 s, and tv_auth_code_noti to
     * 75 dp after 1 s.
     */
    private fun animateTranslationTo(view: View, toValue: Float) {
        try {
            ValueAnimator.ofFloat(view.translationY, toValue).apply {
                duration = 300

                addUpdateListener { animation -> view.setTranslationY(animation.animatedValue as Float) }

                // Notices slide back out after a delay
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (view.id == R.id.tv_setup_noti) {
                            view.postDelayed({ animateTo92Dp(view) }, 2000)
                        } else if (view.id == R.id.tv_auth_code_noti) {
                            view.postDelayed({ animateTo75Dp(view) }, 1000)
                        }
                    }
                })
            }.let { AnimatorSet().apply { play(it); start() } }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun animateTo92Dp(view: View) {
        animateTranslationTo(view, ConvertUtil.DpToPixel(this@ProfileSetupActivity.applicationContext, 92).toFloat())
    }

    private fun animateTo75Dp(view: View) {
        animateTranslationTo(view, ConvertUtil.DpToPixel(this@ProfileSetupActivity.applicationContext, 75).toFloat())
    }

    /**
     * Returns an unstarted 300 ms alpha animator from the current alpha to 1. The view becomes
     * VISIBLE when the animation starts, so it is not shown before the fade begins.
     */
    private fun fadeIn(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Returns an unstarted 300 ms animator from the current alpha to 0. The view is set INVISIBLE
     * only at the end, so it keeps its place in the layout.
     */
    private fun fadeOut(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * Returns an unstarted 500 ms animator for bottomMargin. It writes the params back and
     * requests layout on each frame. For llSetupBirth, a bottom margin of 0 means the panel is
     * open and -largePadding means it is hidden.
     */
    private fun animateBottomMargin(view : View, toMargin: Int): ValueAnimator {
        return (view.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParams ->
            ValueAnimator.ofInt(layoutParams.bottomMargin, toMargin)
                .apply {
                    duration = 500
                    addUpdateListener {
                        layoutParams.bottomMargin = it.animatedValue as Int
                        view.layoutParams = layoutParams
                        view.requestLayout()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            view.visibility = View.VISIBLE
                        }
                    })
                }
        }
    }

    /**
     * Like animateBottomMargin, but for topMargin over 700 ms with an OvershootInterpolator. A
     * higher tension (2.0 versus 1.0) makes the view pass its target further before settling.
     */
    private fun animateTopMargin(view : View, toMargin: Int, overshootTension: Float): ValueAnimator {
        val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        return ValueAnimator.ofInt(layoutParams.topMargin, toMargin)
            .apply {
                duration = 700
                interpolator = OvershootInterpolator(overshootTension)
                addUpdateListener {
                    layoutParams.topMargin = it.animatedValue as Int
                    view.layoutParams = layoutParams
                    view.requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                    }
                })
            }
    }

    /**
     * Confirms the year for a new user. It writes the label into tvBirth, closes the panel while
     * turning the arrow to 180°, and the first time it runs it also collapses the large birth
     * title. It then marks the birth year valid when one was chosen.
     */
    private fun expandBirthSection() {

        binding.apply {
            this.tvBirth.text = birthYear
            this.tvBirth.setBackgroundResource(R.drawable.border7)

            val spinner = animateRotation(this.ivBirth, 180f)

            // Slides the panel down by the 316 dp large padding. The dimming background is set to
            // GONE only after this set ends.
            val spinning = animateBottomMargin(this.llSetupBirth, -largePadding)

            AnimatorSet().apply {
                playTogether(spinner, spinning)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.llSetupBirthBackground.visibility = View.GONE
                    }
                })
            }.start()

            // The large title is still visible only on the first confirmation. Later confirmations
            // skip this fade and layout shift.
            if (this.tvBirthTitle.visibility == View.VISIBLE) {
                val showSmall = fadeIn(this.tvBirthSmall)

                val hideTitle = fadeOut(this.tvBirthTitle)

                val moveGenderTitle = animateTopMargin(this.tvSetupGenderTitle, 0, 2.0f)

                AnimatorSet().apply {
                    playTogether(spinner, showSmall, hideTitle, spinning)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(p0: Animator) {
                            super.onAnimationStart(p0)
                            // The gender title's overshoot move starts 200 ms after the fades
                            // begin rather than at the same time.
                            handler.postDelayed({
                                moveGenderTitle.start()
                            }, 200)
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Once the fades end, the title shrinks to 32 dp and the gender and
                            // nickname block moves up by the same 32 dp to fill the space.
                            animateHeightTo(binding.tvBirthTitle, ConvertUtil.DpToPixel(applicationContext, 32))
                            animateTranslationTo(binding.clGenderNickname, binding.clGenderNickname.translationY - ConvertUtil.DpToPixel(applicationContext, 32))
                        }
                    })
                }.start()
            }

            // Only a non-empty year makes the birth step valid, but the completion state is
            // rechecked in either case.
            if (!isBirthValid) {
                if (birthYear != "") {
                    isBirthValid = true
                }
                updateCompletionState()
            }
        }
    }

    /**
     * Confirms the year for an existing user. After the panel closes, it sends the shown year
     * without its last character to verifyBirthYear. The reply arrives in onBirthVerifyResult.
     */
    private fun collapseBirthSection() {
        binding.apply {

            val spinner = animateRotation(this.ivBirth, 180f)

            val collapsing = animateBottomMargin(this.llSetupBirth, -largePadding)

            this.tvBirth.setText(birthYear)

            AnimatorSet().apply {
                playTogether(spinner, collapsing)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.llSetupBirthBackground.visibility = View.GONE
                        // An empty tvBirth text makes substring(0, -1) throw. The catch only
                        // rechecks the completion state, so no request is sent.
                        if (birthYear != "") {
                            try {
                                val year = binding.tvBirth.text.toString()
                                val token = DiningSession.getInstance(applicationContext).token
                                viewModel.verifyBirthYear(token, phoneNumber, year.substring(0, year.length - 1))
                            } catch (e: StringIndexOutOfBoundsException) {
                                updateCompletionState()
                            }
                        }
                    }
                })
            }.let {
                it.start()
            }
        }
    }

    /**
     * Closes the panel without confirming. birthYear is reset to the text already in tvBirth,
     * which discards any year that was only scrolled to.
     */
    private fun collapseBirthSectionAndSave() {
        binding.apply {
            birthYear = this.tvBirth.text.toString()
            this.tvBirth.setBackgroundResource(R.drawable.border7)

            val collapsing = animateBottomMargin(this@apply.llSetupBirth, -largePadding)

            val spinner = animateRotation(this@apply.ivBirth, 180f)

            AnimatorSet().apply {
                playTogether(collapsing, spinner)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.llSetupBirthBackground.visibility = View.GONE
                    }
                })
            }.let {
                it.start()
            }
        }
    }

    /**
     * Opens the birth panel for a new user, fades the nickname titles out and the gender title in,
     * and moves the gender and nickname block to a top margin of 154 dp.
     */
    private fun showBirthSection() {

        binding.apply {
            // Runs only while the dimming background is hidden, so reopening an already open panel
            // does not scroll again.
            if (this.llSetupBirthBackground.visibility == View.GONE) {
                this.llSetupBirthBackground.visibility = View.VISIBLE
                if (this.tvBirth.text.toString() == "") {
                    // Posted so that the list has a measured height. For an empty field, it puts
                    // index 96 (the label for 1994, given the two leading blanks) (height − 39 dp)
                    // / 2 px from the top. For example, height 800 and 39 dp = 117 px gives an
                    // offset of 341.
                    this.rvSetupBirth.post {
                        val halfHeight = (this.rvSetupBirth.height - ConvertUtil.DpToPixel(applicationContext, 39)) / 2
                        linearLayoutManager.scrollToPositionWithOffset(96, halfHeight)
                        selectedYearIndex = 96
                    }
                }
            }

            this.tvBirth.setBackgroundResource(R.drawable.border6)

            val spinner = animateRotation(this@apply.ivBirth, 0f)

            val showTitle = fadeIn(this@apply.tvSetupGender)

            // Every animator in the following set starts together, including hidePanel, which
            // opens the panel by bringing its bottom margin to 0.
            val showGender = animateTopMargin(this@apply.clGenderNickname, ConvertUtil.DpToPixel(applicationContext, 154), 1.0f)

            val hideNickname = fadeOut(this@apply.tvGenderTitle)

            val hideNicknameSub = fadeOut(this@apply.tvGenderSubTitle)

            val hideBirth = animateTopMargin(this@apply.clBirth, 0, 1.0f)

            val hidePanel = animateBottomMargin(this@apply.llSetupBirth, 0)

            AnimatorSet().apply {
                playTogether(showTitle, hideNickname, hideNicknameSub,hideBirth, showGender, hidePanel, spinner)
            }.start()
        }
    }

    /**
     * The existing-user entry point, called from setupViews and from taps on tvBirth. It places
     * the birth block at the top with a height of 182 dp, hides the gender and nickname block, and
     * opens the year panel without the staged fades.
     */
    private fun showGenderSection() {

        binding.apply {
            if (this.llSetupBirthBackground.visibility == View.GONE) {
                this.llSetupBirthBackground.visibility = View.VISIBLE
                if (this.tvBirth.text.toString() == "") {
                    this.rvSetupBirth.post {
                        val halfHeight = (this.rvSetupBirth.height - ConvertUtil.DpToPixel(applicationContext, 39)) / 2
                        linearLayoutManager.scrollToPositionWithOffset(96, halfHeight)
                        selectedYearIndex = 96
                    }
                }
            }

            showBirthYearTitle()
            this.tvSetupNicknameTitle.visibility = View.GONE
            this.tvBirth.setBackgroundResource(R.drawable.border6)
            this.clGenderNickname.visibility = View.GONE
            this.clBirth.visibility = View.VISIBLE
            (this.clBirth.layoutParams as ViewGroup.MarginLayoutParams).let{
                it.topMargin = 0
                this.clBirth.layoutParams = it
            }
            this.clBirth.layoutParams.height = ConvertUtil.DpToPixel(applicationContext,182)
            val expand = animateBottomMargin(this@apply.llSetupBirth, 0)

            val spin =animateRotation(this@apply.ivBirth, 0f)

            // Parks the birth-mismatch notice at 75 dp, the same position animateTranslationTo
            // returns it to after it has been shown.
            binding.tvAuthCodeNoti.setTranslationY(ConvertUtil.DpToPixel(applicationContext,75).toFloat())

            AnimatorSet().apply {
                playTogether(expand, spin)
            }.start()
        }
    }

    /**
     * Formats the subtitle with the nickname and colours the first nickname.length characters.
     * That covers the nickname only when the formatted string begins with it. Both gender-step
     * subtitles share the same span.
     */
    private fun updateBirthTexts() {
        binding.apply {
            SpannableString(
                getString(R.string.feat_login_nickname_sub_title, nickname)
            ).let { spanned ->
                spanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.primary)),
                    0,
                    nickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.tvSetupSubTitle.text = spanned
                this.tvGenderSubTitle.text = spanned
            }
        }
    }

    /**
     * Returns an unstarted 400 ms rotation from the current angle. The arrow uses 180° when the
     * panel is closed and 0° when it is open.
     */
    private fun animateRotation(view: View, toAngle: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ROTATION, view.rotation, toAngle).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Moves from the nickname step to the gender step after the server accepts the name. It hides
     * the keyboard and cross-fades the titles and gender buttons.
     */
    private fun showNicknameSection() {
        binding.apply {
            clearFocusAndKeyboard(this.etSetupNickname)
            // tvGenderTitle becomes visible only at the end of this transition, so the check makes
            // the transition run once.
            if (this.tvGenderTitle.visibility != View.VISIBLE) {
                val showGenderTitle = fadeIn(this@apply.tvSetupGenderTitle)

                val showSubTitle = fadeIn(this@apply.tvSetupSubTitle)

                val showM = fadeIn(this@apply.clGenderM)

                val showW = fadeIn(this@apply.clGenderW)

                val hideTitle = fadeOut(this@apply.tvSetupNicknameTitle)

                val hideTranslation = animateTopMargin(this@apply.clGenderNickname, 0, 1.0f)

                AnimatorSet().apply {
                    playTogether(
                        hideTitle,
                        showGenderTitle,
                        showSubTitle,
                        showM,
                        showW,
                        hideTranslation
                    )
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // After the fades, the permanent gender titles replace the animated
                            // ones. tvSetupGenderTitle is hidden and lifted 32 dp by a negative
                            // top margin.
                            binding.tvGenderTitle.visibility = View.VISIBLE
                            binding.tvGenderSubTitle.visibility = View.VISIBLE
                            binding.tvSetupGenderTitle.visibility = View.INVISIBLE
                            (binding.tvSetupGenderTitle.layoutParams as ViewGroup.MarginLayoutParams).let {
                                it.topMargin = -ConvertUtil.DpToPixel(applicationContext, 32)
                                binding.tvSetupGenderTitle.layoutParams = it
                            }
                            binding.tvSetupSubTitle.visibility = View.GONE
                        }
                    })
                }.let {
                    it.start()
                }
            }

        }
    }

    /**
     * Rebuilds the screen from a stored draft without animations. It fills the fields, reselects
     * the gender, marks the birth year valid, and places every section in its final position.
     */
    private fun restoreSavedState() {
        binding.apply {
            this.etSetupNickname.setText(nickname)

            this.tvBirth.setText(birthYear)

            this.tvSetupNicknameCheck.visibility = View.GONE
            this.tvBirth.setBackgroundResource(R.drawable.border7)

            // A restored nickname is checked with the server again. isNextPending is false here,
            // so a success only sets the nickname as verified and does not move to another
            // section.
            if (nickname != "") {
                val userUUID = DiningSession.getInstance(this@ProfileSetupActivity.applicationContext).token
                viewModel.checkNickname(userUUID, nickname)
            }

            // "0" selects male. Any other non-empty value selects female.
            if (gender != "") {
                if (gender == "0") {
                    selectMaleGender()
                } else {
                    selectFemaleGender()
                }
            }

            if (birthYear != "") {
                isBirthValid = true
            }

            // Sets the alphas, heights and margins to the values the animated flow would leave, so
            // the restored layout matches a completed walk-through.
            this.tvBirthSmall.alpha = 1f
            this.tvBirthTitle.visibility = View.INVISIBLE
            this.tvBirthTitle.layoutParams.height = ConvertUtil.DpToPixel(applicationContext,32)

            this.tvSetupNicknameTitle.visibility = View.INVISIBLE
            this.clGenderM.alpha = 1f
            this.clGenderW.alpha = 1f
            this.tvSetupGenderTitle.alpha = 1f
            this.tvSetupGender.alpha = 1f
            (this.clBirth.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = 0
                this.clBirth.layoutParams = it
            }

            (this.clGenderNickname.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = ConvertUtil.DpToPixel(applicationContext,154)
                this.clGenderNickname.layoutParams = it
            }

            (this.tvSetupGenderTitle.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = 0
                this.tvSetupGenderTitle.layoutParams = it
            }

            updateCompletionState()
        }

    }

    /**
     * Applies the selected style to the male button and the unselected style to the female one,
     * and stores "0". The first pick of either gender rechecks completion. The birth panel opens
     * only when no year is valid yet and no draft is being restored.
     */
    private fun selectMaleGender() {
        binding.apply {
            if (!isGenderSelected) {
                isGenderSelected = true
                updateCompletionState()
            }
            gender = "0"
            this.clGenderW.setBackgroundResource(R.drawable.border7)
            this.tvGenderW.setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            this.ivGenderW.setImageResource(R.drawable.icon_male_unselected)
            this.clGenderM.setBackgroundResource(R.drawable.bucket_button)
            this.tvGenderM.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            this.ivGenderM.setImageResource(R.drawable.icon_male_selected)

            if (!isBirthValid && savedSetupData == null) {
                showBirthSection()
            }
        }
    }

    /**
     * The mirror of selectMaleGender for gender "1".
     */
    private fun selectFemaleGender() {
        binding.apply {
            if (!isGenderSelected) {
                isGenderSelected = true
                updateCompletionState()
            }
            gender = "1"
            this.clGenderM.setBackgroundResource(R.drawable.border7)
            this.tvGenderM.setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            this.ivGenderM.setImageResource(R.drawable.icon_male_unselected)
            this.clGenderW.setBackgroundResource(R.drawable.bucket_button)
            this.tvGenderW.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            this.ivGenderW.setImageResource(R.drawable.icon_male_selected)

            if (!isBirthValid && savedSetupData == null) {
                showBirthSection()
            }
        }
    }

    /**
     * The single gate for joining. Join is enabled only when the nickname is verified, a gender is
     * picked and the birth year is valid. Each result goes through viewModel.setJoinEnabled, and
     * the joinEnabled observer in turn shows or restyles the join button.
     */
    fun updateCompletionState() {
        binding.apply {
            // The birth flag is cleared only when both the stored year and the shown text are
            // empty.
            if (birthYear == "" && this.tvBirth.text.toString() == "") {
                isBirthValid = false
            }

            ULog.e(
                "checkCondition",
                "$isNicknameVerified $isGenderSelected $isBirthValid"
            )
            if (isNicknameVerified && isGenderSelected && isBirthValid) {
                this.tvSetupGenderTitle.text = "프로필 설정이 완료되었어요!"
                this.tvSetupSubTitle.visibility = View.GONE
                viewModel.setJoinEnabled(true)
            } else {
                // While incomplete, the title is switched to the "please complete" prompt only
                // after a birth year was taken or a draft was restored.
                if (isBirthValid || savedSetupData != null) {
                    this.tvSetupGenderTitle.text = "프로필 설정을 완료해주세요"
                }

                viewModel.setJoinEnabled(false)
            }
        }
    }

    /**
     * Public so the year list adapter, which receives this activity, can call it as well as the
     * scroll listener.
     */
    fun vibrateOnYearChange() {
        val applicationContext : Context = this.getApplicationContext()
        DiningVibrator.requestVibrate(applicationContext)
    }

    /**
     * A bottom margin of 0 means the year panel is open, so Back closes it and keeps the shown
     * year. Missing margin params count as 0. Otherwise Back asks for confirmation, and confirming
     * cancels and finishes the screen.
     */
    override fun onBackPressed() {
        val marginParams = binding.llSetupBirth.layoutParams as? ViewGroup.MarginLayoutParams
        if ((marginParams?.bottomMargin ?: 0) == 0) {
            collapseBirthSectionAndSave()
        } else {
            BucketFolderRemoveDialog.newInstance(actionType = "join", confirmCallback = {
                isCancelled = true
                setResult(Activity.RESULT_CANCELED)
                finish()
            }).show(this.supportFragmentManager, "BucketFolderDeleteDialog")
        }
    }

    /**
     * Every click is ignored while pbSetup is visible. handleLoginResult shows it, so nothing can
     * be tapped after login has begun.
     */
    override fun onClick(view: View?) {
        if (binding.pbSetup.visibility != View.VISIBLE) {
            when (view?.id) {
                R.id.ll_setup_birth_background -> {
                    collapseBirthSectionAndSave()
                }

                R.id.cl_setup -> {
                    val currentFocus = this.currentFocus
                    if (currentFocus is EditText) {
                        clearFocusAndKeyboard(currentFocus)
                    }
                }

                R.id.iv_setup_close -> {
                    BucketFolderRemoveDialog.newInstance(actionType = "join", confirmCallback = {
                        isCancelled = true
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }).show(
                        this.supportFragmentManager,
                        "BucketFolderDeleteDialog"
                    )
                }

                // The next button. It takes the nickname without spaces and marks a pending next
                // step. An empty name does nothing, and while the error label is showing
                // (translationY 0) the tap is ignored. Otherwise the server check starts, and the
                // reply arrives in onNicknameCheckResult.
                R.id.cl_setup_nickname_check, R.id.tv_setup_nickname_check -> {
                    binding.apply {
                        ULog.e("다음", "clicked")

                        isNextPending = true
                        nickname = this.etSetupNickname.text.toString().replace(" ", "")
                        ULog.e("다음", "nickname: $nickname")
                        ULog.e("다음", "translationY: ${this.tvSetupNicknameError.translationY}")
                        if (nickname != "") {
                            if (this.tvSetupNicknameError.translationY == 0f) {
                                return
                            } else {
                                val userUUID =
                                    DiningSession.getInstance(applicationContext).token
                                viewModel.checkNickname(userUUID, nickname)
                            }
                        }
                    }
                }

                // The flag is cleared before the text, so the watcher sees no change from valid to
                // invalid and does not slide the check button away. Focus and the keyboard then
                // return to the empty field.
                R.id.iv_setup_nickname_delete -> {
                    isNicknameValid = false
                    binding.apply {
                        this.etSetupNickname.setText("")
                        requestFocusAndKeyboard(this.etSetupNickname)
                    }
                }

                R.id.cl_gender_m -> {
                    selectMaleGender()
                }

                R.id.cl_gender_w -> {
                    selectFemaleGender()
                }

                R.id.tv_setup_birth -> {
                    // Reads the year at the centred index. For example, index 96 gives "1994년".
                    // New users confirm it locally, and existing users confirm it and have it
                    // verified by the server.
                    birthYear = yearList.getOrNull(selectedYearIndex).toString()
                    selectedBirthYear = birthYear

                    if (!isExistingUser) {
                        expandBirthSection()
                    } else {
                        collapseBirthSection()
                    }
                }

                // Tapping the year field reopens the panel, using the flow that matches the user
                // type.
                R.id.tv_birth -> {
                    if (!isExistingUser) {
                        showBirthSection()
                    } else {
                        showGenderSection()
                    }
                }

                // Acts only while joinEnabled holds true. The year sent is the shown label without
                // its last character, and an empty label throws, which leads to a completion
                // recheck instead of a request. The reply arrives in onJoinResult.
                R.id.tv_setup_join -> {
                    viewModel.joinEnabled.let {
                        if (it.value == true) {
                            try {
                                binding.apply {
                                    val year = this.tvBirth.text.toString()
                                    val userYear = year.substring(0, year.length - 1)
                                    val userUUID = CommonUtils.getUUID(applicationContext).toString()
                                    viewModel.join(
                                        nickname,
                                        gender,
                                        phoneNumber,
                                        userYear,
                                        "",
                                        userUUID,
                                        loginType
                                    )
                                }
                            } catch (e: StringIndexOutOfBoundsException) {
                                updateCompletionState()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the incoming intent's data URI and a greeting extra to MainActivity. It also sets
     * that intent as this activity's OK result before starting it with a fade and finishing.
     */
    private fun goToMain() {
        val goIntent = Intent(
            this@ProfileSetupActivity,
            MainActivity::class.java
        )
        goIntent.data = this.getIntent().data

        goIntent.putExtra("loginMsg", "${nickname}님 반가워요!")

        this@ProfileSetupActivity.setResult(Activity.RESULT_OK, goIntent)
        startActivity(goIntent)
        this@ProfileSetupActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Stores the logged-in user in DiningSession and in CommonCodes, then leaves for MainActivity.
     * Showing pbSetup first makes onClick ignore every later tap.
     */
    private fun handleLoginResult(loginData: UserLoginData) {
        binding.pbSetup.visibility = View.VISIBLE
        val userData = loginData.user
        if (userData.phone != "") {
            userData.phone = EncryptionUtil.strDecode(userData.phone)
        }
        // A gender that is not already "0" or "1" is passed through strDecode. The phone is
        // decoded only when it is non-empty.
        if (userData.gender != "0" && userData.gender != "1") {
            userData.gender = EncryptionUtil.strDecode(userData.gender)
        }
        DiningSession.getInstance(applicationContext).createDiningLoginSession(
            EncryptionUtil.strDecode(userData.email),
            EncryptionUtil.strDecode(userData.name),
            userData.token,
            userData.photo,
            userData.intro,
            userData.level,
            userData.gender,
            userData.birth,
            userData.version,
            userData.vUid,
            0L,
            userData.adult.toString(),
            userData.phone,
            userData.emailCheck
        )
        // The session gets decoded email and name, while CommonCodes receives them as they arrived
        // in userData. The SMS and email receive flags are cleared.
        CommonCodes.gStrUserGender = userData.gender
        CommonCodes.gStrUserPhone = userData.phone
        CommonCodes.gStrUserPic = userData.photo
        CommonCodes.gStrUserIntro = userData.intro
        CommonCodes.gStrUserLevel = userData.level
        CommonCodes.gStrUserBirth = userData.birth
        CommonCodes.gStrUserVUID = userData.vUid
        CommonCodes.gStrUserAdult = userData.adult
        CommonCodes.gStrUserEmailCheck = userData.emailCheck
        CommonCodes.gStrUserName = userData.name
        CommonCodes.gStrUserEmail = userData.email
        CommonCodes.gStrReceiveSMS = ""
        CommonCodes.gStrReceiveEMAIL = ""
        CommonCodes.gStrIsPartner = userData.isPartner
        CommonCodes.gArrPartnerID = userData.partner.partnerIds

        goToMain()
    }

    /**
     * Handles the nickname check reply. "100" marks the name verified, and if the next button
     * started the check, it hides the button and, for a fresh setup with no gender yet, moves on
     * after 150 ms. "001" shows the server message. Other codes and a null result change nothing.
     */
    private fun onNicknameCheckResult(result: ResultData<*>?) {
        val code = result?.result_code
        if (code == "100") {
            binding.apply {
                clearFocusAndKeyboard(this.etSetupNickname)
                isNicknameVerified = true
                updateCompletionState()

                if (isNextPending) {
                    isNextPending = false
                    this.tvSetupNicknameCheck.visibility = View.GONE

                    if (savedSetupData == null && gender == "") {
                        handler.postDelayed({ showBirthYearTitleAndNickname() }, 150)
                    }
                }
            }
        } else if (code == "001"){
            // A rejected name clears the pending step and the verification, so join stays
            // disabled.
            isNextPending = false
            isNicknameVerified = false
            updateCompletionState()
            binding.apply {
                this.tvSetupNicknameError.text = result?.result_msg
                // Slides the error label from -28 dp down to 0 only if it is not already showing,
                // and marks the field border as an error.
                if (this.tvSetupNicknameError.translationY != 0f) {
                    animateTranslationY(this.tvSetupNicknameError, -ConvertUtil.DpToPixel(applicationContext, 28), 0)
                    this.viewSetupNickname.setBackgroundResource(R.drawable.border8)
                }
            }
        }
    }

    private fun showBirthYearTitleAndNickname() {
        updateBirthTexts()
        showNicknameSection()
    }

    /**
     * Sets the year-step subtitle with the first nickname.length characters coloured, under the
     * same rule as updateBirthTexts, and replaces the large title with a fixed prompt.
     */
    private fun showBirthYearTitle() {
        binding.apply {
            SpannableString(
                getString(R.string.feat_login_birth_sub_title, nickname)
            ).let { spanned ->
                spanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.primary)),
                    0,
                    nickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.tvBirthSubTitle.visibility = View.VISIBLE
                this.tvBirthSubTitle.text = spanned

                this.tvBirthTitle.text = "태어난 년도를 선택해주세요"
            }
        }
    }

    /**
     * A successful join goes straight to login with the session token and phone number, and that
     * reply arrives in onUserInfoResult. Any other code shows the server message in a toast.
     */
    private fun onJoinResult(result: ResultData<*>) {
        if (result.result_code == "100") {
            val token = DiningSession.getInstance(applicationContext).token
            viewModel.login(token, phoneNumber)
        } else {
            Toast.makeText(this, result.result_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the existing-user birth check. "100" logs in. Each "001" adds to the failure count.
     * Other codes are ignored.
     */
    private fun onBirthVerifyResult(result: ResultData<*>) {
        val responseCode = result.result_code
        if (responseCode == successCode.toString()) {
            DiningSession.getInstance(applicationContext).let { session ->
                viewModel.login(session.token, phoneNumber)
            }
        } else if (responseCode == "001") {
            // On the third mismatch, the screen finishes with RESULT_CANCELED and the extra
            // "verifyBirth" = "001". Earlier mismatches slide the notice in, and
            // animateTranslationTo sends it back out to 75 dp one second later.
            birthVerifyFailCount++
            if (birthVerifyFailCount == 3) {
                Intent().apply { putExtra("verifyBirth", "001") }.also { data ->
                    this.setResult(Activity.RESULT_CANCELED, data)
                    finish()
                }
            }
            else {
                binding.apply {

                    this.tvAuthCodeNoti.text = "출생년도가 일치하지 않아요"
                    animateTranslationTo(this.tvAuthCodeNoti, 0f)
                }
            }
        }
    }

    /**
     * Receives the joinEnabled value. It acts only after the birth year is valid and while the
     * keyboard is hidden: it shows the join button with bucket_button for true and
     * white_background_progress for false.
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        if (isBirthValid && !isKeyboardShown) {
            binding.apply {
                this.tvSetupJoin.visibility = View.VISIBLE
                if (loading) {
                    this.tvSetupJoin.setBackgroundResource(R.drawable.bucket_button)
                } else {
                    this.tvSetupJoin.setBackgroundResource(R.drawable.white_background_progress)
                }
            }
        }
    }

    /**
     * Only a "100" code with non-null data is used. The data is cast to UserLoginData and passed
     * on to handleLoginResult.
     */
    private fun onUserInfoResult(result: ResultData<*>) {
        val responseCode = result.result_code
        if (responseCode == successCode.toString() && result.result_data != null) {
            val userInfo = result.result_data as UserLoginData
            handleLoginResult(userInfo)
        }
    }

    /**
     * When birthRequestResult reports success, it sends the shown year for verification, using the
     * same last-character cut and the same empty-text catch as the other birth calls.
     */
    private fun onBirthUpdateResult(result: ResultData<*>) {
        if (result.result_code == successCode.toString()) {
            binding.apply {
                try {
                    val userUUID = DiningSession.getInstance(applicationContext).token
                    viewModel.verifyBirthYear(
                        userUUID,
                        phoneNumber,
                        this.tvBirth.text.toString()
                            .substring(0, this.tvBirth.text.toString().length - 1)
                    )
                } catch (e: StringIndexOutOfBoundsException) {
                    updateCompletionState()
                }
            }
        }
    }

    /**
     * The value received is not read. Any logoutEvent shows the dialog, and OK asks the view model
     * to resolve the login for this phone number.
     */
    private fun onConcurrentLoginResult(logout: Boolean?) {
        ConcurrentLoginDialog(this, onOkCallback = {
            viewModel.resolveConcurrentLogin(phoneNumber)
        }).show(supportFragmentManager, "ConcurrentLoginDialog")
    }

    /**
     * On focus, it shows the delete icon only for non-empty text and picks the error border when
     * the error label is at 0. On blur, it hides the icon and uses the neutral border.
     */
    private fun onNicknameFocusChanged(binding: SetupBinding, editText: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.ivSetupNicknameDelete.visibility = if (editText.text.toString() != "") View.VISIBLE else View.GONE
            binding.viewSetupNickname.setBackgroundResource(if (binding.tvSetupNicknameError.translationY == 0f) R.drawable.border8 else R.drawable.border6)
        } else {
            binding.ivSetupNicknameDelete.visibility = View.GONE
            binding.viewSetupNickname.setBackgroundResource(R.drawable.border7)
        }
    }

    /**
     * The keyboard request is posted to the field so it runs after the view is attached and laid
     * out.
     */
    private fun focusNicknameField(activity: ProfileSetupActivity) {
        val editText = activity.binding.etSetupNickname
        editText.post { showKeyboard(editText, activity) }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same view model and its LiveData
     * survive configuration changes.
     */
    private fun createViewModel(): UserAccountViewModel {
        val factory = BaseViewModel.ViewModelFactory(application)

        return ViewModelProvider(this, factory)[UserAccountViewModel::class.java]
    }

    private fun showKeyboard(editText: EditText, activity: ProfileSetupActivity) {
        editText.requestFocus()
        (activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Runs on every global layout. A keyboard height above 15 % of the root height counts as the
     * keyboard being open. For example, a root of 2400 px with a visible bottom of 1500 px gives
     * 900 > 360, which means open.
     */
    private fun onKeyboardVisibilityChanged(binding: SetupBinding, activity: ProfileSetupActivity) {
        val visibleFrame = Rect()
        binding.clSetup.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = binding.clSetup.rootView.height
        activity.keyboardHeight = screenHeight - visibleFrame.bottom

        if (activity.keyboardHeight > screenHeight * 0.15) {
            // The one-time welcome notice for resultType "user". The type is cleared first, so
            // later layouts do not slide it in again.
            if (activity.resultType == "user") {
                activity.resultType = ""
                activity.animateTranslationTo(binding.tvSetupNoti, 0f)
            }
            // Runs once when the keyboard opens: it hides the join button, may drop focus, and
            // closes an open year panel. The panel is set to GONE at once after its slide starts.
            if (!activity.isKeyboardShown) {
                activity.isKeyboardShown = true
                activity.binding.tvSetupJoin.visibility = View.GONE
                if (activity.nicknameChanged && activity.isTouchingInput) {
                    activity.nicknameChanged = false
                    activity.clearFocusAndKeyboard(activity.binding.etSetupNickname)
                }

                if (binding.llSetupBirth.visibility == View.VISIBLE) {
                    binding.ivBirth.rotation = 180f
                    activity.animateBottomMargin(binding.llSetupBirth, -ConvertUtil.DpToPixel(
                        activity.applicationContext,
                        317
                    )).start()
                    binding.llSetupBirth.visibility = View.GONE
                }
            }
            // While the keyboard is up, a valid name's check button has no padding and a flat
            // primary background.
            if (activity.isNicknameValid) {
                binding.clSetupNicknameCheck.setPadding(0, 0, 0, 0)
                binding.tvSetupNicknameCheck.setBackgroundResource(R.color.primary)

            }
        } else {
            // Runs once when the keyboard closes: it clears focus and takes the space-free
            // nickname. A valid name is sent for a server check without marking a pending next
            // step, and an invalid one makes the view model set a fixed error message.
            if (activity.isKeyboardShown) {
                activity.isKeyboardShown = false

                if (activity.currentFocus is EditText) {
                    val view = activity.currentFocus
                    (view as EditText).clearFocus()
                }

                activity.nickname = activity.binding.etSetupNickname.text.toString().replace(" ", "")

                if (activity.isNicknameValid) {
                    val userUUID = DiningSession.getInstance(activity.applicationContext).token

                    activity.viewModel.checkNickname(userUUID, activity.nickname)
                } else {
                    activity.viewModel.setErrorMessage("한글 또는 영문 2자 이상 입력해주세요.")
                }
            }

            // With the keyboard down, the check button gets 24 dp side and bottom padding and the
            // bucket_button background.
            if (activity.isNicknameValid) {
                binding.clSetupNicknameCheck.setPadding(activity.smallPadding, 0, activity.smallPadding, activity.smallPadding)
                binding.tvSetupNicknameCheck.setBackgroundResource(R.drawable.bucket_button)
            }
        }
    }

    /**
     * Clears focus before asking the input method manager to hide the keyboard for the field's
     * window.
     */
    private fun hideKeyboard(editText: EditText, activity: ProfileSetupActivity) {
        editText.clearFocus()
        (activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Both this helper and requestFocusAndKeyboard post their work to the field's queue, so it
     * runs after the current event or layout pass instead of during it.
     */
    private fun clearFocusAndKeyboard(editText: EditText) {
        val activity = this
        editText.post { hideKeyboard(editText, activity) }
    }

    private fun requestFocusAndKeyboard(editText: EditText) {
        val activity = this
        editText.post { showKeyboard(editText, activity) }
    }

    /**
     * Reads the launch values, then registers observers, builds the views and starts keyboard
     * tracking, in that order. setupViews uses the values read here, and onDestroy needs
     * globalLayoutListener to be assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        sessionHelper = PermissionRequester(this)

        // A fresh start reads the intent. A recreation reads only the five values that
        // onSaveInstanceState stored.
        if (savedInstanceState == null) {
            val intent = this.getIntent()
            // Casting to String? and calling toString turns a missing extra into the text "null"
            // instead of failing.
            saveType =(intent.getStringExtra("type") as String?).toString()
            // For "save", only the draft is loaded here. setupViews copies its phone, nickname,
            // gender, year and login type into the fields.
            if (saveType == "save") {
                savedSetupData = firstLaunchPrefs.getString(
                    "setupData",
                    null
                )?.let { json ->
                    Gson().fromJson(
                        json,
                        SetupData::class.java
                    )
                }
            } else {
                phoneNumber = (intent.getStringExtra("phoneNumber") as String?).toString()
                isExistingUser = intent.getBooleanExtra("existUser", false)
                nickname = (intent.getStringExtra("nickName") as String?).toString()
                resultType = (intent.getStringExtra("resultType") as String?).toString()
            }
            if (resultType == "user") {
                loginType = "1"
            }
        } else {
            // The same split as the fresh start. A missing "nickName" or "resultType" in the
            // bundle falls back to an empty string here.
            saveType = (savedInstanceState.getString("type") as String?).toString()
            if (saveType == "save") {
                savedSetupData = firstLaunchPrefs.getString(
                    "setupData",
                    null
                )?.let { json ->
                    Gson().fromJson(
                        json,
                        SetupData::class.java
                    )
                }
            } else {
                phoneNumber = (savedInstanceState.getString("phoneNumber") as String?).toString()
                isExistingUser = savedInstanceState.getBoolean("existUser", false)
                nickname = savedInstanceState.getString("nickName", "")
                resultType = savedInstanceState.getString("resultType", "")
            }

            if (resultType == "user") {
                loginType = "1"
            }

        }

        // Observers are registered before setupViews, which for a restored draft or an existing
        // user may start server calls straight away.
        setObserver()
        setupViews()
        setupGlobalLayoutListener()

    }

    /**
     * Drops posted section changes and removes the layout and text listeners added in setup, so no
     * callback reaches this activity's views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        binding.clSetup.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.etSetupNickname.removeTextChangedListener(nicknameWatcher)
    }

    /**
     * Only these five values are kept. Gender, year, flags and the list position start again from
     * their defaults after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", saveType)
        outState.putString("phoneNumber", phoneNumber)
        outState.putBoolean("existUser", isExistingUser)
        outState.putString("nickName", nickname)
        outState.putString("resultType", resultType)
    }

    /**
     * Keeps the draft in step with the outcome. A login with code "100" deletes it. A confirmed
     * cancel deletes it. A new user with any non-empty field gets it written as JSON with the
     * current time. An existing user's draft is left as it is.
     */
    override fun onStop() {
        super.onStop()

        // Reads the latest login LiveData value. A null value counts as not logged in.
        val value = viewModel.loginResult.value as ResultData<UserLoginData>?
        if (value?.result_code != "100") {
            if (!isCancelled && !isExistingUser) {
                if (phoneNumber.length > 0 || nickname.length > 0 || gender.length > 0 || birthYear.length > 0) {
                    val setupData = SetupData(
                        phoneNumber,
                        nickname,
                        gender,
                        birthYear,
                        loginType,
                        java.util.Calendar.getInstance().timeInMillis
                    )
                    firstLaunchPrefs.edit().apply {
                        putString("setupData", Gson().toJson(setupData))
                        apply()
                    }
                }
            } else if (isCancelled) {
                firstLaunchPrefs.edit().apply {
                    remove("setupData")
                    apply()
                }
            }
        } else {
            firstLaunchPrefs.edit().apply {
                remove("setupData")
                apply()
            }
        }
    }

    /**
     * Each view model LiveData is tied to one handler, and all observers follow this activity's
     * lifecycle. The handlers chain the flow: join, then login, then the session, then
     * MainActivity.
     */
    fun setObserver() {
        viewModel.nicknameCheckResult.observe(this) { result ->
            onNicknameCheckResult(result)
        }

        viewModel.joinResult.observe(this) { result ->
            onJoinResult(result)
        }

        viewModel.birthVerifyResult.observe(this) { result ->
            onBirthVerifyResult(result)
        }

        // The value passed on is the join-enabled flag, not a loading flag.
        viewModel.joinEnabled.observe(this) { loading ->
            onLoadingStateChanged(loading)
        }

        viewModel.loginResult.observe(this) { result ->
            onUserInfoResult(result)
        }

        viewModel.birthRequestResult.observe(this) { result ->
            onBirthUpdateResult(result)
        }

        viewModel.logoutEvent.observe(this, androidx.lifecycle.Observer { logout ->
            onConcurrentLoginResult(logout)
        })

    }

    /**
     * Wires clicks to this activity, builds the year list and its snapping scroller, then takes
     * either the new-user path (nickname watcher, then a restored draft or a focused field) or the
     * existing-user path (straight to the year panel).
     */
    fun setupViews() {
        with(binding) {
            commonApi = CommonAPI(this@ProfileSetupActivity.applicationContext, NetworkLogListener())

            this.ivSetupNicknameDelete.setOnClickListener(this@ProfileSetupActivity)
            this.clSetupNicknameCheck.setOnClickListener(this@ProfileSetupActivity)
            this.tvSetupNicknameCheck.setOnClickListener(this@ProfileSetupActivity)
            this.ivSetupClose.setOnClickListener(this@ProfileSetupActivity)
            this.clGenderM.setOnClickListener(this@ProfileSetupActivity)
            this.clGenderW.setOnClickListener(this@ProfileSetupActivity)
            this.tvSetupBirth.setOnClickListener(this@ProfileSetupActivity)
            this.tvSetupJoin.setOnClickListener(this@ProfileSetupActivity)
            this.tvBirth.setOnClickListener(this@ProfileSetupActivity)
            this.ivSetupClose.setOnClickListener(this@ProfileSetupActivity)
            this.clSetup.setOnClickListener(this@ProfileSetupActivity)
            this.llSetupBirthBackground.setOnClickListener(this@ProfileSetupActivity)

            // Produces ["", "", "1900년", …, "<currentYear>년", "", ""]. Because of the two leading
            // blanks, index = year − 1898.
            yearList.addAll((1900..currentYear).map { "${it}년" })
            this@ProfileSetupActivity.yearList.add(0, "")
            this@ProfileSetupActivity.yearList.add(0, "")
            this@ProfileSetupActivity.yearList.add("")
            this@ProfileSetupActivity.yearList.add("")

            linearLayoutManager = SmoothScrollLinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            navigationBarHeight = this@ProfileSetupActivity.getNavigationBarHeight()

            this.rvSetupBirth.layoutManager = linearLayoutManager
            val yearData = yearList
            val adapter =
                UserAccountAdapter(yearData, applicationContext, this@ProfileSetupActivity)
            this.rvSetupBirth.adapter = adapter
            // Snaps the list so that a row settles at the centre after a fling.
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(rvSetupBirth)

            this.rvSetupBirth.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Takes the midpoint of the visible rows as the selection. For example, rows
                    // 94 to 98 give 96. Each change vibrates and updates birthYear, and confirming
                    // or closing the panel decides whether that value is kept.
                    val firstItemIndex = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemIndex = linearLayoutManager.findLastVisibleItemPosition()
                    val centeredIndex = (firstItemIndex + lastItemIndex) / 2
                    if (centeredIndex != selectedYearIndex) {
                        this@ProfileSetupActivity.vibrateOnYearChange()
                        selectedYearIndex = centeredIndex
                        birthYear = yearList.getOrNull(centeredIndex).toString()
                    }
                }
            })

            // Marks touches on the year field for the keyboard handler, without consuming them.
            this.tvBirth.setOnTouchListener(this@ProfileSetupActivity.touchListener)

            // 닉네임
            if (!isExistingUser) {
                this.etSetupNickname.addTextChangedListener(this@ProfileSetupActivity.nicknameWatcher)

                this.etSetupNickname.setOnFocusChangeListener { view, hasFocus ->
                    onNicknameFocusChanged(binding, this.etSetupNickname, view, hasFocus)
                }

                // With a draft, its values replace those read in onCreate and the layout jumps to
                // its final state. Without one, the nickname field takes focus after 300 ms.
                savedSetupData?.let { saved ->
                    phoneNumber = saved.phoneNumber
                    nickname = saved.nickname
                    gender = saved.gender
                    birthYear = saved.birthYear
                    birthYear = saved.birthYear
                    loginType = saved.loginType

                    this@ProfileSetupActivity.restoreSavedState()
                } ?: handler.postDelayed({ focusNicknameField(this@ProfileSetupActivity) }, 300)
            } else {
                // Existing users never see the join button here. Their path ends through birth
                // verification and login instead.
                this.tvSetupJoin.visibility = View.GONE

                showGenderSection()
            }
        }

    }

    /**
     * Every layout pass of the root view goes through onKeyboardVisibilityChanged. The listener
     * stays registered until onDestroy removes it.
     */
    private fun setupGlobalLayoutListener() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            onKeyboardVisibilityChanged(binding, this)
        }
        binding.clSetup.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

}
