/*
 * Asks the shared ApiProperty instance for a property's about data by id and hands a successful
 * response to the FeaturesView passed in.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.features

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse

class FeaturesPresenter(featuresView: FeaturesView) :
    BasePresenter<FeaturesView>(featuresView) {


    /**
     * The featuresView argument, not the one given to the constructor, receives the result. The !!
     * on getInstance() throws if no instance exists.
     */
    fun getAboutProperty(activity: Activity, featuresView: FeaturesView,id: String) {
        ApiProperty.getInstance()!!.getAboutProperty(activity, id, object :
            ApiProperty.AboutPropertyCallBack {

            override fun onAboutPropertySuccess(aboutPropertyResponse: AboutPropertyResponse) {

                featuresView.gotAboutProperty(aboutPropertyResponse)
            }

            override fun onAboutPropertyError(message: String) {

            }
        })

    }
}
