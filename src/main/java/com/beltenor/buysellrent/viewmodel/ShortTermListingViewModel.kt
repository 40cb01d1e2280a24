/*
 * Holds the display data for one property card or one new-development detail screen, filled by
 * whichever secondary constructor matches the source model. The no-argument constructor leaves
 * every field at its default. Card fields come from ShortStayThumbnail or PropertyListing, and
 * development fields come from the dashboard NewProperty or the detail Data model. Getter methods
 * then reshape the raw strings for views: they join agent details, split keywords and categories,
 * turn a posted timestamp into relative text and cut a year out of the launch date. Two
 * MutableLiveData and list pairs let a caller push whole lists of PropertyListingViewModel items
 * for observers.
 */
package com.beltenor.buysellrent.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.buysellrent.model.ShortStayThumbnail
import com.beltenor.starcore.models.PropertyListing
import com.beltenor.starcore.models.dashboard.NewProperty
import com.beltenor.starcore.models.newproperties.Data
import java.text.SimpleDateFormat

/**
 * There is no primary constructor, so each secondary constructor first runs every property
 * initializer in declaration order and only then its body. Fields declared further down the class,
 * such as listingType or locationid, are therefore already at their defaults when a constructor
 * assigns them.
 */
class ShortTermListingViewModel : ViewModel {

    var id: String = ""
    var image: String = ""
    var title: String = ""
    var price: String = ""
    var location: String = ""
    var bedrooms: String = ""
    var bathrooms: String = ""
    var carparks: String = ""
    var sqft: String = ""
    var greenShoutout: String = ""
    var greenShoutoutColor: String = ""
    var redShoutout: String = ""
    var redShoutoutColor: String = ""
    var agentProfileImage: String =""
    var agentName: String =""
    var agentNumber: String =""
    var agentCompany: String =""
    var agentMessage: String =""
    var agentLicense: String =""

    var propertyTags: ArrayList<String> = arrayListOf()
    var postedTime: String = ""

    constructor(){}

    //////////////////////////////
    // For Property Details Page//
    //////////////////////////////
    var name: String = ""
    var location_state: String = ""
    var developer_location_id: String = ""

    var specialist_id: Int = 0
    var specialist_expiry: String=""
    var category: String = ""
    var tenure: String = ""
    var keywords: String = ""
    var reported: Int = 0

    var lowest_price: String = ""
    var lowest_rental: String = ""
    var highest_price: String = ""
    var highest_rental: String = ""
    var lat: String = ""
    var lng: String = ""
    var ranking: String = ""

    var domain: String = ""
    var created_on: String = ""
    var updated_at: String = ""
    var classified_ad_count: String = ""

    var photo_count: String = ""
    var cover_id: String = ""
    var featured: String = ""
    var wiki_id: String = ""

    var wiki_channel_id: String = ""
    var base_bid: String = ""
    var awards_enabled: String = ""
    var property_id: String = ""

    var launch_date: String = ""
    var estimate_completion: String = ""
    var website_url: String = ""
    var facebook_url: String = ""

    var youtube_url: String = ""
    var description: String? = ""
    var no_of_units: String = ""
    var built_up_from: String = ""
    var built_up_to: String = ""

    var price_from: String = ""
    var price_to: String = ""
    /**
     * This default stays unless the Data constructor overwrites it.
     */
    var maintenance_fee_psf: String = "0.00"//price per sqft
    var thumbnail_url: String? = ""
    var banner_url: String? = ""

    /**
     * These defaults remain in every instance not built from Data; parent_ids and user_id are not
     * reassigned anywhere in this class.
     */
    var created_at: String = "2017-09-26 20:22:01"
    var parent_ids: String = "49|2"
    var user_id: Int = 69779
    var expiry_date: String = "2017-10-07 00:00:00"
    var land_area_from=0
    var land_area_to=0

    /**
     * Each LiveData is paired with the list below it, and the matching get method replaces both
     * together.
     */
    var newPropertyListMutable: MutableLiveData<ArrayList<PropertyListingViewModel>> = MutableLiveData()
    var newPropertyList: ArrayList<PropertyListingViewModel> = arrayListOf()

    var mLocationName: String = ""
    var mDeveloperLogo: String = ""

    var propertyListMutable: MutableLiveData<ArrayList<PropertyListingViewModel>> = MutableLiveData()
    var propertyList: ArrayList<PropertyListingViewModel> = arrayListOf()

    /**
     * Sets only id, name, location_state and possibly thumbnail_url, so on such an instance
     * getPriceRange and getBuiltYear return "".
     */
    constructor(newPropertyFromDashboard : NewProperty){

        this.id = newPropertyFromDashboard.id.toString()

        // A null source leaves thumbnail_url at its "" default rather than null.
        if (newPropertyFromDashboard.thumbnailUrl != null)
            this.thumbnail_url = newPropertyFromDashboard.thumbnailUrl.toString()
        this.name = newPropertyFromDashboard.name

        this.location_state = newPropertyFromDashboard.locationState
    }

