/*
 * Shows past searches in a RecyclerView. Each row is a data-bound layout whose holder receives the
 * shared listener when it is created and the search history model when it is bound.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.SearchHistoryDataBinding
import com.beltenor.buysellrent.view.listeners.SearchHistoryListener
import com.beltenor.buysellrent.view.viewholders.SearchHistoryViewHolder
import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel

class SearchHistoryAdapter(
    var searchHistoryList: ArrayList<SearchHistoryViewModel>,
    var searchHistoryListener: SearchHistoryListener
) : RecyclerView.Adapter<SearchHistoryViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SearchHistoryViewHolder(
            DataBindingUtil.inflate<SearchHistoryDataBinding>(
                inflater,
                R.layout.item_intelligent_search,
                parent,
                false
            ), searchHistoryListener
        )
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        val model = searchHistoryList[position]
        holder.bind(model)
    }

    override fun getItemCount(): Int {
        return searchHistoryList.size
    }

}
