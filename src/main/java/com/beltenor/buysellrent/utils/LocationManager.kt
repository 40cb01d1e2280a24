/*
 * Wraps a Google Play services client to get the device location and report it to one registered
 * callback. setUpLocation first tears down any earlier client, then builds a new one and connects.
 * Once connected, and only if Play services is available, it checks the location settings, offers
 * the user a dialog to enable them, and requests high-accuracy updates when either location
 * permission is held. Each fix goes to the listener and into AppUtils.latitude and longitude. The
 * first fix with both coordinates non-zero stops updates and disconnects the client.
 * setLocationListener must be called before connecting, because the failure and location callbacks
 * dereference the listener with !!.
 */
package com.beltenor.buysellrent.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import timber.log.Timber

class LocationManager(private val mContext: Context) : GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private var mGoogleApiClient: GoogleApiClient? = null

    private var locationListener: LocationFound? = null

    companion object {
        /**
         * Request code passed to startResolutionForResult, so the hosting activity receives the
         * user's answer under this code; it can be read anywhere but set only inside this class.
         */
        var LOCATION_SETTING_REQUEST = 3001
            private set
    }

    /**
     * Calling this again first removes updates from the previous client and disconnects it, so
     * only the newest client reports fixes.
     */
    fun setUpLocation(){
        stopPeriodicUpdates()
        mGoogleApiClient =  GoogleApiClient.Builder(mContext).addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()

        mGoogleApiClient!!.connect()
    }

    override fun onConnected(bundle: Bundle?) {
        if (servicesConnected()) {
            startPeriodicUpdates()
        }
    }

    /**
     * The lint suppression is paired with the explicit permission check placed before
     * requestLocationUpdates.
     */
    @SuppressLint("MissingPermission")
    private fun startPeriodicUpdates() {

        mGoogleApiClient!!.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The interval is in milliseconds, so 1000 asks for roughly one fix per second.
        locationRequest.interval = 1000

        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        // Asks for the enable-location dialog to be shown without a "never" choice.
        builder.setAlwaysShow(true)

        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient,
                builder.build()).setResultCallback { locationSettingsResult ->
            val status = locationSettingsResult.status
            // Only RESOLUTION_REQUIRED is handled and other codes do nothing; because this
            // callback runs later, the update request below is issued whatever the settings result
            // turns out to be.
            when (status.statusCode) {
                // Ask the user to turn on location settings
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // Starting the resolution needs an Activity, which is obtained from the
                        // stored Context.
                        status.startResolutionForResult(AppUtils.getActivity(mContext), LOCATION_SETTING_REQUEST)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        // Updates are requested if either fine or coarse permission is granted; with neither, only
        // a log line is written and no location callback ever fires.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.e("Request user to connect")
        } else {
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun stopPeriodicUpdates() {
        // removeLocationUpdates runs only on a connected client, while disconnect runs in either
        // case.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
            }
            mGoogleApiClient!!.disconnect()
        }
    }

    fun stopLocationUpdate(){
        stopPeriodicUpdates()
    }

    private fun servicesConnected(): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val resultCode = api.isGooglePlayServicesAvailable(mContext)
        if (resultCode == ConnectionResult.SUCCESS) {
            return true
        } else {
            // Casts the Context to Activity in order to show Play services' error dialog;
            // getErrorDialog may return null, hence the ?.show().
            api.getErrorDialog(mContext as Activity, resultCode, 0)?.show()
        }
        return false
    }

    fun setLocationListener(locationListener: LocationFound){
        this.locationListener = locationListener
    }

    interface LocationFound {
        fun locationFound(location: Location)
        fun locationFailed()
    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        locationListener!!.locationFailed()
    }

    /**
     * The listener is told before the shared coordinates are stored.
     */
    override fun onLocationChanged(location: Location) {
        locationListener!!.locationFound(location)
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude

        // For example, a fix at latitude 1.5, longitude 2.0 is stored and stops updates, while a
        // fix with either coordinate exactly 0.0 keeps updates running.
        if (AppUtils.latitude != 0.0 && AppUtils.longitude != 0.0)
            stopLocationUpdate()
    }

}
