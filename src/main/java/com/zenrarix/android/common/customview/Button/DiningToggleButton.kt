/*
 * A two-state switch drawn as a ViewGroup whose only child is an ImageView thumb that slides
 * sideways over a background that swaps between on and off drawables. Taps reach onToggle through
 * the click handler installed in init, while setToggle lets code set the state with or without
 * animation. Both paths end in toggleOn or toggleOff, which act only when the requested state
 * differs from the current one and then report it through setToggleValue. onMeasure derives the
 * thumb's travel distance mTranslationX from the measured width, the paddings and the margins, and
 * both the animated and the direct setters use that value as the on position. Attributes read in
 * the constructors replace the default sizes and drawables before the first measure.
 */
package com.zenrarix.android.common.customview.Button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
 * IOS toggle button
 */
class DiningToggleButton : ViewGroup {

    /**
     * Called from setToggleValue after each actual state change, whether it came from a tap or
     * from setToggle.
     */
    var mListener: OnToggleChangeListener? = null

    /**
     * Current state. toggleOn and toggleOff compare against it, so asking for the state already
     * held neither moves the thumb nor notifies the listener.
     */
    private var toggle = false
    // sets the toggle state and notifies the change listener
    private fun setToggleValue(isOn: Boolean) {
        // Stored before the callback, so a listener that calls onToggle or setToggle from inside
        // the callback acts on the new state.
        toggle = isOn
        mListener?.onToggleChanged(isOn)
    }

    private val minWidth = this.convertDpToPx(50.0f) // minimum width of toggle
    private val minHeight = this.convertDpToPx(28.0f) // minimum height of toggle
    /**
     * The 20dp default is replaced in onMeasure, which also moves an already-on thumb to the new
     * offset.
     */
    private var mTranslationX = this.convertDpToPx(20.0f)
    /**
     * Defaults. setupAttributes may replace each of them from XML, and the one-argument
     * constructor keeps them as they are.
     */
    private var diningToggleOnBackground =  R.drawable.bg_toggle_on
    private var diningToggleOffBackground  = R.drawable.bg_toggle_off
    private var diningToggleIcon = R.drawable.switch_touch
    private var diningToggleWidth = this.convertDpToPx(22.0f)
    private var diningToggleHeight = this.convertDpToPx(22.0f)
    private var diningToggleMarginLeft = this.convertDpToPx(4.0f)
    private var diningToggleMarginRight = this.convertDpToPx(4.0f)

    /**
     * Created during property initialization, before any constructor body runs, so it starts with
     * the default thumb size and icon; setupAttributes later rewrites both through
     * updateToggleBtn.
     */
    private val toggleBtn = createToggleBtn()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read before init, so the off background that init sets is the one taken
        // from XML.
        setupAttributes(context, attrs, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupAttributes(context, attrs, defStyle)
        init()
    }

    private fun init() {
        // Goes through super because this class's own setOnClickListener throws. A tap then flips
        // the state with animation.
        super.setOnClickListener {
            onToggle()
        }
        setBackgroundResource(diningToggleOffBackground)
        this.addView(toggleBtn)
    }

