/*
 * Reads a property detail response from the Paper default book by property id and passes it to the
 * view's getFacilities. Both the facilities and developer fragments use it.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.facilities

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

import io.paperdb.Paper

class NewPropertyFacilitiesPresenter(view: NewPropertyFacilitiesView) :
    BasePresenter<NewPropertyFacilitiesView>(view = view) {

    fun getFacilitiesInfo(mNewProid: String) {
        // The id is the Paper key, so the response must have been written under that same id
        // beforehand.
        val mNewPropertyResponse = Paper.book().read<Any>(mNewProid) as NewPropertyDetailResponse
        mNewPropertyResponse?.let {
            view.getFacilities(it)
        }
    }
}
