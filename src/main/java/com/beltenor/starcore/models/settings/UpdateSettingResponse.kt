/*
 * Gson envelope for a settings update; its payload is untyped, while its message is a non-null
 * string.
 */
package com.beltenor.starcore.models.settings

import com.google.gson.annotations.SerializedName

data class UpdateSettingResponse(
    @SerializedName("data")
    val `data`: Any?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)
