/*
 * Lets the main search presenter send a chosen location area and error messages to its screen.
 */
package com.beltenor.buysellrent.ui.activities.search.mainsearch

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface MainSearchView : BaseView {

    fun setLocationArea(displayTerm: String, pName: String, lName: String, lat: String, lng: String)
    fun onQueryTextChange(newText: String)
    /**
     * Looks up the resource text through context, then passes it to the string overload.
     */
    fun showError(@StringRes errorResId: Int) {
        val error = context.getString(errorResId)
        showError(error)

    }
    fun showError(error: String)
}
