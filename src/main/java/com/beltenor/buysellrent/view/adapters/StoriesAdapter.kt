/*
 * Shows featured-content view models as rows built from one data-binding layout, and every holder
 * gets the listener given to the constructor.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.DashboardFeaturedContentBinding
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.view.viewholders.StoriesViewHolder
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

class StoriesAdapter(var featuredList: List<DashboardFeaturedContentViewModel>,
                     var featuredListener: SmartContentListener) : RecyclerView.Adapter<StoriesViewHolder>() {
    /**
     * Every row uses the featured-content layout, so viewType is ignored and one holder kind
     * serves the whole list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: DashboardFeaturedContentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_dashboard_featured_content, parent, false)
        return StoriesViewHolder(binding, featuredListener)
    }

    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        // Binds by index into featuredList. Because featuredList is a var, a replacement list
        // needs a notify call so that the item count and the rows stay in step.
        holder.bind(featuredList[position])
    }

    override fun getItemCount(): Int {
        return featuredList.size
    }
}
