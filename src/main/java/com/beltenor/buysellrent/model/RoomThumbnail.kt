/*
 * A mutable holder for one property listing: its display text, agent contact details, tags,
 * shortlist flag and map coordinates. Build it either empty and set fields one by one, or through
 * the full constructor, which copies each of its 25 arguments into the matching property. Most
 * fields are strings that default to empty, so values such as price or bedrooms are kept as text
 * and never parsed here.
 */
package com.beltenor.buysellrent.model

import java.util.ArrayList

class RoomThumbnail {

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
    /**
     * Each instance created with the empty constructor starts with its own fresh empty list.
     */
    var propertyTags = arrayListOf<String>()
    var postedTime = ""
    var listingType:Int = 0
    var isShortlist:Boolean = false
    /**
     * An instance whose coordinates are never set stays at 0.0, 0.0.
     */
    var latitude:Double = 0.0
    var longitude:Double = 0.0

    constructor()

    /**
     * The parameter order differs from the property order (listingType follows sqft, isShortlist
     * sits among the shoutouts), so callers must follow this order.
     */
    constructor(
        id: String,
        image: String,
        title: String,
        price: String,
        location: String,
        bedrooms: String,
        bathrooms: String,
        carparks: String,
        sqft: String,
        listingType: Int,
        greenShoutout: String,
        greenShoutoutColor: String,
        redShoutout: String,
        redShoutoutColor: String,
        isShortlist: Boolean,
        agentProfileImage: String,
        agentName: String,
        agentNumber: String,
        agentCompany: String,
        agentMessage: String,
        agentLicense: String,
        latitude: Double,
        longitude: Double,
        propertyTags: ArrayList<String>,
        postedTime: String
    ) {
        this.id = id
        this.image = image
        this.title = title
        this.price = price
        this.location = location
        this.bedrooms = bedrooms
        this.bathrooms = bathrooms
        this.carparks = carparks
        this.sqft = sqft
        this.listingType = listingType
        this.greenShoutout = greenShoutout
        this.greenShoutoutColor = greenShoutoutColor
        this.redShoutout = redShoutout
        this.redShoutoutColor = redShoutoutColor
        this.isShortlist = isShortlist
        this.agentProfileImage = agentProfileImage
        this.agentName = agentName
        this.agentNumber = agentNumber
        this.agentCompany = agentCompany
        this.agentMessage = agentMessage
        this.agentLicense = agentLicense
        this.latitude = latitude
        this.longitude = longitude
        // This stores the caller's list itself, so later changes the caller makes to that list
        // also show here.
        this.propertyTags = propertyTags
        this.postedTime = postedTime
    }
}
