/*
 * Wraps a list of preference Data entries with a status flag, a nullable untyped message and a
 * total count.
 */
package com.beltenor.starcore.models.roomrental.searchfilters.preferences

import com.google.gson.annotations.SerializedName

data class RoomPreferencesResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)
