/*
 * Estimates the monthly mortgage payment for a property whose price is read from preferences, and
 * splits it into principal and interest on a pie chart. afterViews loads the price, applies
 * defaults of 30 years, 4.45 percent interest and a 90 percent loan, and draws once. It then
 * attaches three slider listeners. Each listener writes one of the shared fields and calls
 * updatePageUI, which recomputes everything from those fields and propertyPrice.
 */
package com.beltenor.buysellrent.ui.fragments.details.mortgage

import android.view.View
import android.widget.SeekBar

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.pow

import kotlinx.android.synthetic.main.fragment_details_mortgage.*

class MortgageDetailsFragment: BaseFragmentMVP<MortgageDetailsPresenter>(), MortgageDetailsView, View.OnClickListener{


    // Shared inputs for updatePageUI: interest is an annual percent rate, downPayment is 100 minus
    // the loan percentage, loanTerm is in years and propertyPrice is in MYR.
    var interest = 0.0
    var downPayment = 0.0
    var loanTerm = 0.0
    var propertyPrice = 0.0

    override fun getLayoutId(): Int {
        return R.layout.fragment_details_mortgage
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    override fun instantiatePresenter(): MortgageDetailsPresenter {
        return MortgageDetailsPresenter(mortgageDetailsView = this)
    }

    override fun afterViews() {
        iv_back.setOnClickListener(this)
        // A missing preference value throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        propertyPrice = mPreference.getString("property_details_property_price")?.toDouble()?:throw NullPointerException()
        // Going through toString keeps the printed decimal digits, and scale 2 with
        // RoundingMode.UP rounds away from zero to cents, e.g. 1234.561 becomes 1234.57.
        myr.text = "MYR ${BigDecimal(propertyPrice.toString()).setScale(2, RoundingMode.UP)}"
        setloanTerm(30.0)
        et_loan_years.text = "30 year"
        sb_loan_years.progress = 30
        setInterestMortgage(4.45)
        et_interest.text = "4.45"
        sb_interest.progress  = 4.45.toInt()
        setDownpayment(90.0)
        et_loan_percent.text = "90%"
        sb_loan_percent.progress = 90
        updatePageUI()

        // Listeners are attached only after the defaults are set, so the progress values set above
        // fire no callback. The interest bar shows 4, yet interest keeps 4.45 until the user moves
        // it.
        sb_interest.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A zero rate is raised to 1 percent, because at zero the payment formula divides
                // by (1+0)^n - 1 = 0.
                if(progress==0){
                    setInterestMortgage(1.0)
                    et_interest.text = "1"
                }else{
                    setInterestMortgage(progress.toDouble())
                    et_interest.text = "$progress"
                }
                updatePageUI()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        sb_loan_years.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Zero years is raised to 1, since a zero term leaves zero months to divide by in
                // updatePageUI.
                if(progress==0){
                    setloanTerm(1.0)
                    et_loan_years.text = "1 year"
                }
                else{
                    setloanTerm(progress.toDouble())
                    et_loan_years.text = "$progress year"
                }
                updatePageUI()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        sb_loan_percent.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(progress==0){
                    setDownpayment(1.0)
                    et_loan_percent.text = "1 %"
                }else{
                    setDownpayment(progress.toDouble())
                    et_loan_percent.text = "$progress %"
                }
                updatePageUI()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }

    private fun setInterestMortgage(interest: Double) {
        this.interest = interest
    }

    // Stores the complement of the loan percentage, e.g. 90 gives a down payment of 10, which
    // updatePageUI turns back into a 0.9 loan share.
    private fun setDownpayment(loanPercent: Double) {
        downPayment = 100.0 - loanPercent
    }

    private fun setloanTerm(term: Double) {
        loanTerm = term
    }

    private fun updatePageUI() {
        val loanAmount = propertyPrice * ((100.0 - downPayment) / 100.0)
        // Annuity payment L*r*(1+r)^n / ((1+r)^n - 1), where r = interest/100/12 and n =
        // loanTerm*12. For a 450000 loan at 4.45 percent over 30 years, r is about 0.003708, n is
        // 360 and the payment is about 2267.
        val monthlyPaymentDouble: Double = (loanAmount * (1 + (interest / 100.0) / 12.0).pow(loanTerm * 12.0)
                * ((interest / 100.0) / 12.0)) / ((1 + (interest / 100.0) / 12.0).pow(loanTerm * 12.0) - 1)
        val bigMonthlyAmountDecimal: BigDecimal = BigDecimal(monthlyPaymentDouble.toString()).setScale(2, RoundingMode.UP)
        val monthlyPayment = bigMonthlyAmountDecimal.toDouble()
        // Principal is taken as the loan spread evenly over all months, e.g. 450000 / 360 = 1250,
        // and interest is what remains of the rounded payment, about 1017.
        val principalAmountDouble: Double = loanAmount.div(loanTerm.times(12.0))
        val interestAmountDouble: Double = monthlyPayment - principalAmountDouble
        val entries: MutableList<PieEntry?> = mutableListOf()
        chart_mortgage.setUsePercentValues(true)
        entries.add(PieEntry(((principalAmountDouble/monthlyPayment)*100.0).toFloat(),0f))
        entries.add(PieEntry(((interestAmountDouble/monthlyPayment)*100.0).toFloat(),1f))
        val dataSet = PieDataSet(entries.toMutableList(), "")
        val data = PieData(dataSet)
        chart_mortgage.setData(data)
        chart_mortgage.setDrawHoleEnabled(true)
        chart_mortgage.description.isEnabled = false
        chart_mortgage.setTransparentCircleRadius(25f)
        chart_mortgage.legend.isEnabled = false
        chart_mortgage.holeRadius = 80.0f
        chart_mortgage.centerText = "MYR $monthlyPayment" + "\n /month"
        tv_principal_amount.text = "MYR ${BigDecimal(principalAmountDouble.toString()).setScale(2, RoundingMode.UP)}"
        tv_interest_amount_value.text = "MYR ${BigDecimal(interestAmountDouble.toString()).setScale(2, RoundingMode.UP)}"
        // Colors are resource ids resolved through the context and applied by entry index, so
        // principal gets purple and interest pink.
        dataSet.setColors(intArrayOf(R.color.purple_36,R.color.colorPink_36,R.color.colorPink_36,R.color.colorPink_36),context)
        data.setValueTextSize(0.0f)
        chart_mortgage.setDrawSliceText(false)
        chart_mortgage.animateXY(700,700)
    }


    override fun onClick(view: View?) {

        when(view){
            iv_back ->{
                activity?.onBackPressed()?:throw NullPointerException()
            }
        }

    }
}
