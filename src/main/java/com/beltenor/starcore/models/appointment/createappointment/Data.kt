/*
 * The data object of CreateAppointmentResponse; Gson fills id from the appointment_id key.
 */
package com.beltenor.starcore.models.appointment.createappointment

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("appointment_id")
    val id: Int
)
