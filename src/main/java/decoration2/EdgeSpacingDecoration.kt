package decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list padding: spacing px before the first item and after the last one.
 */
class EdgeSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left = spacing
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) outRect.right = spacing
    }
}
