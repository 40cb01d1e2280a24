/*
 * Feeds a RecyclerView of new-property listings. Each PropertyListingViewModel in propertiesList
 * becomes one row, inflated through data binding and wrapped in a DashboardNewPropertyViewHolder
 * that also receives the shared DashboardListener. RecyclerView reads getItemCount for the size
 * and getItemViewType for the row's listingType, then calls onCreateViewHolder and
 * onBindViewHolder for each visible position.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingNewHorizontalBinding
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.view.viewholders.DashboardNewPropertyViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import java.util.ArrayList

class DashboardNewProjectAdapter(var propertiesList: ArrayList<PropertyListingViewModel>, var propertyListener: DashboardListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it to parent
        // itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_listing_new_property_horizontal,
            parent,
            false
        )

        // This cast only succeeds while the layout generates PropertyListingNewHorizontalBinding;
        // otherwise it throws ClassCastException.
        return DashboardNewPropertyViewHolder(binding as PropertyListingNewHorizontalBinding, propertyListener)
    }

    override fun getItemViewType(position: Int): Int {
        return propertiesList[position].listingType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = propertiesList[position]
        (holder as DashboardNewPropertyViewHolder).bind(model)
    }

    override fun getItemCount(): Int {
        return propertiesList.size
    }
}
