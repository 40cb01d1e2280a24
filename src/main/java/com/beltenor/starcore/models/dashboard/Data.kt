/*
 * Groups the dashboard's four lists, which are featured listings, featured content, latest news
 * and new properties, each read from its own JSON key.
 */
package com.beltenor.starcore.models.dashboard

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("featured") val featured: List<Featured>,
    @SerializedName("featured_content") val featuredContent: List<FeaturedContent>,
    @SerializedName("latest_news") val latestNews: List<LatestNew>,
    @SerializedName("new_properties") val newProperties: List<NewProperty>
)
