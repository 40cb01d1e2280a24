/*
 * Feeds a RecyclerView with related new-property rows. onCreateViewHolder inflates
 * item_new_property_related through data binding and wraps it in a NewPropertyRelatedViewHolder
 * that shares the single click listener. onBindViewHolder hands that holder the model at the same
 * index of propertiesRelatedList.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RelatedNewPropertyBinding
import com.beltenor.buysellrent.view.listeners.RelatedNewPropertyClickListener
import com.beltenor.buysellrent.view.viewholders.newproperty.NewPropertyRelatedViewHolder
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel

class NewPropertyRelatedAdapter(
    var propertiesRelatedList: ArrayList<NewPropertyRelatedViewModel>,
    var propertyRelatedListener: RelatedNewPropertyClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: RelatedNewPropertyBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_new_property_related, parent, false
        ) as RelatedNewPropertyBinding
        return NewPropertyRelatedViewHolder(binding, propertyRelatedListener)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position must be below the list size. The cast below holds because
        // onCreateViewHolder only ever builds NewPropertyRelatedViewHolder.
        val model = propertiesRelatedList[position]
        (holder as NewPropertyRelatedViewHolder).bind(model)
    }

    override fun getItemCount(): Int {
        return propertiesRelatedList.size
    }

    /**
     * Every position reports its own view type, so a recycled holder is only matched to the
     * position it was made for. onCreateViewHolder ignores viewType, so all types still get the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
