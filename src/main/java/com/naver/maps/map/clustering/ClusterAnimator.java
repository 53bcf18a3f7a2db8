/*
 * Keeps one marker holder per cluster id on a NaverMap and turns clustering results into marker
 * changes, either at once or as slide animations. `setMap` detaches the old holders, clears the
 * renderer and rebinds a `ZoomTracker`, whose listener passes zoom range changes to
 * `renderer.updateZoom`. `updateMarkers` adds, refreshes or removes holders with no animation.
 * `animateMarkers` builds one `AnimatorSet` that slides split-off clusters out from their parent
 * and merged clusters into their target, then creates the target markers when the set finishes.
 * Only one set is tracked in `animator`, and each new update ends or cancels it first.
 */
package com.naver.maps.map.clustering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.util.ZoomTracker;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 클러스터링 애니메이션을 작동시킨다.
 */
@UiThread
class ClusterAnimator {
    @NonNull
    private final AsyncClusterer<?> renderer;
    @NonNull
    private final MarkerPool clusterer;
    @NonNull
    private final GroupMarkerUpdater pool;
    @NonNull
    private final ItemMarkerUpdater store;
    private final int animationDuration;
    @NonNull
    private final LongSparseArray<ClusterMarkerHolder> markers;
    @NonNull
    private final ZoomTracker throttle;
    @Nullable
    private NaverMap map;
    @Nullable
    private Animator animator;

    /**
     * Linear interpolation in Web Mercator space: from (0,0) to (10,20) at fraction 0.5 gives
     * (5,10).
     */
    @NonNull
    private static final TypeEvaluator<WebMercatorCoord> positionEvaluator = new TypeEvaluator<WebMercatorCoord>() {
        @Override
        public WebMercatorCoord evaluate(float fraction, WebMercatorCoord startValue, WebMercatorCoord endValue) {
            return new WebMercatorCoord(
                    startValue.x + (endValue.x - startValue.x) * fraction,
                    startValue.y + (endValue.y - startValue.y) * fraction);
        }
    };

    ClusterAnimator(@NonNull AsyncClusterer<?> renderer,
                    @NonNull MarkerPool clusterer,
                    @NonNull GroupMarkerUpdater pool,
                    @NonNull ItemMarkerUpdater store,
                    @IntRange(from = 0, to = 21) int minZoom,
                    @IntRange(from = 0, to = 21) int maxZoom,
                    int animationDuration, boolean zoomOffsetEnabled) {
        this.renderer = renderer;
        this.clusterer = clusterer;
        this.pool = pool;
        this.store = store;
        this.animationDuration = animationDuration;
        this.markers = new LongSparseArray<>();

        this.throttle = new ZoomTracker();
        this.throttle.setMinZoom(minZoom);
        this.throttle.setMaxZoom(maxZoom + 1);
        this.throttle.setZoomOffsetEnabled(zoomOffsetEnabled);
        this.throttle.setListener(new ZoomTracker.Listener() {
            @Override
            public void onZoomRangesChanged(@NonNull List<Long> addedZoomRanges, @NonNull List<Long> removedZoomRanges) {
                // Without a map there is no camera to read a zoom from, so range changes are
                // dropped.
                if (map == null) {
                    return;
                }
                // The cast truncates, so a camera zoom of 14.7 is passed as 14.
                int floorZoom = (int) map.getCameraPosition().zoom;
                renderer.updateZoom(floorZoom, addedZoomRanges, removedZoomRanges);
            }
        });
    }

    /**
     * Returns the stored holder when its key equals the snapshot. Otherwise it detaches the stale
     * holder under that id and replaces it with a new one on the current map. Both the update
     * paths and the set's finish listener rely on this.
     */
    @NonNull
    private ClusterMarkerHolder obtainMarker(@NonNull ClusterSnapshot key) {
        ClusterMarkerHolder holder = markers.get(key.getId());
        if (holder != null) {
            if (key.equals(holder.getKey())) {
                return holder;
            }
            markers.remove(key.getId());
            holder.setMap(null);
        }

        holder = new ClusterMarkerHolder(this, key);
        markers.put(key.getId(), holder);
        holder.setMap(map);
        return holder;
    }

    /**
     * An unknown id is a no-op.
     */
    private void removeMarker(long id) {
        ClusterMarkerHolder holder = markers.get(id);
        if (holder == null) {
            return;
        }

        holder.setMap(null);
        markers.remove(id);
    }

    /**
     * `end` jumps the animation to its final state and `cancel` stops it where it is. The
     * listeners added in `animateMarkers` do the same cleanup in both cases.
     */
    private void cancelAnimation(boolean end) {
        Animator animator = this.animator;
        if (animator == null) {
            return;
        }
        if (end) {
            animator.end();
        } else {
            animator.cancel();
        }
        this.animator = null;
    }

    @NonNull
    MarkerPool getClusterer() {
        return clusterer;
    }

