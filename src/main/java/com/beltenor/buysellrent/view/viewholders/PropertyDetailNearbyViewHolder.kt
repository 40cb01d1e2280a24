/*
 * Binds a nearby-location view model into its row. A tap anywhere on the row goes to one of two
 * PropertyDetailNearByListener callbacks, chosen by the mType given when the holder was built.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.databinding.PropertyDetailNearbyBinding
import com.beltenor.buysellrent.view.listeners.PropertyDetailNearByListener
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel

class PropertyDetailNearbyViewHolder(val nearbyBinding: PropertyDetailNearbyBinding,
        var nearbyLocationsListener: PropertyDetailNearByListener, var mType : Int) : RecyclerView.ViewHolder(nearbyBinding.root) {

    fun bind(nearbyLocationViewModel: NearbyLocationViewModel ) {
        nearbyBinding.nearby = nearbyLocationViewModel
        nearbyBinding.executePendingBindings()

        nearbyBinding.root.setOnClickListener{
            // An mType of 1 reports only the position; any other value, such as 0 or 2, passes the
            // bound view model instead.
            if (mType == 1)
                nearbyLocationsListener.onNearbyClicked(adapterPosition)
            else
                nearbyLocationsListener.onNearbyDetailClicked(nearbyLocationViewModel)
        }
    }
}
