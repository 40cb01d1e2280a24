/*
 * Binds a PropertyThumbnailViewModel into the property layout and reports taps on its main image
 * to NewProjectsListener.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.PropertyBinding
import com.beltenor.buysellrent.view.listeners.NewProjectsListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class NewProjectViewHolder(val propertyBinding: PropertyBinding, var newProjectsListener: NewProjectsListener) : RecyclerView.ViewHolder(propertyBinding.root) {


    fun bind(propertyThumbnailViewModel: PropertyThumbnailViewModel) {
        propertyBinding.property = propertyThumbnailViewModel
        propertyBinding.executePendingBindings()
        // Only the main image takes taps here. The listener gets the position at tap time, the
        // ImageView itself and the model's image URL, but no property id.
        propertyBinding.ivMain.setOnClickListener { newProjectsListener.onNewProjectClicked(adapterPosition,propertyBinding.ivMain,propertyThumbnailViewModel.getImageUrl()) }
    }

}
