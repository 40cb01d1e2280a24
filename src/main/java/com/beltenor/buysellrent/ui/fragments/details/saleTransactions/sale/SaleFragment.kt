/*
 * Shows a property's sale-transaction history as summary figures, a month-by-month list and a line
 * chart. afterViews reads the stored property id and asks the presenter for the details, and
 * gotSaleTransactionsPropertyDetails takes the response. The last forSale entry supplies the
 * highest, lowest and average psf, while every earlier entry becomes a list row and a chart point.
 * populateLineGraph sizes the chart axes from that last entry and then calls setData, which plots
 * each month at x = index + 1. Price strings such as "RM 1,200 psf" become floats by stripping
 * "RM", "psf" and commas.
 */
package com.beltenor.buysellrent.ui.fragments.details.saleTransactions.sale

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
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import java.text.DecimalFormat

class SaleFragment : BaseFragmentMVP<SalePresenter>(), SaleView,
    View.OnClickListener {
    /**
     * Set in afterViews and used as the context for the presenter call and the list's layout
     * manager; the `as` cast there throws if the host is any other activity.
     */
    private lateinit var mainActivity: SaleTransactionActivity
    /**
     * Rows handed to SalesTransactionsAdapter; it is cleared before each refill so a repeated
     * response does not duplicate rows.
     */
    var list: ArrayList<SalesTransactionsModel> = ArrayList<SalesTransactionsModel>()
    /**
     * Loading and plain-text error callbacks do nothing here; only the string-resource error is
     * passed on to the base fragment.
     */
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError(error: String) {}
    override fun showError(@StringRes resID: Int) {
        super.showError(resID)
    }

    override fun instantiatePresenter(): SalePresenter {
        return SalePresenter(this)
    }

    override fun afterViews() {
        mainActivity = activity as SaleTransactionActivity

        // Property Details ID
        mPreference.getString("property_details_prop_id")
            ?.let {
                // When the preference holds no id, no request is made and the views keep their
                // layout defaults.
                presenter.getSaleTransactionPropertyDetails(
                    mainActivity,
                    this,
                    it
                )
            }
    }

    override fun getLayoutId(): Int {
        return com.beltenor.buysellrent.R.layout.fragment_sale_sales_transactions
    }

    /**
     * On click events
     * */
    override fun onClick(v: View?) {
    }

    public override fun gotSaleTransactionsPropertyDetails(propertyDetailsResponse: PropertyDetailsResponse) {
        // An empty or null forSale list leaves the screen untouched; at least one entry is needed
        // because the last one is read as the summary.
        if (propertyDetailsResponse.data!!.saleTransactions!!.forSale.isNullOrEmpty()) {
            return
        }

        // Summary figures come from the last entry, index size - 1; with five entries that is
        // forSale[4].
        requireView().findViewById<TextView>(com.beltenor.buysellrent.R.id.tv_highest_price_amount).text =
            propertyDetailsResponse.data?.saleTransactions?.forSale!![propertyDetailsResponse.data!!.saleTransactions?.forSale!!.size - 1]!!.highestPsf
        requireView().findViewById<TextView>(com.beltenor.buysellrent.R.id.tv_lowest_price_amount).text =
            propertyDetailsResponse.data?.saleTransactions?.forSale!![propertyDetailsResponse.data!!.saleTransactions?.forSale!!.size - 1]!!.lowestPsf
        requireView().findViewById<TextView>(com.beltenor.buysellrent.R.id.tv_avg_per_sq_feet).text =
            propertyDetailsResponse.data?.saleTransactions?.forSale!![propertyDetailsResponse.data!!.saleTransactions?.forSale!!.size - 1]!!.averagePsf.toString()
        requireView().findViewById<TextView>(com.beltenor.buysellrent.R.id.tv_range).text =
            propertyDetailsResponse.data!!.saleTransactions!!.range

        //RecyclerView
        val rvSaleSale: RecyclerView =
            requireView().findViewById(com.beltenor.buysellrent.R.id.rv_sale_sale_transactions)
        // Vertical, non-reversed list.
        rvSaleSale.layoutManager =
            LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false)
        // The last item holds the summary values and is not listed
        list.clear()
        // Stops before the last entry, so five entries give four rows, forSale[0] to forSale[3].
        for (i in 0 until propertyDetailsResponse.data?.saleTransactions?.forSale!!.size - 1) {
            list.add(
                SalesTransactionsModel(
                    propertyDetailsResponse.data?.saleTransactions!!.forSale!![i]!!.month.toString(),
                    propertyDetailsResponse.data?.saleTransactions!!.forSale!![i]!!.avgAskingPricePsf.toString()
                )
            )
        }
        requireView().findViewById<RecyclerView>(com.beltenor.buysellrent.R.id.rv_sale_sale_transactions).adapter =
            SalesTransactionsAdapter(list)
        requireView().findViewById<RecyclerView>(com.beltenor.buysellrent.R.id.rv_sale_sale_transactions)
            .hasFixedSize()

        // MPAndroid Chart
        requireView().findViewById<LineChart>(com.beltenor.buysellrent.R.id.chart_sale_transaction)
            .setTouchEnabled(true)
        requireView().findViewById<LineChart>(com.beltenor.buysellrent.R.id.chart_sale_transaction)
            .setPinchZoom(true)

        // Populate Graph
        populateLineGraph(propertyDetailsResponse)
        requireView().findViewById<LineChart>(com.beltenor.buysellrent.R.id.chart_sale_transaction)
            .notifyDataSetChanged()
        requireView().findViewById<LineChart>(com.beltenor.buysellrent.R.id.chart_sale_transaction)
            .invalidate()
    }


    /**
     * Formats point labels with at least one integer digit and exactly two decimals, so 534.5
     * shows as "534.50" and 0.5 as "0.50".
     */
    inner class MyValueFormatter : IValueFormatter {
        private val mFormat: DecimalFormat =
            DecimalFormat("#######0.00")

        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return mFormat.format(value)
        }
    }

    /**
     * A month label paired with a price string; setData builds a list of these so the x-axis
     * formatter can look up a label by index.
     */
    inner class APIInfo(var month: String, var avg_psf: String)


    fun populateLineGraph(propertyDetailsResponse: PropertyDetailsResponse) {

        /**
         * The entry count is also the x-axis maximum; points sit at x = 1..size - 1, leaving 0 and
         * size as blank margins.
         */
        val xAxisUpperLimit = propertyDetailsResponse.data!!.saleTransactions!!.forSale!!.size.toFloat()

        val lowestPsf = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![(xAxisUpperLimit-1).toInt()]!!.lowestPsf!!
        /**
         * "RM 1,200 psf" becomes " 1200 " after stripping, and toFloat accepts the surrounding
         * spaces, giving 1200f; any other text left in the string makes toFloat throw
         * NumberFormatException.
         */
        val lowestPrice = lowestPsf.replace("RM", "").replace("psf", "").replace(",", "").toFloat()
        /**
         * Two percent of the price, used as padding beyond the data range: 1200 gives 24.
         */
        val lowestLineGraphFromPrice = lowestPrice/100*2

        val highestPsf = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![(xAxisUpperLimit-1).toInt()]!!.highestPsf!!
        val highestPrice = highestPsf.replace("RM", "").replace("psf", "").replace(",", "").toFloat()
        val highestLineGraphFromPrice = highestPrice/100*2

        val lowestPsf1 = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![(xAxisUpperLimit-1).toInt()]!!.lowestPsf!!
        val lowestPriceString1 = lowestPsf1.replace("RM", "").replace("psf", "").replace(",", "").toFloat()

        val highestPsf1 = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![(xAxisUpperLimit-1).toInt()]!!.highestPsf!!
        val highestPriceString1 = highestPsf1.replace("RM", "").replace("psf", "").replace(",", "").toFloat()

        val ll = LimitLine(10f, "Index 10")
        ll.lineWidth = 4f
        ll.lineColor = Color.WHITE
        ll.enableDashedLine(10f, 10f, 0f)
        ll.textSize = 10f
        ll.textColor = Color.WHITE


        val xAxis = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).xAxis
        xAxis.enableGridDashedLine(xAxisUpperLimit, xAxisUpperLimit, xAxisUpperLimit)
        xAxis.axisMaximum = xAxisUpperLimit
        xAxis.axisMinimum = 0f
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextColor(resources.getColor(R.color.grey_35))
        /**
         * Granularity keeps x-axis labels on whole steps, so each label value truncates to an
         * index into setData's label list.
         */
        xAxis.isGranularityEnabled = true

        val leftAxis = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).axisLeft
        leftAxis?.removeAllLimitLines()

        /**
         * With a highest of 1200 and a lowest of 800, the y range becomes 784 to 1224, two percent
         * beyond each extreme.
         */
        leftAxis?.axisMaximum = highestPriceString1+highestLineGraphFromPrice
        leftAxis?.axisMinimum = lowestPriceString1-lowestLineGraphFromPrice
        leftAxis?.enableGridDashedLine(10f, 10f, 0f)
        leftAxis?.setDrawZeroLine(false)
        leftAxis?.setDrawLimitLinesBehindData(false)
        /**
         * The left axis is hidden, but its bounds set above are still assigned.
         */
        leftAxis?.isEnabled = false

        val rightAxis =
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).axisRight
        rightAxis?.isEnabled = false
        setData(propertyDetailsResponse);
    }

    private fun setData(propertyDetailsResponse: PropertyDetailsResponse) {
        // Used below as the dash length of the line, highlight and legend form.
        val xAxisUpperLimit = propertyDetailsResponse.data?.saleTransactions!!.forSale?.size!!
        val list = java.util.ArrayList<APIInfo>()

        // Label list layout for five entries: [" ", month0, month1, month2, month3, " "], six
        // items covering x = 0 to 5 so every axis position from 0 to size has a label.
        list.add(APIInfo(" ", "RM 534.08 psf"))

        for (i in 0 until propertyDetailsResponse.data?.saleTransactions!!.forSale?.size!! - 1) {
            list.add(
                APIInfo(
                    propertyDetailsResponse.data!!.saleTransactions!!.forSale!![i]!!.month.toString(),
                    "RM 534.08 psf"
                )
            )
        }
        list.add(APIInfo(" ", "RM 534.08 psf"))

        val values = java.util.ArrayList<Entry>()
        // Same range as the rows in gotSaleTransactionsPropertyDetails, so the summary entry is
        // never plotted.
        for (i in 0 until propertyDetailsResponse.data?.saleTransactions!!.forSale?.size!! - 1) {
            // Shifted by one so the first month lands at x = 1, matching its label at index 1 in
            // the label list.
            val value = (i + 1).toFloat()
            val price = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![i]!!.avgAskingPricePsf!!
            var priceString = price.replace("RM", "").replace("psf", "").replace(",", "").toFloat()
            values.add(Entry(value, priceString))
        }

        val set1: LineDataSet
        // A chart that already holds a dataset has its first dataset's values replaced, keeping
        // its styling and the x-axis formatter already set.
        if ((requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data != null) && (requireView().findViewById<LineChart>(
                R.id.chart_sale_transaction
            ).data.dataSetCount > 0)
        ) {
            set1 = requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data
                .getDataSetByIndex(0) as LineDataSet
            // Swapping values requires both the LineData and the chart to be notified before
            // invalidate, or the stale range and points stay on screen.
            set1.setValues(values)
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data.notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).invalidate()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, " ")
            // draw dashed line
            set1.setDrawIcons(false)
            set1.enableDashedLine(xAxisUpperLimit.toFloat(), 5f, 0f)
            set1.enableDashedHighlightLine(xAxisUpperLimit.toFloat(), 5f, 0f)
            set1.color = Color.WHITE
            set1.setCircleColor(Color.WHITE)
            // Clears the dash effect set on the data line above, so the line draws solid while the
            // highlight line keeps its dash.
            set1.disableDashedLine()
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.valueTextSize = 10f
            set1.valueTextColor = Color.WHITE
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(xAxisUpperLimit.toFloat(), 5f), 0f)
            set1.formSize = 6f

            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            val yValueFormatter = MyValueFormatter()
            // Applies MyValueFormatter to the point values of every dataset in this LineData.
            data.setValueFormatter(yValueFormatter)

            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).data = data
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).description.isEnabled =
                false
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).xAxis
                .valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase): String {
                    // The chart passes axis positions as floats; toInt truncates them to an index
                    // into the label list, so 3.0 shows the label at index 3, the month of
                    // forSale[2].
                    return list[value.toInt()].month
                }
            }
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart_sale_transaction).invalidate()
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments; all data is loaded later in afterViews.
         */
        fun newInstance(): SaleFragment {
            return SaleFragment()
        }
    }
}
