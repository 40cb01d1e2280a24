/*
 * Wraps one place's title, subtitle and coordinates from a GooglePlacesModel as a view model. It
 * also publishes a list of places through a LiveData that getPlacesList updates.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.model.GooglePlacesModel

import java.util.ArrayList

class GooglePlacesViewModel constructor() : ViewModel() {
    var title: String = ""
    var subTitle: String = ""
    /**
     * Starts at latitude and longitude zero until a model supplies real coordinates.
     */
    var latlng: LatLng = LatLng(0.0, 0.0)

    var nearbyMutableLiveData: MutableLiveData<ArrayList<GooglePlacesViewModel>> = MutableLiveData<ArrayList<GooglePlacesViewModel>>()

    var nearbyList: ArrayList<GooglePlacesViewModel> = ArrayList()

    constructor(googlePlacesModel: GooglePlacesModel) : this() {
        title = googlePlacesModel.title
        subTitle = googlePlacesModel.subTitle
        latlng = googlePlacesModel.latLng
    }

    /**
     * Stores the list reference unchanged, sets it on the main thread and returns the same
     * LiveData object on each call.
     */
    fun getPlacesList(list: ArrayList<GooglePlacesViewModel>): MutableLiveData<ArrayList<GooglePlacesViewModel>> {
        nearbyList = list
        nearbyMutableLiveData.setValue(nearbyList)
        return nearbyMutableLiveData
    }

}
