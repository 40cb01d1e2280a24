/*
 * Lists selectable room options in a RecyclerView, creating a data-bound row per option with the
 * shared click listener and binding the option found at each position.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomOptionBinding
import com.beltenor.buysellrent.view.listeners.RoomOptionClickListener
import com.beltenor.buysellrent.view.viewholders.RoomOptionViewHolder
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel

class RoomOptionsAdapter(
    var roomOptions: ArrayList<RoomOptionsViewModel>,
    var listener: RoomOptionClickListener
) : RecyclerView.Adapter<RoomOptionViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder, so it holds only the most recently inflated row.
     * Reading it before any row exists throws.
     */
    lateinit var dataBind: RoomOptionBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomOptionViewHolder {
        dataBind = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_room_selectable_options,
            parent, false
        )
        return RoomOptionViewHolder(dataBind, listener)
    }

    override fun onBindViewHolder(holder: RoomOptionViewHolder, position: Int) {
        holder.bind(roomOptions[position])
    }

    override fun getItemCount(): Int {
        return roomOptions.size
    }

    /**
     * Returns a fresh default option when the list is empty instead of failing. For a non-empty
     * list the position is not checked, so it must be below roomOptions.size.
     */
    fun getItem(position: Int): RoomOptionsViewModel {
        var option = RoomOptionsViewModel()
        if (roomOptions.isNotEmpty())
            option = roomOptions[position]
        return option
    }
}
