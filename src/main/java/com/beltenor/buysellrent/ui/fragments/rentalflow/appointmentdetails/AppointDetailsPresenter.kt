/*
 * Fetches an appointment through the ApiAppointment singleton with fixed identifier strings and
 * passes a successful response to the view. Only the success callback is implemented here.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.appointmentdetails

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiAppointment
import com.beltenor.starcore.models.appointment.getappointment.GetAppointmentResponse

class AppointDetailsPresenter(appointDetailsView: AppointDetailsView) : BasePresenter<AppointDetailsView>(appointDetailsView) {

    fun GetAppointment(activity: Activity) {
        // The !! throws NullPointerException if getInstance returns null.
        ApiAppointment.getInstance()!!.GetAppointment(activity, "10", "3665313",
                object : ApiAppointment.GetAppointmentCallback {
                    override fun onSuccess(getAppointmentResponse: GetAppointmentResponse) {
                        view.onGetAppointmentSuccess(getAppointmentResponse)
                    }
                })
    }
}
