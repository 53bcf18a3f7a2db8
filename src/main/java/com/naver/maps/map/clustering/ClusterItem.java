package com.naver.maps.map.clustering;

import androidx.annotation.O_2;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.internal.c_2;

/**
 * ClusterItemは{@link ClusterManager}によって地図上でクラスタリングされる個別アイテムを意味する。
 */
@c_2
public interface ClusterItem {

    /**
     * @return {@link ClusterItem}を地図に表示する位置を返します。
     */
    @O_2
    LatLng getPosition();
}
