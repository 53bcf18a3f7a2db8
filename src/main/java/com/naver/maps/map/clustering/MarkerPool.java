package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;
import androidx.annotation.m0_2;

import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Marker;

/**
 * {@link ClusterManager}にノードで使うマーカーのプールを提供する。
 */
@c_2
public interface MarkerPool {

    /**
     * 使用中のオーバレイをリサイクルする。
     *
     * @param snapshot マーカーがリサイクルされるノード
     * @param marker   リサイクルするマーカー
     */
    @m0_2
    void recycle(@O_2 ClusterSnapshot snapshot, @O_2 Marker marker);

    /**
     * 新しいノードを地図に反映するときに必要な新しいオーバレイを供給する。
     *
     * @param snapshot 地図に適用されるスナップショット ノード。
     *
     * @return ノードを地図に反映するオーバレイ
     */
    @Q_2
    @m0_2
    Marker obtain(@O_2 ClusterSnapshot snapshot);
}
