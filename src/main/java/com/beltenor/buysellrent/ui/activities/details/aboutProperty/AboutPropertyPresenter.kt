/*
 * Fetches a property's "about" data through the shared ApiProperty instance. It forwards the
 * success result to gotAboutProperty and an error message to aboutPropertyNotFoundError.
 */
package com.beltenor.buysellrent.ui.activities.details.aboutProperty

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse

class AboutPropertyPresenter(aboutPropertyView: AboutPropertyView) : BasePresenter<AboutPropertyView>(aboutPropertyView) {
    /**
     * Replies go to the aboutPropertyView passed in this call, not to the view given to the
     * constructor. The !! throws if ApiProperty.getInstance() returns null.
     */
    fun getAboutProperty(activity: Activity, aboutPropertyView: AboutPropertyView, id: String) {
        ApiProperty.getInstance()!!.getAboutProperty(activity, id, object : ApiProperty.AboutPropertyCallBack {
            override fun onAboutPropertySuccess(aboutProperty: AboutPropertyResponse) {
                aboutPropertyView.gotAboutProperty(aboutProperty)
            }

            override fun onAboutPropertyError(message: String) {
                aboutPropertyView.aboutPropertyNotFoundError(message)
            }
        })
    }
}
