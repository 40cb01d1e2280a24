/*
 * Carries room types as a plain list of strings, alongside the same status, message and
 * total_count keys as the preference response.
 */
package com.beltenor.starcore.models.roomrental.searchfilters.roomtypes

import com.google.gson.annotations.SerializedName

data class RoomTypeResponse(
    @SerializedName("data")
    val `data`: List<String>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)
