// Stand-in for the Naver Map SDK 3.x (served by no registry): the SDK's built-in marker icons,
// named by asset path (the stand-in draws nothing, so no image file stands behind them).
package com.naver.maps.map.util;

import com.naver.maps.map.overlay.OverlayImage;

public final class MarkerIcons {
    public static final OverlayImage GREEN = OverlayImage.fromAsset("navermap/marker_green.png");
    public static final OverlayImage LIGHTBLUE = OverlayImage.fromAsset("navermap/marker_lightblue.png");
    public static final OverlayImage BLUE = OverlayImage.fromAsset("navermap/marker_blue.png");
    public static final OverlayImage RED = OverlayImage.fromAsset("navermap/marker_red.png");

    private MarkerIcons() {
    }
}
