/*
 * Shows one smart content category row: the SmartContentViewModel goes into the row's data
 * binding, and each entry of its smartContentObj feeds a nested horizontal list of stories. Each
 * entry is wrapped in a DashboardFeaturedContentViewModel and handed to a StoriesAdapter together
 * with the listener given at construction. Every bind builds a new adapter, so a recycled row
 * shows only the current item's stories.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.SmartContentCatsDataBinding
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.view.adapters.StoriesAdapter
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel

class SmartContentCatsViewHolder(val mAct: DashboardActivity, val smartContentCatsBinding: SmartContentCatsDataBinding, val smartContentCatsListener: SmartContentListener) : RecyclerView.ViewHolder(smartContentCatsBinding.root){

    // bind data into views
    fun bind(smartContentViewModel: SmartContentViewModel) {
        // bind SmartContentViewModel variable to SmartContentViewModel object
        smartContentCatsBinding.smartBinding = smartContentViewModel
        // Applies the binding at once rather than on the next frame, so a recycled row shows the
        // new item's values before it is laid out.
        smartContentCatsBinding.executePendingBindings()
        val storiesViewModel = ViewModelProviders.of(mAct).get(DashboardFeaturedContentViewModel::class.java)
        // A new list is built on each bind. If smartContentObj is empty, the adapter gets an empty
        // list and the row shows no stories.
        val stories = ArrayList<DashboardFeaturedContentViewModel>()
        // add items to the stories arraylist
        for (story in smartContentViewModel.smartContentObj) {

            // Keeps the source order, so three objects become three story cells in the same order.
            stories.add(DashboardFeaturedContentViewModel(story))
        }

        // check for the category list inside the item layout before binding the stories
        if(itemView.findViewById<RecyclerView>(R.id.rv_smart_content_category) != null) {
            // Because of the null check, a layout without this nested list still binds its data
            // variable and skips the stories.
            itemView.findViewById<RecyclerView>(R.id.rv_smart_content_category).layoutManager = LinearLayoutManager(App.instance, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.rv_smart_content_category).adapter = StoriesAdapter(stories, smartContentCatsListener)
            // Tells RecyclerView that its own size does not depend on the adapter's contents.
            itemView.findViewById<RecyclerView>(R.id.rv_smart_content_category).setHasFixedSize(true)
        }
    }
}
