/*
 * Callback the appointment details presenter uses to return a fetched GetAppointmentResponse to
 * its screen.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.appointmentdetails

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.appointment.getappointment.GetAppointmentResponse

interface AppointDetailsView : BaseView {
    fun onGetAppointmentSuccess(getAppointmentResponse: GetAppointmentResponse)
}
