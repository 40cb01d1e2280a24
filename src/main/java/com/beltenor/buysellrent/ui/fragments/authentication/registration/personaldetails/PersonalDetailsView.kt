/*
 * Defines the callbacks the presenter uses, including isStatus for register results. The
 * resource-id showError resolves text through the BaseView context and forwards it to the string
 * overload.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.profile.register.RegisterResponse

interface PersonalDetailsView : BaseView {
    fun showLoading()
    fun hideLoading()

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun isStatus(registerResponse: RegisterResponse)


}
