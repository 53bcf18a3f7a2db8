package com.naver.maps.map.clustering;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid index of cluster entries, one level per zoom, used for neighbor search.
 * <p>
 * At zoom {@code z} the cells have the size {@code ZoomTables.worldSizes[z]}. Grid coordinates are
 * {@code gx = (int) ((x + HALF_WORLD) / cellSize)} and {@code gy = (int) ((HALF_WORLD - y) / cellSize)}
 * (y-axis inverted).
 */
class SpatialGrid {

    /**
     * Lowest stored zoom. Every level lookup subtracts it.
     */
    private final int baseZoom;

    @NonNull
    private final List<LongSparseArray<List<ClusterEntry>>> levels;

    SpatialGrid(final int minZoom, final int maxZoom) {
        baseZoom = minZoom;
        // One level per zoom from minZoom to maxZoom inclusive. For example, 5 and 21 give 17
        // levels. A zoom outside that span makes ArrayList.get throw.
        levels = new ArrayList<>(maxZoom - minZoom + 1);
        for (int i = 0, last = maxZoom - minZoom; i <= last; i++) {
            levels.add(new LongSparseArray<List<ClusterEntry>>());
        }
    }

    private static int toGridX(final int zoom, final double x) {
        // The offset shifts x so coordinates from -offset upward give non-negative indices. The
        // cast truncates toward zero.
        return (int) ((x + 2.0037508342789244E07) / ZoomTables.worldSizes[zoom]);
    }

    private static long cellKey(final int gx, final int gy) {
        // gx goes to the upper 32 bits and gy to the lower. For example, gx 3 and gy 5 give 3·2^32
        // + 5.
        return gy | (long) gx << 32;
    }

    private static long keyOf(final int z, @NonNull final com.naver.maps.geometry.WebMercatorCoord p) {
        return cellKey(toGridX(z, p.x), toGridY(z, p.y));
    }

    @NonNull
    private List<ClusterEntry> cellItems(final int z, final long key) {
        // The stored list itself is returned, not a copy.
        final List<ClusterEntry> items = levels.get(z - baseZoom).get(key);
        return items == null ? Collections.<ClusterEntry>emptyList() : items;
    }

    private static int toGridY(final int zoom, final double y) {
        return (int) ((2.0037508342789244E07 - y) / ZoomTables.worldSizes[zoom]);
    }

    /**
     * Returns the cell map of the given zoom level.
     *
     * @param z zoom level
     * @return the bucket map for zoom {@code z}
     */
    @NonNull
    public LongSparseArray<List<ClusterEntry>> level(final int z) {
        return levels.get(z - baseZoom);
    }

    /**
     * Returns the items registered at the given (z, gx, gy) cell.
     *
     * @param z  zoom level
     * @param gx grid x coordinate
     * @param gy grid y coordinate
     * @return the items in that cell (empty if none)
     */
    @NonNull
    public List<ClusterEntry> itemsAt(final int z, final int gx, final int gy) {
        return cellItems(z, cellKey(gx, gy));
    }

    /**
     * 대상 노드로부터 반경 {@code eps} 내의 셀에 있으면서 {@link DistanceFunction} 거리가 줌별 반경 이하인 노드 목록.
     *
     * @param z      줌 레벨 (0~21)
     * @param node   대상 노드
     * @param eps    탐색 반경 (dp 단위)
     * @param radii  줌별 군집 반경 프로바이더
     * @param metric 거리 계산 함수
     * @return 반경 내 이웃 노드 목록
     */
    @NonNull
    public List<ClusterEntry> neighbors(final int z,
                                        @NonNull final ClusterEntry node,
                                        @Dimension(unit = Dimension.DP) final double eps,
                                        @NonNull final RadiusProvider radii,
                                        @NonNull final DistanceFunction metric) {
        List<ClusterEntry> neighbors = new ArrayList<>();
        final com.naver.maps.geometry.WebMercatorCoord c = node.getCoord();
        // Turns the dp radius into a coordinate half-width. eps 2 gives 2 × cellSizes[z], which is
        // worldSizes[z] / 256.
        final double factor = eps * ZoomTables.cellSizes[z];
        final int gx0 = toGridX(z, c.x - factor);
        // The y axis is inverted, so the larger y gives the smaller gy.
        final int gy0 = toGridY(z, c.y + factor);
        final int gx1 = toGridX(z, c.x + factor);
        final int gy1 = toGridY(z, c.y - factor);
        final LongSparseArray<List<ClusterEntry>> grid = level(z);
        final double radius = radii.getRadius(z);
        // Only cells overlapping the box are scanned; the metric then filters by the zoom's
        // radius.
        for (int gx = gx0; gx <= gx1; gx++) {
            for (int gy = gy0; gy <= gy1; gy++) {
                final List<ClusterEntry> items = grid.get(cellKey(gx, gy));
                if (items == null) {
                    continue;
                }
                for (ClusterEntry n : items) {
                    if (metric.distance(z, node, n) <= radius) {
                        neighbors.add(n);
                    }
                }
            }
        }
        return neighbors;
    }

