/*
 * Binds one NearbyLocationViewModel into the NearbyDetail layout and reports row taps to
 * onNearbyDetailClicked with the row's position.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.NearbyDetail
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel

class NearbyDetailViewHolder(val nearbyDetail: NearbyDetail, var nearbyLocationsListener: NearbyLocationsListener) : RecyclerView.ViewHolder(nearbyDetail.root) {
    fun bind(nearbyLocationViewModel: NearbyLocationViewModel) {
        nearbyDetail.nearby = nearbyLocationViewModel
        // executePendingBindings applies the new model at once, so a recycled row does not briefly
        // show the previous location's data.
        nearbyDetail.executePendingBindings()
        nearbyDetail.root.setOnClickListener { nearbyLocationsListener.onNearbyDetailClicked(adapterPosition) }
    }
}
