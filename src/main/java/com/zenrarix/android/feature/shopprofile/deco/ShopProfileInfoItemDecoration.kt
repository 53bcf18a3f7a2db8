/*
 * Adds top spacing only above RecyclerView items whose view type is 21, based on each child's view
 * holder.
 */
package com.zenrarix.android.feature.shopprofile.deco

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShopProfileInfoItemDecoration (
        val spacing: Int,
) :

        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        // Any other view type matches no branch, so outRect is left as received.
        when (viewHolder.itemViewType) {
            21 -> {
                outRect.top = spacing
            }
        }
    }
}
