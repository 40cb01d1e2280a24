/*
 * Feeds short-stay listings into a RecyclerView with four row layouts picked by each model's
 * listingType. That number is returned as the view type, onCreateViewHolder turns it into the
 * matching data-bound holder, and onBindViewHolder casts the recycled holder back to that class
 * before binding the model. All holders share the listener passed in at construction.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewShortStayListingBinding
import com.beltenor.buysellrent.databinding.ShortStayListingBasicBinding
import com.beltenor.buysellrent.databinding.ShortStayListingDeluxeBinding
import com.beltenor.buysellrent.databinding.ShortStayListingDeluxeTwoBinding
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.view.viewholders.NewShortStayListingViewHolder
import com.beltenor.buysellrent.view.viewholders.ShortStayListingBasicViewHolder
import com.beltenor.buysellrent.view.viewholders.ShortStayListingDeluxeTwoViewHolder
import com.beltenor.buysellrent.view.viewholders.ShortStayListingDeluxeViewHolder
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

class ShortStayListingAdapter(
    var propertiesList: List<ShortTermListingViewModel>,
    var propertyListener: ShortTermListingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Values 0, 1 and 2 map to the new-property, basic and deluxe-two layouts. Every other
        // value, such as 3 or -1, gets the deluxe layout.
        return when (viewType) {
            0 -> {
                NewShortStayListingViewHolder(
                    DataBindingUtil.inflate<NewShortStayListingBinding>(
                        inflater,
                        R.layout.item_short_stay_listing_new_property,
                        parent,
                        false
                    ), propertyListener
                )
            }
            1 -> {
                ShortStayListingBasicViewHolder(
                    DataBindingUtil.inflate<ShortStayListingBasicBinding>(
                        inflater,
                        R.layout.item_short_stay_listing_basic,
                        parent,
                        false
                    ), propertyListener
                )
            }
            2 -> {
                ShortStayListingDeluxeTwoViewHolder(
                    DataBindingUtil.inflate<ShortStayListingDeluxeTwoBinding>(
                        inflater,
                        R.layout.item_short_stay_listing_deluxe_two,
                        parent,
                        false
                    ), propertyListener
                )
            }
            else -> {
                ShortStayListingDeluxeViewHolder(
                    DataBindingUtil.inflate<ShortStayListingDeluxeBinding>(
                        inflater,
                        R.layout.item_short_stay_listing_deluxe,
                        parent,
                        false
                    ), propertyListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = propertiesList[position]
        // This when must mirror the one in onCreateViewHolder. RecyclerView only reuses a holder
        // for the same view type, so the cast succeeds only while both mappings agree. For
        // example, listingType 2 creates a ShortStayListingDeluxeTwoViewHolder and is cast to that
        // class here.
        when (getItemViewType(position)) {
            0 -> {
                (holder as NewShortStayListingViewHolder).bind(model)
            }
            1 -> {
                (holder as ShortStayListingBasicViewHolder).bind(model)
            }
            2 -> {
                (holder as ShortStayListingDeluxeTwoViewHolder).bind(model)
            }
            else -> {
                (holder as ShortStayListingDeluxeViewHolder).bind(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return propertiesList.size
    }

    /**
     * The type is read from the model on every call, so a model's listingType must stay the same
     * between its row's creation and binding, or the cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int {
        return propertiesList[position].listingType
    }
}
