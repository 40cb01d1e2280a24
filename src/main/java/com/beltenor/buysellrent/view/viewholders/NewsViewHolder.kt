/*
 * Binds a news thumbnail view model into its data-binding layout and forwards taps on the main
 * image to DashboardListener, passing the current adapter position and the tapped image view.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.databinding.NewsBinding
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel

class NewsViewHolder(val newsBinding: NewsBinding,
                     var newsListener: DashboardListener) : RecyclerView.ViewHolder(newsBinding.root) {

    fun bind(news: NewsStoriesThumbnailViewModel ) {
        newsBinding.news = news
        newsBinding.executePendingBindings()

        newsBinding.ivMain.setOnClickListener{ newsListener.onNewsClick(adapterPosition, newsBinding.ivMain) }

    }
}
