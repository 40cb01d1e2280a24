/*
 * Gives axis labels by reading the month field of the list entry that the axis value points to.
 */
package com.beltenor.buysellrent.ui.activities.details.propertydetail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.ArrayList

class SaleMonthFormatter(private val apiData: ArrayList<PropertyDetailsActivity.APIInfo>) :
    IAxisValueFormatter {

         override fun getFormattedValue(value: Float, axis: AxisBase?): String {

             // Values are truncated, so 3.9 gives entry 3; an index of at least the list size
             // throws.
             return  apiData[value.toInt()].month
        }

}
