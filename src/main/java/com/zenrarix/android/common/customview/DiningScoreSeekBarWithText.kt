/*
 * Builds a horizontal score picker from one DiningScoreSeekBar plus a row of text labels laid out
 * under it, one label per interval step. Child 0 is always the seek bar, added in init, and the
 * children from index 1 on are the labels created by setInterval; onMeasure, onLayout and
 * setIntervalChange all rely on that order. Label styling comes from field defaults, which XML
 * attributes can override before init runs. A caller sets the labels with setInterval, registers a
 * listener with setOnSeekBarChangeListener, and then positions the thumb with initProgress. The
 * listener wraps the inner seek bar's listener so it can restyle the selected label and forward
 * events.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.android.R

/**
 * [ViewGroup]으로 구현된 인터벌이 표시된 seekbar.
 * ViewGroup이 가질수 있는 Layout으로 우선 렌더링하고,
 * 마지막으로 [DiningScoreSeekBar]의 progress(Thumb 위치)와 touch등의 인터랙션을 세팅 한다.
 */
class DiningScoreSeekBarWithText : ViewGroup {

    /**
     * Created from the view's context at construction and owned by this group; the same instance
     * stays child 0 for the life of the view.
     */
    private val mSeekBar: DiningScoreSeekBar = DiningScoreSeekBar(context)
    /**
     * Stays null until setOnSeekBarChangeListener is called, and every forward uses a safe call,
     * so events that happen before that are dropped.
     */
    private var mSeekBarChangeListener: OnSeekBarChangeListener? = null

