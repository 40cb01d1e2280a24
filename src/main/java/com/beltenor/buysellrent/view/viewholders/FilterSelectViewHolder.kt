/*
 * Binds a checkbox row to a SelectionModel, keeping the model's isChecked in step with the box and
 * reporting each toggle.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import com.beltenor.buysellrent.view.listeners.FilterSelectListener

class FilterSelectViewHolder(itemView : View?,var mListener: FilterSelectListener) : RecyclerView.ViewHolder(itemView!!)
{
    fun bind(model: SelectionModel) {
        itemView.findViewById<CheckBox>(R.id.cb_selection).text = model.text
        // Detaching the old listener first stops the next line from firing it; on a recycled row
        // that would write into the previously bound model and report a false selection.
        itemView.findViewById<CheckBox>(R.id.cb_selection).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.cb_selection).isChecked = model.isChecked

        itemView.findViewById<CheckBox>(R.id.cb_selection).setOnCheckedChangeListener { buttonView, isChecked ->
            model.isChecked = isChecked
            mListener.onFilterSelected(model)
        }
    }
}
