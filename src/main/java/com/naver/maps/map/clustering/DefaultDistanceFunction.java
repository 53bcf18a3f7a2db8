package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.naver.maps.map.internal.Keep;

/**
 * DefaultのDistance関数です。
 */
@Keep
public class DefaultDistanceFunction implements DistanceFunction {

    /**
     * {@link DistanceFunction#distance(int , ClusterEntry, ClusterEntry)}のDefault実装体です。
     *
     * @param zoom ターゲットzoomレベル
     * @param a     計算インスタンス
     * @param b     計算インスタンス
     *
     * @return 座標間の距離をズームレベルのセルサイズで割った値
     */
    @WorkerThread
    @Override
    public double distance(int zoom, @NonNull ClusterEntry a, @NonNull ClusterEntry b) {

        // The result is measured in cells of the target zoom. zoom must be a valid index into
        // ZoomTables.cellSizes.
        return a.getCoord().distanceTo(b.getCoord()) / ZoomTables.cellSizes[zoom];

    }
}
