/*
 * Gson maps each facility's mobile_image and value JSON keys onto this pair.
 */
package com.beltenor.starcore.models.newpropertydetails

import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("mobile_image")
    val mobileImage: String,
    @SerializedName("value")
    val value: String
)
