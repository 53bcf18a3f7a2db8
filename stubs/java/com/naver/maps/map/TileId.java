// Stand-in for the Naver Map SDK 3.x (served by no registry): TileId, a map tile (zoom, x, y)
// packed into a long, as the in-tree clustering code keys its cells. Tile x grows eastward and y
// southward from the north-west corner of the Web Mercator world.
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.WebMercatorCoord;

public final class TileId {
    /** Web Mercator world extent in metres (2 * PI * 6378137). */
    static final double WORLD_SIZE = 4.007501668557849E07;

    private TileId() {
    }

    public static long from(int z, int x, int y) {
        return ((long) z << 56) | ((long) x << 28) | (long) y;
    }

    /** The tile at zoom z that holds the point. */
    public static long from(int z, @NonNull WebMercatorCoord coord) {
        double size = WORLD_SIZE / (1 << z);
        int x = (int) ((coord.x + WORLD_SIZE / 2) / size);
        int y = (int) ((WORLD_SIZE / 2 - coord.y) / size);
        return from(z, x, y);
    }

    public static int z(long id) {
        return (int) (id >>> 56);
    }

    public static int x(long id) {
        return (int) ((id >>> 28) & 0xFFFFFFF);
    }

    public static int y(long id) {
        return (int) (id & 0xFFFFFFF);
    }
}
