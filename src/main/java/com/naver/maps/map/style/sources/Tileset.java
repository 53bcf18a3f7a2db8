/*
 * Plain holder for a tile set description: URL templates, version, attribution, scheme, zoom
 * range, bounds and encoding. The fields and constructor carry @NativeApi, and the class defines
 * no getter or setter.
 */
package com.naver.maps.map.style.sources;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.internal.NativeApi;

public class Tileset {
    @NativeApi private String[] tiles;
    @NativeApi private String version;
    @NativeApi private String attribution;
    @NativeApi private String scheme;
    @NativeApi private int minZoom;
    @NativeApi private int maxZoom;
    @NativeApi private LatLngBounds bounds;
    @NativeApi private String encoding;

    @NativeApi
    Tileset(String[] tiles, String version, String attribution,
            String scheme, int minZoom, int maxZoom,
            LatLngBounds bounds, String encoding) {
        super();

        // The array and bounds are stored by reference, not copied, so later changes by the caller
        // show through.
        this.tiles = tiles;
        this.version = version;
        this.attribution = attribution;
        this.scheme = scheme;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
        this.encoding = encoding;
    }
}
