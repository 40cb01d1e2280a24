/*
 * Shows featured content items in a RecyclerView, with one data-bound row per entry. Each row is a
 * DashboardSmartContentViewHolder that gets the shared DashboardListener and is bound to the item
 * at its position.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.DashboardFeaturedContentBinding
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.view.viewholders.DashboardSmartContentViewHolder
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

class DashboardFeaturedContentAdapter(
    featuredList: List<DashboardFeaturedContentViewModel>,
    featuredListener: DashboardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list is picked up on the next count or bind, but nothing here notifies
     * RecyclerView of the change.
     */
    var featuredList = featuredList
    var featuredListener = featuredListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<DashboardFeaturedContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_dashboard_featured_content,
            parent,
            false
        )
        // The listener is captured at creation, so replacing featuredListener later affects only
        // holders built afterward.
        return DashboardSmartContentViewHolder(binding, featuredListener)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position comes from RecyclerView within getItemCount, so the index stays in range
        // while the list is unchanged.
        val featured = featuredList[position]

        (holder as DashboardSmartContentViewHolder).bind(featured)
    }

    override fun getItemCount(): Int {
        return featuredList.size
    }


}
