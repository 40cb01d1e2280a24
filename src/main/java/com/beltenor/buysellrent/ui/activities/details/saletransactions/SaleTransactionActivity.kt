/*
 * Shows a screen with a back arrow and a two-tab pager labelled sale and rent, built from the
 * activity_sale_transactions layout. afterViews registers the activity as the arrow's click
 * listener and then builds the tabs. The tabs come from the pager adapter and are relabelled after
 * they exist. Errors passed to showError are not shown anywhere.
 */
package com.beltenor.buysellrent.ui.activities.details.saletransactions

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.details.saleTransactions.rent.RentFragment
import com.beltenor.buysellrent.ui.fragments.details.saleTransactions.sale.SaleFragment
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import kotlinx.android.synthetic.main.activity_sale_transactions.*

class SaleTransactionActivity : BaseActivityMVP<SaleTransactionPresenter>(),
    SaleTransactionView,View.OnClickListener {
    override fun instantiatePresenter(): SaleTransactionPresenter {
        return SaleTransactionPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sale_transactions
    }

    override fun showError(error: String) {

    }


    override fun afterViews() {
        // The activity is the listener, so onClick must tell the arrow apart by comparing the
        // clicked view with iv_back.
        iv_back.setOnClickListener(this)
        setUpTabLayOut()
    }
    override fun onClick(view: View?) {
        // Only the back arrow is handled; any other view that routes its clicks here is ignored.
        if (view == iv_back) {
            onBackPressed()
        }
    }


    private fun setUpTabLayOut() {
        saleFragment = SaleFragment.newInstance()
        rentfragment = RentFragment.newInstance()
        tab_layout.tabGravity = TabLayout.GRAVITY_FILL
         // The adapter's arguments are passed as they stand; their meaning is defined by
         // BasicViewPagerAdapter.
         pager.adapter = BasicViewPagerAdapter(this,9, 2, supportFragmentManager)
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the labels set below
        // must come after this call or they would be replaced.
        tab_layout.setupWithViewPager(pager)
        // Selected and unselected tabs get the same black text, so the text colour never shows
        // which tab is active.
        tab_layout.setTabTextColors(resources.getColor(R.color.colorBlack), resources.getColor(R.color.colorBlack))
        // The !! here and on the next line throw if the adapter yields fewer than two pages,
        // because getTabAt returns null for a missing tab.
        tab_layout.getTabAt(0)!!.text = getString(R.string.sale)
        tab_layout.getTabAt(1)!!.text = getString(R.string.rent)
    }

    lateinit var saleFragment: SaleFragment
    lateinit var rentfragment: RentFragment

}
