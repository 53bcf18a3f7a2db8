package com.naver.maps.map.style.sources;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.internal.a_2;

/**
 * Plain holder for tileset values. The array and bounds are stored by reference, not copied.
 */
public class Tileset {
    @a_2 private String[] tiles;
    @a_2 private String version;
    @a_2 private String attribution;
    @a_2 private String scheme;
    @a_2 private int minZoom;
    @a_2 private int maxZoom;
    @a_2 private LatLngBounds bounds;
    @a_2 private String encoding;

    /**
     * This constructor is the only place the fields are set, and it applies no range or null
     * checks. minZoom may exceed maxZoom.
     */
    @a_2
    Tileset(String[] tiles, String version, String attribution,
            String scheme, int minZoom, int maxZoom,
            LatLngBounds bounds, String encoding) {
        super();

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
