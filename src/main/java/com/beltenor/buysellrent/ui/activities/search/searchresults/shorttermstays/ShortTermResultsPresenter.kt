package com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays

import com.beltenor.buysellrent.ui.base.BasePresenter

/**
 * Presenter for Short Term Results Screen
 */
class ShortTermResultsPresenter(shortTermResultsView: ShortTermResultsView) : BasePresenter<ShortTermResultsView>(shortTermResultsView) {

}
