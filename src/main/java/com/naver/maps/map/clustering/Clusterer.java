/*
 * Keeps a tree of item and group nodes on the worker thread. Each node is valid over a zoom range
 * and is indexed in a per-zoom SpatialGrid. Adding to an empty tree sweeps the zooms from top to
 * bottom and groups neighbors; later adds and removes patch the tree through insert and remove.
 * activeKeys holds the visible tile keys and clusterCache holds each one's node list. Any index
 * edit that touches a cached tile at currentZoom goes into a change map sent through the
 * AsyncClusterer callback. updateZoom diffs tiles and links nodes to their ancestors for
 * animation.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds and maintains a hierarchy of cluster groups over zoom levels, using a {@link SpatialGrid}
 * for neighbor search.
 */
@WorkerThread
class Clusterer<T extends ClusterItem> {

    @NonNull
    private final AsyncClusterer<T> callback;

    @NonNull
    private final RadiusProvider radii;

    @NonNull
    private final DistanceFunction metric;

    @NonNull
    private final CenterCalculator nodeFactory;

    @NonNull
    private final NodeIconProvider iconProvider;

    @IntRange(from = 0L, to = 21L)
    private final int minZoom;

    @IntRange(from = 0L, to = 21L)
    private final int maxZoom;

    @IntRange(from = 0L, to = 21L)
    private final int baseZoom;

    @IntRange(from = 0L, to = 21L)
    private final int gridMaxZoom;

    private final double clusterRadius;

    private final boolean animated;

    /**
     * Source of ids for every node, root included; ids only grow and are never reused.
     */
    private int nextId;

    @NonNull
    private final SpatialGrid grid;

    /**
     * Maps each item to its leaf node; insert and clusterAll use it to skip items already present.
     */
    @NonNull
    private final Map<T, ClusterEntry> itemMap;

    /**
     * For each active tile key, the nodes last reported at currentZoom. indexRange and
     * unindexRange edit these lists so that only real differences are reported.
     */
    @NonNull
    private final LongSparseArray<List<ClusterEntry>> clusterCache;

    /**
     * When empty, createChangeMap returns null and no change tracking is done.
     */
    @NonNull
    private final Set<Long> activeKeys;

    private int currentZoom;

    /**
     * Its range is -1..-1, so the root is never visible; refreshAncestors stops just below it.
     */
    private ClusterGroup root;

    Clusterer(@NonNull AsyncClusterer<T> callback,
              @NonNull RadiusProvider radii,
              @NonNull DistanceFunction metric,
              @NonNull CenterCalculator nodeFactory,
              @NonNull NodeIconProvider iconProvider,
              @IntRange(from = 0L, to = 21L) int minZoom,
              @IntRange(from = 0L, to = 21L) int maxZoom,
              @IntRange(from = 0L, to = 21L) int baseZoom,
              @IntRange(from = 0L, to = 21L) int gridMaxZoom,
              @Dimension(unit = Dimension.DP) double clusterRadius,
              boolean animated) {
        this.callback = callback;
        this.radii = radii;
        this.metric = metric;
        this.nodeFactory = nodeFactory;
        this.iconProvider = iconProvider;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.baseZoom = baseZoom;
        this.gridMaxZoom = gridMaxZoom;
        this.clusterRadius = clusterRadius;
        this.animated = animated;
        // The grid spans baseZoom to gridMaxZoom + 1, the top level that item nodes reach.
        grid = new SpatialGrid(baseZoom, gridMaxZoom + 1);
        itemMap = new HashMap<>();
        clusterCache = new LongSparseArray<>();
        activeKeys = new HashSet<>();
        // A negative value makes the first updateZoom take the non-animated branch.
        currentZoom = -2;

        createRoot();
    }

    /**
     * Gives the tile key at currentZoom that holds the node's point, for lookups in clusterCache.
     */
    private long cacheKey(@NonNull ClusterEntry node) {
        return com.naver.maps.map.TileId.from(currentZoom, node.getPoint());
    }

