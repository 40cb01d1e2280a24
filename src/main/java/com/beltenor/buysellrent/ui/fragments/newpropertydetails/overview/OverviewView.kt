/*
 * Callback through which OverviewPresenter gives the loaded property detail response to its
 * fragment.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.overview

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

interface OverviewView : BaseView {
    fun getOverview(newPropertyDetailResponse: NewPropertyDetailResponse)
}
