/*
 * Binds a property thumbnail row from a PropertyThumbnailViewModel through MyPropertyBinding. Taps
 * on the main image and on the favourite icon go to MyPropertiesListener with the position, the
 * view, and the model's id. The icon reflects whether BookmarkUtils reports the id as bookmarked
 * when bind runs.
 */
package com.beltenor.buysellrent.view.viewholders

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.MyPropertyBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.MyPropertiesListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class MyPropertyViewHolder(val myPropertyBinding: MyPropertyBinding, var myPropertyListener: MyPropertiesListener) : RecyclerView.ViewHolder(myPropertyBinding.root) {


    fun bind(propertyThumbnailViewModel: PropertyThumbnailViewModel) {
        myPropertyBinding.myProperty = propertyThumbnailViewModel
        myPropertyBinding.executePendingBindings()
        myPropertyBinding.ivMain.setOnClickListener { myPropertyListener.onMyPropertyClicked(adapterPosition,myPropertyBinding.ivMain,propertyThumbnailViewModel.getImageUrl(),propertyThumbnailViewModel.propId) }
        // Listeners are set again on every bind, so their lambdas capture the current model and
        // not the one from a row's earlier use.
        itemView.findViewById<ImageView>(R.id.iv_favourite).setOnClickListener { myPropertyListener.onMyPropertyBookmarkClicked(adapterPosition,it as ImageView,propertyThumbnailViewModel.propId,propertyThumbnailViewModel) }
        // The icon is set in both cases so a recycled row never keeps the previous property's
        // bookmark state.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.propId)) {
            itemView.findViewById<ImageView>(R.id.iv_favourite).setImageResource(R.drawable.ic_bookmark_filled)

        } else {
            itemView.findViewById<ImageView>(R.id.iv_favourite).setImageResource(R.drawable.ic_star_border_blue)
        }
    }

}
