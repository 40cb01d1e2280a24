/*
 * Declares the callbacks that a search screen implements to receive its search history, a page of
 * property results with their total count, and newly listed properties with their own total.
 * getSearchResults also has a form that takes no arguments.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.search

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel

import java.util.ArrayList

interface IntelligentSearchView : BaseView {
    fun onGetSearchHistory(searchHistoryList: ArrayList<SearchHistoryViewModel>)
    fun getSearchResults(
        resultList: ArrayList<PropertyListingViewModel>,
        totalResults: Int
    )

    fun getSearchResults()
    fun getNewProperty(
        newPropertyList: ArrayList<PropertyListingViewModel>,
        newPropertyTotal: Int
    )

}
