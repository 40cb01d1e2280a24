/*
 * Fills a RecyclerView with FeaturedContentModel rows. Each row is inflated from
 * item_featured_content_property_detail into a FeaturedContentViewHolder, and at bind time the
 * holder gets the model at that position and the shared FeaturedContentListener.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FeaturedContentModel
import com.beltenor.buysellrent.view.listeners.FeaturedContentListener
import com.beltenor.buysellrent.view.viewholders.FeaturedContentViewHolder

class FeaturedContentAdapter(var list: List<FeaturedContentModel>, var featuredContentListener: FeaturedContentListener) : RecyclerView.Adapter<FeaturedContentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedContentViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so that the layout params are resolved against it.
        return FeaturedContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_featured_content_property_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FeaturedContentViewHolder, position: Int) {
        holder.bind(list[position], featuredContentListener)
    }

}
