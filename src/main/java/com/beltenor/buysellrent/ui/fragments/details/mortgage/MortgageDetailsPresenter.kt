/*
 * Presenter for the mortgage screen; it only hands its view to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.details.mortgage

import com.beltenor.buysellrent.ui.base.BasePresenter

class MortgageDetailsPresenter(mortgageDetailsView: MortgageDetailsView): BasePresenter<MortgageDetailsView>(mortgageDetailsView) {
}
