/*
 * Holds one property-for-sale record as Gson decodes it from JSON. Each @SerializedName key fills
 * the field beside it, and nested objects and lists are decoded into their own model types, such
 * as Agent, Location and SalesTransactionItem. The class has no behavior of its own, so callers
 * simply read its fields after decoding.
 */
package com.beltenor.starcore.models.buyproperty

import com.google.gson.annotations.SerializedName
import com.beltenor.starcore.models.common.NewsNContentItem
import com.beltenor.starcore.models.common.propertydetails.Agent
import com.beltenor.starcore.models.common.propertydetails.Location
import com.beltenor.starcore.models.common.propertydetails.NearbyItem
import com.beltenor.starcore.models.common.propertydetails.RelatedPropertiesItem

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. When the JSON lacks a key, that field stays null, which means callers must
 * null-check every field, including lists that may be absent rather than empty. Values that look
 * numeric, such as price, size and numberOfUnits, are kept as strings, while only bathrooms and
 * bedrooms are typed as Int.
 */
data class Result(
    @SerializedName("agent")
    val agent: Agent? = null,
    @SerializedName("relatedProperties")
    val relatedProperties: List<RelatedPropertiesItem>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("nearby")
    val nearby: List<NearbyItem>? = null,
    @SerializedName("mortgageEstimation")
    val mortgageEstimation: MortgageEstimation? = null,
    @SerializedName("features")
    val features: Features? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("pricePerSqft")
    val pricePerSqft: String? = null,
    @SerializedName("yield")
    val yield: String? = null,
    @SerializedName("propertyType")
    val propertyType: String? = null,
    @SerializedName("featuredContent")
    val featuredContent: List<NewsNContentItem>? = null,
    @SerializedName("tenure")
    val tenure: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("bathrooms")
    val bathrooms: Int? = null,
    @SerializedName("featuredTags")
    val featuredTags: FeaturedTags? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("bedrooms")
    val bedrooms: Int? = null,
    @SerializedName("highlights")
    val highlights: List<String>? = null,
    @SerializedName("numberOfUnits")
    val numberOfUnits: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("featuredImage")
    val featuredImage: String? = null,
    @SerializedName("salesTransaction")
    val salesTransaction: List<SalesTransactionItem>? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("completionDate")
    val completionDate: String? = null,
    @SerializedName("developer")
    val developer: String? = null,
    @SerializedName("facilities")
    val facilities: Facilities? = null
)
