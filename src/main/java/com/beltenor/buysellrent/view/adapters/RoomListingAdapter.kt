/*
 * Feeds room listings into a RecyclerView using one of four row layouts, chosen by each item's
 * package type. getItemViewType reports that type, RecyclerView passes it to onCreateViewHolder to
 * inflate the matching data-bound layout, and onBindViewHolder casts the holder back to the same
 * class before binding the model. Every holder shares the one listener given at construction.
 * addMore and clearItems swap in a new list and redraw all rows.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomListingBasicBinding
import com.beltenor.buysellrent.databinding.RoomListingDeluxeBinding
import com.beltenor.buysellrent.databinding.RoomListingDeluxeTwoBinding
import com.beltenor.buysellrent.databinding.RoomListingStandardBinding
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.view.viewholders.RoomListingBasicViewHolder
import com.beltenor.buysellrent.view.viewholders.RoomListingDeluxeTwoViewHolder
import com.beltenor.buysellrent.view.viewholders.RoomListingDeluxeViewHolder
import com.beltenor.buysellrent.view.viewholders.RoomListingStandardViewHolder
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

class RoomListingAdapter(
    var propertiesList: List<RoomListingViewModel>,
    var propertyListener: RoomListingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The branch order here must match the when in onBindViewHolder, because a type that builds
     * one holder class but is bound as another fails the cast. Any type other than standard, basic
     * or premium falls through to the deluxe layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == RoomSearchUtils.ROOM_TYPE_STANDARD) {
            RoomListingStandardViewHolder(
                DataBindingUtil.inflate<RoomListingStandardBinding>(
                    inflater,
                    R.layout.item_room_listing_standard,
                    parent,
                    false
                ), propertyListener
            )
        } else if (viewType == RoomSearchUtils.ROOM_TYPE_BASIC)
            RoomListingBasicViewHolder(
                DataBindingUtil.inflate<RoomListingBasicBinding>(
                    inflater,
                    R.layout.item_room_listing_basic,
                    parent,
                    false
                ), propertyListener
            )
        else if (viewType == RoomSearchUtils.ROOM_TYPE_PREMIUM)
            // Premium items use the DeluxeTwo holder and layout, not the plain deluxe ones.
            RoomListingDeluxeTwoViewHolder(
                DataBindingUtil.inflate<RoomListingDeluxeTwoBinding>(
                    inflater,
                    R.layout.item_room_listing_deluxe_two,
                    parent,
                    false
                ), propertyListener
            )
        else
            RoomListingDeluxeViewHolder(
                DataBindingUtil.inflate<RoomListingDeluxeBinding>(
                    inflater,
                    R.layout.item_room_listing_deluxe,
                    parent,
                    false
                ), propertyListener
            )
    }

    /**
     * Builds a new list with the extra items placed after the current ones. For example, 10 loaded
     * plus 5 more gives 15 rows. It then refreshes every row rather than just the added range.
     */
    fun addMore(moreItems: List<RoomListingViewModel>) {
        propertiesList = propertiesList + moreItems
        notifyDataSetChanged()
    }

    /**
     * Resets to an empty list, so getItemCount returns zero and every row is dropped on the
     * refresh.
     */
    fun clearItems() {
        propertiesList = listOf()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = propertiesList[position]
        when {
            getItemViewType(position) == RoomSearchUtils.ROOM_TYPE_STANDARD -> {
                (holder as RoomListingStandardViewHolder).bind(model)
            }
            getItemViewType(position) == RoomSearchUtils.ROOM_TYPE_BASIC -> {
                (holder as RoomListingBasicViewHolder).bind(model)
            }
            getItemViewType(position) == RoomSearchUtils.ROOM_TYPE_PREMIUM -> {
                (holder as RoomListingDeluxeTwoViewHolder).bind(model)
            }
            else -> {
                (holder as RoomListingDeluxeViewHolder).bind(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return propertiesList.size
    }

    /**
     * The model's package type decides the layout, and onBindViewHolder calls this again for each
     * branch check, so the value must not change between a row's creation and its binding.
     */
    override fun getItemViewType(position: Int): Int {
        return propertiesList[position].getPackageType()
    }
}
