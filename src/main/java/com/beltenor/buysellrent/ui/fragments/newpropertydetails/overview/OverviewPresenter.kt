/*
 * Reads a cached NewPropertyDetailResponse from Paper's default book, using the property id as the
 * key, and hands it straight to the view.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.overview

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import io.paperdb.Paper

class OverviewPresenter(overView: OverviewView) : BasePresenter<OverviewView>(overView) {
    fun getOverviewInfo(mNewProid:String){
        // A missing key reads as null, and the cast to a non-null type then throws, as does a
        // stored value of another type.
        val mNewProDetails=Paper.book().read<Any>(mNewProid) as NewPropertyDetailResponse
        view.getOverview(mNewProDetails)

    }

}
