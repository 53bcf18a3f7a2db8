/*
 * Applies a given Typeface to a span both when text is measured and when it is drawn, so width and
 * rendering agree. Bold or italic that the paint's previous typeface had but the new one lacks is
 * simulated on the paint.
 */
package com.zenrarix.android.feature.totalsearchkt.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span which changes the typeface
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * Create new TypefaceSpan
     *
     * @param family family name of the typeface
     * @param typeface typeface to apply
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        //noinspection ConstantConditions
        int oldStyle = old == null ? 0 : old.getStyle();

        // fake keeps the style bits the old typeface had and tf lacks. For example, an old
        // BOLD_ITALIC with a NORMAL tf sets fake bold and a -0.25 skew. tf must not be null.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