    /**
     * Walks from g up to the root, not including the root. Each group's tag is recomputed because
     * it depends on the children. Groups visible at currentZoom whose tile is cached are recorded
     * as fresh snapshots.
     */
    private void refreshAncestors(@NonNull ClusterGroup g, @Nullable Map<Long, Object> changes) {
        for (; g != root; g = g.getParent()) {
            assert g != null;
            g.setTag(iconProvider.provideTag(g));
            if (changes != null
                    && g.getMinZoom() <= currentZoom && currentZoom <= g.getMaxZoom()
                    && clusterCache.containsKey(cacheKey(g))) {
                changes.put(g.getId(), g.createSnapshot());
            }
        }
    }

    private void insert(@NonNull T item, @Nullable Object tag, @Nullable Map<Long, Object> changes) {
        // Items already present are ignored and produce no change.
        if (itemMap.containsKey(item)) {
            return;
        }
        LatLng position = item.getPosition();
        ClusterEntry node = new ItemNode(nextId++, item, position);
        node.setTag(tag);
        ClusterEntry nearest = null;
        // Searches from maxZoom down, and the first zoom with a node within radius wins. Example:
        // with maxZoom 20 and minZoom 5, if there is no hit on 20..12 and a hit on 11, then z =
        // 11.
        int z = maxZoom;
        for (; z >= minZoom; z--) {
            if ((nearest = grid.nearest(z, node, clusterRadius, radii, metric)) != null) {
                break;
            }
        }
        // With no neighbor at any zoom, the item stands alone under the root, visible from
        // baseZoom.
        if (nearest == null) {
            root.addChild(node);
            node.setMinZoom(baseZoom);
        } else if (nearest instanceof ClusterGroup
                && nearest.getMaxZoom() == z) {
            ClusterGroup c = (ClusterGroup) nearest;
            c.addChild(node);
            refreshAncestors(c, changes);
            node.setMinZoom(1 + z);
        } else {
            ClusterGroup g = nearest.getParent();
            assert g != null;
            g.removeChild(nearest);
            // Save nearest's current range before mutating, so the prefix it will no
            // longer cover [nearest.minZoom, z] can be removed from the grid.
            final int oldMinZoom = nearest.getMinZoom();
            nearest.setMinZoom(1 + z);
            // Only the levels nearest gave up are unindexed; it stays indexed from z + 1 upward.
            unindexRange(nearest, oldMinZoom, z, changes);
            ClusterGroup c = new ClusterGroup(nextId++, nodeFactory);
            c.setMinZoom(oldMinZoom);
            c.setMaxZoom(z);
            c.addChild(nearest);
            c.addChild(node);
            c.setTag(iconProvider.provideTag(c));
            // The new group is indexed on [oldMinZoom, z] and takes nearest's place on those
            // levels.
            indexNode(c, changes);
            g.addChild(c);
            refreshAncestors(g, changes);
            node.setMinZoom(1 + z);
        }
        // Item nodes always reach the top grid level, so they are visible at every zoom above
        // their group.
        node.setMaxZoom(gridMaxZoom + 1);
        indexNode(node, changes);
        itemMap.put(item, node);
    }

    /**
     * Unknown items are ignored.
     */
    private void remove(@NonNull T item, @Nullable Map<Long, Object> changes) {
        ClusterEntry node = itemMap.get(item);
        if (node != null) {
            unindexNode(node, changes);
            itemMap.remove(item);
            ClusterGroup parent = node.getParent();
            assert parent != null;
            parent.removeChild(node);
            if (parent != root) {
                // A group left with one child collapses. The child takes the group's range start
                // and is indexed on the group's levels, and the group is replaced by the child in
                // the grandparent. Example: a group at [5, 11] with children A [12, 22] and a
                // removed B leaves A at [5, 22].
                if (parent.getChildren().size() == 1) {
                    ClusterGroup superParent = parent.getParent();
                    assert superParent != null;
                    ClusterEntry newNode = parent.getChildren().get(0);
                    newNode.setMinZoom(parent.getMinZoom());
                    unindexNode(parent, changes);
                    indexRange(newNode, parent.getMinZoom(), parent.getMaxZoom(), changes);
                    superParent.removeChild(parent);
                    superParent.addChild(newNode);
                    // The group is gone, so the tag refresh starts at the grandparent.
                    parent = superParent;
                }
                refreshAncestors(parent, changes);
            }
        }
    }

