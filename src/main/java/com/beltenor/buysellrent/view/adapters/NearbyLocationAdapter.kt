/*
 * Binds NearbyLocationViewModel items to NearbyLocationViewHolder rows, all inflated from
 * item_nearby_location. mType is fixed per adapter and also handed to each holder, which receives
 * it on every row. Only the values 1 and 2 are accepted. Because getItemViewType defers to the
 * base class, every row shares one view type and one recycling pool.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NearbyBinding
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.view.viewholders.NearbyLocationViewHolder
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel

import java.util.ArrayList

class NearbyLocationAdapter(
    var nearbyList: ArrayList<NearbyLocationViewModel>,
    var nearbyLocationsListener: NearbyLocationsListener,
    var mType: Int
) : RecyclerView.Adapter<NearbyLocationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyLocationViewHolder {
        // Both accepted branches inflate the same layout; the only difference is the mType value
        // passed on, which equals the branch value.
        return when (mType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_nearby_location,
                    parent,
                    false
                ) as NearbyBinding

                NearbyLocationViewHolder(binding, nearbyLocationsListener, mType)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_nearby_location,
                    parent,
                    false
                ) as NearbyBinding

                NearbyLocationViewHolder(binding, nearbyLocationsListener, mType)
            }
            else -> {
                // The error surfaces when RecyclerView first needs a row, not at construction, so
                // an empty list with a bad mType never throws.
                throw java.lang.IllegalArgumentException("Invalid type of data ")
            }
        }

    }

    override fun onBindViewHolder(holder: NearbyLocationViewHolder, position: Int) {
        holder.bind(nearbyList[position])
    }

    override fun getItemCount(): Int {
        return nearbyList.count()
    }

    /**
     * The base implementation returns 0 for every position, so the viewType seen by
     * onCreateViewHolder is always 0.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


}
