/*
 * Holds one bookmarked classified listing as Gson decodes it from a JSON payload. Each property is
 * bound to its snake_case JSON key through @SerializedName, so the Kotlin name may differ from the
 * key: packageX reads "package" because package is a reserved word. Properties typed Any? accept
 * whatever JSON value arrives, including null, as Gson's generic objects.
 */
package com.beltenor.starcore.models.classifiedbookmark

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without running its constructor, since there is no no-arg one. So a
 * missing key leaves an Int property at 0 and a String property null, despite its non-null type.
 * As a data class, equality compares every property.
 */
data class Data(
    @SerializedName("agent_ad")
    val agentAd: Int,
    @SerializedName("agent_id")
    val agentId: Any?,
    @SerializedName("api")
    val api: Int,
    @SerializedName("auction")
    val auction: Int,
    @SerializedName("bath")
    val bath: String,
    @SerializedName("carpark")
    val carpark: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("contact")
    val contact: Any?,
    @SerializedName("cover_id")
    val coverId: Int,
    @SerializedName("created_on")
    val createdOn: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("domain")
    val domain: Int,
    @SerializedName("email")
    val email: Any?,
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("furnishing")
    val furnishing: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("la")
    val la: Int,
    @SerializedName("layout")
    val layout: String,
    @SerializedName("lease")
    val lease: Int,
    @SerializedName("link")
    val link: Any?,
    @SerializedName("list_plan_id")
    val listPlanId: Int,
    @SerializedName("listing")
    val listing: String,
    @SerializedName("name")
    val name: Any?,
    @SerializedName("package")
    val packageX: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("psf")
    val psf: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("stat")
    val stat: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("taggable_id")
    val taggableId: Int,
    @SerializedName("taggable_type")
    val taggableType: String,
    @SerializedName("tenure")
    val tenure: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("uploaded_photo")
    val uploadedPhoto: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("thumbnail_url")
    val thumbnail_url: String,
    @SerializedName("location")
    val location: String,
)
