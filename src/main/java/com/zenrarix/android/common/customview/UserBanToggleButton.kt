/*
 * A two-state switch view that uses a track drawable as its own background and holds one image
 * knob that slides sideways between an off and an on position. Both public entry points, onToggle
 * and setToggle, route through toggleOn and toggleOff. Those do nothing if the view is already in
 * the requested state; otherwise they cancel any running slide and then either animate the knob or
 * snap it and swap the track at once. The knob's translationX alone holds its on/off position,
 * while measuring and layout always place it at the same spot.
 */
package com.zenrarix.android.common.customview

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
import com.zenrarix.R
import com.zenrarix.android.common.util.ULog

class UserBanToggleButton : ViewGroup {

    companion object {
        private const val TAG = "UserBanToggleButton"
    }

    /**
     * The logical state changes as soon as a slide starts, not when it ends, so a call made
     * mid-animation already sees the new state.
     */
    private var mToggle = false

    private val backgroundOff = R.drawable.icon_mydaco_push_off
    private val backgroundOn = R.drawable.icon_mydaco_push_on

    private val mWidth = dpToPx(58f)
    private val mHeight = dpToPx(33f)
    private val toggleBtn = createToggleBtn()
    private val mToggleBtnWidth = dpToPx(32f)
    private val mToggleBtnHeight = dpToPx(32f)

    /**
     * Equals the 58dp track width minus the 32dp knob width, so the on position puts the knob's
     * right edge at the track's right edge when paddingLeft is zero.
     */
    private val toggleTranslation = dpToPx(26f)

    /** The slide under way; it is cancelled when the state flips again, so two never move the knob at once. */
    private var mToggleAnim: Animator? = null

    /**
     * The knob is created with this class's LayoutParams, so it passes this check when init adds
     * it.
     */
    override fun checkLayoutParams(params: ViewGroup.LayoutParams?): Boolean {
        return (params is UserBanToggleButton.LayoutParams)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return UserBanToggleButton.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Custom layout param class
    class LayoutParams(width: Int, height: Int) :
        ViewGroup.LayoutParams(width, height)

    private fun animateToggleOff(view: View) {
        val translationAnim = ValueAnimator.ofFloat(toggleTranslation, 0f)
            .setDuration(200)

        translationAnim.apply {
            addUpdateListener {
                val translation = it.animatedValue as Float
                view.translationX = translation
            }
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The off track appears only after the knob has slid back, so the track keeps
                    // the on look during the slide.
                    setBackgroundResource(backgroundOff)
                }
            })
        }

        // Animator Set
        mToggleAnim = AnimatorSet().apply {
            // Set on the AnimatorSet, the interpolator is passed to the single child translation
            // animator.
            interpolator = AccelerateDecelerateInterpolator()
            play(translationAnim)
            start()
        }
    }

    private fun animateToggleOn(view: View) {
        val translationAnim = ValueAnimator.ofFloat(0f, toggleTranslation)
            .setDuration(200)

        translationAnim.apply {
            addUpdateListener {
                val translation = it.animatedValue as Float
                view.translationX = translation
            }
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Unlike turning off, the on track is shown as the slide begins.
                    setBackgroundResource(backgroundOn)
                }
            })
        }

        // Animator Set
        mToggleAnim = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(translationAnim)
            start()
        }
    }

    /**
     * The knob keeps translationX 0 for off, and layout never moves it from its padded origin.
     */
    private fun createToggleBtn(): ImageView {
        return ImageView(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(mToggleBtnWidth.toInt(), mToggleBtnHeight.toInt())
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.icon_mydaco_push_btn)
        }
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs after the property initialisers, so toggleBtn already exists; the view starts in the
     * off state to match mToggle = false.
     */
    init {
        setBackgroundResource(backgroundOff)
        addView(toggleBtn)
    }

    /**
     * For example, at density 2.0, 58dp gives 116px; callers keep the Float and truncate with
     * toInt() where pixels are needed.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /**
     * The default of no animation lets setToggle snap the state, for example when first binding
     * data.
     */
    private fun toggleOff(animate: Boolean = false) {
        if (mToggle) {
            mToggleAnim?.cancel()
            if (animate) {
                animateToggleOff(toggleBtn)
            } else {
                toggleBtn.translationX = 0f
                setBackgroundResource(backgroundOff)
            }
            mToggle = false
        }
    }

    private fun toggleOn(animate: Boolean = false) {
        if (!mToggle) {
            mToggleAnim?.cancel()
            if (animate) {
                animateToggleOn(toggleBtn)
            } else {
                toggleBtn.translationX = toggleTranslation
                setBackgroundResource(backgroundOn)
            }
            mToggle = true
        }
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingL = paddingLeft
        // The 1dp drop places the 32dp knob inside the 33dp-high track rather than flush with its
        // top edge.
        val paddingT = (paddingTop + dpToPx(1f)).toInt()

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Only ImageView children are placed; any other child stays unpositioned.
            when(child) {
                is ImageView -> child.layout(paddingL, paddingT, paddingL + childWidth, paddingT + childHeight)
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY specs force every child to the knob size, whatever its own layout params ask
        // for.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mToggleBtnWidth.toInt(), MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mToggleBtnHeight.toInt(), MeasureSpec.EXACTLY)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        // The view ignores the parent's specs and always reports 58dp by 33dp.
        setMeasuredDimension(mWidth.toInt(), mHeight.toInt())
    }

    /**
     * Always animates; each call reverses the current state, including during a running slide,
     * which is then cancelled.
     */
    fun onToggle() {
        if (mToggle) {
            // 켜진 상태 -> 끄기
            toggleOff(true)
        } else {
            // 꺼진 상태 -> 켜기
            toggleOn(true)
        }
    }

    /**
     * Setting the state the view is already in does nothing beyond the log line, because the
     * guards in toggleOn and toggleOff skip it.
     */
    fun setToggle(toggle: Boolean, withAnim: Boolean = false) {
        ULog.d("${TAG}_setToggle", "{toggle=$toggle, withAnim=$withAnim}")
        if (toggle) {
            toggleOn(withAnim)
        } else {
            toggleOff(withAnim)
        }
    }
}