    /**
     * Field values act as defaults, and setupAttributes replaces one only when its XML attribute
     * is present. Text size is kept in pixels and applied with COMPLEX_UNIT_PX.
     */
    private var intervalTextSize: Float = context.resources.getDimension(R.dimen.f12)
    private var intervalTextFont: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_regular)
    private var intervalTextColor: Int = ContextCompat.getColor(context, R.color.c9b9b9b9b)
    private var selectedIntervalTextColor: Int = ContextCompat.getColor(context, R.color.c333333)
    private var selectedIntervalTextFont: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_bold)


    /**
     * Interface definition for a callback to be invoked when the progress level changes signalled by the user.
     * SeekBar와 사용방법은 동일
     */
    interface OnSeekBarChangeListener {
        /**
         * Notification that the progress level has changed. Clients can use the fromUser parameter to
         * distinguish user-initiated changes from those that occurred programmatically.
         * @param view The view whose progress has changed.
         *             @param progress The current progress level. This will be in the range 0..seekbar max of given view.
         *             @param fromUser True if the progress change was initiated by the user.
         */
        fun onProgressChanged(view: DiningScoreSeekBarWithText, seekBar: SeekBar?, progress: Int, fromUser: Boolean)

        /**
         * Notification that the user has started a touch gesture. Clients may want to use this to disable
         * advancing the seekbar.
         * @param view The view in which the touch gesture began.
         *             @param seekBar SeekBar 객체
         */
        fun onStartTrackingTouch(view: DiningScoreSeekBarWithText, seekBar: SeekBar?)

    }

    /**
     * Margin을 추가하기 위한 [ViewGroup.LayoutParams] 커스텀
     */
    class LayoutParams(width: Int, height: Int, val marginInDp: Int = 0) : ViewGroup.LayoutParams(width, height)

    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics)
    }

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Only this class's LayoutParams are accepted, because onMeasure and onLayout cast child 0's
     * params to it to read marginInDp.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * customAttributes setup
     */
    private fun setupAttributes(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) {
        // Each getter falls back to the current field value, so absent attributes keep the
        // defaults. The TypedArray is recycled right after reading.
        context.obtainStyledAttributes(attributeSet, R.styleable.DiningScoreSeekBarWithText, defStyle, 0).apply {
            intervalTextSize = getDimension(R.styleable.DiningScoreSeekBarWithText_intervalTextSize, this@DiningScoreSeekBarWithText.intervalTextSize)
            intervalTextColor = getColor(R.styleable.DiningScoreSeekBarWithText_intervalTextColor, this@DiningScoreSeekBarWithText.intervalTextColor)
            selectedIntervalTextColor = getColor(R.styleable.DiningScoreSeekBarWithText_selectedIntervalTextColor, selectedIntervalTextColor)
            // TypedArray.getFont needs API 26, so on older devices the font attributes are ignored
            // and the fonts from the field initializers stay in use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intervalTextFont = getFont(R.styleable.DiningScoreSeekBarWithText_intervalTextFontFamily) ?: intervalTextFont
                selectedIntervalTextFont = getFont(R.styleable.DiningScoreSeekBarWithText_selectedIntervalTextFontFamily) ?: selectedIntervalTextFont
            }
        }.recycle()
    }


    private fun init() {
        initSeekBar()
        // Added first so the seek bar sits at index 0 before setInterval adds any labels.
        addView(mSeekBar)
    }

    /**
     * seekbar init
     */
    private fun initSeekBar() {
        mSeekBar.apply {
            // The third argument goes into marginInDp but holds pixels, 1 dp converted with
            // convertDpToPx; it is the vertical gap between the seek bar and the labels.
            val param = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPx(30F).toInt(), convertDpToPx(1F).toInt())
            id = View.generateViewId()
            // Only a starting value; setInterval overwrites max with the label count minus one.
            max = SEEK_BAR_MAX
            layoutParams = param
        }
    }

    private fun getSeekBarTickMarkWidth(): Int = resources.getDimensionPixelOffset(R.dimen.f1_5)

    private fun getSeekBarThumbWidth(): Int = resources.getDimensionPixelOffset(R.dimen.f34)

    /**
     * Measures the seek bar at the full inner width and a fixed height, then measures each label.
     * The wanted height is the seek bar height plus the gap plus the tallest label.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val parentLeft = paddingLeft
        val parentRight = paddingRight
        val parentTop = paddingTop
        val parentBottom = paddingBottom

        // Inner sizes exclude padding, and setMeasuredDimension adds the padding back.
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec) - parentLeft - parentRight
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec) - parentTop - parentBottom

        var childMaxHeight = 0

        //measure tick
        val firstTickChild = getChildAt(0)
        val lp: LayoutParams = firstTickChild.layoutParams as LayoutParams
        // The seek bar's height is forced to the thumb width dimension, so the track row is
        // exactly as tall as the thumb is wide.
        firstTickChild.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getSeekBarThumbWidth(), MeasureSpec.EXACTLY))

        //measure text
        val childHeightSpec =
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // When the parent gives EXACTLY or UNSPECIFIED, labels are measured UNSPECIFIED so
                // they take their natural height.
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.UNSPECIFIED)
            }

        // Walks indices 1 to childCount - 1, skipping the seek bar; the break stops before index
        // childCount.
        for (i in 1..childCount) {
            if (i == childCount) {
                break
            }
            val childTextView = getChildAt(i)
            childTextView.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST), childHeightSpec)

            if (childMaxHeight < childTextView.measuredHeight) {
                childMaxHeight = childTextView.measuredHeight
            }
        }

        //calc layout size
        val desiredHeight =
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // Example: a thumb dimension of 40 px, a 3 px gap and a 20 px label give 63 px,
                // plus vertical padding.
                MeasureSpec.UNSPECIFIED -> {
                    getSeekBarThumbWidth() + lp.marginInDp + childMaxHeight
                }
                MeasureSpec.AT_MOST,
                MeasureSpec.EXACTLY,
                -> {
                    // In AT_MOST and EXACTLY mode the sum is capped by the available inner height,
                    // so labels can be clipped when space is short.
                    minOf(getSeekBarThumbWidth() + lp.marginInDp + childMaxHeight, parentHeight)
                }
                else -> parentHeight
            }

        // Width always takes the full size from the spec, whatever its mode.
        setMeasuredDimension(parentWidth + parentLeft + parentRight, desiredHeight + parentTop + parentBottom)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Full width including padding; the last label below is placed against this width, not
        // against paddingRight.
        val parentWidth = r - l
        val parentLeft = paddingLeft
        val parentTop = paddingTop
        //layout tick
        val firstTickChild = getChildAt(0)
        // Holds the seek bar's params; marginInDp is the pixel gap placed between the seek bar's
        // bottom and the label row.
        val lp: LayoutParams = firstTickChild.layoutParams as LayoutParams
        val firstTickChildWidth = firstTickChild.measuredWidth
        val firstTickChildHeight = firstTickChild.measuredHeight
        firstTickChild.layout(parentLeft,
            parentTop,
            parentLeft + firstTickChildWidth,
            parentTop + firstTickChildHeight)

        //layout text
        val childBottomMarginTop: Int = parentTop + firstTickChildHeight + lp.marginInDp

        // Integer division of the seek bar's measured width by the step count. Example: 600 px and
        // max 2 give 300 px per step.
        val intervalWidth = firstTickChildWidth / mSeekBar.max
        val seekbarThumbWidth = getSeekBarThumbWidth()
        val seekbarTickMarkWidth = getSeekBarTickMarkWidth()

        for (i in 1..childCount) {
            if (i == childCount) {
                break
            }
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // With only one label, i is both 1 and childCount - 1, and the first branch wins, so
            // that label is placed at the left.
            when (i) {
                //Left on 0
                1 -> {
                    // Puts the first label's left edge at the thumb's center for progress 0,
                    // shifted left by half a tick mark. Example: a 40 px thumb and a 2 px tick
                    // give paddingLeft + 19.
                    val paddingLeft = paddingLeft + seekbarThumbWidth / 2 - seekbarTickMarkWidth / 2
                    child.layout(paddingLeft,
                        childBottomMarginTop,
                        paddingLeft + childWidth,
                        childBottomMarginTop + childHeight)
                }
                //Right on Max
                childCount - 1 -> {
                    // Mirrors the first label: the last label's right edge sits half a thumb in
                    // from the right side, shifted right by half a tick mark.
                    val offset = parentWidth - childWidth - seekbarThumbWidth / 2 + seekbarTickMarkWidth / 2
                    child.layout(offset,
                        childBottomMarginTop,
                        offset + childWidth,
                        childBottomMarginTop + childHeight)
                }
                //with others
                else -> {
                    // Centers the label on its step. Example: with 300 px steps and a 40 px label,
                    // label i = 2 starts at 300 - 20 = 280.
                    val startPosition = (i - 1) * intervalWidth - childWidth / 2
                    child.layout(startPosition,
                        childBottomMarginTop,
                        startPosition + childWidth,
                        childBottomMarginTop + childHeight)
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * attribute 설정
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // Attributes are read before init, so the fields already hold their final values when
        // setInterval later creates the labels.
        setupAttributes(context, attr)
        init()
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        setupAttributes(context, attributeSet, defStyle)
        init()
    }

    /**
     * progress change
     */
    fun initProgress(progress: Int) {
        // SeekBar clamps the new value to 0..max and notifies its listener only when the value
        // actually changes.
        val previousProgress = mSeekBar.progress
        mSeekBar.progress = progress
        // The thumb is switched to the selected drawable on every call, whether or not the
        // progress moved.
        mSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.seekbar_logo_selected)
        // If the clamped value equals the old one, the client is told directly with fromUser
        // false. That direct call skips the wrapper from setOnSeekBarChangeListener, so
        // setIntervalChange does not run for it.
        if (mSeekBar.progress == previousProgress) {
            mSeekBarChangeListener?.onProgressChanged(this, mSeekBar, progress, false)
        }
    }

    /**
     * seekbar interval text setup.
     * @param pIntervalList interval text list
     */
    fun setInterval(pIntervalList: List<String>) {
        // Removes every label after the seek bar, so repeated calls replace the labels rather than
        // append. Exceptions from removeViews are swallowed.
        if (childCount > 1) {
            try {
                removeViews(1, childCount - 1)
            } catch (e: Exception) {

            }
        }
        //set max seekbar with interval list size.
        mSeekBar.max = pIntervalList.size - 1

        // Labels follow list order, so the entry at list index n becomes child n + 1 and stands
        // for progress n.
        pIntervalList.forEach {
            addView(createIntervalTextView(it))
        }
    }

    /**
     * New labels always start with the unselected color and font, and setIntervalChange restyles
     * them later.
     */
    private fun createIntervalTextView(interval: String): TextView = TextView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        id = View.generateViewId()
        text = interval
        setTextSize(TypedValue.COMPLEX_UNIT_PX, intervalTextSize)
        setTextColor(intervalTextColor)
        typeface = intervalTextFont
        // Font padding is off, so the label height measured in onMeasure covers only the text.
        includeFontPadding = false
        letterSpacing = -0.05f
    }

    /**
     * setting current interval to another text color and font.
     */
    private fun setIntervalChange(idx: Int) {
        // Child i stands for progress i - 1. The label matching idx gets the selected color and
        // font and all others are reset, so only one label is highlighted at a time. An idx with
        // no matching label leaves all of them unselected.
        for (i in 1 until childCount) {
            (getChildAt(i) as? TextView)?.apply {
                if (i - 1 == idx) {
                    setTextColor(selectedIntervalTextColor)
                    typeface = selectedIntervalTextFont
                } else {
                    setTextColor(intervalTextColor)
                    typeface = intervalTextFont
                }
            }
        }
    }

    /**
     * interface setup.
     * [SeekBar] 커스텀을 위해 내부 seekbar를 사용 내부 seekbar listener 를 wrap,
     * 명시적 wrap을 하기 위해 [OnSeekBarChangeListener]를 추가적으로 생성
     */
    fun setOnSeekBarChangeListener(pOnSeekBarChangeListener: OnSeekBarChangeListener) {
        // Replaces any earlier listener and installs a new wrapper on the inner seek bar. Labels
        // are restyled on progress changes only after this has been called.
        this.mSeekBarChangeListener = pOnSeekBarChangeListener
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic changes, such as those from initProgress, also switch the thumb to
                // the selected drawable; user drags keep the thumb that was set at touch start.
                if (!fromUser) {
                    seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.seekbar_logo_selected)
                }
                // Labels are restyled before the client is notified, so the client already sees
                // the updated labels.
                setIntervalChange(progress)
                mSeekBarChangeListener?.onProgressChanged(this@DiningScoreSeekBarWithText, seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Highlights the current label as soon as a touch starts; a null seek bar counts
                // as progress 0.
                setIntervalChange(seekBar?.progress ?: 0)
                seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.seekbar_logo_selected)
                mSeekBarChangeListener?.onStartTrackingTouch(this@DiningScoreSeekBarWithText, seekBar)
                if (seekBar?.progress == 0) {
                    // faking touch down event for 0 progress
                    mSeekBarChangeListener?.onProgressChanged(this@DiningScoreSeekBarWithText, seekBar, 0, true)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    companion object {
        /**
         * Initial step count only; setInterval replaces it.
         */
        private const val SEEK_BAR_MAX = 2
        private const val TAG = "DiningScoreSeekBarWithText"
    }

}
