package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;

/**
 * Precomputed per-zoom tables used by {@link SpatialGrid}.
 */
class ZoomTables {

    /**
     * 각 줌 레벨에서의 셀 한 변의 길이 (미터 단위).
     */
    @NonNull
    static final double[] worldSizes = new double[22];

    /**
     * 각 줌 레벨의 셀 크기를 512로 나눈 값 (dp 단위 반경을 좌표 거리로 바꿀 때 사용).
     */
    @NonNull
    static final double[] cellSizes = new double[22];

    static {
        for (int z = 0; z < worldSizes.length; z++) {
            worldSizes[z] = 4.007501668557849E07 / (1 << z);
            // Each zoom halves the size, so worldSizes[21] is worldSizes[0] / 2097152. Zooms
            // outside 0 to 21 have no entry.
            cellSizes[z] = worldSizes[z] / 512.0;
        }
    }
}
