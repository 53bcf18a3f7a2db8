// Stand-in for SlidingItemMenuRecyclerView (com.torrolin.simrv; the tree holds the rest of the
// library, served by no registry): used by the app only as the list view of a layout, so it is a
// plain RecyclerView.
package com.torrolin.simrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SlidingItemMenuRecyclerView extends RecyclerView {
    public SlidingItemMenuRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SlidingItemMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingItemMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
