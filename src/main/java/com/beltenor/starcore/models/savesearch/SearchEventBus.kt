/*
 * Carries one set of search filters as plain strings plus an OR flag. An instance can be built
 * empty and then filled through its mutable properties, or built fully in one call through the
 * second constructor, which copies every argument into its matching property.
 */
package com.beltenor.starcore.models.savesearch

class SearchEventBus {

    /**
     * Each string filter defaults to empty, and an instance made with the no-argument constructor
     * keeps these values until they are set.
     */
    var displayTerm = ""
    var searchTerm = ""
    var bedrooms = ""
    var bathrooms = ""
    var carparks = ""
    var minBudget = ""
    var maxBudget = ""
    var minYear = ""
    var maxYear = ""
    var minBuiltUp = ""
    var maxBuildUp = ""
    var rentType = ""
    var rentTenure = ""
    var moveInDate = ""
    var searchKeyword = ""
    var locationTerm = ""
    var areaIds = ""
    var mLocationId = ""
    var mPropertyId = ""
    var mLat = ""
    var mLng = ""
    /**
     * Stays false unless it is passed to the full constructor or set afterwards.
     */
    var orSearch: Boolean = false

    constructor()

    /**
     * Positional callers must pass propertyId before locationId, which is the reverse of the
     * property order above, followed by lat and then lng.
     */
    constructor(displayTerm: String, searchTerm: String,
                bedrooms: String,
                bathrooms: String,
                carparks: String,
                minBudget: String,
                maxBudget: String,
                minYear: String,
                maxYear: String,
                minBuiltUp: String,
                maxBuildUp: String,
                rentType: String,
                rentTenure: String,
                moveInDate: String,
                searchKeyword: String,
                locationTerm: String,
                areaIds: String,
                orSearch : Boolean,
                propertyId: String,
                locationId: String,
                lat: String,
                lng: String
        )
    {
        this.displayTerm = displayTerm
        this.searchTerm = searchTerm
        this.bedrooms = bedrooms
        this.bathrooms = bathrooms
        this.carparks = carparks
        this.minBudget = minBudget
        this.maxBudget = maxBudget
        this.minYear = minYear
        this.maxYear = maxYear
        this.minBuiltUp = minBuiltUp
        this.maxBuildUp = maxBuildUp
        this.rentType = rentType
        this.rentTenure = rentTenure
        this.moveInDate = moveInDate
        this.searchKeyword = searchKeyword
        this.locationTerm = locationTerm
        this.areaIds = areaIds
        this.orSearch = orSearch
        // Each argument is assigned by name (locationId to mLocationId, propertyId to
        // mPropertyId), so the swapped parameter order does not mix up the two values.
        this.mLocationId = locationId
        this.mPropertyId = propertyId
        this.mLat = lat
        this.mLng = lng
    }
}
