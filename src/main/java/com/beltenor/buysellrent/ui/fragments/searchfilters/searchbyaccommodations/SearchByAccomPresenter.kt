/*
 * Presenter for the accommodation filter view, adding nothing to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyaccommodations

import com.beltenor.buysellrent.ui.base.BasePresenter

class SearchByAccomPresenter(searchByAccomView: SearchByAccomView): BasePresenter<SearchByAccomView>(searchByAccomView)  {
}
