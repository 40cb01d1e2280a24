/*
 * Fills one list row from a BasicModel by looking up its views by id. It hides the subtitle when
 * it is empty and sends taps on the row, its title and its next arrow to the listener's
 * onItemClick.
 */
package com.beltenor.buysellrent.view.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.BasicModel
import com.beltenor.buysellrent.view.listeners.BasicAdapterListener

class BasicViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    @SuppressLint("SetTextI18n")
    fun bind(item: BasicModel, basicAdapterListener: BasicAdapterListener) {


        itemView.findViewById<TextView>(R.id.tv_title).text = item.title

        // An empty subtitle uses GONE, so the row closes up its space. A non-empty one must be set
        // VISIBLE again because a recycled row may have been hidden for an earlier item.
        if(item.subTitle.isEmpty())
            itemView.findViewById<TextView>(R.id.tv_sub_title).visibility = View.GONE
        else {
            itemView.findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_sub_title).text = item.subTitle
        }

        // All three tap targets report the same adapterPosition. It is read when the tap happens,
        // not when the row is bound.
        itemView.setOnClickListener{
            basicAdapterListener.onItemClick(adapterPosition)
        }
        itemView.findViewById<TextView>(R.id.tv_title).setOnClickListener {
            basicAdapterListener.onItemClick(adapterPosition)
        }
        itemView.findViewById<ImageView>(R.id.iv_next).setOnClickListener {
            basicAdapterListener.onItemClick(adapterPosition)
        }

    }
}
