/*
 * Makes RecyclerView smooth scrolls run at a fixed, brisker pace. smoothScrollToPosition builds a
 * LinearSmoothScroller whose time per pixel is tied to screen density and whose direction comes
 * from this layout manager, then starts it.
 */
package com.zenrarix.android.common.customview.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description : SmoothScroll 기능, 속도 조절
 */

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Kept only so smoothScrollToPosition can build a LinearSmoothScroller, which needs a Context.
     */
    private Context context;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);

        this.context = context;
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        this.context = context;
    }

    public SmoothScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {

            // 픽셀당 스크롤 시간(ms)
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // densityDpi is pixels per inch, so this works out to 5 ms per inch on any screen.
                // For example, at 480 dpi a 4800 px scroll covers 10 inches and takes about 50 ms.
                return 5f / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Asks this layout manager for the direction, so the scroll follows its
                // orientation and reverseLayout setting.
                return SmoothScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        // The target must be set before startSmoothScroll, because the scroller reads it when it
        // starts running.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
