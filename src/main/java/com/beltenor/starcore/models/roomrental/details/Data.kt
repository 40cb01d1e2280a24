/*
 * Holds one room listing's details read from JSON by Gson, each property bound to its snake_case
 * key through SerializedName. Coordinates arrive as strings, while facilities, gallery photos and
 * related rooms come as nested lists of their own model classes.
 */
package com.beltenor.starcore.models.roomrental.details

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through the constructor, so a key missing from
 * the JSON can leave a non-null property holding null, and an absent number becomes 0.
 */
data class Data(
    @SerializedName("accomodations")
    val accomodations: String,
    @SerializedName("bookmarked")
    val bookmarked: Int,
    @SerializedName("cover_photo")
    val coverPhoto: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("facilities")
    val facilities: List<Facility>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("photo_gallery")
    val photoGallery: List<PhotoGallery>,
    @SerializedName("publish_at")
    val publishAt: String,
    @SerializedName("race_preferred")
    val racePreferred: String,
    @SerializedName("related_rooms")
    val relatedRooms: List<RelatedRoom>,
    @SerializedName("rental")
    val rental: String,
    @SerializedName("room_lat")
    val roomLat: String,
    @SerializedName("room_lng")
    val roomLng: String,
    @SerializedName("room_location")
    val roomLocation: String,
    @SerializedName("room_location_with_parent")
    val roomLocationWithParent: String,
    @SerializedName("room_type")
    val roomType: String,
    @SerializedName("share_type")
    val shareType: String,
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
