/*
 * Reports the vertical scroll offset from measured item heights rather than from an average
 * estimate. After each layout pass, onLayoutCompleted records the height of every attached child
 * by adapter position. computeVerticalScrollOffset sums the recorded heights of all positions
 * above the first attached child. It then adds how far that child sits above the top edge, so the
 * offset depends on earlier passes having recorded those rows.
 */
package com.zenrarix.android.feature.totalsearchkt.custom

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearLayoutManagerAccurateOffset(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val extraLayoutSpace: Int = -1
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Keyed by adapter position; entries are overwritten on each layout pass and never removed, so
     * stale heights stay after the adapter's data changes.
     */
    private val positionHeights: MutableMap<Int, Int> =
        LinkedHashMap()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstChild: View? = getChildAt(0)
        if (firstChild == null) {
            return 0
        }
        // Example: the first child is at position 3 with y = -40, and positions 0 to 2 were
        // recorded at 100, 120 and 80, giving 40 + 300 = 340. Positions never laid out count as 0.
        var scrolledY = -firstChild.y.toInt()
        for (i in 0..<getPosition(firstChild)) {
            scrolledY += positionHeights[i] ?: 0
        }
        return scrolledY
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        // -1 means no override, so the superclass value is used; any other value, including 0,
        // replaces it.
        return if (extraLayoutSpace != -1) {
            extraLayoutSpace
        } else {
            super.getExtraLayoutSpace(state)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // IndexOutOfBoundsException 방지
        try {
            // An IndexOutOfBoundsException from the layout pass is printed and swallowed instead
            // of propagating; other exception types still propagate.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // 무시하고 계속 진행
            e.printStackTrace()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            if (child != null) {
                positionHeights.put(getPosition(child), child.height)
            }
        }
    }
}
