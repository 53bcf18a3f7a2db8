/*
 * Presents a list of telecom options in a panel that slides in by animating its bottom margin and
 * slides out before the activity closes. onCreate reads the current code from the commId extra,
 * highlights the matching option, and slides the panel to margin 0. Choosing an option returns its
 * label under the tag extra with RESULT_OK. Tapping the backdrop or pressing back returns
 * RESULT_CANCELED. In each case the panel slides to a negative margin, and SlideAnimatorListener
 * finishes the activity when that animation ends.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.TelecomListBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil

class NameAuthTelecomListActivity : AppCompatActivity(), View.OnClickListener {

    private var selectedTelecom = ""
    private var commId = ""
    private val binding: TelecomListBinding by lazy { TelecomListBinding.inflate(layoutInflater) }
    /**
     * Loaded from assets on first use and then reused.
     */
    private val typeface: Typeface by lazy {
        Typeface.createFromAsset(applicationContext.assets, "noto_sans_kr_medium.otf")
    }

    /**
     * Animates from the view's current bottom margin to margin over 200 ms and returns the
     * animator unstarted, so callers must call start(). A target of 0 shows the panel, and any
     * non-zero target makes the listener finish the activity at the end.
     */
    private fun slideView(view: View, margin: Int): ValueAnimator {
        (view.layoutParams as ViewGroup.MarginLayoutParams).run {
            ValueAnimator.ofInt(bottomMargin, margin).apply {
                duration = 200
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    updateBottomMargin(this@run, view, it)
                }
                addListener(SlideAnimatorListener(view, margin, this@NameAuthTelecomListActivity))
            }.also { return it }
        }
    }

    private fun applyTelecomStyle(view: TextView) {
        view.apply {
            // The same skt drawable marks whichever option is current, not only the SKT one.
            setBackgroundResource(R.drawable.skt)
            setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            typeface = this@NameAuthTelecomListActivity.typeface
        }
    }

    /**
     * super is not called, so back waits for the slide-out animation instead of closing at once.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        slideView(binding.telecomLayout, -ConvertUtil.DpToPixel(applicationContext, 470)).start()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.skt, R.id.skm, R.id.kt, R.id.ktm, R.id.lg, R.id.lgm -> {
                (view as? TextView)?.let {
                    selectedTelecom = it.text.toString()
                    val result = Intent().apply { putExtra("tag", selectedTelecom) }
                    setResult(RESULT_OK, result)
                    // The result is set before the 200 ms slide-out, and the finish at the
                    // animation's end then delivers it.
                    slideView(binding.telecomLayout, -ConvertUtil.DpToPixel(applicationContext, 470)).start()
                }
            }
            R.id.telecomListArea -> {
                setResult(RESULT_CANCELED)
                slideView(binding.telecomLayout, -ConvertUtil.DpToPixel(applicationContext, 470)).start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        commId = intent.getStringExtra("commId") ?: ""
        setupViews()
    }

    fun setupViews() {
        slideView(binding.telecomLayout, 0).start()
        // The codes map to views as KTF to kt and LGT to lg, and an empty or unknown commId
        // highlights nothing.
        when (commId) {
            "SKT" -> applyTelecomStyle(binding.skt)
            "SKM" -> applyTelecomStyle(binding.skm)
            "KTF" -> applyTelecomStyle(binding.kt)
            "KTM" -> applyTelecomStyle(binding.ktm)
            "LGT" -> applyTelecomStyle(binding.lg)
            "LGM" -> applyTelecomStyle(binding.lgm)
        }

        binding.run {
            telecomListArea.setOnClickListener(this@NameAuthTelecomListActivity)
            // onClick has no branch for telecomLayout, so taps on the panel itself are consumed
            // without effect.
            telecomLayout.setOnClickListener(this@NameAuthTelecomListActivity)
            skt.setOnClickListener(this@NameAuthTelecomListActivity)
            kt.setOnClickListener(this@NameAuthTelecomListActivity)
            lg.setOnClickListener(this@NameAuthTelecomListActivity)
            skm.setOnClickListener(this@NameAuthTelecomListActivity)
            ktm.setOnClickListener(this@NameAuthTelecomListActivity)
            lgm.setOnClickListener(this@NameAuthTelecomListActivity)
            telecomListArea.setOnClickListener(this@NameAuthTelecomListActivity)
        }
    }

    class SlideAnimatorListener(
        private val view: View,
        private val margin: Int,
        private val activity: NameAuthTelecomListActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // Only a slide-out to a non-zero target closes the activity, while the opening slide
            // to 0 leaves the panel shown.
            if (margin != 0) {
                activity.finish()
            }
        }
    }

    companion object {
        private fun updateBottomMargin(
            params: ViewGroup.MarginLayoutParams,
            view: View,
            animation: ValueAnimator
        ) {
            params.bottomMargin = animation.animatedValue as Int
            // Reassigning layoutParams and requesting layout makes each frame's margin take
            // effect.
            view.layoutParams = params
            view.requestLayout()
        }
    }
}
