/*
 * A switch-style container that owns one generated ImageView knob, slides it sideways on each
 * click and swaps its own background between an "on" and an "off" drawable. Constructors
 * optionally read styled attributes, then init wires the internal click handler, applies knob size
 * and icon, starts in the off look and adds the knob. onMeasure sizes the knob exactly, clamps the
 * container to minimum sizes and recomputes the slide distance mTranslationX; onLayout always
 * parks the knob at the left stop, so "on" exists only as translationX. The flag changes only
 * through toggleOn/toggleOff, whose setter notifies mListener.
 */
package com.zenrarix.android.common.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import com.zenrarix.R
import com.zenrarix.android.common.util.ULog

class DiningToggleButton : ViewGroup {
    /**
     * Called with the new state as soon as the flag flips, which is at the start of an animated
     * change rather than after the slide finishes.
     */
    interface OnToggleChangeListener {
        fun onToggleChanged(toggled: Boolean)
    }

    companion object {
        private const val TAG = "DiningToggleButton"
    }


    /**
     * Starts from the fully-on offset and slides back to 0 over 200 ms; the background turns "off"
     * only once the slide ends.
     */
    private fun animateToggleOff(view: View) {
        clearAnimate(view)
        view.translationX = mTranslationX
        view.animate().setDuration(200).setInterpolator(AccelerateDecelerateInterpolator()).translationX(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setBackgroundResource(diningToggleOffBackground)
            }
        }).start()
    }
    private fun animateToggleOn(view: View) {
        clearAnimate(view)
        view.translationX = 0f
        // The "on" background is applied as the slide begins, the mirror image of the off
        // animation.
        view.animate().setDuration(200).setInterpolator(AccelerateDecelerateInterpolator()).translationX(mTranslationX).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setBackgroundResource(diningToggleOnBackground)
            }
        }).start()
    }
    /**
     * The listener is detached before cancel because cancelling still reports the end of the
     * animation; without this, quickly re-toggling on during an off slide would let the stale end
     * callback paint the off background.
     */
    private fun clearAnimate(view: View) {
        view.animate().setListener(null)
        view.animate().cancel()
    }
    private fun convertDpToPx(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    private fun createToggleBtn(): ImageView {
        val toggleBtn = ImageView(context)
        toggleBtn.id = View.generateViewId()
        toggleBtn.layoutParams = LayoutParams(diningToggleWidth.toInt(), diningToggleHeight.toInt())
        toggleBtn.scaleType = ImageView.ScaleType.FIT_XY
        toggleBtn.setImageResource(diningToggleIcon)
        return toggleBtn
    }
    /**
     * Uses super.setOnClickListener because this class's override throws; updateToggleBtn
     * reapplies width, height and icon so the knob reflects values that setupAttributes may have
     * replaced.
     */
    private fun init() {
        super.setOnClickListener { onToggle() }
        updateToggleBtn()
        setBackgroundResource(diningToggleOffBackground)
        addView(toggleBtn)
    }
    /**
     * Each attribute falls back to the current field value or the same default drawable, so a
     * missing attribute leaves the defaults unchanged.
     */
    private fun setupAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DiningToggleButton, defStyleAttr, 0)
        diningToggleOnBackground = a.getResourceId(R.styleable.DiningToggleButton_diningToggleOnBackground, R.drawable.back_1a6cbd_round14)
        diningToggleOffBackground = a.getResourceId(R.styleable.DiningToggleButton_diningToggleOffBackground, R.drawable.back_e1e1e1_round14)
        diningToggleIcon = a.getResourceId(R.styleable.DiningToggleButton_diningToggleIcon, R.drawable.icon_mydaco_push_btn)
        diningToggleWidth = a.getDimension(R.styleable.DiningToggleButton_diningToggleWidth, diningToggleWidth)
        diningToggleHeight = a.getDimension(R.styleable.DiningToggleButton_diningToggleHeight, diningToggleHeight)
        diningToggleMarginLeft = a.getDimension(R.styleable.DiningToggleButton_diningToggleMarginLeft, diningToggleMarginLeft)
        diningToggleMarginRight = a.getDimension(R.styleable.DiningToggleButton_diningToggleMarginRight, diningToggleMarginRight)
        a.recycle()
        updateToggleBtn()
    }
    /**
     * No-op when already off, so the listener is not notified twice; without animation the knob
     * snaps to 0 and any running slide is cancelled first.
     */
    private fun toggleOff(withAnim: Boolean) {
        if (toggle) {
            if (withAnim) {
                animateToggleOff(toggleBtn)
            } else {
                clearAnimate(toggleBtn)
                toggleBtn.translationX = 0f
                setBackgroundResource(diningToggleOffBackground)
            }
            toggle = false
        }
    }

    /**
     * No-op when already on; the non-animated path snaps straight to the current mTranslationX.
     */
    private fun toggleOn(withAnim: Boolean = false) {
        if (!toggle) {
            if (withAnim) {
                animateToggleOn(toggleBtn)
            } else {
                clearAnimate(toggleBtn)
                toggleBtn.translationX = mTranslationX
                setBackgroundResource(diningToggleOnBackground)
            }
            toggle = true
        }
    }
    private fun updateToggleBtn() {
        toggleBtn.layoutParams.width = diningToggleWidth.toInt()
        toggleBtn.layoutParams.height = diningToggleHeight.toInt()
        toggleBtn.setImageResource(diningToggleIcon)
    }

    private val toggleBtn = createToggleBtn()
    /**
     * Assigning through this setter notifies mListener on every real change; the initializer
     * writes the field directly, so no callback fires during construction.
     */
    private var toggle: Boolean = false
        set(value) {
            field = value
            mListener?.onToggleChanged(value)
        }

    private val minWidth = convertDpToPx(50f)
    private val minHeight = convertDpToPx(28f)
    private var diningToggleOnBackground = R.drawable.back_1a6cbd_round14
    private var diningToggleOffBackground = R.drawable.back_e1e1e1_round14
    private var diningToggleIcon = R.drawable.icon_mydaco_push_btn
    private var diningToggleWidth = convertDpToPx(22f)
    private var diningToggleHeight = convertDpToPx(22f)
    private var diningToggleMarginLeft = convertDpToPx(4f)
    private var diningToggleMarginRight = convertDpToPx(4f)
    /**
     * Slide distance in px, overwritten in onMeasure from the real width; with defaults (50 dp
     * wide, 4 dp margins, 22 dp knob, no padding) the computed value is 50 - 4 - 22 - 4 = 20 dp,
     * matching this starting value.
     */
    private var mTranslationX = convertDpToPx(20f)

    var mListener : OnToggleChangeListener? = null

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAttributes(context, attrs, 0)
        init()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupAttributes(context, attrs, defStyleAttr)
        init()
    }

    /**
     * Only this class's own LayoutParams are accepted, which the knob gets from createToggleBtn.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The knob is always laid out at the left stop; the on position comes purely from
        // translationX.
        var childLeft = (paddingLeft + diningToggleMarginLeft)
        var childTop = (paddingTop + convertDpToPx(1F))
        val measuredHeight = measuredHeight
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Centers vertically inside the measured height; e.g. a 28 dp container and a 22 dp
            // knob give a 3 dp offset, plus the 1 dp top nudge, so the knob's top lands at 4 dp.
            val childVerticalCenter = (measuredHeight - childHeight) / 2

            if (child is ImageView) {
                child.layout(childLeft.toInt(), childTop.toInt() + childVerticalCenter, childLeft.toInt() + childWidth, childTop.toInt() + childHeight + childVerticalCenter)
            }
        }

    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured at exactly the configured knob size regardless of the parent's
        // constraints.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(diningToggleWidth.toInt(), MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(diningToggleHeight.toInt(), MeasureSpec.EXACTLY)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = this.getChildAt(i)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        val measureWidth: Int
        val measureHeight: Int

        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        // Only an EXACTLY spec is honored, and then never below 50 dp; AT_MOST and UNSPECIFIED
        // both fall back to the minimum width.
        measureWidth = if (modeWidth == MeasureSpec.EXACTLY) {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            if (widthSize >= minWidth) widthSize else minWidth.toInt()
        } else {
            minWidth.toInt()
        }
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        measureHeight = if (modeHeight == MeasureSpec.EXACTLY) {
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            if (heightSize >= minHeight) heightSize else minHeight.toInt()
        } else {
            minHeight.toInt()
        }
        val startPosition = paddingLeft + diningToggleMarginLeft
        val endPosition = measureWidth - paddingRight - diningToggleMarginRight - diningToggleWidth

        val previousTranslationX = mTranslationX
        // If padding and margins leave no room to move, the slide distance becomes 0 and the knob
        // stays put in both states.
        if (startPosition < endPosition) {
            mTranslationX = endPosition - startPosition
        } else {
            mTranslationX = 0f
        }
        // When the width changes while on, the knob snaps to the new right stop, cancelling any
        // slide in progress.
        if (toggle && mTranslationX != previousTranslationX) {
            clearAnimate(toggleBtn)
            toggleBtn.translationX = mTranslationX
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }
    /**
     * Click handler; always animates, whereas setToggle defaults to no animation.
     */
    fun onToggle() {
        if (toggle) {
            toggleOff(true)

        } else {
            toggleOn(true)
        }
    }
    /**
     * Both overrides throw so callers cannot replace the internal click handling; state changes
     * are observed through mListener instead.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        throw UnsupportedOperationException("You can't set ClickListener on DiningToggleButton!")
    }
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        throw UnsupportedOperationException("You can't set TouchListener on DiningToggleButton!")
    }
    /**
     * Does nothing, and so fires no callback, when the requested state is already current.
     */
    fun setToggle(pToggle: Boolean, pWithAnim: Boolean = false) {
        ULog.d("DiningToggleButton_setToggle","pToggle=$pToggle, pWithAnim=$pWithAnim")
        if (pToggle) {
            toggleOn(pWithAnim)
        } else {
            toggleOff(pWithAnim)
        }
    }
    /**
     * Used when a child is added without its own parameters; wrap-content is fine because
     * onMeasure forces the knob size anyway.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height)
}
