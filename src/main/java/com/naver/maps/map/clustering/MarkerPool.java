package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Marker;

/**
 * {@link ClusterManager}にノードで使うマーカーのプールを提供する。
 */
@Keep
public interface MarkerPool {

    /**
     * 使用中のオーバレイをリサイクルする。
     *
     * @param snapshot マーカーがリサイクルされるノード
     * @param marker   リサイクルするマーカー
     */
    @UiThread
    void recycle(@NonNull ClusterSnapshot snapshot, @NonNull Marker marker);

    /**
     * 新しいノードを地図に反映するときに必要な新しいオーバレイを供給する。
     *
     * @param snapshot 地図に適用されるスナップショット ノード。
     *
     * @return ノードを地図に反映するオーバレイ
     */
    @Nullable
    @UiThread
    Marker obtain(@NonNull ClusterSnapshot snapshot);
}
