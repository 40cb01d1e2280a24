package com.beltenor.starcore.models.googledirection

import com.google.gson.annotations.SerializedName

/**
 * Reply of the Directions service (maps/api/directions/json), with the keys of that service.
 * status is "OK" on success and "REQUEST_DENIED" for a refused key. The lists default to empty,
 * but an explicit JSON null replaces them.
 */
data class DirectionResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("routes")
    val routes: List<Route> = emptyList()
)
