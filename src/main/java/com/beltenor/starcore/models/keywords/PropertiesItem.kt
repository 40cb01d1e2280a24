package com.beltenor.starcore.models.keywords

import com.google.gson.annotations.SerializedName

/**
 * A building suggestion. id is the property id later sent as property_id.
 */
data class PropertiesItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("category")
    val category: String? = null
)
