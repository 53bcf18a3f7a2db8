package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

/**
 * A node of the cluster tree: an item ({@link ItemNode}) or a group of nodes ({@link ClusterGroup}).
 * It carries its id, tag, parent group and the zoom range in which it is shown.
 */
public abstract class ClusterEntry {
    private final long id;
    @Nullable
    private Object tag;
    @Nullable
    private ClusterGroup parent;
    private int minZoom;
    private int maxZoom;

    ClusterEntry(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    @Nullable
    public ClusterGroup getParent() {
        return parent;
    }

    void setParent(@Nullable ClusterGroup parent) {
        this.parent = parent;
    }

    public int getMinZoom() {
        return minZoom;
    }

    void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** The point under which the node is indexed: its coordinate. */
    @NonNull
    WebMercatorCoord getPoint() {
        return getCoord();
    }

    @NonNull
    public abstract WebMercatorCoord getCoord();

    @NonNull
    public abstract LatLng getPosition();

    public abstract int getCount();

    @NonNull
    abstract ClusterSnapshot snapshot();
}
