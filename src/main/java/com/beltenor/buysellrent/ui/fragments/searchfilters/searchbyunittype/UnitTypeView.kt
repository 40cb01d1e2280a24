/*
 * Empty contract for the unit type screen that adds nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyunittype

import com.beltenor.buysellrent.ui.base.BaseView

interface UnitTypeView : BaseView {
}
