/*
 * Restores an item marker to the default icon and anchor with a blank bottom caption, and removes
 * any click listener.
 */
package com.naver.maps.map.clustering;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Align;

/**
 * Defaultの{@link ItemMarkerUpdater}実装体です。
 */
@Keep
public class DefaultItemMarkerUpdater implements ItemMarkerUpdater {

    /**
     * {@link ItemMarkerUpdater}のDefault実装体です。
     *
     * @param snapshot マーカー更新する個別アイテムのスナップショット
     * @param marker   マーカーをアップデートするオーバレイ
     */
    @UiThread
    @Override
    public void updateMarker(@NonNull ItemSnapshot snapshot, @NonNull Marker marker) {
        // Every property the default group updater sets is reset here, because the default pool's
        // obtain ignores the snapshot and may hand back a marker last used for a group.
        marker.setIcon(Marker.DEFAULT_ICON);
        marker.setAnchor(Marker.DEFAULT_ANCHOR);
        marker.setCaptionText("");
        marker.setCaptionAligns(Align.Bottom);
        marker.setCaptionColor(Color.BLACK);
        marker.setCaptionHaloColor(Color.WHITE);
        marker.setOnClickListener(null);
    }
}
