/*
 * Outermost JSON wrapper holding a success flag and a list of DataItem entries; either may be
 * null.
 */
package com.beltenor.starcore.models.filters.state

import com.google.gson.annotations.SerializedName

data class StateResponse(
    @SerializedName("data")
    val data: List<DataItem>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
