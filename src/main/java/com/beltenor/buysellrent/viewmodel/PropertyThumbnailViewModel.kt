/*
 * Holds the display fields for one property thumbnail. Each secondary constructor maps a different
 * source model into the same string fields. Any field a source does not supply keeps its default,
 * such as "0" for the counts or "No location provided" for the location. The class also acts as a
 * holder for a list of its own instances: getPropertyList stores a list and publishes it through
 * propertyListMutable for observers. getImageUrl gives card binding the image URL that every
 * constructor except the no-argument one fills.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.model.PropertyThumbnail
import com.beltenor.starcore.models.classifiedbookmark.Data
import com.beltenor.starcore.models.dashboard.Featured
import com.beltenor.starcore.models.relatedProperty.DataItem

class PropertyThumbnailViewModel : ViewModel {

    var propId: String = ""
    var featuredImage:String = ""
    var propTitle: String = ""
    var propPrice:String = ""
    var propWishlist: String = ""
    var propAddress: String = ""
    var propImage: String = ""
    var mPostedTime: String = ""
    /**
     * Counts are kept as strings. The PropertyThumbnail and Featured constructors never set
     * bedrooms, bathrooms or car parks, so those thumbnails show "0" for each.
     */
    var mBedrooms: String = "0"
    var mBathrooms: String = "0"
    var mCarParks: String = "0" // carpark count
    var mSqft: String = ""
    var mLocation: String = "No location provided"
    /**
     * The same LiveData instance is returned by every getPropertyList call, so an observer
     * attached once sees each later list.
     */
    var propertyListMutable = MutableLiveData<ArrayList<PropertyThumbnailViewModel>>()
    var propertyList = ArrayList<PropertyThumbnailViewModel>()

    constructor()

    constructor(thumbnailProperty: PropertyThumbnail) {
        propId = thumbnailProperty.propId
        featuredImage = thumbnailProperty.featuredImage
        propTitle  = thumbnailProperty.propTitle
        propPrice = thumbnailProperty.propPrice
        propWishlist = thumbnailProperty.propWishlist
        propAddress = thumbnailProperty.propAddress
        propImage = thumbnailProperty.propImage
    }

    constructor(bookmarked : Data){
        propId = bookmarked.id.toString()
        propTitle = bookmarked.name.toString()
        propPrice = bookmarked.price
        propImage = bookmarked.thumbnail_url

        // A null or empty bath value leaves the "0" default in place instead of writing an empty
        // or null string.
        if(!bookmarked.bath.isNullOrEmpty()) {
            mBathrooms = bookmarked.bath
        }

        // carpark is converted with toString, so a null carpark would become the text "null"
        // rather than keeping "0".
        mCarParks = bookmarked.carpark.toString()

        mLocation  = bookmarked.location
    }

    constructor(thumbnailFeatured: Featured) {
        propId = thumbnailFeatured.id.toString()
        // featuredImage is set only when the URL has content. propImage, a few lines below, takes
        // the same URL with no such check.
        if (!thumbnailFeatured.thumbnailUrl.isNullOrEmpty()) {
            featuredImage = thumbnailFeatured.thumbnailUrl
        }
        propTitle = thumbnailFeatured.name
        propPrice = thumbnailFeatured.price
        propAddress = thumbnailFeatured.locationState
        propImage = thumbnailFeatured.thumbnailUrl
    }

    constructor(bookmarked : com.beltenor.starcore.models.newbookmark.Data){
        propId = bookmarked.id.toString()
        propTitle = bookmarked.propertyName
        propPrice = bookmarked.priceFrom
        propImage = bookmarked.thumbnailUrl
        mBathrooms = bookmarked.noOfBathroomsFrom.toString()
        mBedrooms = bookmarked.noOfBedroomsFrom.toString()
        mLocation  = bookmarked.location
    }

    constructor(relatedProperty: DataItem){
        propId = relatedProperty.id.toString()
        propTitle = relatedProperty.name.toString()
        propPrice = relatedProperty.price.toString()
        // The !! operators throw NullPointerException when thumbnailUrl or locationState is null,
        // so such a related item cannot be converted.
        propImage = relatedProperty.thumbnailUrl!!
        mLocation = relatedProperty.locationState!!
    }



    /**
     * Replaces propertyList with the given list and assigns it as the LiveData value. setValue
     * must run on the main thread. The same MutableLiveData is returned every time.
     */
    fun getPropertyList(list: ArrayList<PropertyThumbnailViewModel>): MutableLiveData<ArrayList<PropertyThumbnailViewModel>> {

        propertyList = list
        propertyListMutable.value = propertyList
        return propertyListMutable

    }


    fun getImageUrl(): String {
        return propImage
    }


}
