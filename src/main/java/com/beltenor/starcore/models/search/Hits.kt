/*
 * Hit list with found and start counts; the list and each of its items may be null.
 */
package com.beltenor.starcore.models.search

import com.google.gson.annotations.SerializedName

data class Hits(
    @SerializedName("hit")
    val hit: List<HitItem?>? = null,

    @SerializedName("found")
    val found: Int? = null,

    @SerializedName("start")
    val start: Int? = null
)
