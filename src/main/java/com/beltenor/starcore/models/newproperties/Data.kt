/*
 * Holds one property listing as Gson reads it from JSON, with each snake_case key bound to a
 * camelCase Kotlin property through @SerializedName.
 */
package com.beltenor.starcore.models.newproperties

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("awards_enabled")
    val awardsEnabled: String,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("base_bid")
    val baseBid: Int,
    @SerializedName("built_up_from")
    val builtUpFrom: Int,
    @SerializedName("built_up_to")
    val builtUpTo: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("classified_ad_count")
    val classifiedAdCount: Any?,
    @SerializedName("cover_id")
    val coverId: Any?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_on")
    val createdOn: String,
    @SerializedName("description")
    val description: Any?,
    @SerializedName("developer_id")
    val developerId: Int,
    @SerializedName("developer_location_id")
    val developerLocationId: Any?,
    @SerializedName("domain")
    val domain: Int,
    @SerializedName("estimate_completion")
    val estimateCompletion: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("facebook_url")
    val facebookUrl: String,
    @SerializedName("featured")
    val featured: Int,
    @SerializedName("highest_price")
    val highestPrice: String,
    @SerializedName("highest_rental")
    val highestRental: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("keywords")
    val keywords: String,
    @SerializedName("land_area_from")
    val landAreaFrom: Int,
    @SerializedName("land_area_to")
    val landAreaTo: Int,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("launch_date")
    val launchDate: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("location_id")
    val locationId: Int,
    @SerializedName("location_state")
    val locationState: String,
    @SerializedName("lowest_price")
    val lowestPrice: String,
    @SerializedName("lowest_rental")
    val lowestRental: String,
    @SerializedName("maintenance_fee_psf")
    val maintenanceFeePsf: String,
    @SerializedName("most_wanted")
    val mostWanted: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("no_of_bathrooms_from")
    val noOfBathroomsFrom: Int,
    @SerializedName("no_of_bathrooms_to")
    val noOfBathroomsTo: Int,
    @SerializedName("no_of_bedrooms_from")
    val noOfBedroomsFrom: Int,
    @SerializedName("no_of_bedrooms_to")
    val noOfBedroomsTo: Int,
    @SerializedName("no_of_towers")
    val noOfTowers: Int,
    @SerializedName("no_of_units")
    val noOfUnits: Int,
    @SerializedName("parent_ids")
    val parentIds: String,
    @SerializedName("photo_count")
    val photoCount: Any?,
    @SerializedName("price_from")
    val priceFrom: String,
    @SerializedName("price_to")
    val priceTo: String,
    @SerializedName("property_id")
    val propertyId: Int,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("reported")
    val reported: Int,
    @SerializedName("specialist_expiry")
    val specialistExpiry: Any?,
    @SerializedName("specialist_id")
    val specialistId: Any?,
    @SerializedName("tenure")
    val tenure: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("website_url")
    val websiteUrl: String,
    @SerializedName("wiki_ch_id")
    val wikiChId: Any?,
    @SerializedName("wiki_id")
    val wikiId: Any?,
    @SerializedName("youtube_url")
    val youtubeUrl: Any?,
    @SerializedName("zoom")
    val zoom: Int,
    @SerializedName("developer_logo")
    val developerLogo: String?,
    @SerializedName("location_name")
    val locationName: String?
)
