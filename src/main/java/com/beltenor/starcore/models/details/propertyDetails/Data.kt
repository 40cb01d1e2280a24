/*
 * Holds one property listing's details as decoded from JSON by Gson, each constructor property
 * bound to its JSON key through @SerializedName, with nested objects such as location, developer
 * and agent details decoded into their own model types.
 */
package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls before
 * writing fields: a key absent from the JSON leaves null, or an empty string for share_content,
 * while a key present with JSON null sets null even there. Fields typed Any? get Gson's generic
 * mapping, so a numeric agent_id arrives as a Double and an object as a map; the JSON key package
 * lands in jsonMemberPackage.
 */
data class  Data(

	@SerializedName("furnishing")
	val furnishing: String? = null,

	@SerializedName("agent_id")
	val agentId: Any? = null,

	@SerializedName("keywords")
	val keywords: List<Any?>? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("auction")
	val auction: Int? = null,

	@SerializedName("property")
	val property: Property? = null,

	@SerializedName("expiry")
	val expiry: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("agent_details")
	val agentDetails: AgentDetails? = null,

	@SerializedName("listing")
	val listing: String? = null,

	@SerializedName("taggable_id")
	val taggableId: Int? = null,

	@SerializedName("bath")
	val bath: String? = null,

	@SerializedName("price_psf")
	val pricePsf: String? = null,

	@SerializedName("tenure")
	val tenure: String? = null,

	@SerializedName("taggable_type")
	val taggableType: String? = null,

	@SerializedName("image")
	val image: List<ImageItem?>? = null,

	@SerializedName("property_details")
	val propertyDetails: PropertyDetails? = null,

	@SerializedName("package")
	val jsonMemberPackage: String? = null,

	@SerializedName("bookmarked")
	val bookmarked: Int? = null,

	@SerializedName("create_on")
	val createOn: String? = null,

	@SerializedName("cover_id")
	val coverId: Int? = null,

	@SerializedName("env")
	val env: String? = null,

	@SerializedName("layout")
	val layout: String? = null,

	@SerializedName("sale_transactions")
	val saleTransactions: SaleTransactions? = null,

	@SerializedName("size")
	val size: Int? = null,

	@SerializedName("user_id")
	val userId: Int? = null,

	@SerializedName("carpark")
	val carpark: Int? = null,

	@SerializedName("domain")
	val domain: Int? = null,

	@SerializedName("name")
	val name: Any? = null,

	@SerializedName("location")
	val location: Location? = null,

	@SerializedName("developer")
	val developer: Developer? = null,

	@SerializedName("category")
	val category: String? = null,

	@SerializedName("facilities")
	val facilities: List<FacilitiesItem?>? = null,

	@SerializedName("price_total")
	val priceTotal: String? = null,

	@SerializedName("share_content")
	val share_content: String? = ""

)
