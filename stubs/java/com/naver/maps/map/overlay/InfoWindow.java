// Stand-in for the Naver Map SDK 3.x (served by no registry): InfoWindow, a window opened above a
// marker whose content comes from an adapter. The adapter's view is made on open and invalidate and
// measured, so taps on the window reach its click listener.
package com.naver.maps.map.overlay;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.map.NaverMap;

public final class InfoWindow extends Overlay {
    public static final PointF DEFAULT_ANCHOR = new PointF(0.5f, 1f);

    /** Supplies the window's content. */
    public abstract static class Adapter {
        @NonNull
        public abstract View getView(@NonNull InfoWindow infoWindow);
    }

    /** An adapter that supplies a view. */
    public abstract static class ViewAdapter extends Adapter {
    }

    /** An adapter that supplies the content view of a window. */
    public abstract static class DefaultViewAdapter extends ViewAdapter {
        @NonNull
        private final Context context;

        protected DefaultViewAdapter(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Context getContext() {
            return context;
        }

        @NonNull
        protected abstract View getContentView(@NonNull InfoWindow infoWindow);

        @NonNull
        @Override
        public View getView(@NonNull InfoWindow infoWindow) {
            return getContentView(infoWindow);
        }
    }

    private Adapter adapter;
    private Marker marker;
    private PointF anchor = DEFAULT_ANCHOR;
    private int offsetX;
    private int offsetY;
    private View view;

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    @Nullable
    public Marker getMarker() {
        return marker;
    }

    @NonNull
    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(@NonNull PointF anchor) {
        this.anchor = anchor;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Opens the window on the marker's map, above the marker; a window is open on one marker. */
    public void open(@NonNull Marker marker) {
        if (this.marker != null && this.marker != marker) close();
        if (marker.infoWindow != null && marker.infoWindow != this) marker.infoWindow.close();
        this.marker = marker;
        marker.infoWindow = this;
        setMap(marker.getMap());
        invalidate();
    }

    public void close() {
        if (marker != null && marker.infoWindow == this) marker.infoWindow = null;
        marker = null;
        setMap(null);
    }

    /** Asks the adapter for the content again. */
    public void invalidate() {
        if (adapter == null || marker == null) return;
        view = adapter.getView(this);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    @Override
    public boolean hitTest(@NonNull NaverMap map, @NonNull PointF point) {
        if (marker == null || view == null) return false;
        android.graphics.RectF m = marker.screenBounds(map);
        if (m == null) return false;
        float w = view.getMeasuredWidth();
        float h = view.getMeasuredHeight();
        float x = m.centerX() + offsetX - w * anchor.x;
        float y = m.top + offsetY - h * anchor.y;
        return point.x >= x && point.x <= x + w && point.y >= y && point.y <= y + h;
    }
}
