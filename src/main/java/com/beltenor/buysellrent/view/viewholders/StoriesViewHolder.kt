package com.beltenor.buysellrent.view.viewholders

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.databinding.DashboardFeaturedContentBinding
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

class StoriesViewHolder(
    val storyBinding: DashboardFeaturedContentBinding,
    var storiesListener: SmartContentListener
) : RecyclerView.ViewHolder(storyBinding.root) {
    /**
     * Data is bound to widgets using storyBinding object
     */
    @SuppressLint("SetTextI18n")
    fun bind(story: DashboardFeaturedContentViewModel) {
        // binds the story variable on item_views to story object
        storyBinding.story = story
        storyBinding.executePendingBindings()

        // click event listener for the story in story view recyclerview
        storyBinding.ivMain.setOnClickListener {
            // The position is read when the click happens. It may be NO_POSITION (-1) while a
            // removal is still pending.
            storiesListener.onSmartContentClicked(adapterPosition, storyBinding.ivMain, story)
        }
    }
}
