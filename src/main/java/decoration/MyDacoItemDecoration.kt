package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * My-page cards: every card is inset by left and right, the first one by top, the last one by
 * bottom, and consecutive cards are spacing apart.
 */
class MyDacoItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = left
        outRect.right = right
        outRect.top = if (position == 0) top else spacing
        outRect.bottom = if (position == last) bottom else 0
    }
}
