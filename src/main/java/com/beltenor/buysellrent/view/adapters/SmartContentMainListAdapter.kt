/*
 * Shows a smart-content list whose first row is a header and whose later rows are category rows.
 * getItemViewType picks the row kind from the position alone, onCreateViewHolder inflates the
 * matching data-binding layout and builds the holder, and onBindViewHolder casts the holder back
 * by the same kind and hands it the view model at that index. Category holders get the dashboard
 * activity and listener given to the constructor, while the header holder gets neither.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.SmartContentCatsDataBinding
import com.beltenor.buysellrent.databinding.SmartContentHeaderDataBinding
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.view.viewholders.SmartContentCatsViewHolder
import com.beltenor.buysellrent.view.viewholders.SmartContentHeaderViewHolder
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel

class SmartContentMainListAdapter(var smartContentList: java.util.ArrayList<SmartContentViewModel>,
                                  var mAct: DashboardActivity,
                                  var mSmartContentCatListener: SmartContentListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they are
     * mutable vars, so changing one changes how every instance of this adapter sorts its rows.
     */
    companion object {
        var SMART_CONTENT_HEADER = 1
        var SMART_CONTENT_CAT = 2
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        if (viewType == SMART_CONTENT_HEADER) {
            val binding: SmartContentHeaderDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_smart_content_header, parent, false)
            return SmartContentHeaderViewHolder(binding)
        } else if (viewType == SMART_CONTENT_CAT) {
            val binding: SmartContentCatsDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_smart_content_categories, parent, false)
            return SmartContentCatsViewHolder(mAct, binding, mSmartContentCatListener)
        } else {
            val binding: SmartContentCatsDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_smart_content_categories, parent, false)
            return SmartContentCatsViewHolder(mAct, binding, mSmartContentCatListener)
        }
    }

    override fun getItemCount(): Int {
        return smartContentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = smartContentList[position]
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false)

        val currentViewType: Int = getItemViewType(position)
        when (currentViewType) {
            SMART_CONTENT_HEADER -> (holder as SmartContentHeaderViewHolder).bind(model)
            SMART_CONTENT_CAT -> (holder as SmartContentCatsViewHolder).bind(model)
            else -> (holder as SmartContentCatsViewHolder).bind(model)
        }
    }

    /**
     * Only position 0 yields the header code. With 5 view models, position 0 is the header and
     * positions 1 to 4 are category rows, so whatever sits at index 0 is shown as the header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            SMART_CONTENT_HEADER
        else
            SMART_CONTENT_CAT
    }

}
