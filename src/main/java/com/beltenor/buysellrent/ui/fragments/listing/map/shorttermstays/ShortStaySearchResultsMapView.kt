package com.beltenor.buysellrent.ui.fragments.listing.map.shorttermstays

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

import java.util.ArrayList

interface ShortStaySearchResultsMapView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun getSearchResults(
        resultList: ArrayList<ShortTermListingViewModel>,
        totalRecords: Int
    )
    fun setLocationArea(displayTerm: String, pName: String, lName: String)
    /**
     * Resolves the resource through context and delegates to the String overload, so
     * implementers only handle String errors.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
}
