/*
 * Declares the callbacks the map presenter drives: search results with their total count, a map
 * location with radius, and loading and error display; the resource-id showError resolves its text
 * through the view's context.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import java.util.ArrayList

interface SearchResultsMapView : BaseView {

    fun getSearchResults(
        resultList: ArrayList<PropertyListingViewModel>,
        totalRecords: Int
    )

    fun showError(error: String)

    fun hideLoading()

    fun showLoading()

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun setLocationArea(
        displayTerm: String,
        pName: String,
        lName : String,
        lat : String,
        lng : String,
        radius : Int)
}
