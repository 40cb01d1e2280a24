/*
 * Callback contract the school-search presenter uses to deliver school, keyword and location
 * results, marker lists, loading state and errors to the screen.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.Marker
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel
import java.util.ArrayList

interface SearchBySchoolView : BaseView {

    fun schoolResults(schoolList: ArrayList<GooglePlacesViewModel>)

    fun searchByKeyWordResults(schoolList: ArrayList<GooglePlacesViewModel>)

    fun searchByKeyWordLocationsResult(locations: java.util.ArrayList<GooglePlacesViewModel>)

    fun searchByLocationIsEmpty()

    fun searchByFilterIsEmpty()

    fun selectedSearchItem(mGooglePlacesViewModel: GooglePlacesViewModel, isLocation: Boolean)

    fun mapMarkerOptionsResult(markerOptionList: ArrayList<Marker>)

    fun showLoading()

    fun hideLoading()

    /**
     * Resolves the resource through the view's context and passes it to the String overload, so
     * implementers need only handle that one.
     */
    fun showError(@StringRes errorResId: Int) {
        val error = context.getString(errorResId)
        showError(error)
    }

    fun showError(error: String)
}
