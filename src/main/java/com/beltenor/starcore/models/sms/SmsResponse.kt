/*
 * Gson-mapped SMS reply holding a status flag, message, total count and untyped data payload.
 */
package com.beltenor.starcore.models.sms

import com.google.gson.annotations.SerializedName

data class SmsResponse(
    @SerializedName("data") val data: Any?,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("total_count") val totalCount: Int
)
