/*
 * Renders PropertyListingViewModel items as horizontal new-property cards. Every row uses
 * item_listing_new_property_horizontal and a NewPropertyHorizontalViewHolder, which receives the
 * shared listener and the isDashboard flag. getItemViewType returns each item's listingType, so
 * RecyclerView keeps a separate recycling pool per listingType. onCreateViewHolder ignores
 * viewType and builds the same holder for every pool.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingNewHorizontalBinding
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.view.viewholders.newproperty.NewPropertyHorizontalViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

class NewPropertyHorizontalListingAdapter(
    var propertiesList: List<PropertyListingViewModel>,
    var propertyListener: NewPropertyListener,
    var isDashboard: Boolean

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val bindingNew = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_listing_new_property_horizontal,
            parent,
            false
        ) as PropertyListingNewHorizontalBinding
        return NewPropertyHorizontalViewHolder(bindingNew, propertyListener, isDashboard)
    }

    /**
     * The cast cannot fail because onCreateViewHolder only ever builds
     * NewPropertyHorizontalViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewPropertyHorizontalViewHolder).bind(propertiesList[position]);
    }

    override fun getItemCount(): Int {
        return propertiesList.count()
    }

    /**
     * This reads the item itself, so the position must lie within propertiesList. Two items with
     * listingType 1 and 2 would land in different pools even though their holders are identical.
     */
    override fun getItemViewType(position: Int): Int {
        return propertiesList[position].listingType
    }
}
