/*
 * Gson fills this from a decline-appointment reply's status and message keys.
 */
package com.beltenor.starcore.models.appointment.declineappointment

import com.google.gson.annotations.SerializedName

data class DeclineAppoinmentResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)
