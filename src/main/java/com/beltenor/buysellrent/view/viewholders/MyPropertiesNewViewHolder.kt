/*
 * Binds one property thumbnail row. bind pushes a PropertyThumbnailViewModel into the
 * MyPropertyBinding layout and sends taps on the main image and the bookmark icon to
 * MyPropertiesListener. It then picks the bookmark icon from BookmarkUtils. The listener decides
 * what a tap does: this holder only passes the row position, the tapped view, and the model's id
 * and image URL.
 */
package com.beltenor.buysellrent.view.viewholders

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.MyPropertyBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.MyPropertiesListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class MyPropertiesNewViewHolder(val myPropertyBinding: MyPropertyBinding, var myPropertyListener: MyPropertiesListener) : RecyclerView.ViewHolder(myPropertyBinding.root) {


    fun bind(propertyThumbnailViewModel: PropertyThumbnailViewModel) {
        myPropertyBinding.myProperty = propertyThumbnailViewModel
        myPropertyBinding.executePendingBindings()
        myPropertyBinding.ivMain.setOnClickListener { myPropertyListener.onMyPropertyClicked(adapterPosition,myPropertyBinding.ivMain,propertyThumbnailViewModel.getImageUrl(),propertyThumbnailViewModel.propId) }
        itemView.findViewById<ImageView>(R.id.iv_favourite).setOnClickListener { myPropertyListener.onMyPropertyBookmarkClicked(adapterPosition,it as ImageView,propertyThumbnailViewModel.propId,propertyThumbnailViewModel) }
        // Both branches set the icon because holders are recycled. Without the else, a row could
        // keep the filled icon from a bookmarked property it showed earlier.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.propId)) {
            itemView.findViewById<ImageView>(R.id.iv_favourite).setImageResource(R.drawable.ic_bookmark_filled)

        } else {
            itemView.findViewById<ImageView>(R.id.iv_favourite).setImageResource(R.drawable.ic_star_border_blue)
        }
    }

}
