/*
 * Stores timed touch samples and turns the last few into a fling velocity and duration.
 * `addSample` drops the history when a sample comes more than 300 ms after the previous one.
 * `computeFling` checks horizontal motion first and falls back to vertical; callers read the
 * results through the getters afterwards.
 */
package com.naver.maps.map.gesture;

import androidx.annotation.NonNull;

import com.naver.maps.map.GestureSettings;

import java.util.ArrayList;
import java.util.List;

public class FlingTracker {
    @NonNull
    private final GestureSettings settings;
    private List<Long> times = new ArrayList<>();
    private List<Float> xs = new ArrayList<>();
    private List<Float> ys = new ArrayList<>();
    private float xVelocity;
    private float yVelocity;
    private int duration;

    public FlingTracker(@NonNull GestureSettings settings) {
        this.settings = settings;
    }

    /**
     * True when there are no samples or the gap since the last one is 300 ms or less.
     */
    private boolean isRecent(long time) {
        if (times.size() > 0) {
            long lastTime = times.get(times.size() - 1);
            if (time - lastTime > 300) {
                // samples too far apart
                return false;
            }
        }

        return true;
    }

    private float getWidthScale() {
        // A factor of 1.0 gives 801.
        return (int) (settings.getHorizontalFlingFactor() * 800f) + 1;
    }

    private float getHeightScale() {
        return (int) (settings.getVerticalFlingFactor() * 150f) + 1;
    }

    private void clearSamples() {
        times.clear();
        xs.clear();
        ys.clear();
    }

    public float getYVelocity() {
        return yVelocity;
    }

    public void addSample(long time, float x, float y) {
        if (!isRecent(time)) {
            clearSamples();
        }

        times.add(time);
        xs.add(x);
        ys.add(y);
    }

    public boolean computeFling(long time) {
        // The velocities reset on every call, but `duration` keeps its old value when this returns
        // false.
        xVelocity = 0;
        yVelocity = 0;

        int count = times.size();

        if (count < 2) {
            return false;
        }

        if (!isRecent(time)) {
            clearSamples();
            return false;
        }

        // Example: 5 samples over 40 ms give an average of 40/5 = 8 ms per sample.
        int firstIndex = Math.max(count - 5, 0);
        long elapsedTime = (times.get(count - 1) - times.get(firstIndex)) / (count - firstIndex);

        // Averages above 50 ms per sample are too slow to count as a fling.
        if (elapsedTime > 50) {
            return false;
        }

        float x = 0;
        for (int i = count - 1; i >= firstIndex; i--) {
            x += xs.get(i);
        }

        // For 8 ms this is 0.5/0.04 = 12.5. The 0.01 floor caps it at 50 when samples share a
        // timestamp.
        final float DIMINISH = 0.5f / (float) Math.max(elapsedTime / 200f, 0.01f);

        float xVelocityDir = x * DIMINISH;

        float xAvg = Math.abs(x / (count - firstIndex));

        // Example: x sum 40 gives a direction of 500, capped to 100. With scale 801 that is a
        // ratio of about 0.25, an xVelocity of about 62.4 and a duration of 249 ms.
        if (xAvg > 5 && Math.abs(xVelocityDir) > 1) {
            float velo = Math.abs((xVelocityDir > 0 ? 1 : -1) *
                    Math.min(100, Math.abs(xVelocityDir)));

            float xRatio = velo / (getWidthScale() * 0.5f);
            xVelocity = x * (DIMINISH * (xRatio / 2));
            duration = (int) (xRatio * 1000);
            return true;
        }

        float y = 0;
        for (int i = count - 1; i >= firstIndex; i--) {
            y += ys.get(i);
        }

        float yVelocityDir = y * DIMINISH;

        // Vertical speed is capped at 7 and its duration at 700 ms.
        if (Math.abs(yVelocityDir) < 1) {
            return false;
        }

        float velo = (yVelocityDir > 0 ? 1 : -1) * Math.min(7, Math.abs(yVelocityDir));
        float yRatio = Math.abs(velo) / (getHeightScale() * 0.5f);
        yVelocity = yRatio * velo / 2;

        duration = (int) Math.min(700, yRatio * 1000);
        return true;
    }

    public float getXVelocity() {
        return xVelocity;
    }

    public int getDuration() {
        return duration;
    }
}
