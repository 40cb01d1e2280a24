/*
 * Fetches the areas of one state through ApiSearchFilters and passes the list straight to the
 * view's areaSuccess. A success callback is the only callback supplied, so the view is called only
 * on success.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiSearchFilters
import com.beltenor.starcore.models.filters.AreaModel

import java.util.ArrayList

class SearchByAreaPresenter(searchByAreaView: SearchByAreaView) : BasePresenter<SearchByAreaView>(searchByAreaView) {

    fun getAreaFilter(activity: Activity, stateId: Int) {

        ApiSearchFilters.getInstance().getAreaFilters(activity, stateId, object : ApiSearchFilters.AreaSuccessCallBack {
            override fun onAreaSuccess(areaList: ArrayList<AreaModel>) {
                view.areaSuccess(areaList)
            }

        })

    }
}
