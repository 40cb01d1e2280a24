/*
 * Maps one JSON object's name and integer id through Gson; keys missing from the JSON stay null.
 */
package com.beltenor.starcore.models.filters.state

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null
)
