package com.beltenor.starcore.models.keywords

import com.google.gson.annotations.SerializedName

/**
 * Reply of search/location (autocomplete). A null data is treated as a failure.
 */
data class LocationKeywordsResponse(
    @SerializedName("data")
    val data: Data? = null
)
