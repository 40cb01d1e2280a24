/*
 * Holds the data for one short-stay listing thumbnail: property text, two shoutout labels with
 * their colors, agent contact details, tags, posting time, a listing type, a shortlist flag and
 * map coordinates. An instance is built either empty through the no-argument constructor or fully
 * through the positional one. Every field stays mutable, so callers can fill or change values
 * after construction.
 */
package com.beltenor.buysellrent.model

import java.util.ArrayList

class ShortStayThumbnail {
    var id: String = ""
    var image: String = ""
    var title: String = ""
    /**
     * Price, room counts, car parks and area are kept as strings exactly as given, and nothing in
     * this class parses or checks them.
     */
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
    var agentProfileImage: String = ""
    var agentName: String = ""
    var agentNumber: String = ""
    var agentCompany: String = ""
    var agentMessage: String = ""
    var agentLicense: String = ""
    var propertyTags: ArrayList<String> = arrayListOf()
    var postedTime: String = ""
    var listingType = 0
    var isShortlist = false

    /**
     * Coordinates default to 0.0, so an instance built without them reports 0.0, 0.0 rather than a
     * distinct missing value.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * This constructor only reassigns the same defaults the initializers already set, and it
     * leaves listingType, isShortlist and the coordinates at their initial values.
     */
    constructor() {
        id = ""
        image = ""
        title = ""
        price = ""
        location = ""
        bedrooms = ""
        bathrooms = ""
        carparks = ""
        sqft = ""
        greenShoutout = ""
        greenShoutoutColor = ""
        redShoutout = ""
        redShoutoutColor = ""
        agentProfileImage = ""
        agentName = ""
        agentNumber = ""
        agentCompany = ""
        agentMessage = ""
        agentLicense = ""
        propertyTags = arrayListOf()
        postedTime = ""
    }

    /**
     * The parameter order differs from the field order, so positional callers must follow this
     * list; swapping two adjacent String arguments still compiles.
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
        // The list reference is stored without copying, so later changes through either reference
        // are visible to both.
        this.propertyTags = propertyTags
        this.postedTime = postedTime
    }
}
