/*
 * Holds one facility entry from JSON: an image string and its text value.
 */
package com.beltenor.starcore.models.roomrental.details

import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("mobile_image")
    val mobileImage: String,
    @SerializedName("value")
    val value: String
)
