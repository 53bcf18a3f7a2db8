/*
 * A fixed-size two-state switch drawn as a ViewGroup holding one ImageView thumb, which slides 26
 * dp to the right when on. setToggle and onToggle both go through toggleOn and toggleOff. These
 * act only when the requested state differs from mToggle, and then either animate the thumb with a
 * ValueAnimator or place it at once. The background drawable switches between the on and off
 * resources along with the thumb. The state lives only in mToggle, with no listener to report it,
 * and the view's size is 58 by 33 dp whatever the parent asks.
 */
package com.zenrarix.android.common.customview.Button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import com.zenrarix.android.R
import com.zenrarix.android.common.util.ULog

/**
 * 사용가능, 차단 Toggle Button: ON - 사용가능, OFF - 차단
 */
class UserBanToggleButton : ViewGroup {

    // Value
    private val mWidth = this.dpToPx(58.0f) // width of toggle
    /**
     * The height fits the 32 dp thumb plus the 1 dp top offset used in onLayout: 1 + 32 = 33.
     */
    private val mHeight = this.dpToPx(33.0f) // height of toggle
    private val mToggleBtnWidth = this.dpToPx(32.0f)
    private val mToggleBtnHeight = this.dpToPx(32.0f)
    /**
     * Equals the 58 dp width minus the 32 dp thumb width, so with no padding the on thumb's right
     * edge meets the view's right edge.
     */
    private val toggleTranslation = this.dpToPx(26.0f)

    // Toggle
    private var mToggle = false

    // Resources
    private val backgroundOn = R.drawable.switch_on
    private val backgroundOff = R.drawable.switch_off
    /**
     * Declared above the init block on purpose. Kotlin runs property initializers and init blocks
     * in declaration order, and init adds this view.
     */
    private val toggleBtn = createToggleBtn()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs for all three constructors, after the properties above, so the background and thumb
     * exist before any constructor body.
     */
    init {
        setBackgroundResource(backgroundOff)
        this.addView(toggleBtn)
    }

    /**
     * CustomToggleBtn 생성
     */
    private fun createToggleBtn(): ImageView {
        val customToggleBtn = ImageView(context)
        customToggleBtn.id = View.generateViewId()
        customToggleBtn.layoutParams = LayoutParams(
            mToggleBtnWidth.toInt(),
            mToggleBtnHeight.toInt()
        )
        customToggleBtn.scaleType = ImageView.ScaleType.FIT_XY // for changing toggle btn size
        customToggleBtn.setImageResource(R.drawable.switch_touch)
        return customToggleBtn
    }

    /**
     * convert xxx.dp to xxx.px
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.context.resources.displayMetrics
        )
    }

    /**
     * set animation / background resource: ON
     */
    private fun animateToggleOn(toggleBtn: View) {
        // Drives translationX through an update listener, with a new animator on each call. The on
        // background is set as the slide starts.
        val anim =
            ValueAnimator.ofFloat(0f, toggleTranslation).setDuration(200)
        anim.addUpdateListener {
            toggleBtn.translationX = it.animatedValue as Float
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setBackgroundResource(backgroundOn)
            }
        })
        val animSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(anim)
        }
        animSet.start()
    }

    /**
     * set animation / background resource: OFF
     */
    private fun animateToggleOff(toggleBtn: View) {
        val anim =
            ValueAnimator.ofFloat(toggleTranslation, 0f).setDuration(200)
        anim.addUpdateListener {
            toggleBtn.translationX = it.animatedValue as Float
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The check keeps the on background if the toggle was turned on again before this
                // 200 ms slide ended, because mToggle changes as soon as a slide starts.
                if (!mToggle) setBackgroundResource(backgroundOff)
            }
        })

        val animSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(anim)
        }
        animSet.start()
    }

    /**
     * setToggle: (on: 사용가능, off: 차단)
     */
    fun setToggle(toggle: Boolean, withAnim: Boolean = false) {
        ULog.d(TAG + "_setToggle", "{toggle=$toggle, withAnim=$withAnim}")
        if(toggle) {
            this.toggleOn(withAnim)
        } else {
            this.toggleOff(withAnim)
        }
    }
    private fun toggleOn(withAnim: Boolean = false) {
        if(!mToggle) {
            if(withAnim) {
                this.animateToggleOn(toggleBtn)
            } else {
                // Without animation, the thumb jumps to its end position and the background
                // changes at once.
                toggleBtn.translationX = toggleTranslation
                setBackgroundResource(backgroundOn)
            }
            // Set right after any animation starts, so mToggle holds the requested state while the
            // slide is still running.
            this.mToggle = true
        }
    }
    private fun toggleOff(withAnim: Boolean = false) {
        if(mToggle) {
            if(withAnim) {
                this.animateToggleOff(toggleBtn)
            } else {
                toggleBtn.translationX = 0f
                setBackgroundResource(backgroundOff)
            }
            this.mToggle = false
        }
    }

    /**
     * onToggle
     */
    fun onToggle() {
        // Flips the state with animation. This class sets no click handling itself, so this runs
        // only when called.
        if(mToggle) {
            this.toggleOff(true)
        } else {
            this.toggleOn(true)
        }
    }

    /**
     * Fallback params for children added without any. onMeasure measures every child at the thumb
     * size regardless.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        return layoutParams is LayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The thumb is pinned at the left padding and 1 dp below the top padding, not centered.
        // Its on position comes only from translationX.
        val left = this.paddingLeft
        val top = this.paddingTop + this.dpToPx(1.0f)

        for (index in 0 until this.childCount) {
            val child = this.getChildAt(index)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            when (child) {
                is ImageView -> child.layout(
                    left, top.toInt(),
                    (left + childWidth), top.toInt() + childHeight
                )
            }
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured at exactly 32 by 32 dp.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(mToggleBtnWidth.toInt(), MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(mToggleBtnHeight.toInt(), MeasureSpec.EXACTLY)
        for (index in 0 until this.childCount) {
            this.getChildAt(index).measure(childWidthSpec, childHeightSpec)
        }
        // The parent's measure specs are ignored, so layout_width and layout_height do not change
        // the size.
        setMeasuredDimension(mWidth.toInt(), mHeight.toInt())
    }

    /**
     * The type checkLayoutParams requires of child params. It adds nothing to the base class.
     */
    class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height)

    companion object {
        private const val TAG = "UserBanToggleButton"
    }
}
