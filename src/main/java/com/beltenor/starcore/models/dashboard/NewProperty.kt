/*
 * Holds one dashboard property entry parsed by Gson; thumbnailUrl is typed Any?, so it keeps
 * whatever JSON value arrives, or null.
 */
package com.beltenor.starcore.models.dashboard

import com.google.gson.annotations.SerializedName

data class NewProperty(
    @SerializedName("category")
    val category: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("location_state")
    val locationState: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: Any?
)
