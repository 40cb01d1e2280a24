/*
 * Marker view contract for the accommodations fragment, adding nothing beyond BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.details.roomrental.accommodations

import com.beltenor.buysellrent.ui.base.BaseView

interface AccommodationsView : BaseView
