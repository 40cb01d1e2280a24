/*
 * Adds no logic and only hands the view to BasePresenter's constructor.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyunittype

import com.beltenor.buysellrent.ui.base.BasePresenter

class UnitTypePresenter(unitTypeView: UnitTypeView) : BasePresenter<UnitTypeView>(unitTypeView) {
}
