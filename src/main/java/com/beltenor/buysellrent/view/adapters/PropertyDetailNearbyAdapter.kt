/*
 * Lists nearby locations for a property detail screen. The row style comes from mType, fixed when
 * the adapter is built, rather than from per-item view types. Each created
 * PropertyDetailNearbyViewHolder gets the shared listener and mType. Binding passes
 * nearbyList[position] straight to the holder.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyDetailNearbyBinding
import com.beltenor.buysellrent.view.listeners.PropertyDetailNearByListener
import com.beltenor.buysellrent.view.viewholders.PropertyDetailNearbyViewHolder
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel

class PropertyDetailNearbyAdapter(
    var nearbyList: ArrayList<NearbyLocationViewModel>,
    var nearbyLocationsListener: PropertyDetailNearByListener,
    var mType: Int
) : RecyclerView.Adapter<PropertyDetailNearbyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyDetailNearbyViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // Only types 1 and 2 are supported; any other type is rejected
        when (mType) {
            // Types 1 and 2 inflate the same item_property_detail_nearby layout. They differ only
            // in the mType value handed to the holder, which is where any visual difference has to
            // come from.
            1 -> {
                val binding: PropertyDetailNearbyBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_property_detail_nearby, parent, false
                ) as PropertyDetailNearbyBinding
                return PropertyDetailNearbyViewHolder(binding, nearbyLocationsListener, mType)
            }
            2 -> {
                val binding: PropertyDetailNearbyBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_property_detail_nearby, parent, false
                ) as PropertyDetailNearbyBinding
                return PropertyDetailNearbyViewHolder(binding, nearbyLocationsListener, mType)
            }
            else -> throw IllegalArgumentException("Invalid type of data ")
        }
    }

    override fun onBindViewHolder(holder: PropertyDetailNearbyViewHolder, position: Int) {
        val node = nearbyList[position]
        holder.bind(node)

    }

    override fun getItemCount(): Int {
        return nearbyList.size
    }

    /**
     * Delegating to RecyclerView's default gives 0 for every position. All rows therefore share
     * one pool of holders, and mType alone decides their form.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
