package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbykeywords

import com.beltenor.buysellrent.ui.base.BaseView

/**
 * Creates SearchByKeyView
 */
interface SearchByKeyView : BaseView
