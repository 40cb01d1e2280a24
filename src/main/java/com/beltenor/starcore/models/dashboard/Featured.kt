/*
 * One featured dashboard listing with category, id, state, name, thumbnail URL and listing type,
 * where the price is kept as text rather than a number.
 */
package com.beltenor.starcore.models.dashboard

import com.google.gson.annotations.SerializedName

data class Featured(
    @SerializedName("category") val category: String,
    @SerializedName("id") val id: Int,
    @SerializedName("location_state") val locationState: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: String,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("listing_type") val listing_type: String
)
