package com.beltenor.starcore.models.newbookmark

import com.google.gson.annotations.SerializedName

/**
 * One bookmarked new project. id is the developer-ad id that opens its detail page. Keys missing
 * from the reply keep the defaults below.
 */
data class Data(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("property_name")
    val propertyName: String = "",
    @SerializedName("price_from")
    val priceFrom: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerializedName("no_of_bedrooms_from")
    val noOfBedroomsFrom: Int = 0,
    @SerializedName("no_of_bathrooms_from")
    val noOfBathroomsFrom: Int = 0,
    @SerializedName("location")
    val location: String = ""
)
