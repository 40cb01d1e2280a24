/*
 * Loads the reviewed user's details by their string id through the ApiKYC singleton and hands a
 * successful response straight to the identity view.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.identityVerify

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse

class IdentityPresenter(identityView: IdentityView) : BasePresenter<IdentityView>(identityView) {
    fun getUserDetails(activity: Activity, id: String) {
        // The !! throws NullPointerException if getInstance returns null. Only an onSuccess
        // handler is supplied here.
        ApiKYC.getInstance()!!.ownerGetUserDetails(activity, id,
            object : ApiKYC.GetUserDetailsCallback {
                override fun onSuccess(userDetailsResponse: UserDetailsResponse) {
                    view.onGetUserDetailsSuccess(userDetailsResponse)
                }
            })
    }
}
