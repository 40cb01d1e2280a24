/*
 * Interface for a room search results screen: it shows errors and loading, and receives either a
 * list of RoomListingViewModel or a failure callback.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.room

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

interface RoomSearchResultsView : BaseView {
    /**
     * Looks up the string resource through the view's context and passes the text on to the String
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
    fun showLoading()
    fun hideLoading()
    fun roomSearchResult(roomSearchList: ArrayList<RoomListingViewModel>)
    fun roomSearchFailed()
}
