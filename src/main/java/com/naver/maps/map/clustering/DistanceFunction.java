package com.naver.maps.map.clustering;

import androidx.annotation.IntRange;
import androidx.annotation.O_2;
import androidx.annotation.o0_2;

import com.naver.maps.map.internal.c_2;

/**
 * クラスタリングで2つのノード間の距離を算出します。
 */
@c_2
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
    @o0_2
    double distance(@IntRange(from = 0, to = 21) int z, @O_2 ClusterEntry a, @O_2 ClusterEntry b);
}
