// Stand-in for the Naver Map SDK 3.x (served by no registry): Overlay, something placed on a
// NaverMap (marker, info window). It keeps its map, tag, z-order, visibility and click listener.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        boolean onClick(@NonNull Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private int zIndex;
    private int globalZIndex;
    private OnClickListener onClickListener;

    @Nullable
    public NaverMap getMap() {
        return map;
    }

    /** Puts the overlay on the map, or takes it off with null. */
    public void setMap(@Nullable NaverMap map) {
        if (this.map == map) return;
        if (this.map != null) this.map.removeOverlay(this);
        this.map = map;
        if (map != null) map.addOverlay(this);
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getGlobalZIndex() {
        return globalZIndex;
    }

    public void setGlobalZIndex(int globalZIndex) {
        this.globalZIndex = globalZIndex;
    }

    public void setOnClickListener(@Nullable OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** Calls the click listener as a tap would; false when there is none or it declines. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }

    /** Whether the screen point falls on this overlay (used by MapView taps). */
    public abstract boolean hitTest(@NonNull NaverMap map, @NonNull PointF point);

    /** Positive when this overlay lies above the other one. */
    public int compareDepth(@NonNull Overlay other) {
        if (globalZIndex != other.globalZIndex) return Integer.compare(globalZIndex, other.globalZIndex);
        return Integer.compare(zIndex, other.zIndex);
    }
}
