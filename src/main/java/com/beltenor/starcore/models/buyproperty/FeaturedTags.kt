/*
 * Carries a listing's amenity flags, verification flag and score as Gson reads them from JSON; any
 * absent key stays null.
 */
package com.beltenor.starcore.models.buyproperty

import com.google.gson.annotations.SerializedName

/**
 * Score comes from the capitalised key "Score" and stays a string.
 */
data class FeaturedTags(
    @SerializedName("airConditioner")
    val airConditioner: Boolean? = null,
    @SerializedName("bed")
    val bed: Boolean? = null,
    @SerializedName("Score")
    val score: String? = null,
    @SerializedName("wifi")
    val wifi: Boolean? = null,
    @SerializedName("fridge")
    val fridge: Boolean? = null,
    @SerializedName("isVerified")
    val isVerified: Boolean? = null,
    @SerializedName("carPark")
    val carPark: Boolean? = null,
    @SerializedName("washingMachine")
    val washingMachine: Boolean? = null
)
