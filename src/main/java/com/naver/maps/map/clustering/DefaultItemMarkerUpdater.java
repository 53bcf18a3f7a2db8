package com.naver.maps.map.clustering;

import android.graphics.Color;

import androidx.annotation.O_2;
import androidx.annotation.m0_2;

import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.a_2;

/**
 * Defaultの{@link ItemMarkerUpdater}実装体です。
 */
@c_2
public class DefaultItemMarkerUpdater implements ItemMarkerUpdater {

    /**
     * {@link ItemMarkerUpdater}のDefault実装体です。
     *
     * @param snapshot マーカー更新する個別アイテムのスナップショット
     * @param marker   マーカーをアップデートするオーバレイ
     */
    @m0_2
    @Override
    public void updateMarker(@O_2 ItemSnapshot snapshot, @O_2 Marker marker) {
        // Every attribute is reset, because pooled markers may still carry group styling such as
        // the centered anchor, count caption and zoom-on-click listener.
        marker.setIcon(Marker.i);
        marker.setAnchor(Marker.j);
        marker.setCaptionText("");
        marker.setCaptionAligns(a_2.Bottom);
        marker.setCaptionColor(Color.BLACK);
        marker.setCaptionHaloColor(Color.WHITE);
        marker.p(null);
    }
}
