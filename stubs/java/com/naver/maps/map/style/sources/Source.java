// Stand-in for the Naver Map SDK 3.x (served by no registry): Source, the base of the map style's
// data sources, which the SDK's native style engine backs. The engine (a renderer) is not rebuilt;
// the stand-in only keeps the native handle it is given.
package com.naver.maps.map.style.sources;

public abstract class Source {
    private final long nativePtr;

    protected Source() {
        this(0);
    }

    protected Source(long nativePtr) {
        this.nativePtr = nativePtr;
    }
}
