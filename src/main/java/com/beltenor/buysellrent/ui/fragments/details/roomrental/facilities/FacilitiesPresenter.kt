/*
 * Hands the facilities view to BasePresenter; no further logic lives here.
 */
package com.beltenor.buysellrent.ui.fragments.details.roomrental.facilities

import com.beltenor.buysellrent.ui.base.BasePresenter

class FacilitiesPresenter(facilitiesView: FacilitiesView): BasePresenter<FacilitiesView>(facilitiesView)
