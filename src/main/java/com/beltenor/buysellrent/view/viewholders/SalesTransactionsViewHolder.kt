/*
 * Shows one SalesTransactionsModel as a list row, writing its date and its price into two
 * TextViews.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SalesTransactionsModel

/**
 * itemView must not be null, because !! throws at construction.
 */
class SalesTransactionsViewHolder (itemView: View?): RecyclerView.ViewHolder(itemView!!){

    fun bind(transaction: SalesTransactionsModel) {
        itemView.findViewById<TextView>(R.id.tv_date).setText(transaction.date)
        // The price is shown as given, with no formatting here.
        itemView.findViewById<TextView>(R.id.tv_avg_price).setText(transaction.price)
    }
}
