/*
 * Describes one room listing in a search result, each property bound by @SerializedName to its
 * JSON key so Kotlin names can differ from the snake_case keys.
 */
package com.beltenor.starcore.models.roomrental.searchresult

import com.google.gson.annotations.SerializedName

/**
 * Most fields are Strings, including rental and publishAt, so any parsing or formatting is left to
 * the caller; bookmarked is an Int rather than a Boolean, and lat and lng are Doubles.
 */
data class Data(
    @SerializedName("accomodations")
    val accomodations: String,
    @SerializedName("bookmarked")
    val bookmarked: Int,
    @SerializedName("cover_photo")
    val coverPhoto: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("preference")
    val preference: String,
    @SerializedName("publish_at")
    val publishAt: String,
    @SerializedName("rental")
    val rental: String,
    @SerializedName("room_location")
    val roomLocation: String,
    @SerializedName("room_location_with_parent")
    val roomLocationWithParent: String,
    @SerializedName("room_package")
    val roomPackage: String,
    @SerializedName("room_type")
    val roomType: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_joined_date")
    val userJoinedDate: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("views")
    val views: Int
)
