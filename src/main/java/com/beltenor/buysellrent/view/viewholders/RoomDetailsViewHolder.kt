/*
 * Writes one string into the row's tv_title_facilities TextView each time the row is bound.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R

/**
 * A null itemView throws NullPointerException here, at construction, through the !! operator.
 */
class RoomDetailsViewHolder (itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    fun bind(name: String){
        itemView.findViewById<TextView>(R.id.tv_title_facilities).setText(name)
    }
}
