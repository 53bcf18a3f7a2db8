package com.zenrarix.android.common.customview.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only by code (the tabs), never by a swipe.
 */
public class NonSwipebleaViewPager extends ViewPager {

    public NonSwipebleaViewPager(Context context) {
        super(context);
    }

    public NonSwipebleaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
