/*
 * Base source whose URL and tile set are set and read through private native methods. One
 * constructor wraps an existing native pointer. The public one adds nothing to the superclass's
 * no-argument construction.
 */
package com.naver.maps.map.style.sources;

import androidx.annotation.UiThread;

import com.naver.maps.map.internal.NativeApi;

/**
 * An abstract class for Source with Tilesets
 */
@UiThread
public abstract class TilesetSource extends Source {

    @NativeApi
    TilesetSource(long nativePtr) {
        super(nativePtr);
    }

    public TilesetSource() {
        // Do nothing
    }

    // Inaccessible native methods
    private native void nativeSetUrl(String url);

    private native String nativeGetUrl();

    private native Tileset nativeGetAppliedTileset();

    private native void nativeSetTileset(Tileset tileset);

    private native Tileset nativeGetTileset();
}
