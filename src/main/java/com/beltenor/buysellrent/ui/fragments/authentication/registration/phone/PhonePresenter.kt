/*
 * Sends a phone number to the ApiProfile singleton for verification and hands a successful
 * response to the view given as the third argument, which need not be the view the presenter was
 * built with.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.phone

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.models.profile.phoneVerification.MobileNoVerificationResponse

class PhonePresenter(phoneView: PhoneView) : BasePresenter<PhoneView>(phoneView) {


    fun verifyMobileNo(activity: Activity, mobile_no: String, phoneView: PhoneView) {

        // getInstance() is asserted non-null, so a null instance throws before any request is
        // made.
        ApiProfile.getInstance()!!.verifyMobileNo(
                activity,
                mobile_no,
                object : ApiProfile.VerifyMobileNoCallBack {

                    override fun onVerifyMobileNoSuccess(mobileNoVerificationResponse: MobileNoVerificationResponse) {
                        phoneView.phoneNumberVerified(mobileNoVerificationResponse)
                    }
                }
        )
    }


}
