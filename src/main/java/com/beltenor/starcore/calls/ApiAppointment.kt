package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass.Companion.callApi
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.appointment.getappointment.GetAppointmentResponse
import com.beltenor.starcore.utils.CoreUtils

/**
 * Appointment calls of a chat group (appointment/get).
 */
class ApiAppointment {

    companion object {

        private var apiInterface: ApiInterface? = null

        private var apiAppointment: ApiAppointment? = null

        /**
         * Always returns non-null after the assignment below. apiInterface is set only here, so
         * the request methods need this called first.
         */
        fun getInstance(): ApiAppointment? {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiAppointment == null) apiAppointment = ApiAppointment()
            return apiAppointment
        }
    }

    interface GetAppointmentCallback {
        fun onSuccess(getAppointmentResponse: GetAppointmentResponse)
    }

    /**
     * Offline, no callback fires. An empty body shows the error dialog; a parsed reply goes to
     * onSuccess whatever its status, and errors only show the debug dialog.
     */
    fun GetAppointment(activity: Activity, appointmentId: String, groupChatId: String, getAppointmentCallback: GetAppointmentCallback) {
        if (!CoreUtils.isInternetAvailable(activity))
            return

        val call = apiInterface!!.getAppointment(appointmentId, groupChatId)
        callApi(true, activity, call, object : OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.isEmpty()) {
                    CoreUtils.showErrorDialog(activity)
                    return
                }
                val getAppointmentResponse = CoreUtils.gson.fromJson(baseObject, GetAppointmentResponse::class.java)
                getAppointmentCallback.onSuccess(getAppointmentResponse)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }
}
