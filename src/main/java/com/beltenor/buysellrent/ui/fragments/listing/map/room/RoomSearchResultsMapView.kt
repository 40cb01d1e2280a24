/*
 * Callbacks the room map presenter uses to report loading, errors, a page of room results with its
 * total, and area names.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map.room

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

import java.util.ArrayList

interface RoomSearchResultsMapView : BaseView {

    fun showLoading()
    fun hideLoading()

    /**
     * Resolves the string resource through the view's context and passes the text to the String
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun getSearchResults(
        resultList: ArrayList<RoomListingViewModel>,
        totalRecords: Int
    )

    fun setLocationArea(
        displayTerm: String,
        pName: String,
        lName: String
    )
}
