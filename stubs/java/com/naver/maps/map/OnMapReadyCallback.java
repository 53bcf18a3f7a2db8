// Stand-in for the Naver Map SDK 3.x (served by no registry): called once the map of a MapView or
// MapFragment is ready.
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
