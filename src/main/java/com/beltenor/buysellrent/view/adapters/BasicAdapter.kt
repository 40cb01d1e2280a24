/*
 * Renders a list of BasicModel items, one item_basic_content row each, through BasicViewHolder.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.BasicModel
import com.beltenor.buysellrent.view.listeners.BasicAdapterListener
import com.beltenor.buysellrent.view.viewholders.BasicViewHolder

/**
 * Rows read items by position, so replacing or changing it needs a notify call before the list
 * refreshes.
 */
class BasicAdapter(var items:List<BasicModel>, var basicAdapterListener: BasicAdapterListener): RecyclerView.Adapter<BasicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder {
     // Creation only inflates the layout, and the item and listener reach the holder later in
     // onBindViewHolder, so one holder can be rebound to different positions.
     return   BasicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_basic_content, parent,false))
    }

    override fun onBindViewHolder(holder: BasicViewHolder, position: Int) {
        // The same basicAdapterListener is passed with every item, so all rows share one listener.
        holder.bind(items[position], basicAdapterListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
