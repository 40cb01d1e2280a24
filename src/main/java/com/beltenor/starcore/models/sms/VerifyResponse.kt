/*
 * Gson-mapped verification reply carrying a status flag, a message and an untyped data payload.
 */
package com.beltenor.starcore.models.sms

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
        @SerializedName("data") val data: Any?,
        @SerializedName("message") val message: String,
        @SerializedName("status") val status: Boolean
)
