/*
 * Shows property search results in one RecyclerView, optionally led by a single header row that
 * presents the new-property section. getItemCount adds that header only when both lists have
 * entries, and getItemViewType maps each position to a listing type, using 8 for the header.
 * onCreateViewHolder inflates a matching layout and holder, and onBindViewHolder shifts the
 * position back by one to reach the right property. All three methods must agree on that one-row
 * offset, which depends only on whether newPropertyList is empty.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewPropertyListingBinding
import com.beltenor.buysellrent.databinding.PropertyListingBasicBinding
import com.beltenor.buysellrent.databinding.PropertyListingDeluxBinding
import com.beltenor.buysellrent.databinding.PropertyListingDeluxeTwoBinding
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.view.viewholders.NewPropertyListingViewHolder
import com.beltenor.buysellrent.view.viewholders.PropertyListingBasicViewHolder
import com.beltenor.buysellrent.view.viewholders.PropertyListingDeluxeTwoViewHolder
import com.beltenor.buysellrent.view.viewholders.PropertyListingDeluxeViewHolder
import com.beltenor.buysellrent.view.viewholders.newproperty.NewPropertyListViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import timber.log.Timber

/**
 * Both lists and both listeners are mutable properties that are read on every count, type and bind
 * call, so a swapped list shows only after the adapter is notified.
 */
class AllSearchResultListingAdapter(var propertiesList:List<PropertyListingViewModel>,
                                    var propertyListener: PropertyListingListener,
                                    var newPropertyList:  List<PropertyListingViewModel>,
                                    var newPropertyListener : NewPropertyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    companion object {
        /**
         * Because it sits in the companion object, one value is shared by every instance of this
         * adapter.
         */
        var isSubSale: Boolean = false
    }
    /**
     * Types 0, 1, 2 and the header type 8 each get their own layout, and any other listing type
     * falls back to the deluxe layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        Timber.d("check $viewType")
        when(viewType){
            0 -> {
                val viewDataBinding : NewPropertyListingBinding = DataBindingUtil.inflate(inflater, R.layout.item_listing_new_property,parent, false)
                return NewPropertyListingViewHolder(viewDataBinding, propertyListener )
            }
            1 -> {
                val viewDataBinding : PropertyListingBasicBinding = DataBindingUtil.inflate(inflater, R.layout.item_listing_basic,parent, false)
                return PropertyListingBasicViewHolder(viewDataBinding, propertyListener )
            }
            2 -> {
                val viewDataBinding: PropertyListingDeluxeTwoBinding = DataBindingUtil.inflate(inflater, R.layout.item_listing_deluxe_two,parent,false)
                return PropertyListingDeluxeTwoViewHolder(viewDataBinding, propertyListener)
            }
            8 ->{
                // The header is inflated as a plain view rather than through data binding, and its
                // listener is supplied later at bind time.
                val view : View = LayoutInflater.from(parent.context).inflate(R.layout.layout_search_all_new_property, parent, false)
                return NewPropertyListViewHolder(view,false)
            }
            else -> {
                val viewDataBinding: PropertyListingDeluxBinding = DataBindingUtil.inflate(inflater, R.layout.item_listing_deluxe,parent,false)
                return PropertyListingDeluxeViewHolder(viewDataBinding, propertyListener)
            }
        }
    }

    /**
     * With new properties present, a position p above 0 binds propertiesList[p-1]. For example,
     * three properties give a count of 4, and position 2 shows propertiesList[1]. Position 0 still
     * reads propertiesList[0] before the type check, but the header branch does not use it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: PropertyListingViewModel
        if (newPropertyList.isNotEmpty()){
            data = if (position == 0){
                propertiesList[position]
            }else{
                propertiesList[position-1]
            }

        }else{
             data = propertiesList[position]
        }

        // A holder marked non-recyclable is not returned to RecyclerView's pool for reuse at other
        // positions.
        holder.setIsRecyclable(false)
        val adapterType= getItemViewType(position)

        when(adapterType){
            0 ->{
                holder as NewPropertyListingViewHolder
                holder.bind(data)
            }
            1 ->{
                holder as PropertyListingBasicViewHolder
                holder.bind(data)
            }
            2 ->{
                holder as PropertyListingDeluxeTwoViewHolder
                holder.bind(data)
            }
            8 ->{
                holder as NewPropertyListViewHolder
                // INVISIBLE hides the sub-sale label but keeps its layout space, unlike GONE.
                holder.itemView.findViewById<TextView>(R.id.tv_new_property_subsale).visibility= TextView.INVISIBLE
                holder.bind(newPropertyListener)
            }
            else ->{
                holder as PropertyListingDeluxeViewHolder
                holder.bind(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (newPropertyList.isNotEmpty() && propertiesList.isNotEmpty()) propertiesList.size + 1 else propertiesList.size
    }

    /**
     * The value comes from each model's listingType, so the model data decides which layout
     * onCreateViewHolder picks.
     */
    override fun getItemViewType(position: Int): Int {
        // with new properties present, position 0 is the new-property header (type 8)
        return if (newPropertyList.isNotEmpty()){
            if (position == 0){
                8
            }else{
                // If reading the shifted index throws, the type is taken from the unshifted index
                // instead.
                try {
                    propertiesList[position-1].listingType
                }catch (e: Exception){
                    propertiesList[position].listingType
                }

            }

        }else{
            propertiesList[position].listingType
        }
    }
}
