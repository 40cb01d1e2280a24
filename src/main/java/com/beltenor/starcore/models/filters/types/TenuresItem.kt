/*
 * Holds one tenure string from a JSON array, which is null when the key is absent.
 */
package com.beltenor.starcore.models.filters.types

import com.google.gson.annotations.SerializedName

data class TenuresItem(
    @SerializedName("tenure")
    val tenure: String? = null
)
