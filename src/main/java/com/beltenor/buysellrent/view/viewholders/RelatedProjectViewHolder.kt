/*
 * Binds a PropertyThumbnailViewModel into a related-property card for new projects and reports
 * taps on its main image to the NewProjectsListener.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.RelatedPropertyBinding
import com.beltenor.buysellrent.view.listeners.NewProjectsListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class RelatedProjectViewHolder constructor(
    val relatedPropertyBinding: RelatedPropertyBinding,
    var newProjectsListener: NewProjectsListener
) : RecyclerView.ViewHolder(relatedPropertyBinding.root) {
    fun bind(propertyThumbnailViewModel: PropertyThumbnailViewModel) {
        relatedPropertyBinding.property = propertyThumbnailViewModel
        relatedPropertyBinding.executePendingBindings()
        // Only the main image is clickable. The position is read when tapped, and the URL comes
        // from the model captured at this bind.
        relatedPropertyBinding.ivMain.setOnClickListener {
            newProjectsListener.onNewProjectClicked(
                adapterPosition, relatedPropertyBinding.ivMain,
                propertyThumbnailViewModel.getImageUrl()
            )
        }
    }

}
