/*
 * Flattens a property listing into one mutable object of strings and numbers that screens can
 * read. It is filled from one of three source models through the secondary constructors, and each
 * constructor sets only some fields, so all other fields keep their declared defaults. The same
 * object can also hold a list of other instances and publish it through a MutableLiveData. The
 * helper methods build display text from the stored fields, and none of them change any field.
 */
package com.beltenor.buysellrent.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.starcore.models.PropertyListing
import com.beltenor.starcore.models.dashboard.NewProperty
import com.beltenor.starcore.models.newproperties.Data
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PropertyListingViewModel : ViewModel {

    /**
     * Fields default to empty strings or zero so that the formatting helpers can test isEmpty()
     * instead of null; only description, thumbnail_url and banner_url may hold null.
     */
    var id = ""
    var image = ""
    var title = ""
    var price = ""
    var location = ""
    var bedrooms = ""
    var bathrooms = ""
    var carparks = ""
    var sqft = ""
    var greenShoutout = ""
    var greenShoutoutColor = ""
    var redShoutout = ""
    var redShoutoutColor = ""
    var agentProfileImage = ""
    var agentName = ""
    var agentNumber = ""
    var agentCompany = ""
    var agentMessage = ""
    var agentLicense = ""
    var propertyTags = ArrayList<String>()
    var postedTime = ""
    var name = ""
    var location_state = ""
    var developer_location_id = ""
    var specialist_expiry = ""
    var category = ""
    var tenure = ""
    var keywords = ""
    var lowest_price = ""
    var lowest_rental = ""
    var highest_price = ""
    var highest_rental = ""
    var lat = ""
    var lng = ""
    var ranking = ""
    var domain = ""
    var created_on = ""
    var updated_at = ""
    var classified_ad_count = ""
    var photo_count = ""
    var cover_id = ""
    var featured = ""
    var wiki_id = ""
    var wiki_channel_id = ""
    var base_bid = ""
    var awards_enabled = ""
    var property_id = ""
    var launch_date = ""
    var estimate_completion = ""
    var website_url = ""
    var facebook_url = ""
    var youtube_url = ""
    var description: String? = ""
    var no_of_units = ""
    var built_up_from = ""
    var built_up_to = ""
    var price_from = ""
    var price_to = ""
    var maintenance_fee_psf = "0.00"
    var thumbnail_url: String? = ""
    var banner_url: String? = ""
    var created_at = "2017-09-26 20:22:01"
    var parent_ids = "49|2"
    var user_id = 69779
    var expiry_date = "2017-10-07 00:00:00"
    /**
     * Each list has its own MutableLiveData, filled only by the matching get method below; nothing
     * else in this class sets either LiveData's value.
     */
    var newPropertyListMutable = MutableLiveData<ArrayList<PropertyListingViewModel>>()
    var newPropertyList = arrayListOf<PropertyListingViewModel>()
    var mLocationName = ""
    var mDeveloperLogo = ""

    var propertyListMutable = MutableLiveData<ArrayList<PropertyListingViewModel>>()
    var propertyList = arrayListOf<PropertyListingViewModel>()

    var specialist_id = 0
    var listingType = 0
    var isShortlist = false
    var latitude = 0.0
    var longitude = 0.0
    var locationid = 0
    var developer_id = 0
    var zoom = 0
    var no_of_bathrooms_from = 0
    var no_of_bathrooms_to = 0
    var no_of_bedrooms_from = 0
    var no_of_bedrooms_to = 0
    var no_of_towers = 0
    var land_area_from = 0
    var land_area_to = 0
    var reported = 0

    /**
     * With the no-argument constructor every field keeps its default, which suits an instance used
     * only to hold and publish lists.
     */
    constructor()

    /**
     * Copies only the listing and agent fields; the new-property fields such as price_from and
     * launch_date stay empty, so getPriceRange and getBuiltYear return "" for these instances.
     */
    constructor(propertyListing: PropertyListing) {
        this.id = propertyListing.id
        this.image = propertyListing.image
        // An empty or null source title leaves title at its "" default.
        if (!propertyListing.title.isNullOrEmpty()) {
            this.title = propertyListing.title
        }
        this.price = propertyListing.price
        this.location = propertyListing.location
        this.bedrooms = propertyListing.bedrooms
        this.bathrooms = propertyListing.bathrooms
        this.carparks = propertyListing.carparks
        this.sqft = propertyListing.sqft
        this.listingType = propertyListing.listingType
        this.greenShoutout = propertyListing.greenShoutout
        this.greenShoutoutColor = propertyListing.greenShoutoutColor
        this.redShoutout = propertyListing.redShoutout
        this.redShoutoutColor = propertyListing.redShoutoutColor
        this.isShortlist = propertyListing.isShortlist
        this.agentProfileImage = propertyListing.agentProfileImage
        this.agentName = propertyListing.agentName
        this.agentNumber = propertyListing.agentNumber
        this.agentCompany = propertyListing.agentCompany
        this.agentLicense = propertyListing.agentLicense
        // The list reference is assigned, not copied, so this object and the source listing share
        // one tag list.
        this.propertyTags = propertyListing.propertyTags
        this.latitude = propertyListing.latitude
        this.longitude = propertyListing.longitude
        this.postedTime = propertyListing.postedTime

    }

    /**
     * Sets only the four fields needed for a dashboard card; thumbnail_url stays "" when the
     * source has no thumbnail.
     */
    constructor(newPropertyFromDashboard: NewProperty) {
        this.id = newPropertyFromDashboard.id.toString()
        if (newPropertyFromDashboard.thumbnailUrl != null) {
            this.thumbnail_url = newPropertyFromDashboard.thumbnailUrl!!.toString()
        }
        this.name = newPropertyFromDashboard.name
        this.location_state = newPropertyFromDashboard.locationState

    }


    /**
     * Fills the new-property fields. The numeric built-up and unit counts are stored as their
     * toString() text.
     */
    constructor(newPropertyList: Data) {
        this.id = newPropertyList.id.toString()
        this.locationid = newPropertyList.locationId
        this.location_state = newPropertyList.locationState
        this.launch_date = newPropertyList.launchDate
        this.developer_id = newPropertyList.developerId
        this.category = newPropertyList.category
        this.tenure = newPropertyList.tenure
        this.built_up_from = newPropertyList.builtUpFrom.toString()
        this.built_up_to = newPropertyList.builtUpTo.toString()
        this.description = newPropertyList.description?.toString()
        this.created_on = newPropertyList.createdOn
        this.created_at = newPropertyList.createdAt
        this.expiry_date = newPropertyList.expiryDate
        this.highest_price = newPropertyList.highestPrice
        this.maintenance_fee_psf = newPropertyList.maintenanceFeePsf
        this.facebook_url = newPropertyList.facebookUrl
        this.website_url = newPropertyList.websiteUrl
        this.highest_rental = newPropertyList.highestRental
        this.highest_price = newPropertyList.highestPrice
        this.keywords = newPropertyList.keywords
        this.zoom = newPropertyList.zoom
        this.lat = newPropertyList.lat
        this.lng = newPropertyList.lng
        this.price_from = newPropertyList.priceFrom
        this.price_to = newPropertyList.priceTo
        this.lowest_price = newPropertyList.lowestPrice
        this.lowest_rental = newPropertyList.lowestRental
        this.banner_url = newPropertyList.bannerUrl
        // A null or empty source thumbnail leaves thumbnail_url at its "" default rather than
        // replacing it.
        if (!newPropertyList.thumbnailUrl.isNullOrEmpty()) {
            this.thumbnail_url = newPropertyList.thumbnailUrl
        }
        this.name = newPropertyList.name
        this.no_of_units = newPropertyList.noOfUnits.toString()
        this.no_of_bathrooms_from = newPropertyList.noOfBathroomsFrom
        this.no_of_bathrooms_to = newPropertyList.noOfBathroomsTo
        this.no_of_bedrooms_from = newPropertyList.noOfBedroomsFrom
        this.no_of_bedrooms_to = newPropertyList.noOfBedroomsTo
        this.no_of_towers = newPropertyList.noOfTowers
        this.mLocationName = newPropertyList.locationName.toString()
        this.mDeveloperLogo = newPropertyList.developerLogo.toString()

    }

    /*CONST ends*/

    fun getAgentInformation(): String {

        // Each present part is appended with a " | " separator and the absent ones are skipped.
        // Name "A", number "123" and license "L1" give "A | 123 | Estate License: L1". With no
        // name, the result starts with " | ".
        var agentInformationText = ""
        //Form text
        if (agentName.isNotEmpty()) {
            agentInformationText += (agentName)
        }

        if (agentNumber.isNotEmpty()) {
            agentInformationText += (" | " + agentNumber)
        }

        if (agentCompany.isNotEmpty()) {
            agentInformationText += (" | " + agentCompany)
        }

        if (agentLicense.isNotEmpty()) {
            agentInformationText += (" | Estate License: " + agentLicense)
        }

        return agentInformationText
    }

    /**
     * Replaces the held list and sets the LiveData's value synchronously. LiveData's setValue must
     * run on the main thread, so this method must be called there. The same LiveData object is
     * returned on every call.
     */
    fun getPropertiesList(propertyList: ArrayList<PropertyListingViewModel>): MutableLiveData<ArrayList<PropertyListingViewModel>> {
        this.propertyList = propertyList
        propertyListMutable.value = this.propertyList
        return propertyListMutable
    }


    /**
     * Works like getPropertiesList but uses the separate new-property list and LiveData, so the
     * two lists never overwrite each other.
     */
    fun getNewPropertiesMutableList(newPropertiesList: ArrayList<PropertyListingViewModel>): MutableLiveData<ArrayList<PropertyListingViewModel>> {
        this.newPropertyList = newPropertiesList
        newPropertyListMutable.value = this.newPropertyList
        return newPropertyListMutable
    }

    fun getKeyWords(): List<String> {
        if (keywords.isNotEmpty()) {
            // Splits on bare commas without trimming, so "pool, gym" gives "pool" and " gym", and
            // a trailing comma gives a final empty entry.
            return keywords.split(",".toRegex())
        } else {
            return emptyList()
        }
    }


    fun getPropertyPostedTime(): String {
        if (postedTime.isNotEmpty()) {
            // The trailing 'Z' is matched as a literal and the time is read in UTC. A string that
            // does not match makes parse throw ParseException.
            var dateStrToDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(postedTime) as Date
            // Gives a phrase relative to the current time, rounded to at least whole minutes. For
            // example, 90 minutes ago reads as "1 hour ago".
            return DateUtils.getRelativeTimeSpanString(dateStrToDate.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

        } else {
            return ""
        }
    }

    fun getRedShoutOut(): String {
        return redShoutout
    }

    fun getRedShoutOutColor(): String {
        return redShoutoutColor
    }

    fun getGreenShoutOut(): String {
        return greenShoutout
    }

    fun getGreenShoutOutColor(): String {
        return greenShoutoutColor
    }

    fun getPriceRange(): String {

        // An empty price_from returns "" even when price_to is set. Otherwise "500k" and "800k"
        // give "500k - 800k", and "500k" with an empty price_to gives just "500k".
        if (price_from.isEmpty()) {
            return ""
        }
        var price_range = (price_from + " - " + price_to)

        if (price_to.isEmpty()) {
            price_range = price_from
        }

        if (price_from.isEmpty()) {
            price_range = price_to
        }

        return price_range
    }

    fun getBuiltYear(): String {
        if (launch_date.isEmpty()) {
            return ""
        }
        // Takes the first whitespace-separated token and its first four characters, so "2019-06-01
        // 00:00:00" gives "2019". A first token shorter than four characters, including an empty
        // one caused by leading whitespace, makes substring throw StringIndexOutOfBoundsException.
        var launch_date_split = launch_date.split("\\s".toRegex())
        if (launch_date_split.isNotEmpty()) {
            return launch_date_split[0].substring(0, 4)
        }
        return ""
    }

    fun getFirstCategory(): String {

        // "Condo,Serviced" gives "Condo" and ",Condo" gives "". A value without a comma is
        // returned whole.
        var categories = if (category.contains(",")) category.split(",".toRegex()) else emptyList()
        if (categories.isNotEmpty()) {
            return categories[0]
        }

        return category
    }

    fun getNewPropertyAddress(): String {
        // Shows "-" when there is no state. Otherwise the result is the state and mLocationName
        // joined by ", ", and mLocationName holds whatever the third constructor's toString()
        // produced.
        var newPropertyAddress = "-"
        if (location_state.isNotEmpty()) {
            newPropertyAddress = "${location_state}, ${mLocationName}"
        }

        return newPropertyAddress
    }
}
