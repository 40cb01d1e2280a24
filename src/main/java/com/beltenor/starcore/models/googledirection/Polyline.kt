package com.beltenor.starcore.models.googledirection

import com.google.gson.annotations.SerializedName

/**
 * points is the step's path in the encoded polyline format, decoded with PolyUtil.decode.
 */
data class Polyline(
    @SerializedName("points")
    val points: String = ""
)
