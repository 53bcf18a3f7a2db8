// Stand-in for the Naver Map SDK 3.x (served by no registry): the colours of its widget views (the
// SDK's R.color); the resources live in the app's res.
package com.naver.maps.map;

import com.zenrarix.R;

public final class ColorIds {
    public static final int navermap_location_button_progress = R.color.navermap_location_button_progress;

    private ColorIds() {
    }
}
