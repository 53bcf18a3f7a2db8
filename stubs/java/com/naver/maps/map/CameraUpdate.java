// Stand-in for the Naver Map SDK 3.x (served by no registry): CameraUpdate, a camera move that
// NaverMap.moveCamera applies (scroll, zoom, fit bounds, a whole position or a parameter list), with
// its animation, reason and finish callback.
package com.naver.maps.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

/**
 * The SDK class also has the static factories zoomIn, zoomOut, zoomTo and zoomBy, which this stub
 * does not offer; a zoom change here has to go through withParams with a CameraUpdateParams.
 */
public class CameraUpdate {
    public static final int REASON_DEVELOPER = 0;
    public static final int REASON_GESTURE = -1;
    public static final int REASON_CONTROL = -2;
    public static final int REASON_LOCATION = -3;
    public static final long DEFAULT_ANIMATION_DURATION = 800;

    public interface FinishCallback {
        void onCameraUpdateFinish();
    }

    public interface CancelCallback {
        void onCameraUpdateCancel();
    }

    private final CameraUpdateParams params;
    private final LatLngBounds bounds;
    private final int[] padding;
    private CameraAnimation animation = CameraAnimation.None;
    private long duration = DEFAULT_ANIMATION_DURATION;
    private int reason = REASON_DEVELOPER;
    private FinishCallback finishCallback;
    private CancelCallback cancelCallback;

    private CameraUpdate(@Nullable CameraUpdateParams params, @Nullable LatLngBounds bounds, @Nullable int[] padding) {
        this.params = params;
        this.bounds = bounds;
        this.padding = padding;
    }

    @NonNull
    public static CameraUpdate scrollTo(@NonNull LatLng target) {
        return withParams(new CameraUpdateParams().scrollTo(target));
    }

    @NonNull
    public static CameraUpdate scrollAndZoomTo(@NonNull LatLng target, double zoom) {
        return withParams(new CameraUpdateParams().scrollTo(target).zoomTo(zoom));
    }

    @NonNull
    public static CameraUpdate toCameraPosition(@NonNull CameraPosition position) {
        return withParams(new CameraUpdateParams().scrollTo(position.target).zoomTo(position.zoom)
                .tiltTo(position.tilt).rotateTo(position.bearing));
    }

    @NonNull
    public static CameraUpdate withParams(@NonNull CameraUpdateParams params) {
        return new CameraUpdate(params, null, null);
    }

    @NonNull
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds) {
        return fitBounds(bounds, 0, 0, 0, 0);
    }

    @NonNull
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds, int padding) {
        return fitBounds(bounds, padding, padding, padding, padding);
    }

    @NonNull
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new CameraUpdate(null, bounds, new int[]{left, top, right, bottom});
    }

    @NonNull
    public CameraUpdate animate(@NonNull CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    @NonNull
    public CameraUpdate animate(@NonNull CameraAnimation animation, long durationMs) {
        this.animation = animation;
        this.duration = durationMs;
        return this;
    }

    @NonNull
    public CameraUpdate reason(int reason) {
        this.reason = reason;
        return this;
    }

    @NonNull
    public CameraUpdate finishCallback(@Nullable FinishCallback callback) {
        this.finishCallback = callback;
        return this;
    }

    /** Kept for the caller; the stand-in moves the camera at once, so no update is cut short. */
    @NonNull
    public CameraUpdate cancelCallback(@Nullable CancelCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    int getReason() {
        return reason;
    }

    boolean isAnimated() {
        return animation != CameraAnimation.None && duration > 0;
    }

    /** Whether the update fits bounds, which needs the map's size. */
    boolean needsSize() {
        return bounds != null;
    }

    @Nullable
    FinishCallback getFinishCallback() {
        return finishCallback;
    }

    /** The camera position this update leads to from the map's current one. */
    @NonNull
    CameraPosition resolve(@NonNull NaverMap map) {
        CameraPosition current = map.getCameraPosition();
        if (params != null) {
            return params.apply(current);
        }
        return map.getProjection().fit(bounds, padding, current);
    }
}
