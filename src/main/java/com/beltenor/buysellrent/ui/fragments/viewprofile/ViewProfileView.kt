/*
 * Defines what the profile fragment implements for its presenter: profile and logout results, plus
 * error and loading hooks. The resource-id error overload turns the id into a string and delegates
 * to the text version.
 */
package com.beltenor.buysellrent.ui.fragments.viewprofile

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.profile.logout.LogOutResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse

interface ViewProfileView : BaseView {

    fun gotProfileData(viewProfileResponse: ViewProfileResponse)
    fun isLoggedOut(logOutResponse: LogOutResponse)

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
    fun showError(error: String)
    fun showLoading()
    fun hideLoading()
}
