/*
 * Holds the display data for one property listing. The init block copies each constructor argument
 * into a mutable property of the same name. The only values it changes are the two shoutout
 * strings, each split at a pipe into label text and a colour with "#" added in front. Everything
 * else is stored as given and can be reassigned later.
 */
package com.beltenor.starcore.models

class PropertyListing(id: String, image: String, title: String, price: String, location: String, bedrooms: String, bathrooms: String, carparks: String, sqft: String, listingType: Int, greenShoutout: String, redShoutout: String, isShortlist: Boolean, agentProfileImage: String, agentName: String, agentNumber: String, agentCompany: String, agentMessage: String, agentLicense: String, propertyTags: ArrayList<String>, latitude: Double, longitude: Double, isAuction: Boolean, isSubSale: Boolean, isNewSale: Boolean, postedTime: String) {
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
    /**
     * Starts with the fixed default set in init, so it has a value even when the red shoutout
     * names no colour.
     */
    var redShoutoutColor: String = ""
    var agentProfileImage: String = ""
    var agentName: String = ""
    var agentNumber: String = ""
    var agentCompany: String = ""
    var agentMessage: String = ""
    var agentLicense: String = ""
    var propertyTags: ArrayList<String> = ArrayList()
    var postedTime: String = ""

    var listingType = 0
    var isShortlist = false
    var latitude = 0.0
    var longitude = 0.0
    var isAuction = false
    var isSubSale = false
    var isNewSale = false

    init {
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
        // A shoutout may carry its colour as "text|hex"
        this.greenShoutout = greenShoutout
        greenShoutoutColor = ""
        // Only the first two split pieces are read: "Open House|2e7d32|x" gives text "Open House"
        // and colour "#2e7d32", and the rest is dropped. A string with no pipe keeps its full text
        // and leaves the colour empty.
        if (greenShoutout.isNotEmpty() && this.greenShoutout.contains("|")) {
            val spl: List<String> = greenShoutout.split("|")
            this.greenShoutout = spl[0]
            greenShoutoutColor = "#" + spl[1]
        }
        this.redShoutout = redShoutout
        // Unlike green, red falls back to a fixed colour, so the red label never ends up with an
        // empty colour string.
        redShoutoutColor = "#ed1c24"
        if (redShoutout.isNotEmpty() && this.redShoutout.contains("|")) {
            val spl: List<String> = redShoutout.split("|")
            this.redShoutout = spl[0]
            redShoutoutColor = "#" + spl[1]
        }
        this.isShortlist = isShortlist

        this.agentProfileImage = agentProfileImage
        this.agentName = agentName
        this.agentNumber = agentNumber
        this.agentCompany = agentCompany
        this.agentMessage = agentMessage
        this.agentLicense = agentLicense
        // The caller's list instance is kept rather than copied, so later changes to it are seen
        // through this listing.
        this.propertyTags = propertyTags
        this.latitude = latitude
        this.longitude = longitude
        this.isAuction = isAuction
        this.isSubSale = isSubSale
        this.isNewSale = isNewSale
        this.postedTime = postedTime
    }
}
