/*
 * View contract for the accommodation filter, adding nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyaccommodations

import com.beltenor.buysellrent.ui.base.BaseView

interface SearchByAccomView : BaseView {
}
