/*
 * Draws a flat divider below each item except the last: getItemOffsets reserves dividerHeight px
 * under those items, and onDraw paints a rectangle into exactly that gap before the items
 * themselves are drawn. Both methods test the position against state.itemCount, so they agree on
 * which items get a divider.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of dividerHeight px under every item but the last, drawn from leftInset px to the
 * right edge in dividerColor.
 */
class InsetDividerDecoration(
    private val dividerHeight: Int,
    private val leftInset: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 4 items, positions 0 to 2 get the offset and position 3 does not; a view whose
        // adapter position is unknown gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            canvas.drawRect(
                (parent.paddingLeft + leftInset).toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint
            )
        }
    }
}
