/*
 * Holds one item of a JSON payload as a Gson-mapped Kotlin data class. Each property carries
 * @field:SerializedName, which puts the annotation on the backing JVM field; that is where Gson
 * looks when it matches snake_case JSON keys to properties. Every property is nullable and
 * defaults to null, so a key that is absent or holds JSON null leaves that property null rather
 * than failing. The JSON key "package" is bound to jsonMemberPackage because package is a reserved
 * word in Kotlin, and the annotation, not the property name, decides the key.
 */
package com.beltenor.starcore.models.featuredContent

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so Gson can build an instance and keep the null defaults for keys the payload
 * omits. Properties typed Any? accept whatever JSON shape arrives: a string becomes String, a
 * number becomes Double, an object becomes a map and an array becomes a list, so callers must
 * check the runtime type before use. Int properties fail parsing on a fractional number such as
 * 5.5. The generated equals, hashCode and copy cover all the properties, so two items are equal
 * only when every field matches.
 */
data class DataItem(

	@field:SerializedName("featured")
	val featured: Int? = null,

	@field:SerializedName("keywords")
	val keywords: String? = null,

	@field:SerializedName("agent_id")
	val agentId: Any? = null,

	@field:SerializedName("uploaded_photo")
	val uploadedPhoto: String? = null,

	@field:SerializedName("highest_price")
	val highestPrice: String? = null,

	@field:SerializedName("agent_ad")
	val agentAd: Int? = null,

	@field:SerializedName("location_id")
	val locationId: Int? = null,

	@field:SerializedName("list_plan_id")
	val listPlanId: Int? = null,

	@field:SerializedName("no_of_bedrooms_to")
	val noOfBedroomsTo: Int? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("contact")
	val contact: Any? = null,

	@field:SerializedName("specialist_id")
	val specialistId: Any? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("expiry")
	val expiry: Any? = null,

	@field:SerializedName("api")
	val api: Int? = null,

	@field:SerializedName("awards_enabled")
	val awardsEnabled: String? = null,

	@field:SerializedName("developer_id")
	val developerId: Any? = null,

	@field:SerializedName("tenure")
	val tenure: String? = null,

	@field:SerializedName("lat")
	val lat: String? = null,

	@field:SerializedName("maintenance_fee_psf")
	val maintenanceFeePsf: String? = null,

	@field:SerializedName("facebook_url")
	val facebookUrl: Any? = null,

	@field:SerializedName("price_from")
	val priceFrom: String? = null,

	@field:SerializedName("package")
	val jsonMemberPackage: String? = null,

	@field:SerializedName("lng")
	val lng: String? = null,

	@field:SerializedName("highest_rental")
	val highestRental: String? = null,

	@field:SerializedName("cover_id")
	val coverId: Any? = null,

	@field:SerializedName("no_of_towers")
	val noOfTowers: Int? = null,

	@field:SerializedName("property_id")
	val propertyId: Int? = null,

	@field:SerializedName("size")
	val size: Int? = null,

	@field:SerializedName("created_on")
	val createdOn: String? = null,

	@field:SerializedName("user_id")
	val userId: Int? = null,

	@field:SerializedName("domain")
	val domain: Int? = null,

	@field:SerializedName("carpark")
	val carpark: Int? = null,

	@field:SerializedName("name")
	val name: Any? = null,

	@field:SerializedName("developer_location_id")
	val developerLocationId: Any? = null,

	@field:SerializedName("youtube_url")
	val youtubeUrl: Any? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("furnishing")
	val furnishing: String? = null,

	@field:SerializedName("psf")
	val psf: Int? = null,

	@field:SerializedName("lowest_rental")
	val lowestRental: String? = null,

	@field:SerializedName("estimate_completion")
	val estimateCompletion: Any? = null,

	@field:SerializedName("lowest_price")
	val lowestPrice: String? = null,

	@field:SerializedName("no_of_bathrooms_from")
	val noOfBathroomsFrom: Int? = null,

	@field:SerializedName("link")
	val link: Any? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("location_state")
	val locationState: String? = null,

	@field:SerializedName("thumbnail_url")
	val thumbnailUrl: String? = null,

	@field:SerializedName("wiki_id")
	val wikiId: Int? = null,

	@field:SerializedName("auction")
	val auction: Int? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("land_area_from")
	val landAreaFrom: Int? = null,

	@field:SerializedName("reported")
	val reported: Int? = null,

	@field:SerializedName("banner_url")
	val bannerUrl: Any? = null,

	@field:SerializedName("taggable_id")
	val taggableId: Int? = null,

	@field:SerializedName("listing")
	val listing: String? = null,

	@field:SerializedName("bath")
	val bath: String? = null,

	@field:SerializedName("classified_ad_count")
	val classifiedAdCount: String? = null,

	@field:SerializedName("taggable_type")
	val taggableType: String? = null,

	@field:SerializedName("email")
	val email: Any? = null,

	@field:SerializedName("built_up_to")
	val builtUpTo: Int? = null,

	@field:SerializedName("most_wanted")
	val mostWanted: Int? = null,

	@field:SerializedName("stat")
	val stat: Int? = null,

	@field:SerializedName("no_of_units")
	val noOfUnits: Int? = null,

	@field:SerializedName("wiki_ch_id")
	val wikiChId: Any? = null,

	@field:SerializedName("base_bid")
	val baseBid: Int? = null,

	@field:SerializedName("no_of_bedrooms_from")
	val noOfBedroomsFrom: Int? = null,

	@field:SerializedName("price_to")
	val priceTo: String? = null,

	@field:SerializedName("zoom")
	val zoom: Int? = null,

	@field:SerializedName("land_area_to")
	val landAreaTo: Int? = null,

	@field:SerializedName("no_of_bathrooms_to")
	val noOfBathroomsTo: Int? = null,

	@field:SerializedName("layout")
	val layout: String? = null,

	@field:SerializedName("photo_count")
	val photoCount: String? = null,

	@field:SerializedName("website_url")
	val websiteUrl: Any? = null,

	@field:SerializedName("la")
	val la: Int? = null,

	@field:SerializedName("ranking")
	val ranking: Int? = null,

	@field:SerializedName("launch_date")
	val launchDate: Any? = null,

	@field:SerializedName("built_up_from")
	val builtUpFrom: Int? = null,

	@field:SerializedName("lease")
	val lease: Int? = null,

	@field:SerializedName("specialist_expiry")
	val specialistExpiry: Any? = null,

	@field:SerializedName("category")
	val category: String? = null
)
