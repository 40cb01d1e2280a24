package com.beltenor.starcore.models.keywords

import com.google.gson.annotations.SerializedName

/**
 * An area suggestion. id is the location id later sent as location_id; parent, when present, is
 * shown as the subtitle.
 */
data class LocationItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("parent")
    val parent: String? = null
)
