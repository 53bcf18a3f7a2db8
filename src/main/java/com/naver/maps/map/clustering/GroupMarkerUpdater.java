package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.m0_2;

import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Marker;

/**
 * グループのマーカーを更新するインターフェース
 */
@c_2
public interface GroupMarkerUpdater {
    /**
     * {@link GroupSnapshot}を元に、必要な属性を{@link Marker}に適用する。
     *
     * @param snapshot グループ情報のスナップショット
     * @param marker   スナップショットを適用するオーバレイ
     */
    @m0_2
    void updateMarker(@O_2 GroupSnapshot snapshot, @O_2 Marker marker);
}
