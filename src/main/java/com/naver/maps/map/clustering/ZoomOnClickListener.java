/*
 * Click handler that moves the camera, with easing animation, to a node's position at one zoom
 * level past the node's maxZoom.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Overlay;

/**
 * クリック時
 * ズームレベルを一つ上げてmapを移動する。
 */
@Keep
public class ZoomOnClickListener implements Overlay.OnClickListener {
    @NonNull
    private final ClusterSnapshot node;

    /**
     * {@link ZoomOnClickListener}インスタンスを作成する。
     *
     * @param node ZoomOnClickを使用するClusterSnapshot
     */
    public ZoomOnClickListener(@NonNull ClusterSnapshot node) {
        this.node = node;
    }

    @Override
    public boolean onClick(@NonNull Overlay o) {
        NaverMap map = o.getMap();
        // An overlay that is not on a map returns null here, so no camera move happens.
        if (map != null) {
            // Example: a node with maxZoom 12 moves the camera to zoom 13 centered on its
            // position.
            map.moveCamera(com.naver.maps.map.CameraUpdate.scrollAndZoomTo(node.getPosition(), node.getMaxZoom() + 1)
                    .animate(com.naver.maps.map.CameraAnimation.Easing));
        }
        // true is returned whether or not the camera moved.
        return true;
    }
}
