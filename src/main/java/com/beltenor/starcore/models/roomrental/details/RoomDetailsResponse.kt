package com.beltenor.starcore.models.roomrental.details

import com.google.gson.annotations.SerializedName

/**
 * Reply of rental/room_details.
 */
data class RoomDetailsResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: Any? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
