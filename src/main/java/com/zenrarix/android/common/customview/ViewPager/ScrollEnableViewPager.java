/*
 * Gates both touch hooks on one flag, which setScrollEnable can change at any time.
 */
package com.zenrarix.android.common.customview.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off and on.
 */
public class ScrollEnableViewPager extends ViewPager {

    private boolean scrollEnable = true;

    public ScrollEnableViewPager(Context context) {
        super(context);
    }

    public ScrollEnableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With the flag off, super never sees the event, so no drag starts and false is returned.
        return scrollEnable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every touch to the children.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }
}
