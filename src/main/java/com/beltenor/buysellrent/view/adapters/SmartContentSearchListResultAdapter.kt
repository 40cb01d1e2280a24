/*
 * Lists smart-content search results, one row per view model, all built from the same data-binding
 * layout. Each holder is created with the activity cast to DashboardActivity and the search
 * listener, and onBindViewHolder hands it the view model at the bound position.
 */
package com.beltenor.buysellrent.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.SmartContentSearchBinding
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.view.listeners.SmartContentSearchListListener
import com.beltenor.buysellrent.view.viewholders.SmartContentSearchListResultViewHolder
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel

class SmartContentSearchListResultAdapter(var mAct: Activity,
                                          var smartContentSearchList: ArrayList<SmartContentSearchViewModel>,
                                          var smartContentSearchListener: SmartContentSearchListListener) :
    RecyclerView.Adapter<SmartContentSearchListResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartContentSearchListResultViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: SmartContentSearchBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.item_smart_content_search_list, parent, false)
        // The cast needs the activity passed in to be a DashboardActivity. Any other Activity
        // makes this throw ClassCastException when the first row is created.
        return SmartContentSearchListResultViewHolder(mAct as DashboardActivity, binding,
            smartContentSearchListener)

    }

    override fun getItemCount(): Int {
        // Reads the list's current size. Items added to the list appear only after the adapter is
        // notified of the change.
        return smartContentSearchList.size
    }

    override fun onBindViewHolder(holder: SmartContentSearchListResultViewHolder, position: Int) {
        holder.bind(smartContentSearchList[position])
    }

}
