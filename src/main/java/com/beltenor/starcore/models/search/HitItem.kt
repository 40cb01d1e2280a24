/*
 * One search hit: an id plus its Highlights and Fields, each nullable and null when absent.
 */
package com.beltenor.starcore.models.search

import com.google.gson.annotations.SerializedName

data class HitItem(
    @SerializedName("highlights")
    val highlights: Highlights? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("fields")
    val fields: Fields? = null
)
