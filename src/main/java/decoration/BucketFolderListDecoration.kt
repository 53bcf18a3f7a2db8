package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The folder list under the folder map: the last folder keeps 20dp free below it so it does not
 * end flush with the sheet's edge.
 */
class BucketFolderListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position == last) {
            outRect.bottom = (20 * view.resources.displayMetrics.density).toInt()
        }
    }
}
