package com.beltenor.buysellrent.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Looper

import androidx.core.content.ContextCompat

import timber.log.Timber

/**
 * The device's position from android.location.LocationManager, for the map screens.
 *
 * latitude and longitude start from the newest last-known fix (or the last position AppUtils
 * holds, 0.0 when there is none) and follow the GPS and network providers between beginUpdates
 * and endUpdates. Without a location permission (fine or coarse) nothing is read and the values
 * stay as they are. Each new fix is also copied to AppUtils.latitude/longitude.
 */
class UserLocation(context: Context) : LocationListener {

    companion object {
        private const val MIN_UPDATE_INTERVAL_MS = 5000L
        private const val MIN_UPDATE_DISTANCE_M = 10f
        private val UPDATE_PROVIDERS = listOf(
            android.location.LocationManager.GPS_PROVIDER,
            android.location.LocationManager.NETWORK_PROVIDER
        )
    }

    private val mContext: Context = context.applicationContext ?: context
    private val mLocationManager =
        mContext.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
    private var mUpdating = false

    var latitude: Double = AppUtils.latitude
        private set

    var longitude: Double = AppUtils.longitude
        private set

    init {
        lastKnownLocation()?.let { update(it) }
    }

    /** Starts following the enabled providers; does nothing without a location permission. */
    @SuppressLint("MissingPermission")
    fun beginUpdates() {
        val manager = mLocationManager ?: return
        if (mUpdating || !hasLocationPermission()) {
            return
        }
        lastKnownLocation()?.let { update(it) }
        for (provider in UPDATE_PROVIDERS) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, MIN_UPDATE_INTERVAL_MS, MIN_UPDATE_DISTANCE_M,
                        this, Looper.getMainLooper())
                    mUpdating = true
                }
            } catch (e: SecurityException) {
                Timber.e(e, "Location permission missing for %s", provider)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "No location provider %s", provider)
            }
        }
    }

    /** Stops the updates started by beginUpdates; the last position stays readable. */
    fun endUpdates() {
        if (!mUpdating) {
            return
        }
        mLocationManager?.removeUpdates(this)
        mUpdating = false
    }

    override fun onLocationChanged(location: Location) {
        update(location)
    }

    // Overridden for devices below API 30, where these have no default implementation.
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    private fun update(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** The most recent fix any provider still holds, or null. */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = mLocationManager ?: return null
        if (!hasLocationPermission()) {
            return null
        }
        var newest: Location? = null
        for (provider in manager.getProviders(true)) {
            val location = try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            } ?: continue
            if (newest == null || location.time > newest.time) {
                newest = location
            }
        }
        return newest
    }
}
