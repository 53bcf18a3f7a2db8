/*
 * Clamps a value into the closed range [min, max] and wraps a value into the half-open range [min,
 * max). Both are offered for int and for double, using the same arithmetic.
 */
package com.naver.maps.geometry;

public class MathUtils {
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int wrap(int value, int min, int max) {
        if (min == max) {
            return min;
        }
        int n = max - min;
        // Java's % keeps the sign of the dividend, so n is added and % is applied again to land in
        // [0, n). For example, wrap(-1, 0, 360) gives -1 + 360 = 359, and wrap(360, 0, 360) gives
        // 0.
        return ((((value - min) % n) + n) % n) + min;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double wrap(double value, double min, double max) {
        if (min == max) {
            return min;
        }
        final double n = max - min;
        return ((((value - min) % n) + n) % n) + min;
    }
}
