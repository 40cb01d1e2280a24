/*
 * One search-history entry as parsed by Gson, holding date, day and time strings plus the nested
 * search criteria.
 */
package com.beltenor.starcore.models.mysearchs

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("date")
    val date: String,
    @SerializedName("day")
    val day: String,
    @SerializedName("search_terms")
    val searchTerms: SearchTerms,
    @SerializedName("time")
    val time: String
)
