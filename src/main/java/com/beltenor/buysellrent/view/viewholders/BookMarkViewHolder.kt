/*
 * Shows one bookmarked item by setting its view model on a generated data binding. Taps on the
 * main image go to the bookmark listener with the row's position, the image view and the image
 * URL.
 */
package com.beltenor.buysellrent.view.viewholders

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.BookmarkBinding
import com.beltenor.buysellrent.view.listeners.intelligent.BookMarkListener
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel

class BookMarkViewHolder(
    val bookmarkbinding: BookmarkBinding,
    val bookmarklistener: BookMarkListener
) :
    RecyclerView.ViewHolder(bookmarkbinding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bookmark: BookMarkedThumbnailViewModel) {
        bookmarkbinding.bookmark = bookmark
        // Applies the binding now, so a recycled row shows this bookmark immediately.
        bookmarkbinding.executePendingBindings()
        bookmarkbinding.ivBookmarkMain.setOnClickListener {
            bookmarklistener.onBookMarkClicked(
                adapterPosition,
                bookmarkbinding.ivBookmarkMain,
                bookmark.bookMarkImageUrl
            )

        }
    }
}
