/*
 * Labels chart axis positions with the month of the API entry at that index.
 */
package com.beltenor.buysellrent.ui.activities.details.propertydetail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.ArrayList

class RentMonthFormatter(private val apiData: ArrayList<PropertyDetailsActivity.APIInfo>) :
    IAxisValueFormatter {

         override fun getFormattedValue(value: Float, axis: AxisBase?): String {
             // The float truncates toward zero, so 2.7 reads entry 2; indexes outside the list
             // throw.
             return  apiData[value.toInt()].month
        }

}
