package com.naver.maps.map.clustering;

import androidx.annotation.O_2;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Overlay;

/**
 * クリック時
 * ズームレベルを一つ上げてmapを移動する。
 */
@c_2
public class ZoomOnClickListener implements Overlay.a_2 {
    @O_2
    private final ClusterSnapshot node;

    /**
     * {@link ZoomOnClickListener}インスタンスを作成する。
     *
     * @param node ZoomOnClickを使用するClusterSnapshot
     */
    public ZoomOnClickListener(@O_2 ClusterSnapshot node) {
        this.node = node;
    }

    @Override
    public boolean onClick(@O_2 Overlay o) {
        NaverMap map = o.k();
        if (map != null) {
            // Moves one level beyond the snapshot's maxZoom, for example from 12 to 13, centered
            // on its position.
            map.O0(com.naver.maps.map.c_2.u(node.getPosition(), node.getMaxZoom() + 1)
                    .g(com.naver.maps.map.b_2.Easing));
        }
        // Reports true even when no map was found.
        return true;
    }
}
