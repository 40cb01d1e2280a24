package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbykeywords

import com.beltenor.buysellrent.ui.base.BasePresenter

/**
 * Creates SearchByKeyPresenter
 */

class SearchByKeyPresenter constructor(searchByKeyView: SearchByKeyView)
    : BasePresenter<SearchByKeyView>(searchByKeyView)
