/*
 * Pairs the list of matched locations with the amenities found near them, as Gson reads them from
 * the payload.
 */
package com.beltenor.starcore.models.nearbysearch

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName

data class Data(
    @Nullable
    @SerializedName("locations")
    val locations: List<AllLocations>,
    @SerializedName("nearby_amenities")
    val nearbyAmenities: NearbyAmenities
)
