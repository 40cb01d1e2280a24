/*
 * Map filter presenter; its one action hides the view's loading indicator when the view is
 * destroyed.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.mapfilter

import com.beltenor.buysellrent.ui.base.BasePresenter

class MapsFilterPresenter(mapsFilterView: MapsFilterView) : BasePresenter<MapsFilterView>(mapsFilterView) {
    override fun onViewDestroyed() {
        view.hideLoading()
    }
}
