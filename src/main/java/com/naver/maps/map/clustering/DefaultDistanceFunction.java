package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.o0_2;

import com.naver.maps.map.internal.c_2;

/**
 * DefaultのDistance関数です。
 */
@c_2
public class DefaultDistanceFunction implements DistanceFunction {

    /**
     * {@link DistanceFunction#distance(int , ClusterEntry, ClusterEntry)}のDefault実装体です。
     *
     * @param dZoom ターゲットzoomレベル
     * @param a     計算インスタンス
     * @param b     計算インスタンス
     *
     * @return 座標間の距離をズームレベルのセルサイズで割った値
     */
    @o0_2
    @Override
    public double distance(int dZoom, @O_2 ClusterEntry a, @O_2 ClusterEntry b) {

        // The result is measured in cells of the target zoom. dZoom must be a valid index into
        // ZoomTables.cellSizes.
        return a.getCoord().e(b.getCoord()) / ZoomTables.cellSizes[dZoom];

    }
}
