/*
 * Binds a NearbyLocationViewModel into the nearby layout and routes row taps to one of two
 * NearbyLocationsListener callbacks, chosen by the mType given when the holder is built.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.NearbyBinding
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel

class NearbyLocationViewHolder(val nearbyBinding: NearbyBinding, var nearbyLocationsListener: NearbyLocationsListener, var mType: Int) : RecyclerView.ViewHolder(nearbyBinding.root) {
    fun bind(nearbyLocationViewModel: NearbyLocationViewModel) {
        nearbyBinding.nearby = nearbyLocationViewModel
        nearbyBinding.executePendingBindings()
        nearbyBinding.root.setOnClickListener {
            // Only mType 1 goes to onNearbyClicked, and any other value, such as 0 or 2, goes to
            // onNearbyDetailClicked. mType is checked at tap time, so changing it later changes
            // the routing.
            if (mType == 1) {
                nearbyLocationsListener.onNearbyClicked(adapterPosition)
            } else {
                nearbyLocationsListener.onNearbyDetailClicked(adapterPosition)
            }
        }
    }
}
