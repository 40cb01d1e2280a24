/*
 * Declares the callbacks a search-by-name screen receives: place results for keyword, property and
 * location searches, map markers, a chosen item flagged as a location or not, loading toggles,
 * errors and two empty-result cases.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname

import androidx.annotation.StringRes

import com.google.android.gms.maps.model.Marker
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel

import java.util.ArrayList

interface SearchByNameView : BaseView {
    fun searchByKeyWordResults(propertiesList: ArrayList<GooglePlacesViewModel>)
    fun propertyResults(propertyList: ArrayList<GooglePlacesViewModel>)
    fun mapMarkerOptionsResult(markerOptionList: ArrayList<Marker>)
    fun searchByKeyWordLocationsResult(locations: ArrayList<GooglePlacesViewModel>)
    fun selectedSearchItem(mGooglePlacesViewModel: GooglePlacesViewModel, isLocation: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun searchByLocationIsEmpty()
    fun searchByFilterIsEmpty()
    /**
     * Resolves the resource through the view's context and forwards the text, so implementers only
     * handle the String overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
}
