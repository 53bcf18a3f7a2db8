package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.naver.maps.geometry.WebMercatorCoord;

/**
 * Works out where a {@link ClusterGroup} is placed from its children.
 */
public interface CenterCalculator {
    @NonNull
    @WorkerThread
    WebMercatorCoord calculate(@NonNull ClusterGroup group);
}
