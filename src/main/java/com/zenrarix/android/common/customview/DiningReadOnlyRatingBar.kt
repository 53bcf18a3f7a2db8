/*
 * Draws a row of star icons for a rating that the user cannot change. Default star drawables are
 * loaded as fields, and the constructors size a common star slot to fit them. XML attributes can
 * then replace the star count, the margin and both drawables. onMeasure sizes the view to hold the
 * slots and margins. Setting rating clamps it and triggers a redraw, and onDraw paints full stars,
 * one partial star and empty stars from left to right.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.zenrarix.android.R

class DiningReadOnlyRatingBar : View {
    companion object {
        private const val TAG = "DiningReadOnlyRatingBar"

        private const val DEFAULT_RATING_MAX = 5
        private const val DEFAULT_STAR_MARGIN = 12.0f
    }

    /**
     * Only set_rating writes this; set_rating does no clamping itself, so it relies on the rating
     * setter to keep the value within 0 to max.
     */
    private var _rating = 0.0f
    private var _max = DEFAULT_RATING_MAX
    /**
     * Starts as 12 dp in pixels and is replaced by the starMargin attribute when present.
     */
    private var _starMargin: Float = convertDpToPx(DEFAULT_STAR_MARGIN)

    private var unfilledStar: Drawable? = ContextCompat.getDrawable(context, R.drawable.halffmark)
    private var filledStar = ContextCompat.getDrawable(context, R.drawable.mark)
    /**
     * Bitmap copy of the filled star, used for the partial star because a bitmap can be cut with a
     * source rectangle and a drawable cannot.
     */
    private var filledStarBmp: Bitmap? = filledStar?.toBitmap()
    /**
     * Slot size shared by every star; it starts at 1 and only grows to the largest intrinsic size
     * of the two drawables.
     */
    private var starWidth = 1
    private var starHeight = 1
    private val mSrcRect = Rect()
    private val mDstRect = Rect()

    constructor(context: Context) : super(context) {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // Every constructor repeats this sizing so the slot fits the larger default star in each
        // dimension before any attributes are read.
        unfilledStar?.let {
            starWidth = if (starWidth < it.intrinsicWidth) it.intrinsicWidth else starWidth
            starHeight =
                if (starHeight < it.intrinsicHeight) it.intrinsicHeight else starHeight
        }
        filledStar?.let {
            starWidth = if (starWidth < it.intrinsicWidth) it.intrinsicWidth else starWidth
            starHeight =
                if (starHeight < it.intrinsicHeight) it.intrinsicHeight else starHeight
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        unfilledStar?.let {
            starWidth = if (starWidth < it.intrinsicWidth) it.intrinsicWidth else starWidth
            starHeight =
                if (starHeight < it.intrinsicHeight) it.intrinsicHeight else starHeight
        }
        filledStar?.let {
            starWidth = if (starWidth < it.intrinsicWidth) it.intrinsicWidth else starWidth
            starHeight =
                if (starHeight < it.intrinsicHeight) it.intrinsicHeight else starHeight
        }
        // Runs after the default sizing, so custom drawables replace both the pictures and the
        // slot size.
        setupAttributes(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        unfilledStar?.let {
            starWidth = if (starWidth < it.intrinsicWidth) it.intrinsicWidth else starWidth
            starHeight =
                if (starHeight < it.intrinsicHeight) it.intrinsicHeight else starHeight
        }
        filledStar?.let {
            starWidth = if (starWidth < it.intrinsicWidth) it.intrinsicWidth else starWidth
            starHeight =
                if (starHeight < it.intrinsicHeight) it.intrinsicHeight else starHeight
        }
        setupAttributes(context, attrs, defStyleAttr)
    }

    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    private fun drawStars(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight
        val count = max
        val margin = starMargin

        // For rating 2.5 with max 5, iRating is 2 and fRating is 0.5: stars 0 and 1 are filled,
        // star 2 is half filled, and stars 3 and 4 are empty.
        val iRating = rating.toInt()
        val fRating = rating - iRating

        canvas.save()

        // Moves the origin to the centre of the first slot; each star's bounds are centred on that
        // origin, and every drawn star shifts it one slot plus margin to the right.
        canvas.translate(starWidth/2.0f, starHeight/2.0f)

        for (i in 0 until count) {
            if (i < iRating) { // filled star
                filledStar?.let {
                    val w = it.intrinsicWidth
                    val h = it.intrinsicHeight
                    // An intrinsic size of -1 means the drawable has no size, so the half size
                    // falls back to 1.
                    val rw = if (w >= 0) w / 2 else 1
                    val rh = if (h >= 0) h / 2 else 1
                    it.setBounds(-rw, -rh, rw, rh)
                    it.draw(canvas)
                    canvas.translate(starWidth + margin, 0f)
                }
            } else if (i == iRating) {
                // Draw unfilled star
                unfilledStar?.let {
                    val w = it.intrinsicWidth
                    val h = it.intrinsicHeight
                    val rw = if (w >= 0) w / 2 else 1
                    val rh = if (h >= 0) h / 2 else 1
                    it.setBounds(-rw, -rh, rw, rh)
                    it.draw(canvas)
                }

                // Draw filled star, cut to the fractional part of the rating
                filledStarBmp?.let {
                    val w = it.width
                    val h = it.height
                    val rw = if (w >= 0) w / 2 else 1
                    val rh = if (h >= 0) h / 2 else 1
                    // With a 40 px bitmap and fRating 0.5, fw is 20, so the left 20 px of the
                    // filled star are drawn.
                    val fw = w * fRating
                    val targetWidth = if (w < fw) w else fw.toInt()

                    if (targetWidth > 0) {

                        // The source and destination rectangles share the same left edge, so the
                        // filled part covers the left side of the empty star already drawn there.
                        mSrcRect.set(0, 0, targetWidth, h)

                        val left = -rw
                        mDstRect.set(left, -rh, left + targetWidth, rh)

                        canvas.drawBitmap(it, mSrcRect, mDstRect, null)
                    }

                    canvas.translate(starWidth + margin, 0f)
                }
            } else { // unfilled star
                unfilledStar?.let {
                    val w = it.intrinsicWidth
                    val h = it.intrinsicHeight
                    val rw = if (w >= 0) w / 2 else 1
                    val rh = if (h >= 0) h / 2 else 1
                    it.setBounds(-rw, -rh, rw, rh)
                    it.draw(canvas)
                    canvas.translate(starWidth + margin, 0f)
                }
            }
        }

        canvas.restore()
    }

    private val starMargin
        get() = _starMargin

    private fun set_rating(rating: Float) {
        _rating = rating
        invalidate()
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.DiningReadOnlyRatingBar, defStyle, 0
        )
        var max = a.getInt(R.styleable.DiningReadOnlyRatingBar_max, DEFAULT_RATING_MAX)
        // A max below 1 becomes 1, so onMeasure never gets a negative margin count.
        max = if (max < 1) 1 else max
        _max = max
        _starMargin = a.getDimension(
            R.styleable.DiningReadOnlyRatingBar_starMargin,
            convertDpToPx(DEFAULT_STAR_MARGIN)
        )
        val unfilledStar = a.getDrawable(R.styleable.DiningReadOnlyRatingBar_android_background)
        val filledStar = a.getDrawable(R.styleable.DiningReadOnlyRatingBar_star)

        // The star pictures are replaced only when both drawables are given; if only one is given,
        // both defaults stay.
        unfilledStar?.let {
            if (filledStar != null) {
                this.unfilledStar = unfilledStar
                this.filledStar = filledStar
                // The new bitmap is made first, and only then is the previous bitmap recycled.
                this.filledStarBmp = filledStar.toBitmap()?.also { bmp ->
                    this.filledStarBmp?.recycle()
                }
                // The slot size is recomputed from just these two drawables, which discards the
                // sizes taken from the defaults.
                starWidth = if (unfilledStar.intrinsicWidth > filledStar.intrinsicWidth) {
                    unfilledStar.intrinsicWidth
                } else {
                    filledStar.intrinsicWidth
                }
                starHeight = if (unfilledStar.intrinsicHeight > filledStar.intrinsicHeight) {
                    unfilledStar.intrinsicHeight
                } else {
                    filledStar.intrinsicHeight
                }
            }
        }


        a.recycle()
    }

    val max: Int
        get() = _max

    var rating: Float
        get() = _rating
        set(value) {
            var rating = value
            // Values above max become max and negative values become 0; for example, 7.3 with max
            // 5 becomes 5.0, which draws every star full.
            if (rating > max) {
                rating = max.toFloat()
            } else if (rating < 0) {
                rating = 0.0f
            }
            set_rating(rating)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawStars(canvas)
    }

    /**
     * Sizes the view to fit all stars and the margins between them; the measure specs are ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // For a 40 px star, max 5 and a 36 px margin: 40*5 + 36*4 = 344, and adding 0.5 rounds the
        // result to the nearest pixel.
        val width = ((starWidth * max + starMargin * (max - 1) + 0.5f).toInt())
        val height = starHeight

        setMeasuredDimension(width, height)
    }
}