    /**
     * Besides the grid insert, when currentZoom is in range and the node's tile is cached, the
     * node is added to that list. Its snapshot is then recorded under its id.
     */
    private void indexRange(@NonNull ClusterEntry node, int minZoom, int maxZoom, @Nullable Map<Long, Object> changes) {
        grid.insert(minZoom, maxZoom, node);
        if (changes != null
                && minZoom <= currentZoom && currentZoom <= maxZoom) {
            final List<ClusterEntry> items = clusterCache.get(cacheKey(node));
            if (items != null && items.add(node)) {
                changes.put(node.getId(), node.snapshot());
            }
        }
    }

    private void indexNode(@NonNull ClusterEntry node, @Nullable Map<Long, Object> changes) {
        indexRange(node, node.getMinZoom(), node.getMaxZoom(), changes);
    }

    private void createRoot() {
        root = new ClusterGroup(nextId++, nodeFactory);
        root.setMinZoom(-1);
        root.setMaxZoom(-1);
    }

    /**
     * A removal is recorded as the bare id rather than a snapshot; that value type tells removals
     * apart from adds and updates in the dispatched values.
     */
    private void unindexRange(@NonNull ClusterEntry node, int minZoom, int maxZoom, @Nullable Map<Long, Object> changes) {
        grid.remove(minZoom, maxZoom, node);
        if (changes != null
                && minZoom <= currentZoom && currentZoom <= maxZoom) {
            final List<ClusterEntry> items = clusterCache.get(cacheKey(node));
            if (items != null && items.remove(node)) {
                changes.put(node.getId(), node.getId());
            }
        }
    }

    private void unindexNode(@NonNull ClusterEntry node, @Nullable Map<Long, Object> changes) {
        unindexRange(node, node.getMinZoom(), node.getMaxZoom(), changes);
    }

    /**
     * Null items and items already present are skipped. Seeding uses null changes, because every
     * visible tile is rebuilt at the end instead.
     */
    private void clusterAll(@NonNull Map<T, ?> markers, @Nullable final ClusterListener listener) {
        // Seed the grid with one item node per marker, covering the zooms above maxZoom
        // (maxZoom + 1 .. gridMaxZoom + 1).
        for (Map.Entry<T, ?> entry : markers.entrySet()) {
            final T item = entry.getKey();
            if (item == null || itemMap.containsKey(item)) {
                continue;
            }
            final LatLng position = item.getPosition();
            ItemNode markerNode = new ItemNode(nextId++, item, position);
            markerNode.setTag(entry.getValue());
            markerNode.setMinZoom(maxZoom + 1);
            markerNode.setMaxZoom(gridMaxZoom + 1);
            itemMap.put(item, markerNode);
            indexNode(markerNode, null);
        }
        // Sweep zoom levels from maxZoom down to minZoom. Every node of the level above that has
        // no parent yet either extends its range down to this zoom or is grouped with its
        // neighbors into a new cluster group; at minZoom the range starts at baseZoom.
        for (int zoom = maxZoom; zoom >= minZoom; zoom--) {
            // The radius provider and metric are bound to this zoom for the neighbor search.
            final BoundRadii levelRadii = new BoundRadii(radii, zoom);
            final BoundMetric levelMetric = new BoundMetric(metric, zoom);
            // The level above holds the nodes being merged; a node with no parent there is still a
            // top node.
            final LongSparseArray<List<ClusterEntry>> items = grid.level(1 + zoom);
            // Example: minZoom 5 and baseZoom 3 make the ranges created at zoom 5 start at 3.
            final int newNodeMinZoom = zoom == minZoom ? baseZoom : zoom;
            for (int j = 0; j < items.size(); j++) {
                for (ClusterEntry node : items.valueAt(j)) {
                    if (node.getParent() != null) {
                        continue;
                    }
                    // The search width is twice clusterRadius. A result of at most one node is
                    // treated as the node standing alone.
                    List<ClusterEntry> neighbors = grid.neighbors(1 + zoom, node, 2 * clusterRadius, levelRadii, levelMetric);
                    if (neighbors.size() <= 1) {
                        node.setMinZoom(newNodeMinZoom);
                        // The node is already indexed above this zoom, so only the new levels are
                        // added.
                        grid.insert(newNodeMinZoom, zoom, node);
                    } else {
                        ClusterGroup c = new ClusterGroup(nextId++, nodeFactory);
                        c.setMinZoom(newNodeMinZoom);
                        c.setMaxZoom(zoom);
                        for (ClusterEntry neighbor : neighbors) {
                            c.addChild(neighbor);
                        }
                        c.setTag(iconProvider.provideTag(c));
                        indexNode(c, null);
                    }
                }
            }
        }
        // Every node on the base level is a top node and is attached to the root.
        final LongSparseArray<List<ClusterEntry>> top = grid.level(baseZoom);
        for (int j = 0; j < top.size(); j++) {
            for (ClusterEntry node : top.valueAt(j)) {
                root.addChild(node);
            }
        }
        // Tiles that are already visible get their cache lists rebuilt from the grid, and every
        // node in them is reported as a snapshot.
        final Map<Long, Object> changes = createChangeMap();
        if (changes != null) {
            for (long key : activeKeys) {
                final List<ClusterEntry> items = grid.itemsByKey(key);
                clusterCache.put(key, new ArrayList<>(items));
                for (ClusterEntry node : items) {
                    changes.put(node.getId(), node.snapshot());
                }
            }
        }
        dispatch(changes, listener);
    }

