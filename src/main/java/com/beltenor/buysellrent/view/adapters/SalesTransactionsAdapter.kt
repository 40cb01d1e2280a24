/*
 * Displays sales transaction records in a RecyclerView, inflating one row layout per record and
 * passing each model to its view holder to fill in.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SalesTransactionsModel
import com.beltenor.buysellrent.view.viewholders.SalesTransactionsViewHolder

class SalesTransactionsAdapter(
    var list: List<SalesTransactionsModel>
) : RecyclerView.Adapter<SalesTransactionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesTransactionsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sales_transactions, parent, false)
        return SalesTransactionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SalesTransactionsViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
