/*
 * Supplies the same clustering radius at every zoom level.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.WorkerThread;

import com.naver.maps.map.internal.Keep;

/**
 * 一定のクラスタリング半径を供給する{@link RadiusProvider}の実装体です。
 */
@Keep
public class ConstantRadiusProvider implements RadiusProvider {
    private final double radius;

    /**
     * 一定の半径を返すインスタンスを作成します。
     *
     * @param radius  常に返すクラスタリング半径
     */
    public ConstantRadiusProvider(double radius) {
        this.radius = radius;
    }

    @WorkerThread
    @Override
    public double getRadius(int zoom) {
        // zoom is ignored: new ConstantRadiusProvider(70) returns 70 for both getRadius(3) and
        // getRadius(18).
        return radius;
    }
}
