// Stand-in for the Naver Map SDK 3.x (served by no registry): CameraUpdateParams, a list of camera
// changes (scroll, zoom, tilt, rotate) applied in order to the current camera.
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

public class CameraUpdateParams {
    private LatLng target;
    private Double zoom;
    private double zoomDelta;
    private Double tilt;
    private Double bearing;

    @NonNull
    public CameraUpdateParams scrollTo(@NonNull LatLng target) {
        this.target = target;
        return this;
    }

    @NonNull
    public CameraUpdateParams zoomTo(double zoom) {
        this.zoom = zoom;
        this.zoomDelta = 0;
        return this;
    }

    @NonNull
    public CameraUpdateParams zoomBy(double delta) {
        this.zoomDelta += delta;
        return this;
    }

    @NonNull
    public CameraUpdateParams tiltTo(double tilt) {
        this.tilt = tilt;
        return this;
    }

    @NonNull
    public CameraUpdateParams rotateTo(double bearing) {
        this.bearing = bearing;
        return this;
    }

    @NonNull
    CameraPosition apply(@NonNull CameraPosition current) {
        return new CameraPosition(
                target != null ? target : current.target,
                (zoom != null ? zoom : current.zoom) + zoomDelta,
                tilt != null ? tilt : current.tilt,
                bearing != null ? bearing : current.bearing);
    }
}
