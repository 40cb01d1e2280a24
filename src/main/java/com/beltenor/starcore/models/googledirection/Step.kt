/*
 * One step of a route leg, carrying its encoded path.
 */
package com.beltenor.starcore.models.googledirection

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("polyline")
    val polyline: Polyline = Polyline()
)
