/*
 * Holds one nested name string, which is null when its JSON key is absent.
 */
package com.beltenor.starcore.models.filters.types

import com.google.gson.annotations.SerializedName

data class ChildItem(
    @SerializedName("name")
    val name: String? = null
)
