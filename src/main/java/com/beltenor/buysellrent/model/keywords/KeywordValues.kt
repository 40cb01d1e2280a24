package com.beltenor.buysellrent.model.keywords

/**
 * One stored autocomplete entry (area, district, property, station, school or history). Instances
 * live in Paper inside Keywords, so the class keeps a no-argument constructor and every field
 * starts with a usable value: coordinates "0.0", texts "".
 */
class KeywordValues() {
    var title: String? = null
    var subTitle: String = ""
    var category: String = ""
    var latitude: String = "0.0"
    var longitude: String = "0.0"
    var locationId: String = ""
    var propertyId: String = ""
    var areaIds: String = ""
    var propertyTerm: String = ""
    var locationTerm: String = ""

    /** True for entries searched around their coordinates (stations and schools). */
    var isNearby: Boolean = false

    /** For history entries: true when both a property term and a location term were searched. */
    var searchByOptions: Boolean = false

    /**
     * Station or school suggestion, located by its coordinates only.
     */
    constructor(title: String, subTitle: String, category: String, latitude: String, longitude: String, isNearby: Boolean) : this() {
        this.title = title
        this.subTitle = subTitle
        this.category = category
        this.latitude = latitude
        this.longitude = longitude
        this.isNearby = isNearby
    }

    /**
     * Area, district or property suggestion, with the ids the search sends.
     */
    constructor(title: String, subTitle: String, category: String, latitude: String, longitude: String,
                locationId: String, propertyId: String, isNearby: Boolean) : this(title, subTitle, category, latitude, longitude, isNearby) {
        this.locationId = locationId
        this.propertyId = propertyId
    }

    /**
     * History entry: the search terms used, so the search can be repeated.
     */
    constructor(title: String, subTitle: String, category: String, searchByOptions: Boolean, areaIds: String,
                propertyTerm: String, locationTerm: String, latitude: String, longitude: String,
                locationId: String, propertyId: String) : this() {
        this.title = title
        this.subTitle = subTitle
        this.category = category
        this.searchByOptions = searchByOptions
        this.areaIds = areaIds
        this.propertyTerm = propertyTerm
        this.locationTerm = locationTerm
        this.latitude = latitude
        this.longitude = longitude
        this.locationId = locationId
        this.propertyId = propertyId
    }
}
