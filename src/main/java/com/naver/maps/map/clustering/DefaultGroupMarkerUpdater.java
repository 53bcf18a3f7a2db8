package com.naver.maps.map.clustering;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.O_2;

import com.naver.maps.map.internal.c_2;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.a_2;
import com.naver.maps.map.util.e_2;

/**
 * Defaultの{@link GroupMarkerUpdater}実装体です。
 */
@c_2
public class DefaultGroupMarkerUpdater implements GroupMarkerUpdater {
    @O_2
    public static final PointF ANCHOR_CENTER = new PointF(0.5f, 0.5f);

    @Override
    public void updateMarker(@O_2 GroupSnapshot snapshot, @O_2 Marker marker) {
        int count = snapshot.getCount();
        // Three icon tiers by count: 1 to 9, 10 to 99, and 100 or more.
        if (count < 10) {
            marker.setIcon(e_2.i);
        } else if (count < 100) {
            marker.setIcon(e_2.j);
        } else {
            marker.setIcon(e_2.k);
        }
        // The centered anchor puts the icon's middle on the group position. The caption shows the
        // count, for example "42".
        marker.setAnchor(ANCHOR_CENTER);
        marker.setCaptionText(Integer.toString(count));
        marker.setCaptionAligns(a_2.Center);
        marker.setCaptionColor(Color.WHITE);
        marker.setCaptionHaloColor(Color.TRANSPARENT);
        // Bound to this snapshot, so a click zooms past this group's maxZoom.
        marker.p(new ZoomOnClickListener(snapshot));
    }
}
