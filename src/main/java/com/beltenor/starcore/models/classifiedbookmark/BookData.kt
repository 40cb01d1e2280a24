/*
 * Gson reads the single JSON key bookmarked into this flag.
 */
package com.beltenor.starcore.models.classifiedbookmark

import com.google.gson.annotations.SerializedName

data class BookData(
    @SerializedName("bookmarked")
    val bookmarked: Boolean
)
