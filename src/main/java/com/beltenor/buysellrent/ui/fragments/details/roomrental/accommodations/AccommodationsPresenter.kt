/*
 * Binds the accommodations view to BasePresenter and adds no behaviour of its own.
 */
package com.beltenor.buysellrent.ui.fragments.details.roomrental.accommodations

import com.beltenor.buysellrent.ui.base.BasePresenter

class AccommodationsPresenter(accommodationsView: AccommodationsView): BasePresenter<AccommodationsView>(accommodationsView)
