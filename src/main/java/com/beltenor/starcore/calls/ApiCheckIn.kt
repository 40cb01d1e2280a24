/*
 * Sends check-in requests to the server, either directly for a group at a given latitude and
 * longitude, or against an appointment with an additional distance value. Both methods return
 * without any callback when the device is offline. Otherwise they build the call from the shared
 * ApiInterface and pass it to callApi with a listener that parses the JSON reply and hands the
 * typed response to the supplied callback.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass.Companion.callApi
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.checkin.appointmentcheckin.AppointmentCheckInResponse
import com.beltenor.starcore.models.checkin.directcheckin.DirectCheckInResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.isInternetAvailable

class ApiCheckIn {

    companion object {

        private var apiInterface: ApiInterface? = null

        private var apiCheckIn: ApiCheckIn? = null

        /**
         * Unlike ApiChatGroup this returns a nullable type, although the instance is always set
         * before it is returned; each call also replaces the shared ApiInterface.
         */
        fun getInstance(): ApiCheckIn? {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiCheckIn == null) apiCheckIn = ApiCheckIn()
            return apiCheckIn
        }

    }

    interface DirectCheckInCallback {
        fun onSuccess(directCheckInResponse: DirectCheckInResponse)
    }

    interface AppointmentCheckInCallback {
        fun onSuccess(appointmentCheckInResponse: AppointmentCheckInResponse)
    }

    fun DirectCheckIn(activity: Activity, groupId: String, lat: Double, lng: Double, directCheckInCallback: DirectCheckInCallback) {
        if (!isInternetAvailable(activity))
            return

        val call = apiInterface!!.directCheckIn(groupId, lat, lng)
        callApi(true, activity, call, DirectCheckInListener(directCheckInCallback, activity))
    }

    fun AppointmentCheckIn(activity: Activity, appointId: String, groupId: String, lat: Double, lng: Double, dist: Int, appointmentCheckInCallback: AppointmentCheckInCallback) {
        if (!isInternetAvailable(activity))
            return

        val call = apiInterface!!.appointmentCheckIn(appointId, groupId, lat, lng, dist)
        callApi(true, activity, call, AppointmentCheckInListener(appointmentCheckInCallback, activity))
    }
}
