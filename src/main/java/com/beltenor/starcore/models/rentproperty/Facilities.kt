/*
 * Carries amenity flags that Gson maps to and from the JSON keys named in each SerializedName
 * annotation.
 */
package com.beltenor.starcore.models.rentproperty

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so an absent key reads as unknown rather than false; the key
 * 24HrSecurity starts with a digit and binds to a property of another name.
 */
data class Facilities(
    @SerializedName("joggingTrack")
    val joggingTrack: Boolean? = null,
    @SerializedName("sauna")
    val sauna: Boolean? = null,
    @SerializedName("24HrSecurity")
    val jsonMember24HrSecurity: Boolean? = null,
    @SerializedName("playground")
    val playground: Boolean? = null,
    @SerializedName("swimmingPool")
    val swimmingPool: Boolean? = null,
    @SerializedName("clubHouse")
    val clubHouse: Boolean? = null,
    @SerializedName("coveredParking")
    val coveredParking: Boolean? = null,
    @SerializedName("gymansium")
    val gymansium: Boolean? = null,
    @SerializedName("weddingPool")
    val weddingPool: Boolean? = null,
    @SerializedName("barbecueArea")
    val barbecueArea: Boolean? = null
)
