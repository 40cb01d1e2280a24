/*
 * Holds one appointment entry of the by-chat reply, with the same keys as the getappointment Data
 * class but as a separate type.
 */
package com.beltenor.starcore.models.appointment.getappointmentbychat

import com.google.gson.annotations.SerializedName

/**
 * name is read from meet_up_with and show from show_accept_btn.
 */
data class Data(
    @SerializedName("appointment_id")
    val id: String,
    @SerializedName("meet_up_with")
    val name: String,
    @SerializedName("venue")
    val venue: String,
    @SerializedName("scheduled_date")
    val date: String,
    @SerializedName("scheduled_time")
    val time: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("show_accept_btn")
    val show: Boolean
)
