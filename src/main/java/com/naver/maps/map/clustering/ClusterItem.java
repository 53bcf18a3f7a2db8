package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.internal.Keep;

/**
 * ClusterItemは{@link ClusterManager}によって地図上でクラスタリングされる個別アイテムを意味する。
 */
@Keep
public interface ClusterItem {

    /**
     * @return {@link ClusterItem}を地図に表示する位置を返します。
     */
    @NonNull
    LatLng getPosition();
}
