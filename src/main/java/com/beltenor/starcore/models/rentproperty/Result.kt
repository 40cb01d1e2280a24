/*
 * Models one rental listing's details as Gson reads them from JSON, binding each property to the
 * key named in its SerializedName annotation. Nested objects such as agent, location, features and
 * facilities become their own classes, and lists stay null rather than empty when absent.
 * RentDetailsResponse carries one of these in its result field.
 */
package com.beltenor.starcore.models.rentproperty

import com.google.gson.annotations.SerializedName
import com.beltenor.starcore.models.common.propertydetails.Agent
import com.beltenor.starcore.models.common.propertydetails.Location
import com.beltenor.starcore.models.common.propertydetails.NearbyItem
import com.beltenor.starcore.models.common.propertydetails.RelatedPropertiesItem

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves null and
 * readers must check before use. Price, pricePerSqft, yield, size and numberOfTenants are kept as
 * strings, so any units or formatting arrive as sent. Only bedrooms and bathrooms are numeric, and
 * Gson rejects non-numeric values there.
 */
data class Result(

	@field:SerializedName("furnishing")
	val furnishing: String? = null,

	@field:SerializedName("agent")
	val agent: Agent? = null,

	@field:SerializedName("relatedProperties")
	val relatedProperties: List<RelatedPropertiesItem>? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("availableDate")
	val availableDate: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("nearby")
	val nearby: List<NearbyItem>? = null,

	@field:SerializedName("features")
	val features: Features? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("pricePerSqft")
	val pricePerSqft: String? = null,

	@field:SerializedName("yield")
	val yield: String? = null,

	@field:SerializedName("propertyType")
	val propertyType: String? = null,

	@field:SerializedName("tenure")
	val tenure: String? = null,

	@field:SerializedName("images")
	val images: List<String>? = null,

	@field:SerializedName("bathrooms")
	val bathrooms: Int? = null,

	@field:SerializedName("featuredTags")
	val featuredTags: FeaturedTags? = null,

	@field:SerializedName("tags")
	val tags: List<String>? = null,

	@field:SerializedName("bedrooms")
	val bedrooms: Int? = null,

	@field:SerializedName("highlights")
	val highlights: List<String>? = null,

	@field:SerializedName("size")
	val size: String? = null,

	@field:SerializedName("featuredImage")
	val featuredImage: String? = null,

	@field:SerializedName("location")
	val location: Location? = null,

	@field:SerializedName("developer")
	val developer: String? = null,

	@field:SerializedName("facilities")
	val facilities: Facilities? = null,

	@field:SerializedName("numberOfTenants")
	val numberOfTenants: String? = null
)
