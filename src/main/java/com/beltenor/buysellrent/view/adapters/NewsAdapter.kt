/*
 * Shows news story thumbnails in a RecyclerView. Each row inflates item_dashboard_news with data
 * binding into a NewsViewHolder that holds the shared DashboardListener. Rows are bound from
 * newsList by position, and there is a single view type.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewsBinding
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.view.viewholders.NewsViewHolder
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel

class NewsAdapter(
    var newsList: List<NewsStoriesThumbnailViewModel>,
    var newsListener: DashboardListener
) : RecyclerView.Adapter<NewsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: NewsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_dashboard_news, parent, false
        ) as NewsBinding
        return NewsViewHolder(binding, newsListener)

    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // The holder type is fixed by the adapter's generic parameter, so no cast is needed,
        // unlike the adapters typed on RecyclerView.ViewHolder.
        holder.bind(newsList[position])
    }

    override fun getItemCount(): Int {
        return newsList.size
    }


}