    /**
     * Returns the items registered in the cell identified by the given key.
     *
     * @param key packed key holding the zoom level and the cell coordinates
     * @return the items in that cell (empty if none)
     */
    @NonNull
    public List<ClusterEntry> itemsByKey(final long key) {
        // Callers get the live cell list and copy it before keeping it.
        return itemsAt(com.naver.maps.map.TileId.z(key), com.naver.maps.map.TileId.x(key), com.naver.maps.map.TileId.y(key));
    }

    /**
     * Removes all cells from all levels.
     */
    public void clear() {
        for (LongSparseArray<List<ClusterEntry>> level : levels) {
            level.clear();
        }
    }

    /**
     * 노드를 줌 {@code minZoom}~{@code maxZoom}의 각 레벨에서 해당 셀에 등록한다.
     *
     * @param minZoom 등록할 최소 줌 레벨
     * @param maxZoom 등록할 최대 줌 레벨
     * @param entry   등록할 노드
     */
    public void insert(final int minZoom, final int maxZoom, @NonNull final ClusterEntry entry) {
        final com.naver.maps.geometry.WebMercatorCoord point = entry.getPoint();
        for (int z = minZoom; z <= maxZoom; z++) {
            final long key = keyOf(z, point);
            final LongSparseArray<List<ClusterEntry>> grids = levels.get(z - baseZoom);
            List<ClusterEntry> cluster = grids.get(key);
            if (cluster == null) {
                cluster = new ArrayList<>();
                grids.put(key, cluster);
            }
            // No duplicate check: inserting the same entry twice registers it twice.
            cluster.add(entry);
        }
    }

    /**
     * 대상 노드로부터 반경 {@code eps} 내의 셀에 있는 노드 중 {@link DistanceFunction} 거리가 가장 작은 노드를 반환 (줌별 반경을 넘으면 null).
     *
     * @param z      줌 레벨 (0~21)
     * @param node   대상 노드
     * @param eps    탐색 반경 (dp 단위)
     * @param radii  줌별 군집 반경 프로바이더
     * @param metric 거리 계산 함수
     * @return 반경 내 가장 가까운 이웃, 없으면 null
     */
    @Nullable
    public ClusterEntry nearest(final int z,
                                @NonNull final ClusterEntry node,
                                @Dimension(unit = Dimension.DP) final double eps,
                                @NonNull final RadiusProvider radii,
                                @NonNull final DistanceFunction metric) {
        ClusterEntry nearest = null;
        final com.naver.maps.geometry.WebMercatorCoord c = node.getCoord();
        final double factor = eps * ZoomTables.cellSizes[z];
        final int gx0 = toGridX(z, c.x - factor);
        final int gy0 = toGridY(z, c.y + factor);
        final int gx1 = toGridX(z, c.x + factor);
        final int gy1 = toGridY(z, c.y - factor);
        final LongSparseArray<List<ClusterEntry>> grid = level(z);
        // Starting at the radius means a node beyond it is never chosen.
        double minDistance = radii.getRadius(z);
        for (int gx = gx0; gx <= gx1; gx++) {
            for (int gy = gy0; gy <= gy1; gy++) {
                final List<ClusterEntry> items = grid.get(cellKey(gx, gy));
                if (items == null) {
                    continue;
                }
                for (ClusterEntry n : items) {
                    final double d = metric.distance(z, node, n);
                    // With <=, a node exactly at the radius qualifies, and on a tie the last one
                    // scanned wins.
                    if (d <= minDistance) {
                        minDistance = d;
                        nearest = n;
                    }
                }
            }
        }
        return nearest;
    }

    /**
     * Removes the entry from its grid cells at zoom levels from {@code minZoom} to {@code maxZoom}.
     * Counterpart to {@link #insert}.
     *
     * @param minZoom lowest zoom level to remove from
     * @param maxZoom highest zoom level to remove from
     * @param entry   entry to remove
     */
    public void remove(final int minZoom, final int maxZoom, @NonNull final ClusterEntry entry) {
        final com.naver.maps.geometry.WebMercatorCoord point = entry.getPoint();
        for (int z = minZoom; z <= maxZoom; z++) {
            final long key = keyOf(z, point);
            final LongSparseArray<List<ClusterEntry>> grids = levels.get(z - baseZoom);
            final List<ClusterEntry> cluster = grids.get(key);
            if (cluster == null) {
                continue;
            }
            for (ClusterEntry e : cluster) {
                if (entry.equals(e)) {
                    // Only one occurrence is removed per level. The break is required, since
                    // continuing the for-each after a removal would throw
                    // ConcurrentModificationException.
                    cluster.remove(entry);
                    if (cluster.isEmpty()) {
                        // Empty cells are dropped so a level only holds non-empty cells.
                        grids.remove(key);
                    }
                    break;
                }
            }
        }
    }
}