    @Nullable
    private Map<Long, Object> createChangeMap() {
        // Null means no tiles are visible, so callers skip change tracking.
        return activeKeys.isEmpty() ? null : new HashMap<Long, Object>();
    }

    private void reinsertAll(@NonNull Map<T, ?> markers, @Nullable final ClusterListener listener) {
        final Map<Long, Object> changes = createChangeMap();
        for (Map.Entry<T, ?> entry : markers.entrySet()) {
            insert(entry.getKey(), entry.getValue(), changes);
        }
        dispatch(changes, listener);
    }

    /**
     * With no changes and no listener nothing is posted. A listener alone is still called, with
     * null tags.
     */
    private void dispatch(@Nullable Map<Long, Object> changes, @Nullable ClusterListener listener) {
        Collection<Object> values;
        if (changes == null) {
            if (listener == null) {
                return;
            }
            values = null;
        } else {
            values = changes.values();
        }
        callback.dispatchItems(values, listener);
    }

    /**
     * Only visibility state is reset; the tree and grid are kept.
     */
    void clear() {
        clusterCache.clear();
        activeKeys.clear();
    }

    void updateZoom(int zoom, @NonNull Collection<Long> addedKeys,
                    @NonNull Collection<Long> removedKeys) {
        // Example: zoom 2 with baseZoom 3 is clamped to 3, so the lookups stay inside the grid.
        zoom = com.naver.maps.geometry.MathUtils.clamp(zoom, baseZoom, gridMaxZoom + 1);
        Set<ClusterEntry> addedNodes = new HashSet<>();
        Set<ClusterEntry> removedNodes = new HashSet<>();
        Set<ClusterEntry> mergeTargets = new HashSet<>();
        for (long key : addedKeys) {
            activeKeys.add(key);
            List<ClusterEntry> items = grid.itemsByKey(key);
            addedNodes.addAll(items);
            clusterCache.put(key, new ArrayList<>(items));
        }
        for (long key : removedKeys) {
            activeKeys.remove(key);
            List<ClusterEntry> items = clusterCache.get(key);
            if (items != null) {
                removedNodes.addAll(items);
            }
            clusterCache.remove(key);
        }
        // A node found in both an added and a removed tile stays on screen, so it is dropped from
        // both sets.
        Set<ClusterEntry> intersection = new HashSet<>(addedNodes);
        intersection.retainAll(removedNodes);
        addedNodes.removeAll(intersection);
        removedNodes.removeAll(intersection);
        List<Pair<ClusterSnapshot, Long>> added = new ArrayList<>();
        List<Pair<Long, Long>> removed = new ArrayList<>();
        // There is no pairing when animation is off, on the first update, or when the zoom does
        // not change.
        if (!animated || currentZoom < 0 || zoom == currentZoom) {
            for (ClusterEntry node : addedNodes) {
                added.add(new Pair<ClusterSnapshot, Long>(node.snapshot(), null));
            }
            for (ClusterEntry node : removedNodes) {
                removed.add(new Pair<>(node.getId(), null));
            }
        } else if (zoom > currentZoom) {
            entries:
            for (ClusterEntry node : addedNodes) {
                ClusterEntry ancestor = node.getParent();
                while (ancestor != null) {
                    if (removedNodes.contains(ancestor)) {
                        added.add(new Pair<>(node.snapshot(), ancestor.getId()));
                        continue entries;
                    }
                    ancestor = ancestor.getParent();
                }
                added.add(new Pair<ClusterSnapshot, Long>(node.snapshot(), null));
            }
            for (ClusterEntry node : removedNodes) {
                removed.add(new Pair<>(node.getId(), null));
            }
        } else {
            // Ancestors that receive a removed node go to mergeTargets. They are sent as snapshots
            // instead of plain adds.
            entries:
            for (ClusterEntry node : removedNodes) {
                ClusterEntry ancestor = node.getParent();
                while (ancestor != null) {
                    if (addedNodes.contains(ancestor)) {
                        removed.add(new Pair<>(node.getId(), ancestor.getId()));
                        mergeTargets.add(ancestor);
                        continue entries;
                    }
                    ancestor = ancestor.getParent();
                }
                removed.add(new Pair<>(node.getId(), null));
            }
            for (ClusterEntry node : addedNodes) {
                if (!mergeTargets.contains(node)) {
                    added.add(new Pair<ClusterSnapshot, Long>(node.snapshot(), null));
                }
            }
        }
        final Map<Long, ClusterSnapshot> snapshots = new HashMap<>();
        for (ClusterEntry target : mergeTargets) {
            snapshots.put(target.getId(), target.snapshot());
        }
        // Set after the diff and before the dispatch; later index edits compare against this zoom.
        currentZoom = zoom;
        callback.dispatchChanges(added, removed, snapshots);
    }

