package com.beltenor.starcore.models.roomrental.searchfilters.accomodation

import com.google.gson.annotations.SerializedName

/**
 * Reply of rental/get_accomodations. A null data is treated as a failure.
 */
data class AccommodationResponse(
    @SerializedName("data")
    val data: List<Data>? = null
)
