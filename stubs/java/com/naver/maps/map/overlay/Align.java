// Stand-in for the Naver Map SDK 3.x (served by no registry): where a caption or info window sits
// relative to its anchor.
package com.naver.maps.map.overlay;

public enum Align {
    Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomRight, BottomLeft
}
