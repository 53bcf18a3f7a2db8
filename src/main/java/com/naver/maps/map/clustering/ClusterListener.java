package com.naver.maps.map.clustering;

/**
 * Told when a change asked of a {@link ClusterManager} has reached the map.
 */
public interface ClusterListener {
    void onComplete();
}
