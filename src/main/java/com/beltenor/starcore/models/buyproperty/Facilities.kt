/*
 * Gson model of a property's facilities as nullable flags, so null, meaning the key was absent or
 * null, stays apart from false.
 */
package com.beltenor.starcore.models.buyproperty

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value must match the JSON key exactly. The key 24HrSecurity starts with a
 * digit and cannot be a Kotlin name, so it maps to jsonMember24HrSecurity. Because every parameter
 * defaults to null, the class has a no-arg constructor.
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
