// Stand-in for the Naver Map SDK 3.x (served by no registry): WebMercatorCoord, a point in
// spherical Web Mercator metres (EPSG:3857), as the in-tree clustering code uses it.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

public final class WebMercatorCoord {
    static final double EARTH_RADIUS = 6378137.0;

    public final double x;
    public final double y;

    public WebMercatorCoord(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @NonNull
    public static WebMercatorCoord valueOf(@NonNull LatLng latLng) {
        double lat = MathUtils.clamp(latLng.latitude, -85.05112878, 85.05112878);
        double x = Math.toRadians(latLng.longitude) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * EARTH_RADIUS;
        return new WebMercatorCoord(x, y);
    }

    @NonNull
    public LatLng toLatLng() {
        double lng = Math.toDegrees(x / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    public double distanceTo(@NonNull WebMercatorCoord other) {
        return Math.hypot(other.x - x, other.y - y);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WebMercatorCoord)) return false;
        WebMercatorCoord other = (WebMercatorCoord) o;
        return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(x);
        long b = Double.doubleToLongBits(y);
        return 31 * (int) (a ^ (a >>> 32)) + (int) (b ^ (b >>> 32));
    }
}
