// Stand-in for the Naver Map SDK 3.x (served by no registry): UiSettings, the map's controls and
// gesture switches. The stand-in draws no controls; MapView honours the gesture switches.
package com.naver.maps.map;

/**
 * Each setter only stores its value, and only the scroll and zoom gesture switches can be read
 * back, whereas the SDK offers a getter for every setting.
 */
public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean scaleBarEnabled = true;
    private boolean zoomControlEnabled = true;
    private boolean logoClickEnabled = true;
    private int logoGravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;
    private final int[] logoMargin = new int[4];
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean stopGesturesEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setScaleBarEnabled(boolean enabled) {
        scaleBarEnabled = enabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public void setLogoClickEnabled(boolean enabled) {
        logoClickEnabled = enabled;
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setStopGesturesEnabled(boolean enabled) {
        stopGesturesEnabled = enabled;
    }
}
