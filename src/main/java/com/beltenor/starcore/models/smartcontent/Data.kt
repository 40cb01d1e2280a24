/*
 * Gson model of a titled smart-content group holding a list of DataX entries.
 */
package com.beltenor.starcore.models.smartcontent

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val `data`: List<DataX>,
    @SerializedName("title")
    val title: String
)
