/*
 * Holds one room preference entry, with @SerializedName mapping each JSON key onto name,
 * prefereneceId and value.
 */
package com.beltenor.starcore.models.roomrental.searchfilters.preferences

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("name")
    val name: String,
    @SerializedName("preferenece_id")
    val prefereneceId: Int,
    @SerializedName("value")
    val value: String
)
