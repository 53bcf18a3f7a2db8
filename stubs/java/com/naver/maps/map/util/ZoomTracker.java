// Stand-in for the Naver Map SDK 3.x (served by no registry): ZoomTracker, which follows a map's
// camera and reports the tiles (TileId keys at the floored zoom, limited to the min/max zoom) that
// come into and go out of the visible content area.
package com.naver.maps.map.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.TileId;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZoomTracker {
    public interface Listener {
        void onZoomRangesChanged(@NonNull List<Long> addedZoomRanges, @NonNull List<Long> removedZoomRanges);
    }

    /** Cap on the tiles of one update, so a far zoomed-out view stays cheap. */
    private static final int MAX_TILES = 256;

    private NaverMap map;
    private Listener listener;
    private int minZoom = 0;
    private int maxZoom = 21;
    private boolean zoomOffsetEnabled;
    private Set<Long> current = new HashSet<>();
    private final NaverMap.OnCameraChangeListener cameraChangeListener = (reason, animated) -> update();

    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** Kept for the caller; the stand-in covers tiles at the camera's own zoom. */
    public void setZoomOffsetEnabled(boolean enabled) {
        this.zoomOffsetEnabled = enabled;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /** Attaching reports the tiles now visible; detaching reports them all as removed. */
    public void setMap(@Nullable NaverMap map) {
        if (this.map == map) return;
        if (this.map != null) this.map.removeOnCameraChangeListener(cameraChangeListener);
        this.map = map;
        if (map != null) {
            map.addOnCameraChangeListener(cameraChangeListener);
            update();
        } else {
            report(new HashSet<>());
        }
    }

    private void update() {
        if (map == null) return;
        int z = (int) Math.max(minZoom, Math.min(maxZoom - 1, Math.floor(map.getCameraPosition().zoom)));
        LatLngBounds bounds = map.getContentBounds();
        long nw = TileId.from(z, WebMercatorCoord.valueOf(bounds.getNorthWest()));
        long se = TileId.from(z, WebMercatorCoord.valueOf(bounds.getSouthEast()));
        Set<Long> tiles = new HashSet<>();
        for (int x = TileId.x(nw); x <= TileId.x(se) && tiles.size() < MAX_TILES; x++) {
            for (int y = TileId.y(nw); y <= TileId.y(se) && tiles.size() < MAX_TILES; y++) {
                tiles.add(TileId.from(z, x, y));
            }
        }
        report(tiles);
    }

    private void report(@NonNull Set<Long> tiles) {
        List<Long> added = new ArrayList<>();
        List<Long> removed = new ArrayList<>();
        for (Long t : tiles) if (!current.contains(t)) added.add(t);
        for (Long t : current) if (!tiles.contains(t)) removed.add(t);
        current = tiles;
        if (listener != null && (!added.isEmpty() || !removed.isEmpty())) {
            listener.onZoomRangesChanged(added, removed);
        }
    }
}
