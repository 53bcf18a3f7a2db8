// Stand-in for the Naver Map SDK 3.x (served by no registry): how the map follows the user's
// location.
package com.naver.maps.map;

public enum LocationTrackingMode {
    None, NoFollow, Follow, Face
}
