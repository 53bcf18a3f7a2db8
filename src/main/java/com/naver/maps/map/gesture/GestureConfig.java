/*
 * Holds five int thresholds that are set once in the constructor and read back through getters.
 * Nothing here checks their ranges or how they relate to each other, so any values, zero or
 * negative included, pass through unchanged.
 */
package com.naver.maps.map.gesture;

/**
 * The thresholds a {@link TwoFingerGestureDetector} works with, in milliseconds and pixels.
 */
public class GestureConfig {
    private final int dragThreshold;
    private final int touchSlop;
    private final int maxYOffset;
    private final int minSpan;
    private final int pixelsPerUnit;

    /**
     * All five arguments are positional ints, so swapping two of them still compiles.
     */
    public GestureConfig(int dragThreshold, int touchSlop, int maxYOffset, int minSpan, int pixelsPerUnit) {
        this.dragThreshold = dragThreshold;
        this.touchSlop = touchSlop;
        this.maxYOffset = maxYOffset;
        this.minSpan = minSpan;
        this.pixelsPerUnit = pixelsPerUnit;
    }

    public int getDragThreshold() {
        return dragThreshold;
    }

    public int getTouchSlop() {
        return touchSlop;
    }

    public int getMaxYOffset() {
        return maxYOffset;
    }

    public int getMinSpan() {
        return minSpan;
    }

    public int getPixelsPerUnit() {
        return pixelsPerUnit;
    }
}
