/*
 * Binds one place row in a RecyclerView by handing a GooglePlacesViewModel to the data-binding
 * layout and reporting taps to NearbyLocationsListener by position.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.GooglePlacesBinding
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel

class GooglePlacesViewHolder(val nearbyBinding: GooglePlacesBinding, var nearbyLocationsListener: NearbyLocationsListener) : RecyclerView.ViewHolder(nearbyBinding.root) {
    fun bind(nearbyLocationViewModel: GooglePlacesViewModel) {
        nearbyBinding.places = nearbyLocationViewModel
        nearbyBinding.executePendingBindings()
        // adapterPosition is read when the tap happens, not at bind time, so the listener gets the
        // row's current position.
        nearbyBinding.root.setOnClickListener { nearbyLocationsListener.onNearbyClicked(adapterPosition) }
    }
}
