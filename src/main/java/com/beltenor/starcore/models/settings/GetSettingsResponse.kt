/*
 * Gson envelope for a settings read that wraps the settings Data with a status flag and a total
 * count.
 */
package com.beltenor.starcore.models.settings

import com.google.gson.annotations.SerializedName

data class GetSettingsResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)
