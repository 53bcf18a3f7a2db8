// Stand-in for the Naver Map SDK 3.x (served by no registry): the images of its widget views (the
// SDK's R.drawable); the resources live in the app's res.
package com.naver.maps.map;

import com.zenrarix.R;

public final class DrawableIds {
    public static final int navermap_location_none = R.drawable.navermap_location_none;
    public static final int navermap_location_no_follow = R.drawable.navermap_location_no_follow;
    public static final int navermap_location_follow = R.drawable.navermap_location_follow;
    public static final int navermap_location_face = R.drawable.navermap_location_face;
    public static final int navermap_location_disabled = R.drawable.navermap_location_disabled;
    public static final int navermap_naver_logo_light = R.drawable.navermap_naver_logo_light;
    public static final int navermap_naver_logo_dark = R.drawable.navermap_naver_logo_dark;

    private DrawableIds() {
    }
}
