// Stand-in for the Naver Map SDK 3.x (served by no registry): the layouts of its widget views (the
// SDK's R.layout); the resources live in the app's res.
package com.naver.maps.map;

import com.zenrarix.R;

public final class LayoutIds {
    public static final int navermap_compass_view = R.layout.navermap_compass_view;
    public static final int navermap_location_button_view = R.layout.navermap_location_button_view;

    private LayoutIds() {
    }
}
