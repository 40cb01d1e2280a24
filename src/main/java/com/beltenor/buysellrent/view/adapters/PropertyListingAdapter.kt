/*
 * Drives a property listing RecyclerView whose rows come in several layouts. getItemViewType reads
 * listingType from each PropertyListingViewModel. onCreateViewHolder maps that type to a binding
 * and holder class. onBindViewHolder repeats the same mapping to cast the holder before binding.
 * addMore appends further results to the same list and refreshes the whole view.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewPropertyListingBinding
import com.beltenor.buysellrent.databinding.PropertyListingBasicBinding
import com.beltenor.buysellrent.databinding.PropertyListingDeluxBinding
import com.beltenor.buysellrent.databinding.PropertyListingDeluxeTwoBinding
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.view.viewholders.NewPropertyListingViewHolder
import com.beltenor.buysellrent.view.viewholders.PropertyListingBasicViewHolder
import com.beltenor.buysellrent.view.viewholders.PropertyListingDeluxeTwoViewHolder
import com.beltenor.buysellrent.view.viewholders.PropertyListingDeluxeViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

/**
 * Picks one of four row layouts per item from listingType on its PropertyListingViewModel.
 */
class PropertyListingAdapter(
    var propertiesList: ArrayList<PropertyListingViewModel>,
    var propertyListener: PropertyListingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is the listingType returned by getItemViewType. 0 gives the new-property row, 1
     * basic, 2 deluxe two, and any other value, negative ones included, the deluxe row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                val binding: NewPropertyListingBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_listing_new_property, parent, false
                ) as NewPropertyListingBinding
                return NewPropertyListingViewHolder(binding, propertyListener)
            }
            1 -> {
                val binding: PropertyListingBasicBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_listing_basic, parent, false
                ) as PropertyListingBasicBinding
                return PropertyListingBasicViewHolder(binding, propertyListener)
            }

            2 -> {
                val binding: PropertyListingDeluxeTwoBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_listing_deluxe_two, parent, false
                ) as PropertyListingDeluxeTwoBinding
                return PropertyListingDeluxeTwoViewHolder(binding, propertyListener)
            }

            else -> {
                val binding: PropertyListingDeluxBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_listing_deluxe, parent, false
                ) as PropertyListingDeluxBinding
                return PropertyListingDeluxeViewHolder(binding, propertyListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = propertiesList[position]

        // This must mirror the branches in onCreateViewHolder exactly. Otherwise the cast fails
        // with a ClassCastException. For example, listingType 7 falls to else here and there, so
        // it gets a PropertyListingDeluxeViewHolder both times.
        when (getItemViewType(position)) {
            0 -> (holder as NewPropertyListingViewHolder).bind(model)
            1 -> (holder as PropertyListingBasicViewHolder).bind(model)
            2 -> (holder as PropertyListingDeluxeTwoViewHolder).bind(model)
            else -> (holder as PropertyListingDeluxeViewHolder).bind(model)
        }
    }

    override fun getItemCount(): Int {
        return propertiesList.size
    }

    /**
     * The type is read from the current list, so a model's listingType should not change while its
     * row is on screen.
     */
    override fun getItemViewType(position: Int): Int {
        return propertiesList[position].listingType
    }

    /**
     * Appends to propertiesList itself, the same ArrayList passed in at construction.
     * notifyDataSetChanged then rebinds every row, even when moreList is empty.
     */
    fun addMore(moreList: ArrayList<PropertyListingViewModel>) {

        propertiesList.addAll(moreList)
        notifyDataSetChanged()
    }
}
