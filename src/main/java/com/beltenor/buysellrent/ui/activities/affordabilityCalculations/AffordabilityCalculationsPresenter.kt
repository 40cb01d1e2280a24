/*
 * Affordability presenter that adds nothing to BasePresenter beyond taking its
 * AffordabilityCalculationsView.
 */
package com.beltenor.buysellrent.ui.activities.affordabilityCalculations

import com.beltenor.buysellrent.ui.base.BasePresenter

class AffordabilityCalculationsPresenter(affordabilityCalculationsView: AffordabilityCalculationsView) :
    BasePresenter<AffordabilityCalculationsView>(affordabilityCalculationsView) {

}
