/*
 * Reuses markers through a bounded stack: recycle pushes onto the front of a deque while it is
 * below capacity, and obtain takes from that same front, creating a new marker when the deque is
 * empty. Neither method reads the snapshot.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Marker;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * {@link MarkerPool}のDefault実装体です。
 */
@Keep
public class DefaultMarkerPool implements MarkerPool {

    /**
     * Capacity used by the no-argument constructor.
     */
    public static final int DEFAULT_CAPACITY = 200;

    @NonNull
    private final Deque<Marker> pool;

    private final int capacity;

    /**
     * デフォルト容量のマーカープールを作成する。
     */
    public DefaultMarkerPool() {
        this(DEFAULT_CAPACITY);
    }

    /**
     * マーカープールを作成する。
     *
     * @param capacity プールの容量
     */
    public DefaultMarkerPool(int capacity) {
        this.capacity = capacity;
        // The ArrayDeque argument sizes only its initial storage; the limit itself is kept by
        // recycle.
        this.pool = new ArrayDeque<>(capacity);
    }

    /**
     * 容量に余裕がある場合、マーカーをプールに戻す。
     *
     * @param snapshot マーカーが使われていたノード
     * @param marker   リサイクルするマーカー
     */
    @UiThread
    @Override
    public final void recycle(@NonNull ClusterSnapshot snapshot, @NonNull Marker marker) {
        // Once full, further markers are not kept: with capacity 200 and 200 pooled, the next
        // recycled marker is dropped.
        if (pool.size() < capacity) {
            pool.push(marker);
        }
    }

    @NonNull
    @UiThread
    @Override
    public final Marker obtain(@NonNull ClusterSnapshot snapshot) {
        // poll returns null on an empty deque instead of throwing, which leads to the creation
        // path.
        Marker marker = pool.poll();
        if (marker != null) {
            return marker;
        }
        return createMarker();
    }

    /**
     * プールが空の場合に新しいマーカーを作成する。
     *
     * @return 新しく作ったMarker
     */
    @NonNull
    @UiThread
    public Marker createMarker() {
        // Not final, unlike obtain and recycle, so a subclass can change how fresh markers are
        // made.
        return new Marker();
    }
}
