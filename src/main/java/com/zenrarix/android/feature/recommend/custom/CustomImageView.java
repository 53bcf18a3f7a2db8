/*
 * An ImageView whose drawing failures are caught and printed instead of propagating. Each
 * constructor first calls the matching ImageView constructor and then applies Kotlin's non-null
 * checks to its arguments.
 */
package com.zenrarix.android.feature.recommend.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * [CustomImageView 클래스]
 * 기존 ImageView의 onDraw를 try/catch하여 예외 발생 시 crash를 방지
 *
 */
public final class CustomImageView extends ImageView {
    public CustomImageView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * These checks run after the superclass constructor has returned, so a null argument is
     * rejected only after ImageView construction has finished.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only Exception subclasses are caught, so Errors still propagate. A caught failure skips
        // the rest of super.onDraw for that frame.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