    /**
     * The parameter shadows the newPropertyList property, so inside this body the unqualified name
     * means the Data argument. Numeric sizes and unit counts are stored as text through toString.
     */
    constructor(newPropertyList : Data){

        this.id = newPropertyList.id.toString()

        locationid = newPropertyList.locationId
        location_state = newPropertyList.locationState
        launch_date = newPropertyList.launchDate
        developer_id = newPropertyList.developerId
        category = newPropertyList.category
        tenure = newPropertyList.tenure
        built_up_from = newPropertyList.builtUpFrom.toString()
        built_up_to = newPropertyList.builtUpTo.toString()
        // The safe call keeps description null when the source has none, which is why this field
        // is nullable.
        description=newPropertyList.description?.toString()
        created_on = newPropertyList.createdOn
        created_at = newPropertyList.createdAt
        expiry_date = newPropertyList.expiryDate
        highest_price = newPropertyList.highestPrice
        maintenance_fee_psf = newPropertyList.maintenanceFeePsf
        facebook_url = newPropertyList.facebookUrl
        website_url = newPropertyList.websiteUrl
        highest_rental = newPropertyList.highestRental
        highest_price = newPropertyList.highestPrice
        keywords = newPropertyList.keywords
        zoom = newPropertyList.zoom
        lat = newPropertyList.lat
        lng = newPropertyList.lng
        price_from = newPropertyList.priceFrom
        price_to = newPropertyList.priceTo
        lowest_price = newPropertyList.lowestPrice
        lowest_rental = newPropertyList.lowestRental
        banner_url = newPropertyList.bannerUrl
        // An empty or null source thumbnail keeps the "" default.
        if(!newPropertyList.thumbnailUrl.isNullOrEmpty()) {
            thumbnail_url = newPropertyList.thumbnailUrl
        }
        name = newPropertyList.name
        no_of_units = newPropertyList.noOfUnits.toString()
        no_of_bathrooms_from = newPropertyList.noOfBathroomsFrom
        no_of_bathrooms_to = newPropertyList.noOfBathroomsTo
        no_of_bedrooms_from = newPropertyList.noOfBedroomsFrom
        no_of_bedrooms_to = newPropertyList.noOfBedroomsTo
        no_of_towers = newPropertyList.noOfTowers
        // If these source values are nullable, a null becomes the literal text "null", which
        // getNewPropertyAddress would then show.
        mLocationName=newPropertyList.locationName.toString()
        mDeveloperLogo = newPropertyList.developerLogo.toString()
    }

    /**
     * Only the two card constructors set this; the other constructors leave 0.
     */
    var listingType: Int = 0

    var isShortlist: Boolean = false

    /**
     * Card coordinates are Doubles, kept apart from the string lat and lng that the Data
     * constructor fills.
     */
    var latitude: Double = 0.toDouble()

    var longitude: Double = 0.toDouble()

    var locationid: Int =0

    var developer_id =0

    var zoom=0

    var no_of_bathrooms_from: Int =0

    var no_of_bathrooms_to: Int = 0

    var no_of_bedrooms_from: Int = 0

    var no_of_bedrooms_to: Int = 0

    var no_of_towers: Int =0

    /**
     * Copies every card field, including agentMessage, with no conversion.
     */
    constructor (shortStayThumbnail : ShortStayThumbnail){
        this.id = shortStayThumbnail.id
        this.image = shortStayThumbnail.image
        this.title = shortStayThumbnail.title
        this.price = shortStayThumbnail.price
        this.location = shortStayThumbnail.location
        this.bedrooms = shortStayThumbnail.bedrooms
        this.bathrooms = shortStayThumbnail.bathrooms
        this.carparks = shortStayThumbnail.carparks
        this.sqft = shortStayThumbnail.sqft
        this.listingType = shortStayThumbnail.listingType
        this.greenShoutout = shortStayThumbnail.greenShoutout
        this.greenShoutoutColor = shortStayThumbnail.greenShoutoutColor
        this.redShoutout = shortStayThumbnail.redShoutout
        this.redShoutoutColor = shortStayThumbnail.redShoutoutColor
        this.isShortlist = shortStayThumbnail.isShortlist
        this.agentProfileImage = shortStayThumbnail.agentProfileImage
        this.agentName = shortStayThumbnail.agentName
        this.agentNumber = shortStayThumbnail.agentNumber
        this.agentCompany = shortStayThumbnail.agentCompany
        this.agentMessage = shortStayThumbnail.agentMessage
        this.agentLicense = shortStayThumbnail.agentLicense
        this.propertyTags=shortStayThumbnail.propertyTags
        this.latitude=shortStayThumbnail.latitude
        this.longitude=shortStayThumbnail.longitude
        this.postedTime = shortStayThumbnail.postedTime
    }

