package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * One gallery picture of a listing; image is its URL. The first item is used as the cover.
 */
data class ImageItem(
    @SerializedName("image")
    val image: String? = null
)
