package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Supplies the tag of a {@link ClusterGroup}, which its group marker is built from.
 */
public interface NodeIconProvider {
    @Nullable
    @WorkerThread
    Object provideTag(@NonNull ClusterGroup group);
}
