/*
 * Draws a row of five stars that shows a rating in whole or half steps, and lets the user set it
 * by touch or through plus and minus calls. Although it is a ViewGroup it holds no children:
 * onLayout is empty, and all output comes from onDraw through drawStars. The cell size is the
 * largest intrinsic size among the three star drawables. calculateRating maps touch positions to a
 * rating. A threshold count of stars, below which only whole values occur, is shared by touch and
 * the plus and minus steps. Each change goes through updateRating, which redraws, and the caller
 * then notifies the listener.
 */
package com.zenrarix.android.common.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenrarix.android.R
import kotlin.math.round

class DiningRatingBar : ViewGroup {

    companion object {
        private const val MAX_VALUE = 5
        private const val DEFAULT_STAR_MARGIN = 12F
        private const val DEFAULT_THRESHOLD = 3

        private const val TAG = "DiningRatingBar"
    }

    /**
     * Called after every touch event, plus or minus step and setRating call, even when the value
     * is unchanged; fromUser is false only from setRating.
     */
    interface OnRatingBarChangeListener {
        fun onRatingChanged(ratingBar: DiningRatingBar, rating: Float, fromUser: Boolean)
    }

    private var _rating = 0F
    val rating: Float
        get() = _rating

    var mRatingBarChangeListener: OnRatingBarChangeListener? = null

    private var mMargin = convertDpToPx(DEFAULT_STAR_MARGIN)
    /**
     * Number of leading stars that only take whole values; past it, half steps are allowed.
     */
    private var mThreshold = DEFAULT_THRESHOLD

