package com.zenrarix.android.feature.recommend.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.j0.d.v;

/**
 * [CustomImageView 클래스]
 * 기존 ImageView의 onDraw를 try/catch하여 예외 발생 시 crash를 방지
 *
 */
public final class CustomImageView extends ImageView {
    public CustomImageView(Context context) {
        super(context);
        v.checkNotNullParameter(context, "context");
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        v.checkNotNullParameter(context, "context");
        v.checkNotNullParameter(attrs, "attrs");
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        v.checkNotNullParameter(context, "context");
        v.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception thrown while drawing is printed and swallowed, so the view skips the rest
        // of that frame instead of crashing the app.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
