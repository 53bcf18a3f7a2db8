// Stand-in for the Naver Map SDK 3.x (served by no registry): OverlayImage, the image of a marker,
// named by a drawable resource or an asset path. Nothing is drawn, so the image is only identified.
package com.naver.maps.map.overlay;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class OverlayImage {
    private final int resourceId;
    private final String assetName;

    private OverlayImage(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    @NonNull
    public static OverlayImage fromResource(@DrawableRes int resourceId) {
        return new OverlayImage(resourceId, null);
    }

    @NonNull
    public static OverlayImage fromAsset(@NonNull String assetName) {
        return new OverlayImage(0, assetName);
    }

    @NonNull
    @Override
    public String toString() {
        return assetName == null ? "OverlayImage{resource=" + resourceId + "}" : "OverlayImage{asset=" + assetName + "}";
    }
}
