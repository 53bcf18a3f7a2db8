// Stand-in for the Naver Map SDK 3.x (served by no registry): Marker, an icon at a position with an
// optional caption and info window. Its size and anchor place it on the screen for taps.
package com.naver.maps.map.overlay;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.util.MarkerIcons;

/**
 * Keeps every caption and collision setting as a field only and draws no caption, whereas the SDK
 * renders the caption with its colour, halo, size and aligns.
 */
public final class Marker extends Overlay {
    public static final OverlayImage DEFAULT_ICON = MarkerIcons.GREEN;
    public static final PointF DEFAULT_ANCHOR = new PointF(0.5f, 1f);
    public static final int SIZE_AUTO = 0;
    /** Size in dp of a marker whose width or height is SIZE_AUTO. */
    private static final int AUTO_WIDTH_DP = 25;
    private static final int AUTO_HEIGHT_DP = 32;

    private LatLng position;
    private OverlayImage icon = DEFAULT_ICON;
    private int width = SIZE_AUTO;
    private int height = SIZE_AUTO;
    private PointF anchor = DEFAULT_ANCHOR;
    private float angle;
    private String captionText = "";
    private float captionTextSize = 12f;
    private int captionColor = Color.BLACK;
    private int captionHaloColor = Color.WHITE;
    private int captionRequestedWidth;
    private int captionOffset;
    private Align[] captionAligns = {Align.Bottom};
    private boolean hideCollidedSymbols;
    private boolean hideCollidedCaptions;
    InfoWindow infoWindow;

    public Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    @NonNull
    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(@NonNull OverlayImage icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(@NonNull PointF anchor) {
        this.anchor = anchor;
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Stored only: screenBounds ignores the angle, so a tap on a turned marker is tested against
     * its unturned box. The SDK draws the icon turned by this angle.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    @NonNull
    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(@NonNull String captionText) {
        this.captionText = captionText;
    }

    public float getCaptionTextSize() {
        return captionTextSize;
    }

    public void setCaptionTextSize(float captionTextSize) {
        this.captionTextSize = captionTextSize;
    }

    public void setCaptionColor(@ColorInt int captionColor) {
        this.captionColor = captionColor;
    }

    public void setCaptionHaloColor(@ColorInt int captionHaloColor) {
        this.captionHaloColor = captionHaloColor;
    }

    public int getCaptionRequestedWidth() {
        return captionRequestedWidth;
    }

    public void setCaptionRequestedWidth(int captionRequestedWidth) {
        this.captionRequestedWidth = captionRequestedWidth;
    }

    public int getCaptionOffset() {
        return captionOffset;
    }

    public void setCaptionOffset(int captionOffset) {
        this.captionOffset = captionOffset;
    }

    public void setCaptionAligns(@NonNull Align... aligns) {
        this.captionAligns = aligns;
    }

    public boolean isHideCollidedSymbols() {
        return hideCollidedSymbols;
    }

    public void setHideCollidedSymbols(boolean hide) {
        this.hideCollidedSymbols = hide;
    }

    public boolean isHideCollidedCaptions() {
        return hideCollidedCaptions;
    }

    public void setHideCollidedCaptions(boolean hide) {
        this.hideCollidedCaptions = hide;
    }

    /** The info window open on this marker, if any. */
    @Nullable
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /** Taking a marker off the map closes its info window. */
    @Override
    public void setMap(@Nullable NaverMap map) {
        super.setMap(map);
        if (map == null && infoWindow != null) infoWindow.close();
    }

    /** The marker's rectangle on screen, from its size (dp when SIZE_AUTO) and anchor. */
    @Nullable
    android.graphics.RectF screenBounds(@NonNull NaverMap map) {
        if (position == null) return null;
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // SIZE_AUTO gives a fixed 25 by 32 dp box whatever the icon, whereas in the SDK it takes
        // the icon's own size.
        float w = width > 0 ? width : AUTO_WIDTH_DP * density;
        float h = height > 0 ? height : AUTO_HEIGHT_DP * density;
        PointF p = map.getProjection().toScreenLocation(position);
        float left = p.x - w * anchor.x;
        float top = p.y - h * anchor.y;
        return new android.graphics.RectF(left, top, left + w, top + h);
    }

    @Override
    public boolean hitTest(@NonNull NaverMap map, @NonNull PointF point) {
        android.graphics.RectF r = screenBounds(map);
        return r != null && r.contains(point.x, point.y);
    }
}
