/*
 * Recognizes a two-finger vertical drag and a two-finger tap from raw touch events. `onTouchEvent`
 * resets on the first finger down. When the second finger lands, it records the two-finger center,
 * starts a tap candidate and takes a baseline event. Moves feed `handleMove`, which starts the
 * listener's gesture after enough steady vertical motion and then reports scaled moves. Lifting a
 * finger asks the `TapFilter` about a tap. Other actions end everything, and the boolean result
 * says whether the event was used.
 */
package com.naver.maps.map.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class TwoFingerGestureDetector {
    /**
     * In milliseconds; used both for the gap between the two fingers landing and for how long a
     * tap may last.
     */
    private static final int TAP_MAX_TIME = 500;

    public interface GestureListener {
        boolean onGestureStart();

        void onGestureMove(float yScale);

        void onGestureEnd();
    }

    public interface TapFilter {
        boolean onTap(@NonNull PointF point);
    }

    private final int dragThreshold;
    private final int touchSlopSquared;
    private final int maxYOffset;
    private final int minSpanSquared;
    private final int pixelsPerUnit;

    private boolean twoFingerDown;
    private boolean tapCandidate;
    private long downTime;
    private long eventTime;
    private MotionEvent startEvent;

    private MotionEvent lastEvent;
    /**
     * Average per-event finger movement from the previous move, used to check that directions stay
     * steady.
     */
    private float lastDx, lastDy = 0;

    private float centerX;
    private float centerY;

    private GestureListener listener;
    private boolean gestureActive;
    /**
     * Vertical movement summed before the gesture starts; it is compared with `dragThreshold`.
     */
    private float accumulatedDy = 0;
    private TapFilter tapFilter;

    /**
     * An active gesture gets `onGestureEnd` before the state is cleared.
     */
    private void reset() {
        if (gestureActive) {
            listener.onGestureEnd();
        }

        lastDx = lastDy = 0;
        gestureActive = false;
        accumulatedDy = 0;
        lastEvent = null;
    }

    public TwoFingerGestureDetector(GestureConfig config) {
        this.dragThreshold = config.getDragThreshold();
        int touchSlop = config.getTouchSlop();
        // Stored squared so distances can be compared without a square root.
        this.touchSlopSquared = touchSlop * touchSlop;
        this.maxYOffset = config.getMaxYOffset();
        int minSpan = config.getMinSpan();
        this.minSpanSquared = minSpan * minSpan;
        this.pixelsPerUnit = config.getPixelsPerUnit();
    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    public void setTapFilter(TapFilter tapFilter) {
        this.tapFilter = tapFilter;
    }

    public boolean isGestureActive() {
        return gestureActive;
    }

    private float distanceSquared(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return dx * dx + dy * dy;
    }

    /**
     * Only applies to a two-finger tap candidate. Holding longer than 500 ms counts as moving too
     * far, and so does one pointer drifting past the touch slop from its start.
     */
    private boolean isMovedTooFar(MotionEvent event) {
        if (event.getPointerCount() != 2 || !tapCandidate) {
            return false;
        }

        if (event.getEventTime() - startEvent.getEventTime() > TAP_MAX_TIME) {
            return true;
        }

        int index = event.getActionIndex();

        float dx = event.getX(index) - startEvent.getX(index);
        float dy = event.getY(index) - startEvent.getY(index);
        return dx * dx + dy * dy > touchSlopSquared;
    }

    private void clearTapCandidate() {
        tapCandidate = false;
        startEvent = null;
    }

    /**
     * Rejects the event when the finger line tilts more than 45 degrees, when the fingers are more
     * than `maxYOffset` apart vertically, or when they are closer than `minSpan`.
     */
    private boolean handleMove(MotionEvent event) {
        if (!hasListener() || event.getPointerCount() != 2) {
            return false;
        }

        // angle between the line through both pointers and a horizontal line
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        float x2 = x1;
        float y2 = 0;
        float angle = GestureMath.angleBetweenLines(x0, y0, x1, y1, 0, 0, x2, y2);
        // Angles below -180 are wrapped, so -190 becomes 170 and is then rejected as steeper than
        // 45.
        float result = angle < -180 ? angle + 360 : angle;

        if (Math.abs(result) > 45) {
            return false;
        }

        if (Math.abs(y0 - y1) > maxYOffset) {
            return false;
        }

        if (distanceSquared(x0, y0, x1, y1) < minSpanSquared) {
            return false;
        }

        float dyo = lastDy;
        float dxo = lastDx;
        // Deltas are previous minus current, so fingers moving up 10 px give +10.
        float dy0 = lastEvent.getY(0) - y0;
        float dy1 = lastEvent.getY(1) - y1;
        float dx0 = lastEvent.getX(0) - x0;
        float dx1 = lastEvent.getX(1) - x1;
        float dy = (dy0 + dy1) / 2;
        float dx = (dx0 + dx1) / 2;

        if (lastEvent != null) {
            lastEvent.recycle();
        }

        // The old copy is recycled and a new copy is kept, because the framework reuses the event
        // passed in.
        lastEvent = MotionEvent.obtain(event);
        lastDy = dy;
        lastDx = dx;

        // Both fingers and the previous average must agree on horizontal direction. A zero counts
        // for either side.
        boolean sameXDirection = dxo >= 0 && dx0 >= 0 && dx1 >= 0;
        boolean reverseXDirection = dxo <= 0 && dx0 <= 0 && dx1 <= 0;

        if (!(sameXDirection || reverseXDirection)) {
            return false;
        }

        if (!gestureActive) {
            // Sums only while both fingers and the previous average move the same vertical way.
            // With a threshold of 20, three moves of 8 reach 24 and start the gesture.
            if ((dyo > 0 && dy0 > 0 && dy1 > 0) || (dyo < 0 && dy0 < 0 && dy1 < 0)) {
                accumulatedDy += dy;
            } else {
                accumulatedDy = 0;
            }

            if (Math.abs(accumulatedDy) > dragThreshold) {
                //드래그 상태
                accumulatedDy = 0;
                // The listener may refuse; the gesture then stays inactive and accumulation starts
                // over.
                gestureActive = listener.onGestureStart();
                return gestureActive;
            }
        } else if (gestureActive) {
            // Example: dy 30 with 100 pixels per unit sends 0.3.
            listener.onGestureMove(dy / pixelsPerUnit);
            return true;
        }
        return false;
    }

    private boolean hasListener() {
        return listener != null && twoFingerDown;
    }

    /**
     * A tap needs a filter and a second finger within 500 ms of the first.
     */
    private boolean canStartTap(MotionEvent event) {
        return tapFilter != null && twoFingerDown && event.getEventTime() - downTime < TAP_MAX_TIME;
    }

    private void beginTap(MotionEvent event) {
        if (!canStartTap(event)) {
            return;
        }

        tapCandidate = true;

        if (startEvent != null) {
            startEvent.recycle();
        }

        startEvent = MotionEvent.obtain(event);
    }

    /**
     * Reports the center recorded when the second finger went down, not where the fingers are
     * lifted.
     */
    private boolean isTapUp(MotionEvent event) {
        return tapCandidate && !isMovedTooFar(event) &&
                tapFilter.onTap(new PointF(centerX, centerY));
    }

    private void beginGesture(MotionEvent event) {
        if (!hasListener()) {
            return;
        }

        reset();
        // The first two-finger event is the baseline for the first move's deltas.
        lastEvent = MotionEvent.obtain(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                twoFingerDown = true;
                centerX = (event.getX(1) + event.getX(0)) / 2;
                centerY = (event.getY(1) + event.getY(0)) / 2;
                beginTap(event);
                beginGesture(event);
                return false;
            }

            case MotionEvent.ACTION_DOWN: {
                clearTapCandidate();
                reset();
                downTime = eventTime;
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                if (isMovedTooFar(event)) {
                    clearTapCandidate();
                }
                return handleMove(event);
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Checked before `clearTapCandidate` drops the start event it compares against.
                boolean isTapUp = isTapUp(event);
                clearTapCandidate();
                twoFingerDown = false;
                return isTapUp;
            }

            // Covers the last finger lifting, cancel and other actions: the tap is dropped, any
            // active gesture is ended and the two-finger state is cleared.
            default:
                clearTapCandidate();
                reset();
                twoFingerDown = false;
                return false;
        }
    }
}
