/*
 * Adapts a list of keyword strings to a RecyclerView: each row inflates item_keyword and receives
 * the string at its position through KeywordViewHolder.bind.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.view.viewholders.KeywordViewHolder

class KeywordsAdapter : RecyclerView.Adapter<KeywordViewHolder> {
    /**
     * Reassigning this list has no custom setter and does not notify the adapter, so the caller
     * must trigger a refresh itself.
     */
    var keywords = listOf<String>()

    constructor(keywords: List<String>) {
        this.keywords = keywords
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        return KeywordViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_keyword,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(keywords[position])
    }

    override fun getItemCount(): Int {
        return keywords.size
    }


}
