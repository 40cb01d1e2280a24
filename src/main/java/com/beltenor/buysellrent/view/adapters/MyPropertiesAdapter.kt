/*
 * Shows the user's property thumbnails, one item_my_property_calassify binding per row. The
 * binding is wrapped in a holder class chosen by mType for the whole adapter, not per row. A value
 * of 1 yields MyPropertiesNewViewHolder, and any other value yields MyPropertyViewHolder.
 * onBindViewHolder repeats the same mType test before casting, so the two branches must stay in
 * step. removeItem mutates the list passed in at construction and redraws every row.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.MyPropertyBinding
import com.beltenor.buysellrent.view.listeners.MyPropertiesListener
import com.beltenor.buysellrent.view.viewholders.MyPropertiesNewViewHolder
import com.beltenor.buysellrent.view.viewholders.MyPropertyViewHolder
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

import java.util.ArrayList

class MyPropertiesAdapter(
    var myPropertiesList: ArrayList<PropertyThumbnailViewModel>,
    var myPropertyListener: MyPropertiesListener,
    var mType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_my_property_calassify,
            parent,
            false
        ) as MyPropertyBinding

        // The viewType argument is ignored; the 2 branch and the else branch build the same
        // holder, so for example mType 0 or 5 behaves exactly like 2.
        return when (mType) {
            1 -> {
                MyPropertiesNewViewHolder(
                    layoutInflater,
                    myPropertyListener
                )
            }
            2 -> {
                MyPropertyViewHolder(
                    layoutInflater,
                    myPropertyListener
                )
            }
            else -> {
                MyPropertyViewHolder(
                    layoutInflater,
                    myPropertyListener
                )
            }
        }
    }

    /**
     * remove matches by equals and drops only the first match. If the item is absent nothing is
     * removed, but every row is still rebound.
     */
    fun removeItem(mView: PropertyThumbnailViewModel) {
        myPropertiesList.remove(mView)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on the holder having been created under the same mType branch as in
        // onCreateViewHolder.
        when (mType) {
            1 -> {
                (holder as MyPropertiesNewViewHolder).bind(
                    myPropertiesList[position]
                )
            }
            else -> {
                (holder as MyPropertyViewHolder).bind(
                    myPropertiesList[position]
                )
            }
        }

    }

    override fun getItemCount(): Int {
        return myPropertiesList.count()
    }
}
