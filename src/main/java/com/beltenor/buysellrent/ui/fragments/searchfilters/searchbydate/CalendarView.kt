package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbydate

import com.beltenor.buysellrent.ui.base.BaseView

/**
 * Creates CalendarView
 */
interface CalendarView : BaseView
