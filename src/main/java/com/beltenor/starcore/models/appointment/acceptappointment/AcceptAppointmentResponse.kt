/*
 * Gson reads an accept-appointment reply into a status flag and a message string.
 */
package com.beltenor.starcore.models.appointment.acceptappointment

import com.google.gson.annotations.SerializedName

data class AcceptAppointmentResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
)
