package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Marker;

/**
 * {@link ItemSnapshot}に基づき、		{@link Marker}をアップデートする。
 */
@Keep
public interface ItemMarkerUpdater {

    /**
     * {@link ItemSnapshot}に基づき、		{@link Marker}をアップデートする。
     *
     * @param snapshot アップデートする個別ノードのスナップショット
     * @param marker   スナップショットを適用するオーバレイ
     */
    @UiThread
    void updateMarker(@NonNull ItemSnapshot snapshot, @NonNull Marker marker);
}
