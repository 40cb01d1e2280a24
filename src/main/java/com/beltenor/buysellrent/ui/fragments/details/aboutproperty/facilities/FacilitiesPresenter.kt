/*
 * Forwards the about-property request to the ApiProperty singleton with the caller's activity and
 * id. It routes the success reply to gotAboutProperty and an error message to showError on the
 * facilitiesView argument, not on the view given to the constructor.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.facilities

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse

class FacilitiesPresenter constructor(facilitiesView: FacilitiesView) :
    BasePresenter<FacilitiesView>(facilitiesView) {

    fun getAboutProperty(activity: Activity, facilitiesView: FacilitiesView, id: String) {
        // ApiProperty.getInstance() must already be set, or this call throws.
        ApiProperty.getInstance()!!.getAboutProperty(activity, id,
            object : ApiProperty.AboutPropertyCallBack {
                override fun onAboutPropertySuccess(aboutProperty: AboutPropertyResponse) {
                    // The whole response is passed on; the view checks the status.
                    facilitiesView.gotAboutProperty(aboutProperty)
                }

                // A failed request is passed on to the view through showError.
                override fun onAboutPropertyError(message: String) {
                    facilitiesView.showError(message)
                }
            })
    }
}
