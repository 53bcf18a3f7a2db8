package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical gap of spacing px between the rows of the search results. The last row gets the gap
 * too only while more results can follow, so the "more" row below it keeps its distance.
 */
class TotalSearchKtItemDecoration(
    private val spacing: Int,
    private var hasMoreItems: Boolean
) : RecyclerView.ItemDecoration() {

    fun setHasMoreItems(hasMore: Boolean) {
        hasMoreItems = hasMore
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position < state.itemCount - 1 || hasMoreItems) {
            outRect.bottom = spacing
        }
    }
}
