/*
 * Shows one keyword string as the title of a RecyclerView row.
 */
package com.beltenor.buysellrent.view.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R

/**
 * A null itemView fails at once with a NullPointerException from the !! cast.
 */
class KeywordViewHolder constructor (itemView: View?) : RecyclerView.ViewHolder(itemView!!) {


    @SuppressLint("SetTextI18n")
    fun bind(keyword:String) {
        itemView.findViewById<TextView>(R.id.tv_kewyord_title).text = keyword
    }


}
