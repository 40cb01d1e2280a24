/*
 * Gson model of a search status; both fields are nullable and default to null.
 */
package com.beltenor.starcore.models.search

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("time-ms")
    val timeMs: Int? = null,
    @SerializedName("rid")
    val rid: String? = null
)
