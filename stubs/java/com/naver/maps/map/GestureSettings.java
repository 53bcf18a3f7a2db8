// Stand-in for the Naver Map SDK 3.x (served by no registry): the fling factors a map's gesture
// handling reads (used by the in-tree gesture FlingTracker).
package com.naver.maps.map;

public interface GestureSettings {
    float getHorizontalFlingFactor();

    float getVerticalFlingFactor();
}
