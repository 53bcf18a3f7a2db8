/*
 * Rounds a float or double half away from zero by adding or subtracting 0.5 before the truncating
 * cast, so roundDouble(-2.5) gives -3. It also reports whether a view's layout direction is right
 * to left.
 */
package com.torrolin.simrv;

import android.view.View;

import androidx.core.view.ViewCompat;

public class MathUtils {

    public static long roundDouble(double f) {
        return (long) (f > 0 ? f + 0.5 : f - 0.5);
    }

    public static int roundFloat(float f) {
        return (int) (f > 0 ? f + 0.5f : f - 0.5f);
    }

    public static boolean isLayoutRtl(View v) {
        return ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
