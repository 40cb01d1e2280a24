/*
 * Hands the income view to BasePresenter and adds no logic of its own.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.income

import com.beltenor.buysellrent.ui.base.BasePresenter

class IncomePresenter(incomeView: IncomeView): BasePresenter<IncomeView>(incomeView) {
}
