/*
 * A button that steps a NaverMap's location tracking mode and shows the current mode as an icon.
 * Option changes on the attached map refresh the icon, and a disabled icon is shown when the map
 * has no location source. Tapping moves to the next mode. Leaving None also shows a spinning
 * progress overlay and listens for location updates, and the first update hides the spinner and
 * stops listening. The spinner is also stopped when tracking returns to None, whether through the
 * button or elsewhere, and whenever the map is detached or replaced.
 */
package com.naver.maps.map.widget;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.R;

public class LocationButtonView extends FrameLayout {

    private NaverMap map;
    private ImageView locationIcon;
    private View progressOverlay;
    private CircularProgressDrawable progressDrawable;

    private final NaverMap.OnOptionChangeListener optionChangeListener = new NaverMap.OnOptionChangeListener() {
        @Override
        public void onOptionChange() {
            if (map == null) {
                return;
            }

            updateLocationButton(map);
        }
    };

    /**
     * Registered only while the spinner runs, so the first location fix ends the wait.
     */
    private final NaverMap.OnLocationChangeListener locationChangeListener = new NaverMap.OnLocationChangeListener() {
        @Override
        public void onLocationChange(Location location) {
            if (map == null) {
                return;
            }
            stopProgress();
        }
    };

    public LocationButtonView(Context context) {
        super(context);
        initView();
    }

    public LocationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LocationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The cycle is: None and NoFollow go to Follow, Follow goes to Face, and Face goes back to
     * None. The AssertionError follows the switch for any value it does not handle.
     */
    private static LocationTrackingMode nextTrackingMode(LocationTrackingMode mode) {
        switch (mode) {
            case None:
            case NoFollow:
                return LocationTrackingMode.Follow;

            case Follow:
                return LocationTrackingMode.Face;

            case Face:
                return LocationTrackingMode.None;
        }

        throw new AssertionError();
    }

    /**
     * Maps each of the four tracking modes to its own icon drawable.
     */
    private static int getTrackingModeIcon(NaverMap map) {
        switch (map.getLocationTrackingMode()) {
            case None:
                return R.drawable.navermap_location_none;

            case NoFollow:
                return R.drawable.navermap_location_no_follow;

            case Follow:
                return R.drawable.navermap_location_follow;

            case Face:
                return R.drawable.navermap_location_face;

        }

        throw new AssertionError();
    }

    private void initView() {
        inflate(getContext(), R.layout.navermap_location_button_view, this);

        locationIcon = findViewById(R.id.navermap_location_icon);
        progressOverlay = findViewById(R.id.navermap_location_icon_progress_overlay);

        // The spinner is drawn as the overlay's background and is colored from a theme-aware color
        // resource.
        progressDrawable = new CircularProgressDrawable(getContext());
        progressDrawable.setColorSchemeColors(ResourcesCompat.getColor(
                getResources(),
                R.color.navermap_location_button_progress,
                getContext().getTheme()));

        ViewCompat.setBackground(progressOverlay, progressDrawable);

        locationIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a location source there is nothing to track, so taps do nothing. In that
                // case updateLocationButton also disables the icon.
                if (map == null || map.getLocationSource() == null) {
                    return;
                }

                final LocationTrackingMode mode = map.getLocationTrackingMode();
                final LocationTrackingMode next = nextTrackingMode(mode);
                // Only the None to Follow step waits for a first fix, so only that step starts the
                // spinner. Face to None stops it, and the other steps leave it as it is.
                if (mode == LocationTrackingMode.None) {
                    startProgress();
                } else if (next == LocationTrackingMode.None) {
                    stopProgress();
                }
                // Called after startProgress so the location listener is already registered when
                // the new mode is applied.
                map.setLocationTrackingMode(next);
            }
        });
    }

    private void startProgress() {
        progressOverlay.setVisibility(VISIBLE);
        progressDrawable.start();
        if (map != null) {
            map.addOnLocationChangeListener(locationChangeListener);
        }
    }

    private void stopProgress() {
        progressDrawable.stop();
        progressOverlay.setVisibility(GONE);
        // Removal uses the current field, so a caller that detaches a map must call this before
        // this.map is reassigned. With no map attached, only the overlay changes.
        if (map != null) {
            map.removeOnLocationChangeListener(locationChangeListener);
        }
    }

    private void updateLocationButton(NaverMap map) {
        // Covers tracking being turned off by something other than this button, which would
        // otherwise leave the spinner running.
        if (map.getLocationTrackingMode() == LocationTrackingMode.None) {
            stopProgress();
        }
        if (map.getLocationSource() == null) {
            locationIcon.setImageResource(R.drawable.navermap_location_disabled);
            locationIcon.setEnabled(false);
        } else {
            locationIcon.setImageResource(getTrackingModeIcon(map));
            locationIcon.setEnabled(true);
        }
    }

    /**
     * @return 연결된 네이버 맵 객체
     */
    public NaverMap getMap() {
        return map;
    }

    /**
     * 네이버 맵 객체를 연결합니다.
     *
     * @param map 연결할 네이버 맵 객체.
     */
    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }

        // this.map is non-null here, because null replacing null returns early.
        if (map == null) {
            setVisibility(GONE);
            stopProgress();
            this.map.removeOnOptionChangeListener(optionChangeListener);
        } else {
            setVisibility(VISIBLE);
            if (this.map != null) {
                // Runs while this.map still points at the old map, so the location listener is
                // removed from that map and not from the new one.
                stopProgress();
                this.map.removeOnOptionChangeListener(optionChangeListener);
            }
            map.addOnOptionChangeListener(optionChangeListener);
            updateLocationButton(map);
        }

        this.map = map;
    }
}
