package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Marker;

/**
 * グループのマーカーを更新するインターフェース
 */
@Keep
public interface GroupMarkerUpdater {
    /**
     * {@link GroupSnapshot}を元に、必要な属性を{@link Marker}に適用する。
     *
     * @param snapshot グループ情報のスナップショット
     * @param marker   スナップショットを適用するオーバレイ
     */
    @UiThread
    void updateMarker(@NonNull GroupSnapshot snapshot, @NonNull Marker marker);
}
