/*
 * Styles a group marker from its snapshot: icon color chosen by item count, a centered anchor, the
 * count as a white caption, and a click listener that zooms in on the group.
 */
package com.naver.maps.map.clustering;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Align;
import com.naver.maps.map.util.MarkerIcons;

/**
 * Defaultの{@link GroupMarkerUpdater}実装体です。
 */
@Keep
public class DefaultGroupMarkerUpdater implements GroupMarkerUpdater {
    /**
     * One PointF instance is shared by every marker this class styles; final fixes only the
     * reference.
     */
    @NonNull
    public static final PointF ANCHOR_CENTER = new PointF(0.5f, 0.5f);

    @Override
    public void updateMarker(@NonNull GroupSnapshot snapshot, @NonNull Marker marker) {
        int count = snapshot.getCount();
        // Thresholds: a count of 9 gets light blue, 10 through 99 get blue, 100 or more get red.
        if (count < 10) {
            marker.setIcon(MarkerIcons.LIGHTBLUE);
        } else if (count < 100) {
            marker.setIcon(MarkerIcons.BLUE);
        } else {
            marker.setIcon(MarkerIcons.RED);
        }
        marker.setAnchor(ANCHOR_CENTER);
        marker.setCaptionText(Integer.toString(count));
        marker.setCaptionAligns(Align.Center);
        marker.setCaptionColor(Color.WHITE);
        marker.setCaptionHaloColor(Color.TRANSPARENT);
        // A new listener bound to this snapshot replaces the marker's previous one on each update.
        marker.setOnClickListener(new ZoomOnClickListener(snapshot));
    }
}
