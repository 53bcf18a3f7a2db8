package com.naver.maps.map.clustering;

import androidx.annotation.WorkerThread;

/**
 * Supplies the clustering radius (dp) for a zoom level.
 */
public interface RadiusProvider {
    @WorkerThread
    double getRadius(int zoom);
}
