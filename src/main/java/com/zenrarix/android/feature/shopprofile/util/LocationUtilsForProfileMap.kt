/*
 * Wraps the fused location client so one listener receives location fixes. getLastKnownLocation
 * pushes any cached GPS fix and then the fused client's last location. requestLocationUpdates
 * registers this object as the callback for high-accuracy updates every mInterval milliseconds on
 * the main looper. onLocationResult forwards each fix and remembers the latest one, which skips
 * the LocationManager GPS lookup on later getLastKnownLocation calls. Lookups and requests
 * silently do nothing when neither fine nor coarse permission is granted, and
 * removeLocationUpdates stops updates for this same instance.
 */
package com.zenrarix.android.feature.shopprofile.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationUtilsForProfileMap @JvmOverloads constructor(
        pContext: Context,
        pListener: OnLocationChangeListener,
        private val mInterval: Long = 500) : LocationCallback() {
    private val mFusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(pContext)
    private var onLocationChangeListener: OnLocationChangeListener? = pListener
    /**
     * Set only in onLocationResult; while it is null, getLastKnownLocation also asks
     * LocationManager's GPS provider.
     */
    private var lastLocation: Location? = null
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = mInterval
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    private val mContext: Context = pContext

    interface OnLocationChangeListener {
        fun onLocationChanged(location: Location)
    }

    /**
     * Returns true when either fine or coarse permission is granted, so coarse permission alone is
     * enough.
     */
    fun checkLocationPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            false
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return
        }
        // 제일 마지막 위치 먼저..
        if (lastLocation == null) {
            // The listener can get two callbacks here: the cached GPS fix synchronously, then the
            // fused last location asynchronously.
            val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager
            val lastKnownLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (lastKnownLoc != null) {
                onLocationChangeListener?.onLocationChanged(lastKnownLoc)
            }
        }
        // The success callback runs later, and a null result is dropped, so the listener may
        // receive nothing from this call.
        mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let { // Logic to handle location object
                onLocationChangeListener?.onLocationChanged(location)
            }
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // Every non-null location in the batch is delivered in order, and lastLocation ends up
        // holding the last one.
        locationResult.locations.forEach {
            it?.let { location ->
                lastLocation = location
                onLocationChangeListener?.onLocationChanged(location)
            }
        }

    }

    @SuppressLint("MissingPermission")
    fun removeLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(this)
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return
        }
        // This object is passed as the callback, so removeLocationUpdates must be called on the
        // same instance to stop these updates.
        mFusedLocationClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())

    }

}