    /**
     * The same map twice is a no-op, so holders are not rebuilt.
     */
    void setMap(@Nullable NaverMap map) {
        if (this.map == map) {
            return;
        }

        // Must run before the map field changes, because `clear` only detaches holders while a map
        // is set.
        clear(null);

        this.map = map;

        renderer.clear();
        throttle.setMap(map);
    }

    /**
     * The callback runs even when there is no map and nothing was cleared.
     */
    void clear(@Nullable ClusterListener callback) {
        if (map != null) {
            cancelAnimation(false);
            for (int i = 0; i < markers.size(); i++) {
                ClusterMarkerHolder holder = markers.valueAt(i);
                holder.setMap(null);
            }
            markers.clear();
        }

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Snapshots create or refresh a holder and Long ids remove one. Items of any other type are
     * ignored.
     */
    void updateMarkers(@Nullable Collection<Object> updates, @Nullable ClusterListener callback) {
        if (map != null && updates != null) {
            // Ending the running set now makes its finish listeners remove and re-create holders
            // before these updates, not after them.
            cancelAnimation(true);

            markers.size();

            for (Object item : updates) {
                if (item instanceof ClusterSnapshot) {
                    obtainMarker((ClusterSnapshot) item);
                } else if (item instanceof Long) {
                    removeMarker((long) item);
                }
            }
        }

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Each `added` pair holds a new snapshot and the id of the cluster it splits from, or null.
     * Each `removed` pair holds an old id and the id of the cluster it merges into, or null.
     * `movedSet` maps those target ids to their snapshots.
     */
    void animateMarkers(@NonNull Collection<Pair<ClusterSnapshot, Long>> added,
                        @NonNull Collection<Pair<Long, Long>> removed,
                        @NonNull Map<Long, ClusterSnapshot> movedSet) {
        if (map == null) {
            return;
        }

        cancelAnimation(false);

        AnimatorSet set = null;
        // A duration of zero or less leaves `set` null, so every change below is applied with no
        // animation.
        if (animationDuration > 0) {
            set = new AnimatorSet();
        }

        markers.size();

        for (Pair<ClusterSnapshot, Long> pair : added) {
            ClusterMarkerHolder holder = obtainMarker(pair.first);

            Long removedId = pair.second;
            if (removedId == null || set == null) {
                continue;
            }

            // The parent holder must still be present. `fail` throws `AssertionError`.
            ClusterMarkerHolder oldHolder = markers.get(removedId);
            if (oldHolder == null) {
                fail();
                continue;
            }

            // Slides from the parent's current drawn point to the new cluster's own coordinate.
            ValueAnimator animator = ValueAnimator.ofObject(positionEvaluator,
                    oldHolder.getPoint(), holder.getKey().getCoord());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    holder.setPoint((WebMercatorCoord) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancel and end both clear the point override, leaving the holder at its own
                    // key position.
                    holder.setPoint(null);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.setPoint(null);
                }
            });
            set.play(animator);

            // Places the new holder at the parent's point right away so it starts there, not at
            // its final spot, before the first frame.
            holder.setPoint(oldHolder.getPoint());
        }

        // Ids with no merge target, or any id when animation is off, are removed at once.
        for (Pair<Long, Long> pair : removed) {
            Long movedId = pair.second;
            if (movedId == null || set == null) {
                removeMarker(pair.first);
                continue;
            }

            ClusterMarkerHolder holder = markers.get(pair.first);
            if (holder == null) {
                fail();
                continue;
            }

            // The merge target's snapshot must be in `movedSet`.
            ClusterSnapshot key = movedSet.get(movedId);
            if (key == null) {
                fail();
                continue;
            }

            ValueAnimator animator = ValueAnimator.ofObject(positionEvaluator,
                    holder.getPoint(), key.getCoord());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    holder.setPoint((WebMercatorCoord) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // A merging marker is removed as soon as its slide stops, whether it finished
                    // or was cancelled.
                    holder.setMap(null);
                    markers.remove(holder.getKey().getId());
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.setMap(null);
                    markers.remove(holder.getKey().getId());
                }
            });
            set.play(animator);

            holder.setPoint(holder.getPoint());
        }

        if (set == null) {
            return;
        }

        // With no child animations, nothing starts and `animator` stays null.
        if (set.getChildAnimations().isEmpty()) {
            return;
        }

        set.setDuration(animationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // When the set stops, each merge target gets its marker only after the merging markers
        // have arrived.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animator = null;
                for (ClusterSnapshot key : movedSet.values()) {
                    obtainMarker(key);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                for (ClusterSnapshot key : movedSet.values()) {
                    obtainMarker(key);
                }
            }
        });
        set.start();
        // Stored so the next update can end or cancel this set.
        animator = set;
    }

    /**
     * Stops processing with an `AssertionError` when a referenced holder or snapshot is missing.
     */
    private static void fail() {
        throw new AssertionError();
    }

    @NonNull
    GroupMarkerUpdater getPool() {
        return pool;
    }

    @NonNull
    ItemMarkerUpdater getStore() {
        return store;
    }
}
