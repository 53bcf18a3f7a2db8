/*
 * Adds spacing around RecyclerView items, doubling it vertically so stacked items are separated by
 * twice the side space.
 */
package com.zenrarix.android.common.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        // With space 8, the bottom inset alone makes a 16 px gap between items.
        outRect.bottom = space + space;

        // Top margin only for the first item
        if (parent.getChildLayoutPosition(view) == 0) {
            // Matches the top edge to the doubled gaps.
            outRect.top = space + space;
        }
    }
}
