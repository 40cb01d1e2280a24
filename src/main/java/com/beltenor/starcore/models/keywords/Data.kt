package com.beltenor.starcore.models.keywords

import com.google.gson.annotations.SerializedName

/**
 * The four suggestion groups. AutoCompleteParser requires every list and every element to be
 * non-null. The station list is read from "lrt_or_mrt", or from "lrtOrmrt" when the reply uses
 * that name.
 */
data class Data(
    @SerializedName("location")
    val location: List<LocationItem?>? = null,
    @SerializedName("properties")
    val properties: List<PropertiesItem?>? = null,
    @SerializedName(value = "lrt_or_mrt", alternate = ["lrtOrmrt"])
    val lrtOrmrt: List<LrtOrmrtItem?>? = null,
    @SerializedName("schools")
    val schools: List<School?>? = null
)