    /**
     * set animation / background resource
     */
    private fun animateToggleOn(toggleBtn: View) {
        this.clearAnimate(toggleBtn)
        // The thumb is put back at the off position first, so the slide always covers the full
        // distance, even if an off slide was only part way done.
        toggleBtn.translationX = 0f
        toggleBtn.animate()
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationX(mTranslationX)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The on background appears as soon as the slide begins, while
                    // animateToggleOff keeps the on background until its slide has ended.
                    setBackgroundResource(diningToggleOnBackground)
                }
            })
            .start()
    }

    /**
     * set animation / background resource
     */
    private fun animateToggleOff(toggleBtn: View) {
        this.clearAnimate(toggleBtn)
        toggleBtn.translationX = mTranslationX
        toggleBtn.animate()
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationX(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Never runs if clearAnimate detaches this listener first, which happens when
                    // the toggle is flipped again before the 200 ms slide ends.
                    setBackgroundResource(diningToggleOffBackground)
                }
            })
            .start()
    }

    /**
     * clear animation
     */
    private fun clearAnimate(view: View) {
        // The listener is detached before the cancel, so a cancelled off slide cannot set the off
        // background after the state has already changed. Without this, the listener would stay on
        // the view's animator for later animate() calls.
        view.animate().setListener(null)
        view.animate().cancel()
    }

    private fun updateToggleBtn() {
        // Edits the existing layout params in place. onMeasure itself measures the child from
        // diningToggleWidth and diningToggleHeight directly.
        toggleBtn.layoutParams.width = diningToggleWidth.toInt()
        toggleBtn.layoutParams.height = diningToggleHeight.toInt()
        toggleBtn.setImageResource(diningToggleIcon)
    }

    /**
     * create
     */
    private fun createToggleBtn(): ImageView {
        val customToggleBtn = ImageView(context)
        customToggleBtn.id = View.generateViewId()
        // Uses this class's nested LayoutParams, so checkLayoutParams accepts them and addView
        // keeps them instead of converting them.
        customToggleBtn.layoutParams = LayoutParams(
            diningToggleWidth.toInt(),
            diningToggleHeight.toInt()
        )
        customToggleBtn.scaleType = ImageView.ScaleType.FIT_XY // for changing toggle btn size
        customToggleBtn.setImageResource(diningToggleIcon)
        return customToggleBtn
    }

    /**
     * convert width, height from xxx.dp to xxx.px
     */
    private fun convertDpToPx(dp: Float): Float {
        // Scales by display density. For example, 50 dp is 100 px at a density of 2.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.context.resources.displayMetrics
        )
    }

    /**
     * get CustomAttribute
     */
    private fun setupAttributes(context: Context, attrs: AttributeSet, defStyle: Int) { // Initialise attributes
        // The styleable array is read by fixed positions. Each getter falls back to the field's
        // current default when that attribute is absent.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DiningToggleButton, defStyle, 0)
        diningToggleOnBackground = typedArray.getResourceId(
            5, R.drawable.bg_toggle_on)
        diningToggleOffBackground = typedArray.getResourceId(
            4, R.drawable.bg_toggle_off)
        diningToggleIcon = typedArray.getResourceId(
            1, R.drawable.switch_touch)
        diningToggleWidth = typedArray.getDimension(
            6, diningToggleWidth)
        diningToggleHeight = typedArray.getDimension(
            0, diningToggleHeight)
        diningToggleMarginLeft = typedArray.getDimension(
            2, diningToggleMarginLeft)
        diningToggleMarginRight = typedArray.getDimension(
            3, diningToggleMarginRight)

        // Recycled right after reading, so typedArray must not be used past this point.
        typedArray.recycle()
        // Needed because the thumb was already built from the defaults during property
        // initialization.
        this.updateToggleBtn()
    }

    // toggle on/off
    fun onToggle() {
        // Always animated, since this is the path that taps take.
        if(toggle) {
            toggleOff(true)
        } else {
            toggleOn(true)
        }
    }
    // disable setOnClickListener
    override fun setOnClickListener(l: OnClickListener?) {
        // Blocked because init installs the internal click handler on super, and replacing it
        // would stop taps from toggling. Observe changes through mListener instead.
        throw UnsupportedOperationException("You can't set ClickListener on DiningToggleButton!")
    }
    // disable setOnTouchListener
    override fun setOnTouchListener(l: OnTouchListener?) {
        // Blocked in the same way as click listeners.
        throw UnsupportedOperationException("You can't set TouchListener on DiningToggleButton!")
    }

    /**
     * set toggle (on / off)
     */
    fun setToggle(pToggle: Boolean, pWithAnim: Boolean = false) {
        // By default there is no animation, so the thumb jumps into place and the background
        // changes at once.
        ULog.d(TAG + "_setToggle", "pToggle=${pToggle}, pWithAnim=${pWithAnim}")
        if(pToggle) {
            this.toggleOn(pWithAnim)
        } else {
            this.toggleOff(pWithAnim)
        }
    }
    private fun toggleOn(pWithAnim: Boolean = false) {
        if(!toggle) {
            if(pWithAnim) {
                this.animateToggleOn(toggleBtn)
            } else {
                // Any running slide is stopped first. Otherwise it would keep moving the thumb
                // away from the position set next.
                clearAnimate(toggleBtn)
                toggleBtn.translationX = mTranslationX
                setBackgroundResource(diningToggleOnBackground)
            }
            this.setToggleValue(true)
        }
    }
    private fun  toggleOff(pWithAnim: Boolean) {
        if(toggle) {
            if(pWithAnim) {
                this.animateToggleOff(toggleBtn)
            } else {
                clearAnimate(toggleBtn)
                // Stopping the slide here also detaches the on slide's listener, so it cannot
                // bring the on background back later.
                toggleBtn.translationX = 0f
                setBackgroundResource(diningToggleOffBackground)
            }
            this.setToggleValue(false)
        }
    }

    /**
     * Children added without params get WRAP_CONTENT, though onMeasure always measures them at the
     * exact thumb size.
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
        val left = this.paddingLeft + diningToggleMarginLeft
        // The thumb is placed 1 dp below the top padding and then centered against the measured
        // height.
        val top = this.paddingTop + this.convertDpToPx(1.0f)
        val height = this.measuredHeight

        for (index in 0 until this.childCount) {
            val child = this.getChildAt(index)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Example at density 2: a measured height of 56 and a thumb of 44 give an offset of 6.
            // With top at 2, the thumb spans 8 to 52.
            val childTopOffset = (height - childHeight) / 2

            // Only ImageView children are positioned.
            when (child) {
                is ImageView -> child.layout(
                    left.toInt(), top.toInt() + childTopOffset,
                    (left.toInt() + childWidth), top.toInt() + childTopOffset + childHeight
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every child is measured at exactly the thumb size, whatever its layout params say.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(diningToggleWidth.toInt(), MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(diningToggleHeight.toInt(), MeasureSpec.EXACTLY)
        for (index in 0 until this.childCount) {
            this.getChildAt(index).measure(childWidthSpec, childHeightSpec)
        }

        // An exact size is used only when it reaches the minimum, and a smaller one is raised to
        // 50 dp. AT_MOST and UNSPECIFIED, which cover wrap_content, also give the minimum.
        val measuredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                val tempWidth = MeasureSpec.getSize(widthMeasureSpec)
                if (tempWidth >= minWidth) {
                    tempWidth
                } else {
                    minWidth.toInt()
                }
            }
            else -> minWidth.toInt()
        }
        val measuredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                val tempHeight = MeasureSpec.getSize(heightMeasureSpec)
                if (tempHeight >= minHeight) {
                    tempHeight
                } else {
                    minHeight.toInt()
                }
            }
            else -> minHeight.toInt()
        }

        // Travel runs from the left rest position to the right one. Example at density 2 with no
        // padding: a width of 100, margins of 8 and 8 and a thumb of 44 give compToLeft 8 and
        // compToRight 48, so the travel is 40 px.
        val compToLeft = (this.paddingLeft + diningToggleMarginLeft)
        val compToRight = (measuredWidth - this.paddingRight - diningToggleMarginRight - diningToggleWidth)
        val previousTranslationX = mTranslationX
        // If the thumb does not fit between the margins, the travel is 0 and the thumb stays at
        // the left in both states.
        mTranslationX = if(compToLeft < compToRight) {
            compToRight - compToLeft
        } else {
            0f
        }
        // An off thumb already rests at 0, so only an on thumb needs moving.
        if (toggle && mTranslationX != previousTranslationX) {
            this.clearAnimate(toggleBtn)
            toggleBtn.translationX = mTranslationX
        }
        this.setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Marker type that checkLayoutParams requires of children. It adds no fields.
     */
    class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height)

    /**
     * Receives the new state once per actual change.
     */
    interface OnToggleChangeListener {
        fun onToggleChanged(isOn:Boolean)
    }

    companion object {
        private const val TAG = "DiningToggleButton"
    }
}
