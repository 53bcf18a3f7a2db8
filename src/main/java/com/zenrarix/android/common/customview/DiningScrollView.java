/*
 * A ScrollView that reports each scroll-position change to one optional listener, passing itself
 * with the new and previous offsets.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DiningScrollView extends ScrollView {

    public interface OnScrollViewListener {
        void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private OnScrollViewListener onScrollViewListener;

    public DiningScrollView(Context context) {
        super(context);
    }

    public DiningScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiningScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The ScrollView's own handling runs first; l and t are the new horizontal and vertical
        // scroll offsets, and oldl and oldt are the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollViewListener != null) {
            onScrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollViewListener(OnScrollViewListener onScrollViewListener) {
        this.onScrollViewListener = onScrollViewListener;
    }
}
