package decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: horizontalSpacingInPx between two items, verticalSpacingInPx
 * before the first item and after the last.
 */
class HorizontalSpacingDecoration(
    private val horizontalSpacingInPx: Int,
    private val verticalSpacingInPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) verticalSpacingInPx else horizontalSpacingInPx
        if (position == count - 1) outRect.right = verticalSpacingInPx
    }
}