    /**
     * Mirrors the ShortStayThumbnail constructor, except that agentMessage is not assigned and so
     * stays "".
     */
    constructor (propertyListing : PropertyListing){
        this.id = propertyListing.id
        this.image = propertyListing.image
        this.title = propertyListing.title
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
        this.propertyTags=propertyListing.propertyTags
        this.latitude=propertyListing.latitude
        this.longitude=propertyListing.longitude
        this.postedTime = propertyListing.postedTime
    }

    /**
     * Appends each non-empty part with a " | " separator and skips empty ones. With no name,
     * number "012" and company "X" the result is " | 012 | X", starting with the separator. All
     * four empty gives "".
     */
    fun getAgentInformation(): String {
        var agentInfo = ""
        if (!this.agentName.isEmpty())
            agentInfo += this.agentName
        if (!this.agentNumber.isEmpty())
            agentInfo += " | ${this.agentNumber}"
        if (!this.agentCompany.isEmpty())
            agentInfo += " | ${this.agentCompany}"
        if (!this.agentLicense.isEmpty())
            agentInfo += " | Estate License: ${this.agentLicense}"
        return agentInfo
    }

    /**
     * The same LiveData instance comes back on every call, so an observer registered once sees
     * each later list. Assigning value through setValue must happen on the main thread.
     */
    fun getPropertiesList(list : ArrayList<PropertyListingViewModel>): MutableLiveData<ArrayList<PropertyListingViewModel>> {
        this.propertyList = list
        propertyListMutable.value = this.propertyList
        return this.propertyListMutable
    }
    /**
     * Works like getPropertiesList but on the separate new-property pair, so the two lists never
     * overwrite each other.
     */
    fun getNewPropertiesMutableList(list : ArrayList<PropertyListingViewModel>): MutableLiveData<ArrayList<PropertyListingViewModel>> {
        this.newPropertyList = list
        newPropertyListMutable.value = this.newPropertyList
        return this.newPropertyListMutable
    }

    /**
     * The empty check matters because splitting "" would give a one-element list [""]. Items are
     * not trimmed, so "a, b" yields "a" and " b".
     */
    fun getKeyWords(): List<String> {
        var keyWords: List<String> = emptyList()
        if(!keywords.isNullOrEmpty()) {
            keyWords = keywords.split(",")
        }
        return keyWords
    }

    /**
     * Parses postedTime with the default locale and time zone, then renders it relative to now at
     * minute resolution, for example "5 minutes ago". A string that does not match the pattern
     * throws ParseException, and nothing here catches it.
     */
    fun getPropertyPostedTime(): String {
        var time = ""
        if (!this.postedTime.isEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var parsedTime = sdf.parse(this.postedTime)
            val millis = parsedTime.time
            time = DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        }
        return time
    }

    /**
     * Only price_from is checked, so from "500" with an empty price_to gives "500 - ".
     */
    fun getPriceRange(): String {
        if(this.price_from.isNullOrEmpty()){
            return ""
        }else{
            return "${this.price_from} - ${this.price_to}"
        }
    }

    /**
     * Splits on whitespace and returns the first four characters of the first token. So
     * "YYYY-MM-DD hh:mm:ss" gives "YYYY". A first token shorter than four characters, as with
     * leading whitespace, makes substring throw.
     */
    fun getBuiltYear(): String {
        var keyWords: List<String> = emptyList()
        if(this.launch_date.isNullOrEmpty()){
            return ""
        }else{
            keyWords = this.launch_date.split("\\s".toRegex())
        }
        if(keyWords.isNotEmpty()){
            val word = keyWords[0]//extract the year from datetime
            return word.substring(0,4)
        }else{
            return ""
        }

    }

    /**
     * "Condo,Apartment" gives "Condo". Text without a comma, including "", is returned whole.
     */
    fun getFirstCategory(): String {
        var categories: List<String> =emptyList()
        if(this.category.contains(",")){
            categories = this.category.split(",")
        }
        return if(categories.isNotEmpty()) categories[0] else this.category
    }

    /**
     * The address is built up front but is used only when location_state is non-empty. With an
     * empty state the result is "-" even if mLocationName has a value. Otherwise it is "state,
     * name".
     */
    fun getNewPropertyAddress(): String {
        val address: String = "${this.location_state}, ${this.mLocationName}"

        var newAddress:String = ""
        if(this.location_state.isNullOrEmpty()) {
            newAddress = "-"
        }else {
            newAddress = address
        }

        return newAddress
    }

    /**
     * These four getters hand the shoutout text and colours to views unchanged.
     */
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

}