    private val unfilledStar: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_star_empty)

    private val halfFilledStar: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_star_half)

    private val filledStar: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_star_filled)

    /**
     * Start at 1 and grow to the largest intrinsic size among the star drawables, so sizes stay
     * positive even if every drawable is null.
     */
    private var starWidth = 1
    private var starHeight = 1


    init {
        // Setting a background on a ViewGroup clears its default will-not-draw state, which lets
        // onDraw run.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white000))

        unfilledStar?.apply {
            if (starWidth < intrinsicWidth) starWidth =
                intrinsicWidth
            if (starHeight < intrinsicHeight) starHeight =
                intrinsicHeight
        }

        halfFilledStar?.apply {
            if (starWidth < intrinsicWidth) starWidth =
                intrinsicWidth
            if (starHeight < intrinsicHeight) starHeight =
                intrinsicHeight
        }

        filledStar?.apply {
            if (starWidth < intrinsicWidth) starWidth =
                intrinsicWidth
            if (starHeight < intrinsicHeight) starHeight =
                intrinsicHeight
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        setupAttributes(context, attrs, defStyle)
    }

    private fun calculateRating(event: MotionEvent) {
        val measuredWidth = starWidth
        val margin = mMargin
        val starSize = measuredWidth.toFloat()
        val targetSize = starSize + margin
        // The threshold is in pixels: a touch at or left of threshold times the cell width gives
        // only whole values.
        val threshold = mThreshold * targetSize
        val curX = event.x


        // Each cell is one star plus the following margin. With starWidth 40, margin 12 and
        // threshold 3, cells are 52px and the threshold is 156px. x 100 gives 2; x 170 gives 3.5,
        // since it lies left of that star's midpoint 176; x 190 gives 4. Positions below 0 or at
        // 260 and beyond match no cell and leave the rating unchanged.
        for (count in 0 until MAX_VALUE) {
            val startX = count * targetSize
            val endX = startX + targetSize

            if (startX <= curX && curX < endX) {
                if (curX <= threshold) {
                    updateRating((count + 1).toFloat())
                    return
                }

                val isHalf = curX < startX + starSize / 2
                updateRating(if (isHalf) count + 0.5F else count + 1F)
                return
            }
        }
    }

    /**
     * dp To px 변환
     *
     * @param dp dp
     * @return px
     */
    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    private fun drawStars(canvas: Canvas) {
        val measuredWidth = measuredWidth.toFloat()
        val measuredHeight = measuredHeight.toFloat()

        val starMargin = mMargin
        val rating = rating
        // Detects a half value: 3.5 gives 3 and 3, so true; 3.0 gives 3 and 2, so false.
        val isHalfValue = rating > 0 && rating.toInt() == (rating - 0.5F).toInt()

        val ratingToInt = rating.toInt()

        val count = canvas.save()
        // Moves the origin to the first star's center; each drawn star then shifts it one cell to
        // the right.
        canvas.translate(starWidth / 2F, measuredHeight / 2F)

        for (loop in 0 until MAX_VALUE) {
            if (loop < ratingToInt) {
                filledStar?.apply {
                    // A negative intrinsic size, meaning none, falls back to 2x2 bounds around the
                    // origin.
                    val halfIntrinsicWidth = if (intrinsicWidth >= 0) intrinsicWidth / 2 else 1
                    val halfIntrinsicHeight = if (intrinsicHeight >= 0) intrinsicHeight / 2 else 1
                    setBounds(
                        -halfIntrinsicWidth, -halfIntrinsicHeight, halfIntrinsicWidth,
                        halfIntrinsicHeight
                    )
                    draw(canvas)
                    canvas.translate(starWidth + starMargin, 0F)
                }
            } else if (loop == ratingToInt && isHalfValue) {
                halfFilledStar?.apply {
                    val halfIntrinsicWidth = if (intrinsicWidth >= 0) intrinsicWidth / 2 else 1
                    val halfIntrinsicHeight = if (intrinsicHeight >= 0) intrinsicHeight / 2 else 1
                    setBounds(
                        -halfIntrinsicWidth, -halfIntrinsicHeight, halfIntrinsicWidth,
                        halfIntrinsicHeight
                    )
                    draw(canvas)
                    canvas.translate(starWidth + starMargin, 0F)
                }
            } else {
                unfilledStar?.apply {
                    val halfIntrinsicWidth = if (intrinsicWidth >= 0) intrinsicWidth / 2 else 1
                    val halfIntrinsicHeight = if (intrinsicHeight >= 0) intrinsicHeight / 2 else 1
                    setBounds(
                        -halfIntrinsicWidth, -halfIntrinsicHeight, halfIntrinsicWidth,
                        halfIntrinsicHeight
                    )
                    draw(canvas)
                    canvas.translate(starWidth + starMargin, 0F)
                }
            }

        }

        canvas.restoreToCount(count)
    }

    /**
     * 별점 업데이트
     *
     * @param rating 별점
     */
    private fun updateRating(rating: Float) {
        _rating = rating
        invalidate()
    }

    /**
     * 속성 배열 대입
     *
     * @param context 컨텍스트
     * @param attrs 속성 배열
     * @param defStyleAttr 기본 스타일
     */
    private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DiningRatingBar,
            defStyleAttr,
            0
        ).apply {
            // Index 0 is the star margin in pixels and index 1 the threshold; missing values keep
            // the defaults.
            mMargin = getDimension(0, mMargin)
            mThreshold = getInt(1, mThreshold)

            recycle()
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only this class's own LayoutParams type is accepted.
        return p is LayoutParams
    }

    /**
     * 별점 감소
     */
    fun minusRating() {
        // Below the threshold plus a half, a step removes a whole star; otherwise it removes a
        // half. At threshold 3, 4.0 becomes 3.5, then 3.0, then 2.0. Ratings of 1 or less return
        // without notifying the listener.
        if (rating <= 1) return

        if (rating < mThreshold + 0.5F)
            updateRating(rating - 1)
        else
            updateRating(rating - 0.5F)

        mRatingBarChangeListener?.onRatingChanged(this, rating, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawStars(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // DO NOTHING
    }

    /**
     * Ignores the parent's specs: the width is five stars plus four gaps, rounded (5*40 + 4*12 =
     * 248), and the height is one star.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            (starWidth * MAX_VALUE + mMargin * (MAX_VALUE - 1) + 0.5F).toInt(),
            starHeight
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and is reported as unhandled.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps the parent, such as a scrolling container, from intercepting while the
                // finger drags across the stars; released on up or cancel.
                parent.requestDisallowInterceptTouchEvent(true)
                calculateRating(event)

                mRatingBarChangeListener?.onRatingChanged(this, rating, true)
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                calculateRating(event)

                mRatingBarChangeListener?.onRatingChanged(this, rating, true)
                true
            }

            else -> false
        }
    }

    /**
     * 별점 증가
     */
    fun plusRating() {
        // Mirrors minusRating: at threshold 3, 2.0 becomes 3.0, then rises in half steps to 5,
        // which stays without notifying the listener.
        if (rating >= 5) return

        if (rating < mThreshold - 0.5F)
            updateRating(rating + 1)
        else
            updateRating(rating + 0.5F)

        mRatingBarChangeListener?.onRatingChanged(this, rating, true)
    }

    /**
     * OnClickListener 생성 제한
     *
     * @param l OnClickListener
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // All touch handling goes through onTouchEvent, so outside listeners are refused.
        throw UnsupportedOperationException("Can't use OnClickListener in DiningRatingBar")
    }

    /**
     * OnTouchListener 생성 제한
     *
     * @param l OnTouchListener
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        throw UnsupportedOperationException("Can't use OnTouchListener in DiningRatingBar")
    }

    /**
     * 별점 업데이트
     *
     * @param r 별점
     */
    fun setRating(r: Float) {
        // Above 3 a value snaps up to the next half, so 3.2 becomes 3.5 and 4.6 becomes 5. At or
        // below 3 it is rounded to a whole star with ties going to the even number, so 2.5 becomes
        // 2.
        val rating = when {
            r > 5.0F -> 5.0F
            r > 4.5F -> 5.0F
            r > 4.0F -> 4.5F
            r > 3.5F -> 4.0F
            r > 3.0F -> 3.5F
            else -> round(r)
        }

        updateRating(rating)
        mRatingBarChangeListener?.onRatingChanged(this, _rating, false)
    }

    class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height)

    /**
     * Children added without params get wrap_content on both axes.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
