/*
 * Lists room facility labels as plain strings. Each row inflates item_facilities_room_rental
 * without data binding, and RoomDetailsViewHolder fills it from the string at that position.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.view.viewholders.RoomDetailsViewHolder

class RoomDetailsAdapter(
    var list: List<String>
) : RecyclerView.Adapter<RoomDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomDetailsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToParent false sizes the row by parent's layout params without
        // adding it yet.
        val view = layoutInflater.inflate(
            R.layout.item_facilities_room_rental,
            parent,
            false
        )
        return RoomDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RoomDetailsViewHolder, position: Int) {
        val node = list.get(position)
        holder.bind(node)
    }
}
