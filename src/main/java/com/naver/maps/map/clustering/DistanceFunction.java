package com.naver.maps.map.clustering;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.naver.maps.map.internal.Keep;

/**
 * クラスタリングで2つのノード間の距離を算出します。
 */
@Keep
public interface DistanceFunction {

    /**
     *  与えられたzoomレベルで2つのノードの計算された距離を返します。
     *
     * @param z   ターゲットzoomレベル
     * @param a   1つ目ClusterEntry
     * @param b   2つ目ClusterEntry
     *
     * @return ターゲットzoomレベルでの2つのノードの距離
     */
    @WorkerThread
    double distance(@IntRange(from = 0, to = 21) int z, @NonNull ClusterEntry a, @NonNull ClusterEntry b);
}
