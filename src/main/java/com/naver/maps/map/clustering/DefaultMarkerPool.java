package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.m0_2;

import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Marker;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * {@link MarkerPool}のDefault実装体です。
 */
@c_2
public class DefaultMarkerPool implements MarkerPool {

    public static final int DEFAULT_CAPACITY = 200;

    @O_2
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
        this.pool = new ArrayDeque<>(capacity);
    }

    /**
     * 容量に余裕がある場合、マーカーをプールに戻す。
     *
     * @param snapshot マーカーが使われていたノード
     * @param marker   リサイクルするマーカー
     */
    @m0_2
    @Override
    public final void recycle(@O_2 ClusterSnapshot snapshot, @O_2 Marker marker) {
        // Beyond capacity the marker is dropped; a capacity of 0 never pools anything.
        if (pool.size() < capacity) {
            pool.push(marker);
        }
    }

    @O_2
    @m0_2
    @Override
    public final Marker obtain(@O_2 ClusterSnapshot snapshot) {
        // push and poll both work at the head, so the most recently recycled marker is reused
        // first.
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
    @O_2
    @m0_2
    public Marker createMarker() {
        // Public and not final, unlike obtain and recycle, so subclasses can change how new
        // markers are made.
        return new Marker();
    }
}
