/*
 * Computes a group's center as the plain arithmetic mean of its direct children's Web Mercator
 * coordinates.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

/**
 * 子ノードの座標の平均値を{@link ClusterGroup}の位置とする{@link CenterCalculator}の基本実装体です。
 */
@Keep
public class AverageCenterCalculator implements CenterCalculator {

    /**
     * 与えられたグループの子ノードの座標の平均値を算出します。
     *
     * @param group 計算対象のグループ
     *
     * @return 座標の平均値
     */
    @Override
    @NonNull
    @WorkerThread
    public WebMercatorCoord calculate(@NonNull ClusterGroup group) {
        double x = 0d;
        double y = 0d;
        // Only direct children are summed, and each contributes its coordinate once, so a child
        // group counts as one point however many items it holds.
        for (ClusterEntry entry : group.getChildren()) {
            WebMercatorCoord coord = entry.getCoord();
            x += coord.x;
            y += coord.y;
        }
        // With no children both divisions are 0.0 / 0.0, which gives NaN rather than throwing.
        return new WebMercatorCoord(x / group.getChildren().size(), y /
                group.getChildren().size());
    }
}
