/*
 * Gson reads a create-appointment reply; the JSON key total_count fills the count property, and
 * data holds the appointment id object.
 */
package com.beltenor.starcore.models.appointment.createappointment

import com.google.gson.annotations.SerializedName

data class CreateAppointmentResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: Data
)
