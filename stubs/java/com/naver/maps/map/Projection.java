// Stand-in for the Naver Map SDK 3.x (served by no registry): Projection, converting between map
// coordinates and screen pixels of the map view for the current camera (Web Mercator, 256 dp tiles,
// rotated by the camera bearing; tilt is not modelled because nothing is drawn).
package com.naver.maps.map;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.geometry.WebMercatorCoord;

public final class Projection {
    private static final double WORLD_METERS = 2 * Math.PI * 6378137.0;

    private final NaverMap map;

    Projection(@NonNull NaverMap map) {
        this.map = map;
    }

    /** Web Mercator metres covered by one screen pixel at the given zoom. */
    double metersPerPixel(double zoom) {
        return WORLD_METERS / (256 * map.density * Math.pow(2, zoom));
    }

    private PointF contentCenter() {
        int[] p = map.contentPadding;
        float w = map.width - p[0] - p[2];
        float h = map.height - p[1] - p[3];
        return new PointF(p[0] + w / 2f, p[1] + h / 2f);
    }

    @NonNull
    public PointF toScreenLocation(@NonNull LatLng coord) {
        CameraPosition camera = map.getCameraPosition();
        double mpp = metersPerPixel(camera.zoom);
        WebMercatorCoord point = WebMercatorCoord.valueOf(coord);
        WebMercatorCoord center = WebMercatorCoord.valueOf(camera.target);
        double dx = (point.x - center.x) / mpp;
        double dy = -(point.y - center.y) / mpp;
        double rad = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(rad) - dy * Math.sin(rad);
        double ry = dx * Math.sin(rad) + dy * Math.cos(rad);
        PointF c = contentCenter();
        return new PointF((float) (c.x + rx), (float) (c.y + ry));
    }

    @NonNull
    public LatLng fromScreenLocation(@NonNull PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double mpp = metersPerPixel(camera.zoom);
        PointF c = contentCenter();
        double rx = point.x - c.x;
        double ry = point.y - c.y;
        double rad = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(rad) - ry * Math.sin(rad);
        double dy = rx * Math.sin(rad) + ry * Math.cos(rad);
        WebMercatorCoord center = WebMercatorCoord.valueOf(camera.target);
        return new WebMercatorCoord(center.x + dx * mpp, center.y - dy * mpp).toLatLng();
    }

    /** The camera that shows the bounds inside the content area less the padding. */
    @NonNull
    CameraPosition fit(@NonNull LatLngBounds bounds, @NonNull int[] padding, @NonNull CameraPosition current) {
        int[] p = map.contentPadding;
        double w = map.width - p[0] - p[2] - padding[0] - padding[2];
        double h = map.height - p[1] - p[3] - padding[1] - padding[3];
        WebMercatorCoord sw = WebMercatorCoord.valueOf(bounds.southWest);
        WebMercatorCoord ne = WebMercatorCoord.valueOf(bounds.northEast);
        double spanX = ne.x - sw.x;
        double spanY = ne.y - sw.y;
        double zoom = current.zoom;
        if (map.width > 0 && map.height > 0) {
            // Padding wider than the view leaves a point: the bounds are fitted into one pixel.
            w = Math.max(w, 1);
            h = Math.max(h, 1);
            if (spanX <= 0 && spanY <= 0) {
                zoom = map.getMaxZoom();
            } else {
                double mpp = Math.max(spanX / w, spanY / h);
                zoom = Math.log(WORLD_METERS / (256 * map.density * mpp)) / Math.log(2);
            }
        }
        double mpp = metersPerPixel(zoom);
        double cx = (sw.x + ne.x) / 2 - (padding[0] - padding[2]) / 2.0 * mpp;
        double cy = (sw.y + ne.y) / 2 + (padding[1] - padding[3]) / 2.0 * mpp;
        return new CameraPosition(new WebMercatorCoord(cx, cy).toLatLng(), zoom, 0, 0);
    }
}
