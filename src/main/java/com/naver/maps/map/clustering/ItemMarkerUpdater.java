package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.m0_2;

import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Marker;

/**
 * {@link ItemSnapshot}に基づき、		{@link Marker}をアップデートする。
 */
@c_2
public interface ItemMarkerUpdater {

    /**
     * {@link ItemSnapshot}に基づき、		{@link Marker}をアップデートする。
     *
     * @param snapshot アップデートする個別ノードのスナップショット
     * @param marker   スナップショットを適用するオーバレイ
     */
    @m0_2
    void updateMarker(@O_2 ItemSnapshot snapshot, @O_2 Marker marker);
}
