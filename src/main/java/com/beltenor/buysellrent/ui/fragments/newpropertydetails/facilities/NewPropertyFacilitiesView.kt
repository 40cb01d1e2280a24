/*
 * Callback through which the presenter hands a loaded property detail response to a fragment for
 * display.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.facilities

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

interface NewPropertyFacilitiesView : BaseView {
    fun getFacilities(newPropertyDetailResponse: NewPropertyDetailResponse)
}
