package com.beltenor.starcore.models.roomrental.details

import com.google.gson.annotations.SerializedName

/**
 * One picture of the room; image is its URL.
 */
data class PhotoGallery(
    @SerializedName("image")
    val image: String
)
