/*
 * Shows sale search results in which each listing's listingType picks one of four listing layouts,
 * and position 6 is replaced by a banner pointing to new properties. getItemViewType gives the
 * code, onCreateViewHolder maps it to a layout and holder, and onBindViewHolder repeats the same
 * mapping to cast the holder and bind it. The banner reads a stored count from the Paper book
 * under newpropertytotal, then either hides itself or shows the count with a tap handler from
 * newPropertyListener. All listing holders share propertyListener.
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
import io.paperdb.Paper

class SubSaleSearchResultAdapter(var propertiesList: List<PropertyListingViewModel>,
                                 var propertyListener: PropertyListingListener,
                                 var newPropertyListener: NewPropertyListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // Codes 0, 1 and 2 select the new, basic and deluxe-two layouts, and 8 selects the banner.
        // Any other code falls back to the deluxe layout, so listingType 5 gives a deluxe row.
        when (viewType) {

            0 -> {

                val binding: NewPropertyListingBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_listing_new_property, parent, false)
                return NewPropertyListingViewHolder(binding, propertyListener)

            }

            1 -> {

                val binding: PropertyListingBasicBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_listing_basic, parent, false)
                return PropertyListingBasicViewHolder(binding, propertyListener)

            }

            2 -> {

                val binding: PropertyListingDeluxeTwoBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_listing_deluxe_two, parent, false)
                return PropertyListingDeluxeTwoViewHolder(binding, propertyListener)

            }

            8 -> {

                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_search_all_new_property, parent, false)
                // The banner is inflated without data binding, so onBindViewHolder sets its text
                // by finding the view by id.
                return NewPropertyListViewHolder(itemView, false)

            }

            else -> {
                val binding: PropertyListingDeluxBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_listing_deluxe, parent, false)
                return PropertyListingDeluxeViewHolder(binding, propertyListener)
            }

        }

    }

    override fun getItemCount(): Int {

        return propertiesList.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = propertiesList[position]

        // Keeps this holder out of the recycle pool, so a banner hidden with GONE is not handed to
        // another position later.
        holder.setIsRecyclable(false)
        val currentViewType = getItemViewType(position)
        when (currentViewType) {

            0 -> (holder as NewPropertyListingViewHolder).bind(model)
            1 -> (holder as PropertyListingBasicViewHolder).bind(model)
            2 -> (holder as PropertyListingDeluxeTwoViewHolder).bind(model)
            // The model at this position is not used here; the banner takes only the listener.
            8 -> {

                // The cast assumes the stored value is an Int. A count of zero hides the whole
                // banner row.
                val newPropertyTotal = Paper.book().read("newpropertytotal") as Int
                if (newPropertyTotal == 0) {

                    holder.itemView.visibility = View.GONE

                } else {

                    val view = holder.itemView.findViewById<TextView>(R.id.tv_new_property_subsale)
                    view.visibility = View.VISIBLE
                    view.text = "We found $newPropertyTotal other properties that fit your criteria. Tap to view"

                    (holder as NewPropertyListViewHolder).bind(newPropertyListener)
                }
            }
            else -> (holder as PropertyListingDeluxeViewHolder).bind(model)

        }

    }

    /**
     * Every other position returns the listing's own listingType, so a listing whose type is 8
     * also gets the banner layout and binding. In a list of 10, position 6 shows the banner and
     * the other nine follow their own types.
     */
    override fun getItemViewType(position: Int): Int {

        // Position 6 shows the new-property banner instead of a listing
        return if (position == 6)
            8
        else
            propertiesList[position].listingType

    }

}
