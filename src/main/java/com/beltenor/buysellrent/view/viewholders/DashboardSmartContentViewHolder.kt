/*
 * Shows one featured-content story through a generated data binding. A tap on its main image
 * passes the position, the image view and the whole story view model to the dashboard listener.
 */
package com.beltenor.buysellrent.view.viewholders

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.DashboardFeaturedContentBinding
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

class DashboardSmartContentViewHolder(
    val storyBinding: DashboardFeaturedContentBinding,
    var storiesListener: DashboardListener
) : RecyclerView.ViewHolder(storyBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(story: DashboardFeaturedContentViewModel) {
        storyBinding.story = story
        // Applies the binding now, so the recycled row shows this story before it is drawn.
        storyBinding.executePendingBindings()
        storyBinding.ivMain.setOnClickListener {
            storiesListener.onFeaturedContentClick(
                adapterPosition,
                storyBinding.ivMain,
                story
            )
        }

    }
}
