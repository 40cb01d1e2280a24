/*
 * Carries one hit's highlight strings, each read by Gson from the JSON key named in its
 * annotation.
 */
package com.beltenor.starcore.models.search

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON leaves
 * it null. Even lat and long arrive as text, not numbers. The keys package, long and
 * locations_name fill properties whose names differ from the key.
 */
data class Highlights(
    @SerializedName("furnishing")
    val furnishing: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("locations_name")
    val locationsName: String? = null,

    @SerializedName("package")
    val jsonMemberPackage: String? = null,

    @SerializedName("agent_name")
    val agentName: String? = null,

    @SerializedName("user_name")
    val userName: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("env")
    val env: String? = null,

    @SerializedName("long")
    val jsonMemberLong: String? = null,

    @SerializedName("property_name")
    val propertyName: String? = null,

    @SerializedName("layout")
    val layout: String? = null,

    @SerializedName("contact")
    val contact: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("listing")
    val listing: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("lat")
    val lat: String? = null,

    @SerializedName("taggable_type")
    val taggableType: String? = null,

    @SerializedName("tenure")
    val tenure: String? = null
)
