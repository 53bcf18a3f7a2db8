/*
 * Linear layout manager for RecyclerView that turns off predictive item animations and lets
 * callers switch vertical scrolling on or off at run time through a flag.
 */
package com.zenrarix.android.common.customview.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so vertical scrolling behaves as in LinearLayoutManager until
     * setScrollVertical(false) is called.
     */
    boolean isVerticalScroll = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return isVerticalScroll;
    }

    public void setScrollVertical(boolean value){
        isVerticalScroll = value;
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * False makes RecyclerView skip the pre-layout pass used for predictive animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
