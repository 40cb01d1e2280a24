/*
 * Wraps a single-appointment reply: a success flag, a message, total_count and one Data object
 * under the data key.
 */
package com.beltenor.starcore.models.appointment.getappointment

import com.google.gson.annotations.SerializedName

data class GetAppointmentResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: Data

)
