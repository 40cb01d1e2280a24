/*
 * Groups ChildItem names under one parent label; the parent and the child list may each be null.
 */
package com.beltenor.starcore.models.filters.types

import com.google.gson.annotations.SerializedName

data class CommercialItem(
    @SerializedName("parent")
    val parent: String? = null,
    @SerializedName("child")
    val child: List<ChildItem>? = null
)
