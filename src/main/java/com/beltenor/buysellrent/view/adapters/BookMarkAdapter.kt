/*
 * Shows a list of bookmarked thumbnails in a RecyclerView, with one data-bound row per entry. Each
 * row passes its entry to BookMarkViewHolder, which also gets the shared BookMarkListener.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.BookmarkBinding
import com.beltenor.buysellrent.view.listeners.intelligent.BookMarkListener
import com.beltenor.buysellrent.view.viewholders.BookMarkViewHolder
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel

import java.util.ArrayList

class BookMarkAdapter(
    bookmarklist: ArrayList<BookMarkedThumbnailViewModel>,
    bookmarkListener: BookMarkListener
) : RecyclerView.Adapter<BookMarkViewHolder>() {

    /**
     * The list is read again on each count and bind, but assigning a new list here does not
     * refresh rows because the adapter makes no notify call itself.
     */
    var bookmarklist = bookmarklist
    var bookmarkListener = bookmarkListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookMarkViewHolder {
        val binding = DataBindingUtil.inflate<BookmarkBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_intelligent_bookmark,
            parent,
            false
        )
        // The listener is captured when the holder is created, so changing bookmarkListener later
        // only reaches holders built afterward.
        return BookMarkViewHolder(binding, bookmarkListener)
    }

    override fun getItemCount(): Int {
        return bookmarklist.size
    }

    override fun onBindViewHolder(holder: BookMarkViewHolder, position: Int) {
        holder.bind(bookmarklist[position])
    }
}
