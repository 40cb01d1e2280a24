/*
 * Models one search hit for Gson: @SerializedName maps each JSON key, such as image_medium, to a
 * property, and every property, even id or amount, is a List<String> that callers must index
 * themselves.
 */
package com.beltenor.starcore.models.smartcontentsearch

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through reflection rather than the constructor, so a key missing from the JSON
 * can leave a non-null list null.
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
