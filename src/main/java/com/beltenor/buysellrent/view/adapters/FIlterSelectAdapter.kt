/*
 * Shows a list of SelectionModel filter options, each bound by a FilterSelectViewHolder that
 * reports to the shared FilterSelectListener. The same selectedList backs the rows and is passed
 * whole to RoomSearchUtils or ShortStaySearchUtils by the three save methods.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.utils.ShortStaySearchUtils
import com.beltenor.buysellrent.view.listeners.FilterSelectListener
import com.beltenor.buysellrent.view.viewholders.FilterSelectViewHolder

import java.util.ArrayList

class FIlterSelectAdapter(var selectedList: ArrayList<SelectionModel>, var mListener: FilterSelectListener) : RecyclerView.Adapter<FilterSelectViewHolder>() {

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): FilterSelectViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.item_filter_selection, p0, false)
        return FilterSelectViewHolder(view, mListener)
    }

    override fun getItemCount(): Int {
        return selectedList.size
    }

    override fun onBindViewHolder(p0: FilterSelectViewHolder, p1: Int) {
        val `object` = selectedList[p1]
        p0.bind(`object`)
    }

    /**
     * When selectedList is empty, this returns a new default SelectionModel instead of indexing.
     * On a non-empty list, a position outside 0 until size throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): SelectionModel {
        var model = SelectionModel()
        if (selectedList.isNotEmpty())
            model = selectedList[position]

        return model
    }

    /**
     * Each save method passes the current selectedList as it is; none of them copies it here.
     */
    fun saveAccommodationList() {
        RoomSearchUtils.saveAcco(selectedList)
    }

    fun savePreferences() {
        RoomSearchUtils.savePref(selectedList)
    }

    fun saveUnitType() {
        ShortStaySearchUtils.saveType(selectedList)
    }
}
