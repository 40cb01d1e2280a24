/*
 * Shows one search history entry in a recycled list row and reports taps to SearchHistoryListener.
 * Each call to bind sets the binding variable, applies it at once, and installs a click listener
 * tied to that entry.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.databinding.SearchHistoryDataBinding
import com.beltenor.buysellrent.view.listeners.SearchHistoryListener
import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel

class SearchHistoryViewHolder(val searchHistoryBinding : SearchHistoryDataBinding,
                                    var searchListener : SearchHistoryListener) : RecyclerView.ViewHolder(searchHistoryBinding.root){

    fun bind(searchHistory: SearchHistoryViewModel)
    {
        searchHistoryBinding.searchhistory = searchHistory
        searchHistoryBinding.executePendingBindings()


        itemView.setOnClickListener {
            // Taps on an entry whose searchTerm is null are ignored, so the listener only ever
            // gets entries that carry a term.
            if(searchHistory.searchTerm != null){
                searchListener.onSearchHistoryItemClicked(searchHistory)
            }
        }

    }

}
