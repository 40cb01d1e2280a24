package com.beltenor.starcore.models.google.places

import com.google.gson.annotations.SerializedName

/**
 * One place: its position, name and vicinity (short address). Places without geometry are
 * skipped by the map.
 */
data class ResultsItem(
    @SerializedName("geometry")
    val geometry: Geometry? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("vicinity")
    val vicinity: String? = null
)
