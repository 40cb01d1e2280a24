/*
 * Top-level search response Gson fills from JSON: the hits block and a status.
 */
package com.beltenor.starcore.models.search

import com.google.gson.annotations.SerializedName

data class AWSSearchResponse(
    @SerializedName("hits")
    val hits: Hits? = null,

    @SerializedName("status")
    val status: Status? = null
)
