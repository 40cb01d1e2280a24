/*
 * Shows one property's rent price history. After the view is built, it reads a stored property id
 * and asks the presenter for the property details. The presenter's callback fills the summary
 * labels, a month-and-price list and a line chart. The last forRent item is used as a summary row:
 * its highest, lowest and average psf strings fill the labels and set the chart's vertical bounds.
 * Every earlier item becomes one monthly row and one chart point. Price strings are turned into
 * floats by removing "RM", "psf" and commas.
 */
package com.beltenor.buysellrent.ui.fragments.details.saleTransactions.rent

import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SalesTransactionsModel
import com.beltenor.buysellrent.ui.activities.details.saletransactions.SaleTransactionActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.SalesTransactionsAdapter
import com.beltenor.starcore.models.details.propertyDetails.ForRentItem
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import java.text.DecimalFormat

/**
 * The presenter built in instantiatePresenter gets this fragment as its RentView and sends results
 * back through gotSaleTransactionsPropertyDetails.
 */
public class RentFragment : BaseFragmentMVP<RentPresenter>(), RentView, View.OnClickListener {


    private lateinit var mainActivity: SaleTransactionActivity
    /**
     * Rows for SalesTransactionsAdapter. The list is cleared before each refill, so a repeated
     * callback replaces the rows instead of adding to them.
     */
    var list: ArrayList<SalesTransactionsModel> = ArrayList()


    /**
     * The qualified super call picks the showError(Int) that RentView declares.
     */
    override fun showError(@StringRes messageRes: Int) {
        super<RentView>.showError(messageRes)
    }

    companion object {
        fun newInstance() = RentFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_rent_sales_transactions

    override fun instantiatePresenter(): RentPresenter {
        return RentPresenter(this)
    }

    /**
     * The cast throws if the host activity is not a SaleTransactionActivity. When no id is stored,
     * no request is made and the views stay empty.
     */
    override fun afterViews() {

        //Main Activity
        mainActivity = activity as SaleTransactionActivity

        var propId = mPreference.getString("property_details_prop_id")

        if (propId != null) {
            presenter.getSaleTransactionPropertyDetails(mainActivity, this, propId)
        }
    }

    /**
     * A null or empty forRent list returns before any view is touched. With 13 items, item 12
     * fills the summary labels, and items 0 to 11 become list rows and chart points.
     */
    override fun gotSaleTransactionsPropertyDetails(propertyDetailsResponse: PropertyDetailsResponse) {
        // Each !! throws if the response has no data or no saleTransactions block.
        val lenOfList = propertyDetailsResponse!!.data!!.saleTransactions!!.forRent
        if (lenOfList.isNullOrEmpty()) {
            return
        }
        val forSaleList = propertyDetailsResponse.data!!.saleTransactions!!.forRent
        val forRentList: ForRentItem = forSaleList!![forSaleList.size - 1]

        requireView().findViewById<TextView>(R.id.tv_highest_price_amount).text = forRentList.highestPsf
        requireView().findViewById<TextView>(R.id.tv_lowest_price_amount).text = forRentList.lowestPsf
        requireView().findViewById<TextView>(R.id.tv_range).text = propertyDetailsResponse.data!!.saleTransactions!!.range
        requireView().findViewById<TextView>(R.id.tv_avg_per_sq_feet).text = forRentList.averagePsf

        //Setting [Rent Historical Sales Transactions]
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_rent_sale_transactions)
        rv.layoutManager = LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false)
        list.clear()
        // The range stops one short of the summary row. With a single item, 0..-1 is empty, so
        // only the labels are filled.
        for (i in 0..forSaleList.size - 2) {
            list.add(SalesTransactionsModel(forSaleList[i].month.toString(), forSaleList[i].avgAskingPricePsf.toString()))
        }
        rv.adapter = SalesTransactionsAdapter(list)
        rv.hasFixedSize()

        //Setting Sales Transaction Line Chart
        requireView().findViewById<LineChart>(R.id.chart_sale_transaction).setTouchEnabled(true)
        requireView().findViewById<LineChart>(R.id.chart_sale_transaction).setPinchZoom(true)

