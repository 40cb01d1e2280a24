/*
 * Binds a PropertyThumbnailViewModel into a related-property card and forwards taps on the main
 * image to the RelatedPropertiesListener.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RelatedPropertyBinding
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.buysellrent.view.listeners.RelatedPropertiesListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class RelatedPropertiesViewHolder constructor(
    var newRelatedBinding: RelatedPropertyBinding,
    var relatedListener: RelatedPropertiesListener
) : RecyclerView.ViewHolder(newRelatedBinding.root) {
    fun bind(related: PropertyThumbnailViewModel) {
        newRelatedBinding.property = related
        newRelatedBinding.executePendingBindings()
        // The listener gets only the adapter position, read at tap time, and the image view, which
        // is looked up again inside the click. No model data is passed with the click.
        itemView.findViewById<RoundedImageView>(R.id.iv_main).setOnClickListener {
            relatedListener.onRelatedPropertiesItemClicked(
                adapterPosition, itemView.findViewById<RoundedImageView>(R.id.iv_main)
            )
        }
    }

}
