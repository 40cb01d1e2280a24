package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.Marker
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel

/**
 * Callbacks the presenter uses to push search results, map markers and loading state to the
 * screen.
 */
interface SearchByLrtView : BaseView {

    /**
     * Initializes nearby LRT stations to be displayed
     * @param trainList Nearby LRT stations retrieved by google
     */
    fun trainResults(trainList: ArrayList<GooglePlacesViewModel>)

    /**
     * Initializes trainList autocomplete search (suggestion)
     * @param trainList search result by LRT
     */
    fun searchByKeyWordResults(trainList: ArrayList<GooglePlacesViewModel>)

    /**
     * Initializes location autocomplete search (suggestion)
     * @param locations search result by location
     */
    fun searchByKeyWordLocationsResult(locations: ArrayList<GooglePlacesViewModel>)

    /**
     * Clears search by location adapter
     */
    fun searchByLocationIsEmpty()

    /**
     * Clears train stations adapter
     */
    fun searchByFilterIsEmpty()

    /**
     * Clears search by LRT result
     */
    fun clearSearchResultByLRTAdapter()

    fun showLoading()

    fun hideLoading()

    /**
     * Receives both forms of error, because the resource-id overload forwards here.
     */
    fun showError(error: String)

    /**
     * Markers the presenter placed on the map; the view keeps them so it can find one by title.
     */
    fun mapMarkerOptionsResult(markerOptionList: ArrayList<Marker>)

    /**
     * When a search is made (LRT or location), method will get nearby stations and update screen
     * @param mGooglePlacesViewModel search result
     * @param isLocation special treat for the search if location is entered.
     */
    fun selectedSearchItem(mGooglePlacesViewModel: GooglePlacesViewModel, isLocation: Boolean)

    /**
     * Resolves the id through context, so implementers only need to handle the text form.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

}
