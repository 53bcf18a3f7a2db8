/*
 * Keeps a compass icon in step with a NaverMap camera: while a map is attached, each camera change
 * turns the icon against the bearing and tilts it with the camera tilt. Once the camera is
 * north-up and flat, the icon fades out and is hidden, and any later bearing or tilt brings it
 * back. Tapping the icon eases the camera back to bearing 0 and tilt 0, and the camera changes
 * this causes are what start the fade. A map must be attached through setMap before any of this
 * happens.
 */
package com.naver.maps.map.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.CameraUpdateParams;
import com.naver.maps.map.R;

public class CompassView extends LinearLayout {

    private NaverMap map;
    private View compassIcon;

    private ViewPropertyAnimator fadeAnimator;

    /**
     * Runs when the fade finishes. It hides the icon, then restores full alpha and re-enables
     * clicks so that the next time the icon is shown it is opaque and tappable. It also clears
     * fadeAnimator so that a later fade can start.
     */
    private final Animator.AnimatorListener fadeEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            compassIcon.setVisibility(GONE);
            compassIcon.setAlpha(1.0f);
            compassIcon.setEnabled(true);
            fadeAnimator = null;
        }
    };

    private final NaverMap.OnCameraChangeListener cameraChangeListener = new NaverMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(int reason, boolean animated) {
            if (map == null) {
                return;
            }
            updateCompass(map);
        }
    };

    public CompassView(Context context) {
        super(context);
        initView();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.navermap_compass_view, this);

        compassIcon = findViewById(R.id.navermap_compass_icon);
        compassIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map == null) {
                    return;
                }
                // Resets only tilt and bearing. The camera changes this produces reach
                // updateCompass, which then fades the icon out.
                map.moveCamera(CameraUpdate.withParams(new CameraUpdateParams()
                        .tiltTo(0.0).rotateTo(0.0))
                        .animate(com.naver.maps.map.CameraAnimation.Easing)
                        .reason(CameraUpdate.REASON_CONTROL));
            }
        });

        // Forces the icon visible in the layout editor, where no map is attached to drive updates.
        if (isInEditMode()) {
            compassIcon.setVisibility(VISIBLE);
        }
    }

    private void updateCompass(NaverMap map) {
        final CameraPosition cameraPosition = map.getCameraPosition();
        // Negated so the needle keeps pointing north, e.g. a bearing of 90 turns the icon by -90
        // degrees.
        compassIcon.setRotation((float) -cameraPosition.bearing);
        // Scaled-down tilt, e.g. a camera tilt of 60 becomes an X rotation of 42 degrees.
        compassIcon.setRotationX((float) cameraPosition.tilt * 0.7f);
        // Fade the compass out once the camera is north-up and untilted
        if (cameraPosition.tilt == 0.0 && cameraPosition.bearing == 0.0) {
            // The null check keeps repeated camera changes from restarting a fade that is already
            // running. The icon is disabled so it cannot be tapped while fading, and it fades to
            // alpha 0 over 500 ms after a 500 ms delay.
            if (fadeAnimator == null && compassIcon.getVisibility() == View.VISIBLE) {
                compassIcon.setEnabled(false);
                fadeAnimator = compassIcon.animate()
                        .setStartDelay(500)
                        .setDuration(500)
                        .alpha(0f)
                        .setListener(fadeEndListener);
            }
        } else {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            // Set after cancelling so the icon ends up shown, whatever the cancelled fade left
            // behind.
            compassIcon.setVisibility(VISIBLE);
        }
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }

        // this.map is non-null here, because the early return above already handled null replacing
        // null.
        if (map == null) {
            setVisibility(GONE);
            this.map.removeOnCameraChangeListener(cameraChangeListener);
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
        } else {
            setVisibility(VISIBLE);
            if (this.map != null) {
                this.map.removeOnCameraChangeListener(cameraChangeListener);
            }
            map.addOnCameraChangeListener(cameraChangeListener);
            // Syncs the icon at once rather than waiting for the next camera change.
            updateCompass(map);
        }

        // Assigned last so the branches above still refer to the previous map.
        this.map = map;
    }
}
