/*
 * Gson maps the direct check-in reply's status flag and message text here.
 */
package com.beltenor.starcore.models.checkin.directcheckin

import com.google.gson.annotations.SerializedName

data class DirectCheckInResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)
