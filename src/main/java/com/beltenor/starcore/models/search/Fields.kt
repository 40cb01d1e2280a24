/*
 * Holds one search result's fields as Gson parses them from JSON. Each @SerializedName ties a JSON
 * key, such as agency_name or _score, to a Kotlin property. Nothing here computes or checks
 * values, so callers must handle null for every property.
 */
package com.beltenor.starcore.models.search

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and Gson
 * builds the object through it. A key missing from the JSON therefore leaves its property null
 * instead of failing. Values like lat, long, bath and price_total are kept as strings, and Gson
 * reads a JSON number into a String field as its text, so callers parse them. The list properties
 * expect JSON arrays, and a scalar there makes Gson throw. The annotation, not the property name,
 * fixes the JSON key, so a property can be renamed without changing what is read.
 */
data class Fields(
        @SerializedName("furnishing")
        val furnishing: String? = null,
        @SerializedName("locations_name")
        val locationsName: List<String>? = null,
        @SerializedName("agent_id")
        val agentId: String? = null,
        @SerializedName("agent_avatar")
        val agentImage: String? = null,
        @SerializedName("agency_name")
        val agentCompany: String? = null,
        @SerializedName("agency_ecode")
        val agentECode: String? = null,
        @SerializedName("agent_rencode")
        val agentRenCode: String? = null,
        @SerializedName("user_name")
        val userName: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("agent_ad")
        val agentAd: String? = null,
        @SerializedName("agent_shoutout")
        val agentShoutOut: String? = null,
        @SerializedName("blurb_text")
        val agentBlurbs: List<String>? = null,
        @SerializedName("keywords")
        val propertyKeywords: List<String>? = null,
        @SerializedName("_score")
        val score: String? = null,
        @SerializedName("long")
        val jsonMemberLong: String? = null,
        @SerializedName("property_name")
        val propertyName: String? = null,
        @SerializedName("auction")
        val auction: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("expiry")
        val expiry: String? = null,
        @SerializedName("listing")
        val listing: String? = null,
        @SerializedName("taggable_id")
        val taggableId: String? = null,
        @SerializedName("bath")
        val bath: String? = null,
        @SerializedName("price_psf")
        val pricePsf: String? = null,
        @SerializedName("taggable_type")
        val taggableType: String? = null,
        @SerializedName("lat")
        val lat: String? = null,
        @SerializedName("tenure")
        val tenure: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("cover_image")
        val coverImage: String? = null,
        @SerializedName("package")
        val jsonMemberPackage: String? = null,
        @SerializedName("cover_id")
        val coverId: String? = null,
        @SerializedName("env")
        val env: String? = null,
        @SerializedName("layout")
        val layout: String? = null,
        @SerializedName("size")
        val size: String? = null,
        @SerializedName("created_on")
        val createdOn: String? = null,
        @SerializedName("user_id")
        val userId: String? = null,
        @SerializedName("domain")
        val domain: String? = null,
        @SerializedName("carpark")
        val carpark: String? = null,
        @SerializedName("locations")
        val locations: List<String>? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("price_total")
        val priceTotal: String? = null
)
