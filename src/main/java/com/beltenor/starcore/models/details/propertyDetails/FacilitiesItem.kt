/*
 * Gson reads mobile_image and value into nullable strings, left null when absent.
 */
package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

data class FacilitiesItem(

    @SerializedName("mobile_image")
    val mobileImage: String? = null,

    @SerializedName("value")
    val value: String? = null
)
