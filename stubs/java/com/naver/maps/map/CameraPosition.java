// Stand-in for the Naver Map SDK 3.x (served by no registry): CameraPosition, where the map camera
// looks (target), how close (zoom), and its tilt and bearing in degrees.
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

public final class CameraPosition {
    @NonNull
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(@NonNull LatLng target, double zoom) {
        this(target, zoom, 0, 0);
    }

    public CameraPosition(@NonNull LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition p = (CameraPosition) o;
        return target.equals(p.target) && zoom == p.zoom && tilt == p.tilt && bearing == p.bearing;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + Double.valueOf(zoom).hashCode();
    }
}
