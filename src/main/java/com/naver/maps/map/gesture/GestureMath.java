package com.naver.maps.map.gesture;

/**
 * Geometry helpers for the gesture detectors.
 */
final class GestureMath {
    private GestureMath() {
    }

    /**
     * The angle in degrees from line 1 (x0,y0)-(x1,y1) to line 2 (x2,y2)-(x3,y3), in (-360, 360):
     * the direction of line 1 less that of line 2.
     */
    static float angleBetweenLines(float x0, float y0, float x1, float y1,
                                   float x2, float y2, float x3, float y3) {
        double a1 = Math.atan2(y1 - y0, x1 - x0);
        double a2 = Math.atan2(y3 - y2, x3 - x2);
        return (float) Math.toDegrees(a1 - a2);
    }
}
