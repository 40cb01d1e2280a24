package com.beltenor.starcore.models.google.places

import com.google.gson.annotations.SerializedName

/**
 * Reply of the Places nearby search (maps/api/place/nearbysearch/json), with the keys of that
 * service. Only results is read.
 */
data class NearbyResponse(
    @SerializedName("results")
    val results: List<ResultsItem?>? = null
)
