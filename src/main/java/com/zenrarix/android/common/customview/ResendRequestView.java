/*
 * A RelativeLayout that fills itself from the resend_request_view layout and lets a caller
 * register a listener that runs when the child with id resendLayout is clicked.
 */
package com.zenrarix.android.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.R;

public class ResendRequestView extends RelativeLayout {

    private RelativeLayout rl_resend_request_view_resend;

    public ResendRequestView(Context context) {
        super(context, null);
        init();
    }

    public ResendRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResendRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.resend_request_view, this);
        // The field is looked up once here, so setonResendClick needs that id to exist in the
        // inflated layout.
        rl_resend_request_view_resend = findViewById(R.id.resendLayout);
    }

    public void setonResendClick(final CommonUtils.OnResendRequestListener resendRequestListener) {
        // Each call replaces the previous click listener; the listener receives this whole view,
        // not the clicked child.
        rl_resend_request_view_resend.setOnClickListener(view -> {
            resendRequestListener.onResendRequest(ResendRequestView.this);
        });
    }
}
