/*
 * Wraps a Google Play services fused location client in one process-wide instance. That instance
 * requests high-accuracy updates and passes each fix to a single registered listener. Construction
 * builds the request and the callback, then starts a one-shot request if a location permission is
 * held. getCurrentLocation and getCurrentLocationOnce replace the listener and start continuous or
 * one-shot updates. The callback caches the newest fix, which getLastKnownLocation and
 * getLastLocationLatLng read back. Separate helpers check the system location setting, check or
 * request permissions, reverse-geocode coordinates and format distance strings.
 */
package com.zenrarix.android.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide holder of one fused location client. It keeps only the application context of the
 * context given to the first getInstance call, so no screen is held past its end.
 */
@SuppressWarnings("ALL")
public class LocationManager implements LocationListener {

    /**
     * Written only inside the synchronized block of getInstance. It is volatile so that a thread
     * seeing it non-null on the unlocked first check also sees a fully constructed object.
     */
    public static volatile LocationManager locationManager;

    private final String TAG = LocationManager.class.getSimpleName();

    /**
     * True while a one-shot request is active. startLocationUpdates sets it, and whichever
     * delivery path stops the updates first clears it.
     */
    private boolean requestOnce;

    /**
     * Single listener slot. Each getCurrentLocation or getCurrentLocationOnce call replaces the
     * previous listener, so only the latest caller is notified.
     */
    private OnLocationchangeListener onLocationchangeListener;

    private Context context;

    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;

    /**
     * Most recent fix delivered to mLocationCallback; null until the first batch arrives.
     */
    private Location lastLocation;

    /**
     * Asks for updates about every 1000 ms, accepts them as often as every 500 ms, and uses high
     * accuracy. The constructor calls this first, so locationRequest exists before
     * startLocationUpdates uses it.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check keeps two racing threads from both constructing it. The context argument matters
     * only on the first call; later calls ignore it.
     */
    public static LocationManager getInstance(Context context) {
        if (locationManager == null) {
            synchronized (LocationManager.class) {
                if (locationManager == null) {
                    locationManager = new LocationManager(context);
                }
            }
        }
        return locationManager;
    }

