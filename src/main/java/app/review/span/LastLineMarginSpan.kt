/*
 * Shifts the drawing of a text's last line sideways by the padding that LeadingMarginMetrics
 * gives, without reserving any leading margin in layout.
 */
package app.review.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.i0_2

/**
 * 본문 마지막 줄 들여쓰기 위한 span.
 */
class LastLineMarginSpan : LeadingMarginSpan {

    /**
     * Returning zero leaves line widths unchanged, so the shift happens only when the line is
     * drawn.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || p == null) return

        // 현재 라인이 마지막 라인인 경우 해당 라인의 시작 offset에 여유 공간 삽입
        val line = layout.getLineForOffset(start)
        // This is nonzero only on the layout's final line and only when i0_2.l also passes.
        // Otherwise it is zero.
        val spaceLength =
            if (line == layout.lineCount - 1 && i0_2.l(layout, line))
                LeadingMarginMetrics.leftPadding(layout, line, p) +
                        LeadingMarginMetrics.rightPadding(layout, line, p)
            else 0f

        if (spaceLength == 0f) return

        // The translation stays on the canvas for whatever is drawn after this call.
        c!!.translate(spaceLength, 0f)
    }
}
