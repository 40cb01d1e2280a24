/*
 * Binds each FacilitiesModel in list to a row inflated from item_facilities_property_details,
 * reusing FacilitiesViewHolder. The row count is list.size, and the listener is passed at every
 * bind rather than when the holder is created.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.buysellrent.view.viewholders.FacilitiesViewHolder

class FacilitiesPropertyDetailsAdapter(var list: List<FacilitiesModel>, var facilitiesListener: FacilitiesListener) : RecyclerView.Adapter<FacilitiesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitiesViewHolder {
        return FacilitiesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_facilities_property_details, parent, false))
    }

    override fun onBindViewHolder(holder: FacilitiesViewHolder, position: Int) {
        // A holder that is bound again receives whatever facilitiesListener holds at that moment.
        holder.bind(list[position], facilitiesListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
