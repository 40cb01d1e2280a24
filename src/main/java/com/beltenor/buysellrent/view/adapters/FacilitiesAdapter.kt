/*
 * Binds a List of FacilitiesModel to rows inflated from item_facilities, each held in a
 * FacilitiesViewHolder. The FacilitiesListener is handed over at bind time rather than at
 * creation, so replacing facilitiesListener affects rows bound afterwards.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.buysellrent.view.viewholders.FacilitiesViewHolder

class FacilitiesAdapter(var list: List<FacilitiesModel>, var facilitiesListener: FacilitiesListener) :
    RecyclerView.Adapter<FacilitiesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitiesViewHolder {
        return FacilitiesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_facilities, parent, false))
    }

    override fun onBindViewHolder(holder: FacilitiesViewHolder, position: Int) {
        // The list is read directly, so any change to it needs a notify call before the rows
        // reflect it.
        holder.bind(list[position], facilitiesListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
