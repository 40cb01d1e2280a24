/*
 * Top-level search response for Gson: a list of Data hits plus a total_results count.
 */
package com.beltenor.starcore.models.smartcontentsearch

import com.google.gson.annotations.SerializedName

data class SmartContentSearchResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("total_results")
    val total_results: Int
)
