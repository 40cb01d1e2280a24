/*
 * Wraps one saved search record (day, time, date and its SearchTerms) and turns each search field
 * into a display string, mapping absent values to "Any", "" or "0". Most getters first check
 * searchTerm, then the field, and several also treat the literal text "null" as absent. The
 * isXEmpty checks reuse the count getters by comparing against the "0" they return. An instance
 * built with no arguments can publish a list of such records through getMutableSearchHistory.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.mysearchs.Data
import com.beltenor.starcore.models.mysearchs.SearchTerms

import java.util.ArrayList

/**
 * A row built from Data fills the four search fields, while an instance built with no arguments
 * keeps the empty defaults and is only useful for its LiveData.
 */
class SearchHistoryViewModel : ViewModel {

    var searchDay: String =""
    var searchTime: String =""
    var searchDate: String =""
    var searchTerm: SearchTerms?=null

    /**
     * Created empty for each instance and holds whatever list getMutableSearchHistory last set.
     */
    private var searchHistoryMutable: MutableLiveData<ArrayList<SearchHistoryViewModel>> = MutableLiveData()

    constructor(searchHistory: Data) : super() {
        this.searchDate=searchHistory.date
        this.searchDay=searchHistory.day
        this.searchTime=searchHistory.time
        this.searchTerm=searchHistory.searchTerms
    }

    constructor() : super() {}

    fun getMutableSearchHistory(list: ArrayList<SearchHistoryViewModel>) : MutableLiveData<ArrayList<SearchHistoryViewModel>>{
        // Each call replaces the previous list and notifies active observers; setting value this
        // way must happen on the main thread.
        searchHistoryMutable.value = list
        return searchHistoryMutable
    }

    fun getFullDate():String{
        // With day "D", time "T" and date "X" this gives "D T X"; empty parts leave doubled
        // spaces.
        return "${searchDay} ${searchTime} ${searchDate}"
    }

    fun getType():String {
        // Falls back to "Any" where getPropertyType, reading the same field, falls back to "".
        return  if (searchTerm==null) "Any" else if (searchTerm!!.propertyType == null) "Any" else searchTerm!!.propertyType.toString()
    }

    fun getPropertyName(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.propertyName == null) "" else searchTerm!!.propertyName
    }

    fun getLocation(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.locationName == null) "" else searchTerm!!.locationName
    }


    // A missing, empty or "null" value counts as zero
    fun getBathroom(): String{
        return if (searchTerm==null) "0" else if (searchTerm!!.bathroom == null || searchTerm!!.bathroom.isEmpty()) "0" else if (searchTerm!!.bathroom == "null") "0" else searchTerm!!.bathroom
    }

    fun getBedroom(): String{
        // Unlike getBathroom and getCarPark, only a null bedroom maps to "0"; any other value goes
        // through toString.
        return if (searchTerm==null) "0" else if (searchTerm!!.bedroom == null) "0" else searchTerm!!.bedroom.toString()
    }

    fun getCarPark(): String{
        // The toString comparison makes a stored "null" text read as zero as well.
        return if (searchTerm==null) "0" else if (searchTerm!!.carpark == null) "0" else if (searchTerm!!.carpark.toString() == "null") "0" else searchTerm!!.carpark.toString()
    }

    fun getPriceRange(): String{
        return searchTerm!!.priceRange
    }

    fun getMinPrice(): String{
        // A blank string form also yields "0", so callers cannot tell an unset price from a blank
        // one.
        return if (searchTerm==null) "0" else if (searchTerm!!.minPrice==null || searchTerm!!.minPrice.toString()=="") "0" else searchTerm!!.minPrice.toString()
    }

    fun getMaxPrice(): String{
        return if (searchTerm==null) "0" else if (searchTerm!!.maxPrice==null || searchTerm!!.maxPrice.toString()=="") "0" else searchTerm!!.maxPrice.toString()
    }

    fun getMinBuild(): String{
        return if (searchTerm==null) "0" else if (searchTerm!!.minBuiltup==null || searchTerm!!.minBuiltup.toString()=="") "0" else searchTerm!!.minBuiltup.toString()
    }

    fun getMaxBuild(): String{
        return if (searchTerm==null) "0" else if (searchTerm!!.maxBuiltup==null || searchTerm!!.maxBuiltup.toString()=="") "0" else searchTerm!!.maxBuiltup.toString()
    }

    fun getTenure(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.tenure == null) "" else if (searchTerm!!.tenure.toString() == "null") "" else searchTerm!!.tenure.toString()
    }

    fun getKeywords(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.keywords == null) "" else searchTerm!!.keywords.toString()
    }

    fun getPropertyType(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.propertyType == null) "" else searchTerm!!.propertyType.toString()
    }

    fun isCarParkEmpty(): Boolean{
        // Depends on the "0" sentinel from getCarPark, so a real stored value of 0 also counts as
        // empty.
        return if(getCarPark()=="0") true else false
    }

    fun isBedroomEmpty(): Boolean{
        return if(getBedroom()=="0") true else false
    }

    fun isBathroomEmpty(): Boolean{
        return if(getBathroom()=="0") true else false
    }


    fun getLocationId(): String{
        // Absent ids come back as "" rather than "0", so callers should test for emptiness, not
        // zero.
        return if (searchTerm==null) "" else if (searchTerm!!.locationId == null) "" else if (searchTerm!!.locationId.toString()=="null") "" else searchTerm!!.locationId.toString()
    }

    fun getPropertyId(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.propertyId == null) "" else if (searchTerm!!.propertyId.toString()=="null") "" else searchTerm!!.propertyId.toString()
    }

    fun getLat(): String{
        // Coordinates and radius also use "" when absent, including a stored "null" text.
        return if (searchTerm==null) "" else if (searchTerm!!.lat == null) "" else if (searchTerm!!.lat.toString()=="null") "" else searchTerm!!.lat
    }

    fun getLng(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.lng == null) "" else if (searchTerm!!.lng.toString()=="null") "" else searchTerm!!.lng.toString()
    }

    fun getRadius(): String{
        return if (searchTerm==null) "" else if (searchTerm!!.radius == null) "" else if (searchTerm!!.radius.toString()=="null") "" else searchTerm!!.radius.toString()
    }

}
