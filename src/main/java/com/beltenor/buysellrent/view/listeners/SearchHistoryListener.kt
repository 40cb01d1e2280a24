/*
 * A callback that receives the SearchHistoryViewModel of a tapped history entry.
 */
package com.beltenor.buysellrent.view.listeners

import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel

interface SearchHistoryListener {
    fun onSearchHistoryItemClicked(searchTerms: SearchHistoryViewModel)
}
