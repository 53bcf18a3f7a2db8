// Stand-in for the Naver Map SDK 3.x (served by no registry): the kinds of camera animation. The
// stand-in draws nothing, so an animated move lands at once and is only reported as animated.
package com.naver.maps.map;

public enum CameraAnimation {
    None, Linear, Easing, Fly
}
