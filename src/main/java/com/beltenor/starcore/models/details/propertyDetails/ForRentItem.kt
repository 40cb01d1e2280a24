/*
 * Holds one month of rental listing figures. The psf prices stay strings exactly as received,
 * while total_listing is parsed into an Int.
 */
package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key leaves its field null instead of failing parsing.
 */
data class ForRentItem(

    @SerializedName("average_psf")
    val averagePsf: String? = null,

    @SerializedName("lowest_psf")
    val lowestPsf: String? = null,

    @SerializedName("highest_psf")
    val highestPsf: String? = null,

    @SerializedName("month")
    val month: String? = null,

    @SerializedName("total_listing")
    val totalListing: Int? = null,

    @SerializedName("avg_asking_price_psf")
    val avgAskingPricePsf: String? = null
)
