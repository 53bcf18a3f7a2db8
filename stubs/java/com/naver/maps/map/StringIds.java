// Stand-in for the Naver Map SDK 3.x (served by no registry): the texts of its widget views (the
// SDK's R.string); the resources live in the app's res.
package com.naver.maps.map;

import com.zenrarix.R;

public final class StringIds {
    public static final int navermap_naver_logo = R.string.navermap_naver_logo;

    private StringIds() {
    }
}
