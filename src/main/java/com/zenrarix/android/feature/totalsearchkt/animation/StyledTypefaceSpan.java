/*
 * Applies one fixed typeface when text is measured and drawn. It fakes bold or italic when the
 * paint's previous style asks for one that the typeface does not provide.
 */
package com.zenrarix.android.feature.totalsearchkt.animation;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface oldTypeface = paint.getTypeface();
        int fakeStyle;
        if (oldTypeface == null) {
            fakeStyle = 0;
        } else {
            fakeStyle = oldTypeface.getStyle();
        }

        // Keeps the style bits the paint had but the new typeface lacks. For example, a
        // bold-italic paint (3) with an italic typeface (2) leaves 1, so only fake bold is added.
        fakeStyle &= ~typeface.getStyle();
        if ((fakeStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & 2) != 0) {
            // A negative skew of 0.25 slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25F);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }
}
