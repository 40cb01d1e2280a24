/*
 * Shows a list of image URL strings, one item_new_property_detail_gallery row each, by passing the
 * URL at a position to NewPropertyDetailGalleryViewHolder.bind. Every holder gets the single
 * FloorPlanImageClickListener supplied at construction.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.view.listeners.FloorPlanImageClickListener
import com.beltenor.buysellrent.view.viewholders.NewPropertyDetailGalleryViewHolder

 class NewPropertyDetailGalleryAdapter(var mImageUrls: List<String>, var floorImageListener: FloorPlanImageClickListener) :
    RecyclerView.Adapter<NewPropertyDetailGalleryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPropertyDetailGalleryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_property_detail_gallery, parent, false)
        return NewPropertyDetailGalleryViewHolder(view, floorImageListener)
    }

    override fun onBindViewHolder(holder: NewPropertyDetailGalleryViewHolder, position: Int) {
        holder.bind(mImageUrls[position])
    }

    /**
     * The count follows mImageUrls directly; reassigning that var does not notify the adapter, so
     * the caller must request a refresh.
     */
    override fun getItemCount(): Int {
        return mImageUrls.size
    }


}
