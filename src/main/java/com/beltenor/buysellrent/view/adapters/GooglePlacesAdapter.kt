/*
 * Shows nearby places, one GooglePlacesViewModel per row, through data-bound
 * GooglePlacesViewHolder instances that share a NearbyLocationsListener. Rows and count read only
 * nearbyList. Within this adapter, nearbyListFiltered is touched only by clearList, which empties
 * both lists and refreshes the view.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.GooglePlacesBinding
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.view.viewholders.GooglePlacesViewHolder
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel

import java.util.ArrayList

class GooglePlacesAdapter(
    var nearbyList: ArrayList<GooglePlacesViewModel>,
    var nearbyLocationsListener: NearbyLocationsListener,
    var nearbyListFiltered: ArrayList<GooglePlacesViewModel>
) : RecyclerView.Adapter<GooglePlacesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GooglePlacesViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_google_places, parent, false)
        // The layout must generate GooglePlacesBinding, or this cast throws.
        return GooglePlacesViewHolder(binding as GooglePlacesBinding, nearbyLocationsListener)
    }

    override fun onBindViewHolder(holder: GooglePlacesViewHolder, position: Int) {
        val `object` = nearbyList[position]
        holder.bind(`object`)
    }

    override fun getItemCount(): Int {
        return nearbyList.size
    }

    /**
     * Both lists are emptied before notifyDataSetChanged, so the next getItemCount returns 0.
     * Without the notify, RecyclerView could keep asking for old positions from the now-empty
     * nearbyList.
     */
    fun clearList() {
        nearbyListFiltered.clear()
        nearbyList.clear()
        notifyDataSetChanged()
    }

}
