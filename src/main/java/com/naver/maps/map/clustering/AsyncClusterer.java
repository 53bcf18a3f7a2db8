/*
 * Moves clustering work off the main thread and brings the results back to it. Each main-thread
 * call is queued on a single-thread executor, which runs the clustering engine in submission
 * order. The engine reports results through the dispatch methods, and those only post to a
 * main-looper Handler, where the animator updates markers. setMap also goes through the executor
 * before it posts, so the renderer sees the new map only after every operation queued earlier has
 * run and posted its own results.
 */
package com.naver.maps.map.clustering;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.naver.maps.map.NaverMap;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class AsyncClusterer<T extends ClusterItem> {

    @NonNull
    private final Executor executor;

    @NonNull
    private final Handler mainHandler;

    @NonNull
    private final Clusterer<T> clusterer;

    @NonNull
    private final ClusterAnimator renderer;

    AsyncClusterer(@NonNull RadiusProvider radii,
                   @NonNull DistanceFunction metric,
                   @NonNull CenterCalculator nodeFactory,
                   @NonNull NodeIconProvider iconProvider,
                   @NonNull MarkerPool markerPool,
                   @NonNull GroupMarkerUpdater groupMarkerUpdater,
                   @NonNull ItemMarkerUpdater itemMarkerUpdater,
                   @IntRange(from = 0L, to = 21L) int minZoom,
                   @IntRange(from = 0L, to = 21L) int maxZoom,
                   @IntRange(from = 0L, to = 21L) int baseZoom,
                   @IntRange(from = 0L, to = 21L) int gridMaxZoom,
                   @Dimension(unit = Dimension.DP) double clusterRadius,
                   int animationDuration,
                   boolean animateRemovedItems) {
        // All zooms are clamped to [0, 21]; the base zoom never exceeds minZoom and the grid's
        // max zoom is never below maxZoom.
        final int minZoom2 = com.naver.maps.geometry.MathUtils.clamp(minZoom, 0, 21);
        final int maxZoom2 = com.naver.maps.geometry.MathUtils.clamp(maxZoom, 0, 21);
        // Example: minZoom 5 and baseZoom 8 give min(8, 5) = 5, so the base level never starts
        // above the first clustered zoom.
        final int baseZoom2 = Math.min(com.naver.maps.geometry.MathUtils.clamp(baseZoom, 0, 21), minZoom2);
        // Example: maxZoom 20 and gridMaxZoom 18 give max(18, 20) = 20, so the grid covers every
        // zoom the clusterer sweeps.
        final int gridMaxZoom2 = Math.max(com.naver.maps.geometry.MathUtils.clamp(gridMaxZoom, 0, 21), maxZoom2);
        // One worker thread means queued operations never overlap, and every call below reaches
        // Clusterer from this same thread.
        executor = Executors.newSingleThreadExecutor();
        // All renderer calls in this class go through this handler, so ClusterAnimator is only
        // touched on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        clusterer = new Clusterer<>(
                this,
                radii,
                metric,
                nodeFactory,
                iconProvider,
                minZoom2, maxZoom2,
                baseZoom2, gridMaxZoom2, clusterRadius,
                animationDuration > 0);
        // The renderer gets the same clamped base and grid-max zoom as the clusterer.
        renderer = new ClusterAnimator(
                this,
                markerPool,
                groupMarkerUpdater,
                itemMarkerUpdater,
                baseZoom2,
                gridMaxZoom2,
                animationDuration,
                animateRemovedItems);
    }

    @MainThread
    void clear() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.clear();
            }
        });
    }

    /**
     * The key collections are read later on the worker thread, so callers must not change them
     * after this call.
     */
    @MainThread
    void updateZoom(final int zoom,
                    @NonNull final Collection<Long> addedKeys,
                    @NonNull final Collection<Long> removedKeys) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.updateZoom(zoom, addedKeys, removedKeys);
            }
        });
    }

    /**
     * The executor hop orders the map change after all earlier queued work, even though the
     * renderer runs on main.
     */
    @MainThread
    void setMap(@Nullable final NaverMap map) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        renderer.setMap(map);
                    }
                });
            }
        });
    }

    @MainThread
    void removeItem(@NonNull final T item, @Nullable final ClusterListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.removeItem(item, listener);
            }
        });
    }

    @MainThread
    void addItem(@NonNull final T item, @Nullable Object tag, @Nullable final ClusterListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.addItem(item, tag, listener);
            }
        });
    }

    @MainThread
    void reset(@Nullable final ClusterListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.reset(listener);
            }
        });
    }

    @MainThread
    void removeItems(@NonNull final Collection<T> items, @Nullable final ClusterListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.removeItems(items, listener);
            }
        });
    }

    /**
     * added pairs a snapshot with the id of the node it animates from, or null. removed pairs an
     * id with the id it merges into, or null. groups holds fresh snapshots of the merge targets.
     */
    @WorkerThread
    void dispatchChanges(@NonNull final Collection<Pair<ClusterSnapshot, Long>> added,
                         @NonNull final Collection<Pair<Long, Long>> removed,
                         @NonNull final Map<Long, ClusterSnapshot> groups) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.animateMarkers(added, removed, groups);
            }
        });
    }

    /**
     * Keys are the items and values are their tags; the map is read later on the worker.
     */
    @MainThread
    void addItems(@NonNull final Map<T, ?> markers, @Nullable final ClusterListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.addItems(markers, listener);
            }
        });
    }

    /**
     * Posted after Clusterer.reset has already emptied the tree, so the renderer clears to match.
     */
    @WorkerThread
    void dispatchClear(@Nullable final ClusterListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.clear(listener);
            }
        });
    }

    /**
     * tags is null when no tiles are active; the renderer still receives the listener in that
     * case.
     */
    @WorkerThread
    void dispatchItems(@Nullable final Collection<Object> tags, @Nullable final ClusterListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.updateMarkers(tags, listener);
            }
        });
    }
}
