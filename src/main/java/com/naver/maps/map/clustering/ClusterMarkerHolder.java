/*
 * Binds one cluster snapshot to at most one map marker on the main thread. A marker is taken
 * through obtain on renderer.getClusterer() and handed back through recycle when the map changes.
 * An optional animated point overrides the snapshot's own coordinates while it is set.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

@MainThread
class ClusterMarkerHolder {

    @NonNull
    private final ClusterAnimator renderer;

    @NonNull
    private final ClusterSnapshot key;

    @Nullable
    private Marker marker;

    @Nullable
    private LatLng position;

    /**
     * Kept in step with position by setPoint; null means fall back to the snapshot's coordinates.
     */
    @Nullable
    private com.naver.maps.geometry.WebMercatorCoord point;

    public ClusterMarkerHolder(@NonNull ClusterAnimator renderer, @NonNull ClusterSnapshot key) {
        this.renderer = renderer;
        this.key = key;
    }

    @NonNull
    ClusterSnapshot getKey() {
        return key;
    }

    /**
     * The LatLng is converted once here so getPosition does not convert each time. Passing null
     * reverts to the snapshot position, and a live marker is moved at once.
     */
    void setPoint(@Nullable com.naver.maps.geometry.WebMercatorCoord point) {
        this.point = point;
        this.position = point == null
                ? null
                : point.toLatLng();
        final Marker marker = this.marker;
        if (marker != null) {
            marker.setPosition(getPosition());
        }
    }

    /**
     * A marker bound to a different map is recycled before it is detached. A new one is obtained
     * only when map is non-null, so null drops the marker. The same map keeps the marker and only
     * refreshes its look and position.
     */
    void setMap(@Nullable NaverMap map) {
        final Marker previousMarker = this.marker;
        if (previousMarker != null && previousMarker.getMap() != map) {
            renderer.getClusterer().recycle(key, previousMarker);
            previousMarker.setMap(null);
            marker = null;
        }
        if (marker == null && map != null) {
            marker = renderer.getClusterer().obtain(key);
        }
        final Marker marker = this.marker;
        if (marker != null) {
            // Item snapshots are styled by the store and group snapshots by the pool; any other
            // snapshot type only gets its position and map set.
            if (key instanceof ItemSnapshot) {
                renderer.getStore().updateMarker((ItemSnapshot) key, marker);
            } else if (key instanceof GroupSnapshot) {
                renderer.getPool().updateMarker((GroupSnapshot) key, marker);
            }
            marker.setPosition(getPosition());
            marker.setMap(map);
        }
    }

    @NonNull
    com.naver.maps.geometry.WebMercatorCoord getPoint() {
        final com.naver.maps.geometry.WebMercatorCoord pos = this.point;
        return pos == null
                ? key.getCoord()
                : pos;
    }

    @NonNull
    LatLng getPosition() {
        final LatLng position = this.position;
        return position == null
                ? key.getPosition()
                : position;
    }
}
