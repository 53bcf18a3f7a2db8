/*
 * A TextView that calls one optional listener with itself after each layout pass, so outside code
 * can act on the text once it has a size.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTruncateTextView extends TextView {

    public interface OnLayoutListener {
        void onLayoutChange(TextView textView);
    }

    private OnLayoutListener onLayoutListener;

    public CustomTruncateTextView(Context context) {
        super(context);
    }

    public CustomTruncateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTruncateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs before the callback so the view's bounds are final when the listener reads them;
        // the callback fires on every pass, whether or not changed is true.
        super.onLayout(changed, left, top, right, bottom);
        if (onLayoutListener != null) {
            onLayoutListener.onLayoutChange(this);
        }
    }

    public void removeLayoutListener() {
        this.onLayoutListener = null;
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        this.onLayoutListener = listener;
    }
}
