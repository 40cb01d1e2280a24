/*
 * Lists project thumbnails in one of two layouts, chosen by listingType fixed at construction.
 * getItemViewType reports listingType for every position, and both onCreateViewHolder and
 * onBindViewHolder branch on that value. A value of 1 gives item_related_project_details with
 * RelatedProjectViewHolder. Any other value gives item_dashboard_new_projects with
 * NewProjectViewHolder. Because the same value drives creation and binding, the casts in
 * onBindViewHolder match the holder that was created.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyBinding
import com.beltenor.buysellrent.databinding.RelatedPropertyBinding
import com.beltenor.buysellrent.view.listeners.NewProjectsListener
import com.beltenor.buysellrent.view.viewholders.NewProjectViewHolder
import com.beltenor.buysellrent.view.viewholders.RelatedProjectViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class NewProjectsAdapter(
    var propertiesList: List<PropertyThumbnailViewModel>,
    var newsProjectsListener: NewProjectsListener,
    val listingType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // view type 1 shows the related-project layout, anything else the dashboard layout
        return if (viewType != 1) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_dashboard_new_projects,
                parent,
                false

            ) as PropertyBinding

            NewProjectViewHolder(binding, newsProjectsListener)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_related_project_details,
                parent,
                false
            ) as RelatedPropertyBinding

            RelatedProjectViewHolder(binding, newsProjectsListener)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This asks getItemViewType again instead of reading the holder's type; the result is the
        // same because the value is constant. For example, a listingType of 0 always takes the
        // NewProjectViewHolder cast.
        if (getItemViewType(position) != 1) {
            (holder as NewProjectViewHolder).bind(propertiesList[position])
        } else {
            (holder as RelatedProjectViewHolder).bind(propertiesList[position])
        }
    }

    override fun getItemCount(): Int {
        return propertiesList.count()
    }

    /**
     * The position is unused, so every row in one adapter shares a single layout; mixing layouts
     * in one list is not possible.
     */
    override fun getItemViewType(position: Int): Int {
        return listingType
    }


}
