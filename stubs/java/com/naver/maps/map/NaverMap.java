// Stand-in for the Naver Map SDK 3.x (served by no registry): NaverMap, the map of a MapView. It
// keeps the camera, the overlays on it, the content padding, zoom limits and location options in
// memory, moves the camera as asked and fires its listeners. It draws no tiles.
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the camera, padding, zoom limits, overlays and listeners in fields and renders nothing.
 * The content bounds and projection therefore depend only on the size given to setSize, and taps,
 * drags and pinches reach the map only as calls to performTap, performScroll and performZoom.
 */
public final class NaverMap {
    public static final CameraPosition DEFAULT_CAMERA_POSITION =
            new CameraPosition(new LatLng(37.5666102, 126.9783881), 14);
    public static final double MINIMUM_ZOOM = 0;
    public static final double MAXIMUM_ZOOM = 21;

    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull PointF point, @NonNull LatLng coord);
    }

    public interface OnOptionChangeListener {
        void onOptionChange();
    }

    public interface OnLocationChangeListener {
        void onLocationChange(@NonNull Location location);
    }

    final float density;
    int width;
    int height;
    final int[] contentPadding = new int[4];

    private CameraPosition cameraPosition = DEFAULT_CAMERA_POSITION;
    private double minZoom = MINIMUM_ZOOM;
    private double maxZoom = MAXIMUM_ZOOM;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnOptionChangeListener> optionChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnLocationChangeListener> locationChangeListeners = new CopyOnWriteArrayList<>();
    private OnMapClickListener onMapClickListener;
    private CameraUpdate pendingFit;
    private LocationTrackingMode locationTrackingMode = LocationTrackingMode.None;
    private LocationSource locationSource;
    private final LocationSource.OnLocationChangedListener locationListener = this::onLocationChanged;

    NaverMap(@NonNull Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public Projection getProjection() {
        return projection;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMinZoom(double minZoom) {
        this.minZoom = Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, minZoom));
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(double maxZoom) {
        this.maxZoom = Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, maxZoom));
    }

    /** Moves the camera at once; the listeners learn whether the caller asked for an animation. */
    public void moveCamera(@NonNull CameraUpdate update) {
        // Bounds fitted before the view has its size are fitted again once it has one.
        pendingFit = width > 0 && height > 0 || !update.needsSize() ? null : update;
        CameraPosition target = update.resolve(this);
        double zoom = Math.max(minZoom, Math.min(maxZoom, target.zoom));
        double tilt = Math.max(0, Math.min(60, target.tilt));
        double bearing = ((target.bearing % 360) + 360) % 360;
        CameraPosition next = new CameraPosition(target.target, zoom, tilt, bearing);
        if (!next.equals(cameraPosition)) {
            cameraPosition = next;
            for (OnCameraChangeListener listener : cameraChangeListeners) {
                // Each listener is called once per move, with the requested animated flag. In the
                // SDK, an animated move reports changes over many frames.
                listener.onCameraChange(update.getReason(), update.isAnimated());
            }
        }
        final CameraUpdate.FinishCallback finish = update.getFinishCallback();
        handler.post(() -> {
            if (finish != null) finish.onCameraUpdateFinish();
            for (OnCameraIdleListener listener : cameraIdleListeners) {
                listener.onCameraIdle();
            }
        });
    }

    /** Sets the padding of the content area; the camera target is the centre of that area. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
    }

    /** The map coordinates of the content area (the view less the content padding). */
    @NonNull
    public LatLngBounds getContentBounds() {
        float left = contentPadding[0];
        float top = contentPadding[1];
        float right = Math.max(left, width - contentPadding[2]);
        float bottom = Math.max(top, height - contentPadding[3]);
        return new LatLngBounds.Builder()
                .include(projection.fromScreenLocation(new PointF(left, top)))
                .include(projection.fromScreenLocation(new PointF(right, top)))
                .include(projection.fromScreenLocation(new PointF(right, bottom)))
                .include(projection.fromScreenLocation(new PointF(left, bottom)))
                .build();
    }

    /**
     * Always false in this stub. In the SDK it reports whether the current map style is dark.
     */
    public boolean isDark() {
        return false;
    }

    public void addOnCameraChangeListener(@NonNull OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void removeOnCameraChangeListener(@NonNull OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnOptionChangeListener(@NonNull OnOptionChangeListener listener) {
        optionChangeListeners.add(listener);
    }

    public void removeOnOptionChangeListener(@NonNull OnOptionChangeListener listener) {
        optionChangeListeners.remove(listener);
    }

    public void addOnLocationChangeListener(@NonNull OnLocationChangeListener listener) {
        locationChangeListeners.add(listener);
    }

    public void removeOnLocationChangeListener(@NonNull OnLocationChangeListener listener) {
        locationChangeListeners.remove(listener);
    }

    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    @Nullable
    public LocationSource getLocationSource() {
        return locationSource;
    }

    @NonNull
    public LocationTrackingMode getLocationTrackingMode() {
        return locationTrackingMode;
    }

    /** Any mode but None activates the location source; its fixes reach the location listeners. */
    public void setLocationTrackingMode(@NonNull LocationTrackingMode mode) {
        if (mode == locationTrackingMode) return;
        LocationTrackingMode previous = locationTrackingMode;
        locationTrackingMode = mode;
        if (locationSource != null) {
            if (previous == LocationTrackingMode.None) locationSource.activate(locationListener);
            else if (mode == LocationTrackingMode.None) locationSource.deactivate();
        }
        for (OnOptionChangeListener listener : optionChangeListeners) {
            listener.onOptionChange();
        }
    }

    private void onLocationChanged(@Nullable Location location) {
        if (location == null) return;
        // Face scrolls to the fix here just as Follow does, leaving the bearing unchanged. In the
        // SDK, Face also turns the camera to the device heading.
        if (locationTrackingMode == LocationTrackingMode.Follow || locationTrackingMode == LocationTrackingMode.Face) {
            moveCamera(CameraUpdate.scrollTo(new LatLng(location.getLatitude(), location.getLongitude()))
                    .reason(CameraUpdate.REASON_LOCATION));
        }
        for (OnLocationChangeListener listener : locationChangeListeners) {
            listener.onLocationChange(location);
        }
    }

    // ---- used by the overlays (package overlay) and MapView of this stand-in ----

    public void addOverlay(@NonNull Overlay overlay) {
        if (!overlays.contains(overlay)) overlays.add(overlay);
    }

    public void removeOverlay(@NonNull Overlay overlay) {
        overlays.remove(overlay);
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (pendingFit != null && width > 0 && height > 0) moveCamera(pendingFit);
    }

    /** A tap: the topmost overlay under it that handles the click, else the map click listener. */
    void performTap(@NonNull PointF point) {
        Overlay hit = null;
        for (Overlay overlay : overlays) {
            if (overlay.hitTest(this, point)
                    && (hit == null || overlay.compareDepth(hit) > 0)) {
                hit = overlay;
            }
        }
        if (hit != null && hit.performClick()) return;
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point, projection.fromScreenLocation(point));
        }
    }

    /** A drag by the given pixels moves the camera with REASON_GESTURE. */
    void performScroll(float dx, float dy) {
        PointF center = projection.toScreenLocation(cameraPosition.target);
        LatLng target = projection.fromScreenLocation(new PointF(center.x + dx, center.y + dy));
        moveCamera(CameraUpdate.scrollTo(target).reason(CameraUpdate.REASON_GESTURE));
    }

    void performZoom(double delta) {
        moveCamera(CameraUpdate.withParams(new CameraUpdateParams().zoomBy(delta)).reason(CameraUpdate.REASON_GESTURE));
    }

    void restore(@NonNull CameraPosition position) {
        cameraPosition = position;
    }
}
