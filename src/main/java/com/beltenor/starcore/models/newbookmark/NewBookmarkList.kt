package com.beltenor.starcore.models.newbookmark

import com.google.gson.annotations.SerializedName

/**
 * Reply of GET bookmark/new-property: the user's bookmarked new projects. data starts empty, but
 * an explicit JSON null replaces it.
 */
data class NewBookmarkList(
    @SerializedName("data")
    val data: List<Data> = emptyList()
)
