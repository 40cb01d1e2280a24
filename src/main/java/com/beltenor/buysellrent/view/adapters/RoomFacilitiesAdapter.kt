/*
 * Shows a fixed list of strings in a RecyclerView, inflating one facilities row per entry and
 * handing each string to its view holder to display.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.view.viewholders.RoomFacilitiesViewHolder

class RoomFacilitiesAdapter(
    var list: List<String>
) : RecyclerView.Adapter<RoomFacilitiesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomFacilitiesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_facilities_property_details, parent, false)
        return RoomFacilitiesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RoomFacilitiesViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
