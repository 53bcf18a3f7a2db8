/*
 * Shows a score seek bar with its own thumb, tint and tick marks. Each constructor sets up the
 * look, and the two-argument and three-argument constructors then call an attribute hook that does
 * nothing. After the normal seek bar drawing, onDraw paints one tick mark for each progress value
 * from 0 to max. Tick positions follow the same track span as the thumb, and the tick at the
 * current progress is left out so it does not show under the thumb.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.zenrarix.android.R

class DiningScoreSeekBar : AppCompatSeekBar {
    companion object {
        private const val DEFAULT_THUMB = R.drawable.seekbar_thumb
        private const val DEFAULT_TICK_MARK = R.drawable.seekbar_tick_mark
    }

    /**
     * Drawn by drawScoreTickMarks in place of the platform tickMark, which the constructors clear.
     */
    private var tickMarkDrawable = ContextCompat.getDrawable(context, DEFAULT_TICK_MARK)

    constructor(context: Context) : super(context) {
        this.thumb = ContextCompat.getDrawable(context, DEFAULT_THUMB)
        this.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brand_sub_color))
        this.splitTrack = false
        // This turns off the platform tick marks so that only drawScoreTickMarks draws them from
        // tickMarkDrawable.
        this.tickMark = null
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.thumb = ContextCompat.getDrawable(context, DEFAULT_THUMB)
        this.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brand_sub_color))
        this.splitTrack = false
        this.tickMark = null
        setupAttributes(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.thumb = ContextCompat.getDrawable(context, DEFAULT_THUMB)
        this.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brand_sub_color))
        this.splitTrack = false
        this.tickMark = null
        setupAttributes(context, attrs, defStyleAttr)
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet, defStyle: Int) {
        // Nothing yet
    }

    private fun drawScoreTickMarks(canvas: Canvas) {
        val max = this.max
        // One mark per reachable progress value, so max 4 gives 5 marks.
        val count = max + 1

        tickMarkDrawable?.let {
            // Requiring at least 2 marks keeps max from being 0 in the division that computes
            // stepSize.
            if (count > 1) { // 0 progress 고려시 1개 이상.
                val iw = it.intrinsicWidth
                val ih = it.intrinsicHeight
                // Bounds are centred on the origin; a missing intrinsic size (-1) falls back to a
                // half size of 1.
                val ihw = if (iw >= 0) iw / 2 else 1
                val ihh = if (ih >= 0) ih / 2 else 1

                val thw = thumb.intrinsicWidth / 2

                it.setBounds(-ihw, -ihh, ihw, ihh)

                // Width 400, padding 20 on each side, thumbOffset 12 and a 24 px thumb give
                // 400-40+24-24 = 360, so max 4 makes stepSize 90.
                val totalWidth: Float =
                    (measuredWidth - paddingLeft - paddingRight + (thumbOffset * 2) - (thw * 2)).toFloat()
                val stepSize = totalWidth / max

                val saveCount = canvas.save()

                // Using the same numbers, the first mark sits at x = 20-12+12 = 20 and the rest at
                // 110, 200, 290 and 380, at the vertical centre.
                canvas.translate((paddingLeft - thumbOffset + thw).toFloat(), (this.height / 2).toFloat())

                for (i in 0 until count) {
                    // The mark under the current progress is skipped, but the translate still runs
                    // so that later marks stay in place.
                    if (i != this.progress) {
                        it.draw(canvas)
                    }
                    canvas.translate(stepSize, 0f)
                }

                // Restoring to the saved count undoes both translations before any other drawing
                // happens.
                canvas.restoreToCount(saveCount)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawScoreTickMarks(canvas)
    }
}
