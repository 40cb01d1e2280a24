/*
 * Holds one featured-content record as Gson reads it from JSON, where each key arrives as a list
 * of strings rather than a single value.
 */
package com.beltenor.starcore.models.dashboard

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and hashCode cover all seventeen lists, compared element by element.
 * Nothing here checks that the lists share a length or are non-empty.
 */
data class FeaturedContent(
    @SerializedName("amount") val amount: List<String>,
    @SerializedName("author") val author: List<String>,
    @SerializedName("category") val category: List<String>,
    @SerializedName("content") val content: List<String>,
    @SerializedName("date") val date: List<String>,
    @SerializedName("desc") val desc: List<String>,
    @SerializedName("domain") val domain: List<String>,
    @SerializedName("env") val env: List<String>,
    @SerializedName("expiry") val expiry: List<String>,
    @SerializedName("featured") val featured: List<String>,
    @SerializedName("id") val id: List<String>,
    @SerializedName("image") val image: List<String>,
    @SerializedName("image_medium") val imageMedium: List<String>,
    @SerializedName("permalink") val permalink: List<String>,
    @SerializedName("sub_category") val subCategory: List<String>,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("title") val title: List<String>
)