    void removeItem(@NonNull T item, @Nullable ClusterListener listener) {
        Map<Long, Object> changes = createChangeMap();
        remove(item, changes);
        dispatch(changes, listener);
    }

    /**
     * With no visible tiles, a listener-free add sends nothing to the main thread.
     */
    void addItem(@NonNull T item, @Nullable Object tag, @Nullable ClusterListener listener) {
        Map<Long, Object> changes = createChangeMap();
        insert(item, tag, changes);
        dispatch(changes, listener);
    }

    /**
     * A new root, an empty grid and no items; activeKeys is kept, so later adds still build change
     * maps.
     */
    void reset(@Nullable final ClusterListener listener) {
        createRoot();
        grid.clear();
        itemMap.clear();
        clusterCache.clear();
        callback.dispatchClear(listener);
    }

    void removeItems(@NonNull Collection<T> items, @Nullable final ClusterListener listener) {
        Map<Long, Object> changes = createChangeMap();
        for (T item : items) {
            remove(item, changes);
        }
        dispatch(changes, listener);
    }

    /**
     * An empty tree gets the bulk top-down sweep, and otherwise each entry is inserted in turn.
     */
    void addItems(@NonNull Map<T, ?> markers, @Nullable final ClusterListener listener) {
        if (itemMap.isEmpty()) {
            clusterAll(markers, listener);
        } else {
            reinsertAll(markers, listener);
        }
    }
}
