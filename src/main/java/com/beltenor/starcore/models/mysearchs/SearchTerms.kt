/*
 * Saved search criteria nested inside each history entry, filled by Gson using the JSON key names
 * in the annotations.
 */
package com.beltenor.starcore.models.mysearchs

import com.google.gson.annotations.SerializedName

/**
 * Prices, built-up sizes, lat, lng and radius are all typed as String, so callers must parse them
 * before doing any arithmetic. locationName reads the JSON key location_term and propertyName
 * reads search_term, so the annotation, not the Kotlin name, decides the key. Because carpark is
 * typed Any?, Gson stores whatever JSON value arrives there.
 */
data class SearchTerms(
    @SerializedName("bathroom")
    val bathroom: String,
    @SerializedName("bedroom")
    val bedroom: String,
    @SerializedName("carpark")
    val carpark: Any?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("keywords")
    val keywords: String,
    @SerializedName("location_term")
    val locationName: String,
    @SerializedName("max_builtup")
    val maxBuiltup: String,
    @SerializedName("max_price")
    val maxPrice: String,
    @SerializedName("min_builtup")
    val minBuiltup: String,
    @SerializedName("min_price")
    val minPrice: String,
    @SerializedName("search_term")
    val propertyName: String,
    @SerializedName("property_type")
    val propertyType: String,
    @SerializedName("tenure")
    val tenure: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("price_range")
    val priceRange: String,
    @SerializedName("property_id")
    val propertyId: Int,
    @SerializedName("location_id")
    val locationId: Int,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("radius")
    val radius: String

)
