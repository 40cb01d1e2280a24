/*
 * Holds the display fields of one nearby place (id, title, subtitle, coordinates, distance, image)
 * and also serves as the holder for lists of such items exposed through LiveData. Each secondary
 * constructor copies a different model type into these fields. Any field a constructor leaves
 * unset keeps its default: id 1, empty strings, LatLng(0.0, 0.0) and image 0. getNearbyList and
 * getDetailNearBy publish a caller-built list and return the same LiveData instance on every call.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.model.DetailNearByModel
import com.beltenor.buysellrent.model.GooglePlacesModel
import com.beltenor.buysellrent.model.NearbyModel
import com.beltenor.buysellrent.model.nearbysearch.NearByPlacesDetailModel
import com.beltenor.buysellrent.model.nearbysearch.NearbyPlacesListModel
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities

class NearbyLocationViewModel : ViewModel {
    var id = 1
    var title = ""
    var subTitle = ""
    var latlng = LatLng(0.0, 0.0)
    var mDistance = ""
    var image = 0
    var nearbyMutableLiveData = MutableLiveData<ArrayList<NearbyLocationViewModel>>()
    var detailNearbyMutableLiveData = MutableLiveData<ArrayList<NearbyLocationViewModel>>()
    var nearbyList = ArrayList<NearbyLocationViewModel>()
    /**
     * Only the NearbyPlacesListModel constructor assigns this, so reading it on an item built any
     * other way throws UninitializedPropertyAccessException.
     */
    lateinit var mAmaneties : NearbyAmenities

    constructor()
    constructor(nearbyDetailModel: NearByPlacesDetailModel) {
        this.id = nearbyDetailModel.id
        this.title = nearbyDetailModel.title
        // For example, a distance of "3.456" becomes "3.46 KM". A non-numeric distance throws
        // NumberFormatException, and the default locale may use a comma as the decimal separator.
        this.subTitle =  String.format("%.2f",nearbyDetailModel.mDistance.toDouble()) + " KM"
        this.image = nearbyDetailModel.mImage
        this.latlng = nearbyDetailModel.mLatLng
        this.mDistance = nearbyDetailModel.mDistance
    }
    constructor(nearbyModel: NearbyModel) {
        this.id = nearbyModel.id
        this.image = nearbyModel.image
        this.title = nearbyModel.title
        this.subTitle = nearbyModel.subTitle
    }
    constructor(googlePlacesModel: GooglePlacesModel) {
        // A null title or subTitle throws NullPointerException here.
        this.title = googlePlacesModel.title!!
        this.subTitle = googlePlacesModel.subTitle!!
        this.latlng = googlePlacesModel.latLng
    }
    constructor(detailnearby: DetailNearByModel){
        this.title = detailnearby.title
        this.latlng = detailnearby.mLatLng
        this.image = detailnearby.image

    }

    constructor(nearbyModel: NearbyPlacesListModel) {
        this.id = nearbyModel.id
        this.image = nearbyModel.image
        this.title = nearbyModel.title
        this.subTitle = nearbyModel.subTitle
        this.mAmaneties = nearbyModel.amenities
    }

    fun getNearbyList(list: ArrayList<NearbyLocationViewModel>): MutableLiveData<ArrayList<NearbyLocationViewModel>> {

        // The caller's list is stored by reference, so later changes to it also show in the
        // published value.
        nearbyList = list
        // setValue must run on the main thread.
        nearbyMutableLiveData.setValue(nearbyList)
        return nearbyMutableLiveData
    }

    fun getDetailNearBy(detailNearBy: ArrayList<NearbyLocationViewModel>):MutableLiveData<ArrayList<NearbyLocationViewModel>>{
        detailNearbyMutableLiveData.setValue(detailNearBy)
        return detailNearbyMutableLiveData
    }
}
