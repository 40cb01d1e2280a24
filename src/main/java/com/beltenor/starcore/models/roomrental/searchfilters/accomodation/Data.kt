package com.beltenor.starcore.models.roomrental.searchfilters.accomodation

import com.google.gson.annotations.SerializedName

/**
 * One accommodation option, e.g. "Wi-Fi"; only the name is used.
 */
data class Data(
    @SerializedName("name")
    val name: String
)
