/*
 * Binds one related new-property item through data binding and forwards taps on its main image to
 * RelatedNewPropertyClickListener with the current adapter position, the related id, the image
 * view and the thumbnail value.
 */
package com.beltenor.buysellrent.view.viewholders.newproperty

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RelatedNewPropertyBinding
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.buysellrent.view.listeners.RelatedNewPropertyClickListener
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel

class NewPropertyRelatedViewHolder(
    var newRelatedBinding: RelatedNewPropertyBinding,
    var relatedListener: RelatedNewPropertyClickListener
) :
    RecyclerView.ViewHolder(newRelatedBinding.root) {
    fun bind(related: NewPropertyRelatedViewModel) {
        newRelatedBinding.apply {
            this.related = related
            // Flushing at once keeps a recycled holder from briefly showing the previous related
            // item.
            executePendingBindings()
        }
        itemView.findViewById<RoundedImageView>(R.id.iv_main).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is read at tap time, so it reflects the item's current place in
                // the list.
                relatedListener.onRelatedNewPropertyClick(
                    adapterPosition,
                    related.mRelatedId,
                    itemView.findViewById<RoundedImageView>(R.id.iv_main),
                    related.relatedImageThumb
                )

            }
        })
    }
}
