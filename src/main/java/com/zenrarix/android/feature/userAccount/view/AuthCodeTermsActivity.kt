/*
 * Shows a terms sheet that slides up from the bottom on start and slides back down before the
 * activity closes. It reports RESULT_OK on confirm, and RESULT_CANCELED on back or a tap on
 * authCodeTermLayout. Every motion goes through animateMargin, which tweens termsLayout's bottom
 * margin. SlideAnimationListener makes the sheet visible when a slide starts and finishes the
 * activity when a slide toward a negative margin ends. The three content rows open WebViewActivity
 * with a policy URL from AndroidEnv and a fixed title, leaving this screen open. setResult is
 * called before each closing slide starts, so the result is already set when finish runs.
 */
package com.zenrarix.android.feature.userAccount.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.zenrarix.android.R
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.webview.WebViewActivity
import app.binding.TermsAgreementBinding2

class AuthCodeTermsActivity : AppCompatActivity(), View.OnClickListener {
    private var type: String = ""
    private val binding: TermsAgreementBinding2 by lazy { inflateBinding(this) }
    private fun inflateBinding(activity: AppCompatActivity): TermsAgreementBinding2 {
        return TermsAgreementBinding2.inflate(activity.layoutInflater)
    }

    /**
     * Ties the slide to the activity lifecycle: the sheet is shown at the start of any slide, and
     * only a negative targetMargin (the closing slide) finishes the activity, so the opening slide
     * to 0 leaves it running.
     */
    class SlideAnimationListener(
        private val view: View,
        private val targetMargin: Int,
        private val activity: AuthCodeTermsActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (targetMargin < 0) {
                activity.finish()
            }
        }
    }

    /**
     * Builds, but does not start, a 700 ms tween from the view's current bottom margin to
     * targetMargin; with tension 1.0 the margin runs slightly past the target before settling.
     * Callers start the returned animator themselves.
     */
    private fun animateMargin(view: View, targetMargin: Int): ValueAnimator {
        val layoutParams = view.layoutParams as MarginLayoutParams
        val animator = ValueAnimator.ofInt(layoutParams.bottomMargin, targetMargin)
        animator.duration = 700
        animator.interpolator = OvershootInterpolator(1.0f)  // Interpolador con ligero rebote
        animator.addUpdateListener { animation ->
            updateMargin(layoutParams, view, animation)
        }
        animator.addListener(SlideAnimationListener(view, targetMargin,this))  // Añadimos el listener modular
        return animator
    }

    // Método para actualizar el margen
    private fun updateMargin(layoutParams: MarginLayoutParams, view: View, animation: ValueAnimator) {
        // Writes each frame's value into the params and reassigns them so the change takes effect,
        // then asks for a new layout pass; on the closing slide the value runs from 0 down to the
        // negative 320 dp offset, moving the sheet below the bottom edge.
        val value = animation.animatedValue as Int
        layoutParams.bottomMargin = value
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    /**
     * Starts the opening slide from whatever bottom margin the layout gives termsLayout up to 0,
     * then wires the clicks; termsLayout gets a listener but matches no branch in onClick, so its
     * clicks do nothing.
     */
    fun setupListeners() {
        val binding = binding
        val optionTranslationY: Animator = animateMargin(binding.termsLayout, 0)
        optionTranslationY.start()
        binding.termsCheck1Content.setOnClickListener(this)
        binding.termsCheck2Content.setOnClickListener(this)
        binding.termsCheck3Content.setOnClickListener(this)
        binding.termsConfirm.setOnClickListener(this)
        binding.authCodeTermLayout.setOnClickListener(this)
        binding.termsLayout.setOnClickListener(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTheme(R.style.Theme_App)
        // Sets the bottom popup animations as the transition for this activity's arrival.
        overridePendingTransition(R.anim.anim_bottom_popup_enter, R.anim.anim_bottom_popup_exit)
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A restored instance reads type from its own saved Bundle, a fresh one from the launching
        // intent; in both cases a missing value becomes the text "null" through toString rather
        // than an empty string.
        if (savedInstanceState != null) {
            type = (savedInstanceState.getString("type") as String?).toString()
        } else {
            val intent = intent
            type = (intent.getStringExtra("type") as String?).toString()
        }
        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", type)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancels: the result is set first, then the sheet slides to minus 320 dp and the
            // listener finishes the activity when the slide ends.
            R.id.authCodeTermLayout ->{
                setResult(RESULT_CANCELED)
                val optionTranslationY: Animator =
                    animateMargin(binding.termsLayout, -ConvertUtil.DpToPixel(applicationContext, 320))
                optionTranslationY.start()
            }
            // The three rows differ only in URL and title; each opens WebViewActivity with a
            // margin extra of 16, and this screen stays underneath.
            R.id.termsCheck1Content -> {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", AndroidEnv.getInstance(applicationContext).policyLocationUrl)
                intent.putExtra("margin", 16)
                intent.putExtra("title", "위치기반서비스 이용약관")
                startActivity(intent)
            }
            R.id.termsCheck2Content -> {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", AndroidEnv.getInstance(applicationContext).policyServiceUrl)
                intent.putExtra("margin", 16)
                intent.putExtra("title", "서비스 이용약관")
                startActivity(intent)
            }
            R.id.termsCheck3Content -> {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", AndroidEnv.getInstance(applicationContext).policyPrivacyJoinUrl)
                intent.putExtra("margin", 16)
                intent.putExtra("title", "개인정보 수집 · 이용 동의")
                startActivity(intent)
            }
            // Same closing slide as the cancel path, but the caller receives RESULT_OK.
            R.id.termsConfirm -> {
                setResult(RESULT_OK)
                val optionTranslationY: Animator =
                    animateMargin(binding.termsLayout, -ConvertUtil.DpToPixel(applicationContext, 320))
                optionTranslationY.start()
            }
        }
    }
    /**
     * super is not called, so back does not finish the activity directly; it closes only when the
     * closing slide ends.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        val optionTranslationY: Animator =
            animateMargin(binding.termsLayout, -ConvertUtil.DpToPixel(applicationContext, 320))
        optionTranslationY.start()
    }

}
