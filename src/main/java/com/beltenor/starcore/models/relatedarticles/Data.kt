/*
 * Holds one related-article record as Gson maps it from JSON. Every field, including id and title,
 * is typed as a list of strings, so each JSON key is read as an array of strings. SerializedName
 * ties snake_case keys such as image_medium and sub_category to camelCase properties.
 */
package com.beltenor.starcore.models.relatedarticles

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a key missing from the JSON can leave one of these
 * non-null lists null at runtime.
 */
data class Data(
    @SerializedName("amount")
    val amount: List<String>,
    @SerializedName("author")
    val author: List<String>,
    @SerializedName("category")
    val category: List<String>,
    @SerializedName("content")
    val content: List<String>,
    @SerializedName("date")
    val date: List<String>,
    @SerializedName("desc")
    val desc: List<String>,
    @SerializedName("domain")
    val domain: List<String>,
    @SerializedName("env")
    val env: List<String>,
    @SerializedName("expiry")
    val expiry: List<String>,
    @SerializedName("featured")
    val featured: List<String>,
    @SerializedName("id")
    val id: List<String>,
    @SerializedName("image")
    val image: List<String>,
    @SerializedName("image_medium")
    val imageMedium: List<String>,
    @SerializedName("permalink")
    val permalink: List<String>,
    @SerializedName("sub_category")
    val subCategory: List<String>,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("title")
    val title: List<String>
)
