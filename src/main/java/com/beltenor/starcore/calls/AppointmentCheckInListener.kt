/*
 * Converts the appointment check-in reply into an AppointmentCheckInResponse with Gson and passes
 * it straight to the callback, with no check on emptiness or status here. A failure at the
 * transport level instead shows the error text in a debug dialog, and the callback is not called.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.models.checkin.appointmentcheckin.AppointmentCheckInResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog

class AppointmentCheckInListener(private val appointmentCheckInCallback: ApiCheckIn.AppointmentCheckInCallback, private val activity: Activity) : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {
        val appointmentCheckInResponse = getGson().fromJson(baseObject, AppointmentCheckInResponse::class.java)
        appointmentCheckInCallback.onSuccess(appointmentCheckInResponse)
    }

    override fun onWebServiceError(baseObject: String) {
        showDebugDialog(activity, baseObject)
    }
}
