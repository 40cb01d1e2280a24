/*
 * Groups the thirteen criteria of a saved search into one object. Its mutable properties are
 * filled once, in the init block, from the constructor arguments.
 */
package com.beltenor.starcore.models.savesearch

class SaveSearchModel(
    title: String, term: String, propertyType: String, minPrice: String, maxPrice: String,
    bedroom: String, bathroom: String, minBuilding: String, maxBuilding: String, tenure: String,
    keyword: String, carPark: String, type: String
) {

    var title = ""
    var search_term = ""
    var property_type = ""
    var min_price = ""
    var max_price = ""
    var bedroom = ""
    var bathroom = ""
    var min_building = ""
    var max_building = ""
    var tenure = ""
    var keyword = ""
    var car_park = ""
    var type = ""

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the empty defaults above and replaces them. Parameters such as term, propertyType and
     * minPrice are stored in differently named snake_case properties.
     */
    init {
        this.title = title
        this.bathroom = bathroom
        this.bedroom = bedroom
        this.search_term = term
        this.property_type = propertyType
        this.min_price = minPrice
        this.max_price = maxPrice
        this.car_park = carPark
        this.tenure = tenure
        this.keyword = keyword
        this.type = type
        this.max_building = maxBuilding
        this.min_building = minBuilding
    }
}
