/*
 * Wraps the fused location client so that one listener receives device locations.
 * checkLocationPermission records whether fine or coarse location permission is held and, if it
 * is, starts repeating updates on the main looper. The callback built in the constructor stores
 * each non-null fix in lastLocation and passes it to the listener. requestLastKnownLocation asks
 * once for the cached fix instead. Both calls report null to the listener when neither permission
 * is held, so the listener should be set before either is called.
 */
package com.zenrarix.android.feature.totalsearchkt.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.zenrarix.android.common.util.ULog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHelper {
    private final Context context;
    private final FusedLocationProviderClient fusedClient;
    private final LocationRequest locationRequest;
    private Location lastLocation;
    private boolean permissionGranted;
    private LocationHelper.OnLocationChangedListener listener;
    private final LocationCallback locationCallback;
    public static final Companion Companion = new Companion(null);

    /**
     * Success target of the one-shot getLastLocation request. The fix, which the client may give
     * as null when it has none, goes to the listener but is not stored in lastLocation.
     */
    private static final void deliverLastLocation(LocationHelper helper, Location location) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        LocationHelper.OnLocationChangedListener currentListener = helper.listener;
        if (currentListener != null) {
            currentListener.onLocationChanged(location);
        }

    }

    /**
     * Returns early once a grant has been recorded, so repeated calls do not register the callback
     * twice. Only a denied requestLastKnownLocation clears the flag again.
     */
    public final void checkLocationPermission() {
        if (this.isLocationPermissionGranted()) {
            return;
        }

        boolean granted;
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        } else {
            granted = true;
        }

        this.permissionGranted = granted;
        if (granted) {
            // Updates arrive on the main looper, so the listener runs on the main thread.
            this.fusedClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
        } else {
            // A null location is how the listener learns that no location permission is held.
            LocationHelper.OnLocationChangedListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onLocationChanged(null);
            }
        }

    }

    public final Location getLastLocation() {
        return this.lastLocation;
    }

    public final LocationHelper.OnLocationChangedListener getOnLocationChangedListener() {
        return this.listener;
    }

    public final boolean isLocationPermissionGranted() {
        return this.permissionGranted;
    }

    /**
     * Leaves permissionGranted true, so a later checkLocationPermission returns early and does not
     * restart updates.
     */
    public final void removeLocationUpdates() {
        this.fusedClient.removeLocationUpdates(this.locationCallback);
    }

    /**
     * Checks the permissions afresh on every call. It can clear permissionGranted but never sets
     * it to true.
     */
    public final void requestLastKnownLocation() {
        boolean granted;
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        } else {
            granted = true;
        }

        if (granted) {
            // The result arrives later and asynchronously, so this method returns before the
            // listener hears anything.
            this.fusedClient.getLastLocation().addOnSuccessListener((location) -> {
                deliverLastLocation(this, location);
            });
        } else {
            this.permissionGranted = false;
            LocationHelper.OnLocationChangedListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onLocationChanged(null);
            }
        }

    }

    public final void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    public final void setOnLocationChangedListener(LocationHelper.OnLocationChangedListener listener) {
        this.listener = listener;
    }

    public LocationHelper(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this.context);
        Intrinsics.checkNotNullExpressionValue(client, "getFusedLocationProviderClient(context)");
        this.fusedClient = client;
        // The request starts from defaults and is configured at the end of the constructor, after
        // the callback exists.
        LocationRequest request = LocationRequest.create();
        Intrinsics.checkNotNullExpressionValue(request, "create()");
        this.locationRequest = request;
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                // One result may carry several fixes. Each non-null one in turn overwrites
                // lastLocation and reaches the listener, so the listener can fire several times
                // per batch, and its last call matches lastLocation.
                List<Location> locations = locationResult.getLocations();
                Iterator<Location> iterator = locations.iterator();

                while (iterator.hasNext()) {
                    Location location = iterator.next();
                    if (location != null) {
                        ULog.e("_onLocationResult", Intrinsics.stringPlus("location=", location));
                        LocationHelper.this.setLastLocation(location);
                        LocationHelper.OnLocationChangedListener currentListener = LocationHelper.this.getOnLocationChangedListener();
                        if (currentListener != null) {
                            currentListener.onLocationChanged(location);
                        }
                    }
                }
            }
        };
        // Asks for updates about every 5000 ms, only after the device moves at least 500 m, with
        // high accuracy.
        request.setSmallestDisplacement(500.0F);
        request.setInterval(5000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Receives null when location permission is missing, or when a last-known lookup finds no fix.
     */
    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
