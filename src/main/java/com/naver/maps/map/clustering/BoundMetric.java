package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;

/**
 * A {@link DistanceFunction} fixed to one zoom level: distances are always measured at that level.
 */
class BoundMetric implements DistanceFunction {
    @NonNull
    private final DistanceFunction metric;
    private final int zoom;

    BoundMetric(@NonNull DistanceFunction metric, int zoom) {
        this.metric = metric;
        this.zoom = zoom;
    }

    @Override
    public double distance(int ignoredZoom, @NonNull ClusterEntry a, @NonNull ClusterEntry b) {
        return metric.distance(zoom, a, b);
    }
}
