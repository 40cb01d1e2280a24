/*
 * Shows featured properties as rows built with data binding. onCreateViewHolder inflates
 * item_dashboard_featured_projects, casts its binding to NewPropertyBinding, and wraps it with the
 * shared DashboardListener in a FeaturedPropertiesViewHolder. onBindViewHolder then hands that
 * holder the PropertyThumbnailViewModel at the position. The row count follows propertiesList, so
 * changes to that list need a notify call.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewPropertyBinding
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.view.viewholders.FeaturedPropertiesViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

import java.util.ArrayList

class FeaturedPropertiesAdapter(
    var propertiesList: ArrayList<PropertyThumbnailViewModel>, var featuredPropertyListener: DashboardListener
) : RecyclerView.Adapter<FeaturedPropertiesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedPropertiesViewHolder {
        val binding = DataBindingUtil
            .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_dashboard_featured_projects, parent, false)
        // Throws ClassCastException if the layout's generated binding is not NewPropertyBinding.
        return FeaturedPropertiesViewHolder(binding as NewPropertyBinding, featuredPropertyListener)
    }

    override fun onBindViewHolder(holder: FeaturedPropertiesViewHolder, position: Int) {
        val `object` = propertiesList[position]
        holder.bind(`object`)
    }

    override fun getItemCount(): Int {
        return propertiesList.size
    }

}
