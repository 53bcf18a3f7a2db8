package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;

/**
 * A {@link RadiusProvider} fixed to one zoom level: every zoom asked gets that level's radius.
 */
class BoundRadii implements RadiusProvider {
    @NonNull
    private final RadiusProvider radii;
    private final int zoom;

    BoundRadii(@NonNull RadiusProvider radii, int zoom) {
        this.radii = radii;
        this.zoom = zoom;
    }

    @Override
    public double getRadius(int ignoredZoom) {
        return radii.getRadius(zoom);
    }
}
