/*
 * Wraps the fused location provider so that callers receive location fixes through one listener.
 * requestLocation either reuses a cached fix younger than 15 seconds or asks for a one-shot
 * current fix. A fix from either path then starts continuous updates, which are delivered through
 * locationCallback on the main looper. Fixes are stored in lastLocation and passed to listener,
 * while a missing permission, a null fix or a failed one-shot request is passed as null.
 * fetchLastLocation reads the provider's cached fix once and does not start updates.
 */
package com.zenrarix.android.feature.totalsearchkt.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.zenrarix.android.common.util.ULog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

class LocationHelper(private val context: Context) {

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Created with defaults and configured in init; only startLocationUpdates uses it, while the
     * one-shot request passes its own priority.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()

    /**
     * Set true once a permission check passes and false only when both permissions are missing;
     * stopLocationUpdates and failed requests leave it unchanged.
     */
    var requesting = false
        private set

    var listener: OnLocationChangedListener? = null
    var lastLocation: Location? = null

    init {
        locationRequest.setSmallestDisplacement(500f) // 500미터 이상 움직일 경우 위치 갱신
        locationRequest.setInterval(5_000) // 5초 간격
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) // 높은 정확도 우선
    }

    companion object {
        private const val TAG = "LocationUtils"
        private var instance: LocationHelper? = null

        /**
         * The context given on the first call is kept for the process; later calls return that
         * same instance and ignore their argument.
         */
        fun getInstance(context: Context): LocationHelper {
            if (instance == null) {
                instance = LocationHelper(context)
            }
            return instance!!
        }
    }

    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location?)
    }

    private fun requestCurrentLocation() {
        // The request goes ahead if either fine or coarse permission is granted; only when both
        // are missing is null reported.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requesting = false
            listener?.onLocationChanged(null)
            return
        }

        requesting = true

        val cst = CancellationTokenSource();

        // One-shot fix at balanced power accuracy, unlike the high-accuracy priority used for
        // continuous updates; the token is never cancelled, so the task runs until the provider
        // completes it.
        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, cst.token)
            .addOnSuccessListener { e -> handleCurrentLocation(e) }
            .addOnFailureListener { e -> onLocationFailure(e) }
    }

    private fun handleCurrentLocation(e: Location?) {

        if (e != null) {
            lastLocation = e
            listener?.onLocationChanged(e)
            // After the first good fix, switches to continuous updates so later movement is
            // reported too.
            startLocationUpdates()
        } else {
            listener?.onLocationChanged(null)
        }
    }

    private fun onLocationFailure(e: Exception) {
        listener?.onLocationChanged(null)
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Each location in a batch is delivered in order, so the listener may fire several
            // times per result and lastLocation ends as the newest entry.
            for (location in locationResult.locations) {
                location?.let {
                    ULog.e("_onLocationResult", "location=$location")
                    // 새로운 위치를 처리하세요.
                    lastLocation = it
                    listener?.onLocationChanged(lastLocation)
                }
            }
        }
    }

    private fun isLocationRecent(location: Location): Boolean {
        // 캐시된 위치가 현재 시간에서 15초 이내인지 확인
        val cacheThresholdMillis = 15 * 1000
        // location.time is wall-clock milliseconds; a fix taken 10 s ago gives 10000 < 15000 and
        // counts as recent, while one from 20 s ago does not.
        return System.currentTimeMillis() - location.time < cacheThresholdMillis
    }

    @SuppressLint("MissingPermission")
    private fun handleLastLocation(e: Location?) {

        // A null cached fix is stored as well, which clears any earlier lastLocation.
        lastLocation = e
        listener?.onLocationChanged(lastLocation)
    }


    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {

            requesting = false
            listener?.onLocationChanged(null)
            return
        }

        requesting = true

        // Removing the callback before registering it again leaves one active request even when
        // this is called repeatedly.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback,Looper.getMainLooper());
    }


    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * With a recent cached fix, the listener gets it at once and updates start without a new
     * one-shot request; a stale or absent fix goes through requestCurrentLocation.
     */
    fun requestLocation() {
        val loc = lastLocation
        if (loc != null) {
            if (isLocationRecent(loc)) {
                listener?.onLocationChanged(lastLocation)
                startLocationUpdates()
            } else {
                requestCurrentLocation()
            }
        } else {
            requestCurrentLocation()
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {

            requesting = false
            listener?.onLocationChanged(null)
            return
        }

        fusedLocationClient.lastLocation.addOnSuccessListener { e -> handleLastLocation(e) }

    }
}
