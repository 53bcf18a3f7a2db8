package decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal chip spacing: every item gets spacing px on each side, the selected one
 * selectedSpacing px, so the selected chip stands apart.
 */
class SelectedSpacingDecoration(
    private val spacing: Int,
    private val selectedSpacing: Int,
    private var selectedIndex: Int
) : RecyclerView.ItemDecoration() {

    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = if (parent.getChildAdapterPosition(view) == selectedIndex) selectedSpacing else spacing
        outRect.left = side
        outRect.right = side
    }
}
