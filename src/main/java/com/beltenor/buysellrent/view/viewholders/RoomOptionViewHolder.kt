/*
 * Binds a room option that has a toggle. It keeps the toggle's state and the model's mIsChecked in
 * sync and reports each user change to RoomOptionClickListener.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomOptionBinding
import com.beltenor.buysellrent.view.listeners.RoomOptionClickListener
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel

import me.rishabhkhanna.customtogglebutton.CustomToggleButton

class RoomOptionViewHolder (var roomOptionBinding: RoomOptionBinding, var listener: RoomOptionClickListener):
RecyclerView.ViewHolder(roomOptionBinding.root)
{
    fun bind(optionModel: RoomOptionsViewModel) {
        roomOptionBinding.roomoptions = optionModel
        roomOptionBinding.executePendingBindings()
        // Detach the old listener first; otherwise setting isChecked below would fire it for the
        // previously bound option.
        itemView.findViewById<CustomToggleButton>(R.id.ch_room_options)
                .setOnCheckedChangeListener(null);
        itemView.findViewById<CustomToggleButton>(R.id.ch_room_options).isChecked = optionModel.mIsChecked;
        itemView.findViewById<CustomToggleButton>(R.id.ch_room_options).setOnCheckedChangeListener { buttonView, isChecked ->
            optionModel.mIsChecked = isChecked
            listener.onOptionClicked(optionModel, buttonView)
        }
    }
}