    /**
     * Starts updates at once if a location permission is already held.
     */
    public LocationManager(Context context) {
        createLocationRequest();
        // The fused client, the Geocoder and the permission checks in startLocationUpdates all use
        // this application context.
        this.context = context.getApplicationContext();

        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    // Each location in the batch overwrites lastLocation and is passed to the
                    // listener in turn. A batch of three fixes therefore gives three listener
                    // calls and leaves the third one cached.
                    for (Location location : result.getLocations()) {
                        // assume the last one is the latest.
                        lastLocation = location;

                        if (onLocationchangeListener != null) {
                            onLocationchangeListener.onLocationChange(lastLocation);
                        }
                    }
                    // In one-shot mode the updates are removed once the batch has been delivered.
                    if (requestOnce) {
                        requestOnce = false;
                        stopLocationUpdates();
                    }
                }
            };
            // Requests in one-shot mode, so the first batch both fills lastLocation and removes
            // the updates.
            startLocationUpdates(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 14;

    private void requestLocationUpdate(final boolean once) {
        startLocationUpdates(once);
    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates(boolean once) {
        requestOnce = once;
        // Without fine or coarse permission nothing is registered and no error reaches the caller,
        // yet requestOnce has already been set.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Delivery goes to mLocationCallback, not to this object's onLocationChanged. A null
        // Looper makes callbacks run on the calling thread's Looper.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null /* Looper */);
    }

    /**
     * Reads the system location mode setting. Values 1, 2 and 3 count as enabled; any other value,
     * including 0, returns false.
     */
    public boolean checkGpsEnable(Context context) {
        try {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (mode == 1 || mode == 2 || mode == 3) {
                return true;
            } else {
                // The first time the setting is found off, the checkGpsOnce flag in the default
                // preferences is written true with a synchronous commit. Nothing here resets it,
                // and the method returns false either way.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                boolean checkGpsOnce = sp.getBoolean("checkGpsOnce", false);
                if (checkGpsOnce == false) {
                    sp.edit().putBoolean("checkGpsOnce", true).commit();
                }
                return false;
            }
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is treated as disabled.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when either fine or coarse permission is granted; it only checks and never prompts.
     */
    public boolean checkLocationPermission(final Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
               == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity,
                                                             Manifest.permission.ACCESS_COARSE_LOCATION)
                                                       == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reverse-geocodes in the default locale, asking for at most one address. Returns null when
     * the lookup throws IOException; otherwise returns the list, which may be empty.
     */
    public List<Address> getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addresses == null) {
            ULog.e("getAddress", "주소 데이터 얻기 실패");
            return null;
        }

        String strCurrentLocation = "";
        if (addresses.size() > 0) {
            Address address = addresses.get(0);
            strCurrentLocation = address.getCountryName(); // 국가명
            strCurrentLocation = address.getAdminArea(); // 도, 시 명안나오는경우가
            strCurrentLocation = address.getLocality(); // 시 명 (코엑스는 현재위치가 강남구이므로 강남구 출력됨)
            strCurrentLocation = address.getThoroughfare();// 지명
            strCurrentLocation = address.getFeatureName(); // 코엑스(지명으로 나옴)
        }

        return addresses;
    }

    /**
     * Starts continuous updates; the listener keeps receiving fixes until stopLocationUpdates is
     * called.
     */
    public void getCurrentLocation(OnLocationchangeListener listener) {
        onLocationchangeListener = listener;
        requestLocationUpdate(false);
    }

    /**
     * Starts a one-shot request; updates are removed once the first batch has been delivered.
     */
    public void getCurrentLocationOnce(OnLocationchangeListener listener) {
        onLocationchangeListener = listener;
        requestLocationUpdate(true);
    }

    // Km 단위 거리를 m 또는 km 문자열로 바꾸기
    public String getDistanceAsAndroid(final String distance) {
        String str_distance = "";

        // Null or empty input returns an empty string.
        if (distance != null && distance.length() > 0) {
            // Multiplying the km value by 10000 gives tenths of a metre, truncated to int. A
            // non-numeric string throws NumberFormatException from Double.parseDouble.
            int i_distance = (int) (Double.parseDouble(distance) * 10000);

            if (i_distance > 0) {
                // Drops the tenths digit and rounds up only when that digit is 6 to 9; a 5 rounds
                // down. Example: "0.05678" gives 567 tenths, last digit 7, so 56 becomes 57
                // metres.
                int last = i_distance % 10;
                i_distance = i_distance / 10;
                if (last > 5) {
                    i_distance++;
                }
            }

            // From 1000 m upward the result is in km with one decimal, truncated: 1999 m becomes
            // 19 hundreds of metres, then 1.9km. Below 1000 it is whole metres, such as 999m.
            if (i_distance >= 1000) {
                int int_km = i_distance / 100;
                double edit_km = 0.0;
                double dbl_km = Math.round(int_km);

                edit_km = dbl_km / 10;
                str_distance = edit_km + "km";
            } else {
                str_distance = i_distance + "m";
            }
        }
        return str_distance;
    }

    /**
     * Returns the fix cached by the callback rather than querying the client; null until the first
     * batch.
     */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        Location loc = null;
        try {
            loc = lastLocation;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return loc;
    }

    /**
     * output : [0]:위도 [1]:경도
     */
    public String[] getLastLocationLatLng() {
        // Both entries stay empty strings when no fix is cached.
        String[] return_value = {"", ""};
        try {
            Location loc = getLastKnownLocation();
            if (loc != null) {
                return_value[0] = String.valueOf(loc.getLatitude());
                return_value[1] = String.valueOf(loc.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return return_value;
    }

    /**
     * Returns true when either permission is already granted. Otherwise it returns false at once
     * and, 1500 ms later, asks for both permissions with request code 123; the answer reaches the
     * activity's onRequestPermissionsResult. new Handler() binds to the calling thread's Looper,
     * so the caller must be on a thread that has one.
     */
    public boolean messageLocationPermission(final Activity activity) {
        boolean execute = true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
           ) {
            execute = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityCompat.requestPermissions(activity,
                                                              new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                                                           Manifest.permission
                                                                                   .ACCESS_COARSE_LOCATION},
                                                              123);
                }
            }, 1500);
        }

        return execute;
    }

    /**
     * Runs only when code registers this object as a LocationListener, since the updates requested
     * in this class go to mLocationCallback. Unlike the callback, it stops one-shot updates before
     * notifying the listener and does not update lastLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        ULog.e("devuser", "onLocationChanged !!!!");
        if (requestOnce) {
            requestOnce = false;
            stopLocationUpdates();
        }

        ULog.d("LocationManager_onLocationChanged", "locationChangeListener=" + onLocationchangeListener);
        if (onLocationchangeListener != null) {
            onLocationchangeListener.onLocationChange(location);
        }
    }

    @SuppressWarnings("MissingPermission")
    public void stopLocationUpdates() {
        // Every request started through startLocationUpdates shares mLocationCallback, so this
        // stops all of them.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Receives each fix delivered while it is the registered listener.
     */
    public interface OnLocationchangeListener {
        void onLocationChange(Location location);
    }

}
