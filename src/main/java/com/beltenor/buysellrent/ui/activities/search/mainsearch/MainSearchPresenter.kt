/*
 * Fetches location keyword suggestions for a typed query and loads them into the search view's
 * autocomplete list, and passes a picked map coordinate to the view as a location area. Keyword
 * results arrive through a callback, and both success and failure set the activity's search flag
 * back to true.
 */
package com.beltenor.buysellrent.ui.activities.search.mainsearch

import android.app.Activity

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.starcore.calls.ApiKeywords
import com.beltenor.starcore.models.keywords.LocationKeywordsResponse

class MainSearchPresenter
(mainSearchView: MainSearchView) : BasePresenter<MainSearchView>(mainSearchView) {

    // The activity must be a MainSearchActivity, because both callbacks cast it. On success the
    // search index is cleared before parsing, and the view's list is cleared and refilled before
    // the view is notified.
    fun getSearchKeywords(activity: Activity, queryText: String, cast: FilterMaterialSearchView) {
       ApiKeywords.getInstance().getLocationKeywords(activity, queryText, object : ApiKeywords.LocationKeywordsCallBack {
            override fun onLocationKeywordsSuccess(keywords: LocationKeywordsResponse) {
                AutoCompleteParser.clearSearchIndex()
                AutoCompleteParser.autoCompletePresenterParser(activity, keywords, cast)
                cast.clear()
                AutoCompleteParser.setSearchViews(activity, cast, false)
                cast.notifyDataChanged()
                (activity as MainSearchActivity).search = true
            }

            override fun onKeywordsFailed() {
                (activity as MainSearchActivity).search = true
            }

        })
    }



    fun getCoordinateName(displayTerm: String, activity: Activity, latLng: LatLng) {
        // The place and locality names are left empty, and the coordinates become strings, so a
        // latitude of 51.5 becomes "51.5".
        view.setLocationArea(displayTerm, "", "", "" + latLng.latitude, "" + latLng.longitude)

    }


}
