/*
 * Maps one key-terms record from JSON via Gson, renaming snake_case keys such as
 * room_location_with_parent to shorter property names.
 */
package com.beltenor.starcore.models.rentalflow.reviewKeyTerms

import com.google.gson.annotations.SerializedName

/**
 * Only id and tenant_id are numeric; move_in, lease_term and the rest stay raw strings, unparsed.
 */
data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("rental")
    val rental: String,
    @SerializedName("accommodations")
    val accomms: String,
    @SerializedName("room_location")
    val location: String,
    @SerializedName("room_location_with_parent")
    val locParent: String,
    @SerializedName("cover_photo")
    val cover: String,
    @SerializedName("tenant_id")
    val tenantId: Int,
    @SerializedName("tenant_name")
    val name: String,
    @SerializedName("lease_term")
    val lease: String,
    @SerializedName("move_in")
    val moveIn: String
)
