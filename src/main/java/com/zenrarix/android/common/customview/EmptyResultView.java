/*
 * A RelativeLayout that fills itself from the empty_result_view layout as it is built, whichever
 * of its three constructors is used.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import com.zenrarix.android.R;

public class EmptyResultView extends RelativeLayout {

    public EmptyResultView(Context context) {
        super(context, null);
        init();
    }

    public EmptyResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views as children of this view.
        View.inflate(getContext(), R.layout.empty_result_view, this);
    }
}
