/*
 * Forwards profile-load and logout requests to the ApiProfile singleton and passes each success
 * response on to the view given as a parameter. Results go to that parameter rather than to the
 * view held by the base presenter.
 */
package com.beltenor.buysellrent.ui.fragments.viewprofile

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.models.profile.logout.LogOutResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse

class ViewProfilePresenter(viewProfileView : ViewProfileView) : BasePresenter<ViewProfileView>(viewProfileView){

    fun getProfileData(activity: Activity, viewProfileView : ViewProfileView) {
        // The !! throws if getInstance returns null; only the success callback is handled here, so
        // the view gets no call for any other outcome.
        ApiProfile.getInstance()!!.getProfile(activity, object : ApiProfile.GetProfileCallBack {
            override fun onSuccess(viewProfileResponse: ViewProfileResponse) {
                viewProfileView.gotProfileData(viewProfileResponse)
            }

        })
    }

    fun logOut(activity: Activity, viewProfileView : ViewProfileView) {
        ApiProfile.getInstance()!!.logOutUser(activity, object : ApiProfile.LogOutCallBack {
            override fun onLogOutSuccess(logOutResponse: LogOutResponse) {
                viewProfileView.isLoggedOut(logOutResponse)
            }

        })
    }
}
