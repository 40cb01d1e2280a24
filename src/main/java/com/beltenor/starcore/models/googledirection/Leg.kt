/*
 * One leg of a Directions route, holding its steps in order.
 */
package com.beltenor.starcore.models.googledirection

import com.google.gson.annotations.SerializedName

data class Leg(
    @SerializedName("steps")
    val steps: List<Step> = emptyList()
)
