/*
 * MVP activity for affordability calculations that inflates activity_affordability_calculations
 * and creates its presenter. afterViews and the loading and error callbacks have empty bodies.
 */
package com.beltenor.buysellrent.ui.activities.affordabilityCalculations

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP

class AffordabilityCalculationsActivity : BaseActivityMVP<AffordabilityCalculationsPresenter>(),
    AffordabilityCalculationsView {
    override fun instantiatePresenter(): AffordabilityCalculationsPresenter {
        // The presenter receives this activity as its view.
        return AffordabilityCalculationsPresenter(this)
    }

    override fun afterViews() {

    }

    override fun getLayoutId() = R.layout.activity_affordability_calculations

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    override fun showLoading() {
    }


}
