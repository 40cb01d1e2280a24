/*
 * Saves a map point as a LOCATION search and closes the screen. The typed name fills all three
 * name arguments, and the coordinates are passed as decimal strings.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap

import android.app.Activity

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.constants.SearchType

class SearchByMapPresenter(searchByMapView: SearchByMapView) : BasePresenter<SearchByMapView>(searchByMapView) {

    fun getCoordinateName(activity : Activity, latLng : LatLng,name : String) {
        AppUtils.setSearchType(activity,name,name,name,SearchType.LOCATION,"","", latLng.latitude.toString(), latLng.longitude.toString())
        activity.onBackPressed()
    }
}
