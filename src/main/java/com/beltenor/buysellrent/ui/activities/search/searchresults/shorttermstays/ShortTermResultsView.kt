package com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays

import com.beltenor.buysellrent.ui.base.BaseView

/**
 * View for ShortTermResults Screen
 */
interface ShortTermResultsView : BaseView
