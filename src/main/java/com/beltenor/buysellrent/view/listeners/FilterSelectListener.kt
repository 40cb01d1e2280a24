/*
 * A callback that receives the SelectionModel chosen as a filter.
 */
package com.beltenor.buysellrent.view.listeners

import com.beltenor.buysellrent.model.SelectionModel

interface FilterSelectListener {

    fun onFilterSelected(filterModel: SelectionModel)

}
