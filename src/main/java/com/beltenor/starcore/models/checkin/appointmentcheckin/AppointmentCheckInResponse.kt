/*
 * Gson fills this immutable reply from JSON keys named status and message.
 */
package com.beltenor.starcore.models.checkin.appointmentcheckin

import com.google.gson.annotations.SerializedName

data class AppointmentCheckInResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)
