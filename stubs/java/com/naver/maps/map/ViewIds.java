// Stand-in for the Naver Map SDK 3.x (served by no registry): the ids of its views (the SDK's
// R.id), looked up by its widget views in the tree; the resources live in the app's res.
package com.naver.maps.map;

import com.zenrarix.R;

public final class ViewIds {
    public static final int navermap_compass_icon = R.id.navermap_compass_icon;
    public static final int navermap_location_icon = R.id.navermap_location_icon;
    public static final int navermap_location_icon_progress_overlay = R.id.navermap_location_icon_progress_overlay;

    private ViewIds() {
    }
}
