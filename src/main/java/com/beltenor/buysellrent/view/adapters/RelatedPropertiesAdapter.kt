/*
 * Shows related property thumbnails in a RecyclerView. It uses one layout,
 * item_related_project_details, bound through data binding. Each RelatedPropertiesViewHolder gets
 * the shared RelatedPropertiesListener and is bound to the PropertyThumbnailViewModel at its
 * position.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RelatedPropertyBinding
import com.beltenor.buysellrent.view.listeners.RelatedPropertiesListener
import com.beltenor.buysellrent.view.viewholders.RelatedPropertiesViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class RelatedPropertiesAdapter(
    var list: List<PropertyThumbnailViewModel>,
    var relatedPropertiesListener: RelatedPropertiesListener
) : RecyclerView.Adapter<RelatedPropertiesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedPropertiesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // DataBindingUtil.inflate with attachToParent false leaves adding the view to
        // RecyclerView, as the adapter contract requires.
        val binding: RelatedPropertyBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_related_project_details,
            parent,
            false
        ) as RelatedPropertyBinding
        return RelatedPropertiesViewHolder(binding, relatedPropertiesListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RelatedPropertiesViewHolder, position: Int) {
        // The position comes from RecyclerView and stays below list.size, as returned by
        // getItemCount.
        val node = list.get(position)
        holder.bind(node)
    }
}