        //Populating View
        populateLineGraph(propertyDetailsResponse)
        requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
        requireView().findViewById<LineChart>(R.id.chart_sale_transaction).invalidate()
    }

    /**
     * x is the item count including the summary row. Points sit at 1 to count-1, so an axis from 0
     * to count leaves one blank slot at each end.
     */
    fun populateLineGraph(propertyDetailsResponse: PropertyDetailsResponse) {

        val x = propertyDetailsResponse.data!!.saleTransactions!!.forRent!!.size.toFloat()

        val forSaleList = propertyDetailsResponse.data!!.saleTransactions!!.forRent
        val last = forSaleList!![(x - 1).toInt()]

        // For example, "RM 1,200 psf" becomes " 1200 ", which parses to 1200. Any other text left
        // in the string makes toFloat throw NumberFormatException.
        val lowest = last.lowestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()
        // Each bound gets a 2% margin. With lowest 500 and highest 800, the axis runs from 490 to
        // 816.
        val bottomValue = ((lowest / 100) * 2)
        val highest = last.highestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()
        val topValue = ((highest / 100) * 2)


        val LLXAxis = LimitLine(10f, "Index 10")
        LLXAxis.lineWidth = 4f
        LLXAxis.lineColor = Color.WHITE
        LLXAxis.enableDashedLine(10f, 10f, 0f)
        LLXAxis.textSize = 10f
        LLXAxis.textColor = Color.WHITE

        val YVal1 = lowest
        val YVal2 = highest
        val xAxis = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).xAxis
        xAxis.enableGridDashedLine(x, x, x)
        xAxis.axisMaximum = x
        xAxis.axisMinimum = 0f
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.grey_35)
        xAxis.isGranularityEnabled = true

        // The values of the left axis limit the drawn range even though the axis itself is hidden
        // below.
        var leftAxis = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).getAxisLeft()
        leftAxis.removeAllLimitLines() // reset all limit lines
        leftAxis.axisMaximum = YVal2 + topValue
        leftAxis.axisMinimum = YVal1 - bottomValue
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawLimitLinesBehindData(false)
        leftAxis.isEnabled = false

        requireView().findViewById<LineChart>(R.id.chart_sale_transaction).axisRight.isEnabled = false

        setData(propertyDetailsResponse)

    }

    /**
     * Only month is read, by the x-axis label formatter.
     */
    inner class APIInfo(var month: String, var avg_psf: String)


    private fun setData(details: PropertyDetailsResponse) {

        val dataSet = details.data!!.saleTransactions!!.forRent
        val count = dataSet!!.size

        /**
         * The blank first and last labels make label index i match entry x-value i. With count 13
         * there are 14 labels (0 to 13) for points at x = 1 to 12.
         */
        var x_mon_list: ArrayList<APIInfo> = ArrayList<APIInfo>()
        x_mon_list.add(APIInfo(" ", "RM 534.08 psf"))
        for (i in 0 until count - 1) {
            x_mon_list.add(APIInfo(dataSet[i].month.toString(), "RM 534.08 psf"))
        }
        x_mon_list.add(APIInfo(" ", "RM 534.08 psf"))

        //Populate graph
        val values = java.util.ArrayList<Entry>()

        /**
         * The summary row is excluded, and x is shifted by one to line up with the labels.
         */
        for (i in 0 until count - 1) {
            var y = dataSet[i].avgAskingPricePsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()
            values.add(Entry((i + 1).toFloat(), y))
        }

        /**
         * When the chart already has a data set, only the values of the first set are swapped. Its
         * styling, and the label formatter from the first build, stay in place. That formatter
         * still reads the label list captured on that first call.
         */
        if (requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data != null && requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data.dataSetCount > 0) {
            val set1 = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data.notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).invalidate()
        } else {

            val set1: LineDataSet
            // create a dataset and give it a type
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)
            set1.enableDashedLine(count.toFloat(), 5f, 0f)
            set1.enableDashedHighlightLine(count.toFloat(), 5f, 0f)
            set1.color = Color.WHITE
            set1.disableDashedLine()
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.valueTextSize = 10f
            set1.valueTextColor = Color.WHITE
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(count.toFloat(), 5f), 0f)
            set1.formSize = 6f


            var dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            val data = LineData(dataSets)
            data.setValueFormatter(MyValueFormatter())


            // Assigning data replaces the chart's content. The description and x-axis formatter
            // are set only on this first-build path.
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data = data

            val description = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).description
            description.isEnabled = false

            val xAxis = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).xAxis

            // value.toInt() truncates toward zero. The axis range set in populateLineGraph keeps
            // the indexes within 0..count.
            xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return x_mon_list[value.toInt()].month
                }
            }

            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).invalidate()


        }

    }


    /**
     * Formats the value drawn above each point with two decimals and at least one integer digit,
     * so 534.1 shows as "534.10" and 0.5 as "0.50". The default DecimalFormat rounding is
     * half-even.
     */
    inner class MyValueFormatter : IValueFormatter {

        private val mFormat: DecimalFormat

        init {
            mFormat = DecimalFormat("#######0.00")
        }

        override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
            return mFormat.format(value)
        }
    }

    /**
     * String errors, loading changes and clicks have no visible effect here.
     */
    override fun showError(error: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onClick(v: View?) {
    }
}
