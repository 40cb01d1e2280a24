/*
 * Wraps the by-chat reply, whose data key holds a JSON array that Gson reads into a list of Data
 * entries.
 */
package com.beltenor.starcore.models.appointment.getappointmentbychat

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetAppointmentByChatResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: ArrayList<Data>

)
