package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbydate

import com.beltenor.buysellrent.ui.base.BasePresenter

/**
 * Creates CalendarPresenter
 */

class CalendarPresenter constructor(calendarView: CalendarView)
    : BasePresenter<CalendarView>(calendarView)
