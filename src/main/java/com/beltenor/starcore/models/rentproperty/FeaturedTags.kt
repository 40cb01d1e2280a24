/*
 * Carries listing tag values that Gson binds to the JSON keys named in each SerializedName
 * annotation.
 */
package com.beltenor.starcore.models.rentproperty

import com.google.gson.annotations.SerializedName

/**
 * All values default to null; only exclusiveListing is a string, and the key Washing Machine holds
 * a space, so the annotation maps it to washingMachine.
 */
data class FeaturedTags(
    @SerializedName("bed")
    val bed: Boolean? = null,
    @SerializedName("securityCameras")
    val securityCameras: Boolean? = null,
    @SerializedName("isVerified")
    val isVerified: Boolean? = null,
    @SerializedName("exclusiveListing")
    val exclusiveListing: String? = null,
    @SerializedName("carpark")
    val carpark: Boolean? = null,
    @SerializedName("gym")
    val gym: Boolean? = null,
    @SerializedName("swimmingPool")
    val swimmingPool: Boolean? = null,
    @SerializedName("clubHouse")
    val clubHouse: Boolean? = null,
    @SerializedName("Washing Machine")
    val washingMachine: Boolean? = null
)
