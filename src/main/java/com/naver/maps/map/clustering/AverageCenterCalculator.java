package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.o0_2;

import com.naver.maps.geometry.i_2;
import com.naver.maps.map.internal.c_2;

/**
 * 子ノードの座標の平均値を{@link ClusterGroup}の位置とする{@link CenterCalculator}の基本実装体です。
 */
@c_2
public class AverageCenterCalculator implements CenterCalculator {

    /**
     * 与えられたグループの子ノードの座標の平均値を算出します。
     *
     * @param group 計算対象のグループ
     *
     * @return 座標の平均値
     */
    @Override
    @O_2
    @o0_2
    public i_2 calculate(@O_2 ClusterGroup group) {
        double x = 0d;
        double y = 0d;
        for (ClusterEntry entry : group.getChildren()) {
            i_2 coord = entry.getCoord();
            x += coord.d;
            y += coord.e;
        }
        // Plain mean of child coordinates, not weighted by their counts: children at x 0 and 10
        // give 5. With no children, 0d / 0 gives NaN.
        return new i_2(x / group.getChildren().size(), y /
                group.getChildren().size());
    }
}
