package dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Scroll listener for a list with a SnapHelper. When the user starts dragging it reports the
 * current snapped position through onDragged; when the snapped position changes it reports the
 * new one through onSnapped, once the list stops or, with notifyOnDrag, already while it
 * scrolls.
 */
class SnapScrollHelper(
    private val snapHelper: SnapHelper,
    var listener: SnapListener?,
    private val notifyOnDrag: Boolean
) : RecyclerView.OnScrollListener() {

    interface SnapListener {
        fun onDragged(position: Int)
        fun onSnapped(position: Int)
    }

    var snapPosition = RecyclerView.NO_POSITION
        private set

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            listener?.onDragged(currentPosition(recyclerView))
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (notifyOnDrag) notifyIfChanged(recyclerView)
    }

    private fun currentPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val view = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(view)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val position = currentPosition(recyclerView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position
            listener?.onSnapped(position)
        }
    }
}
