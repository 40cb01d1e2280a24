/*
 * Contract that lets a presenter report a verification response or an error back to the phone
 * screen.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.phone

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.profile.phoneVerification.MobileNoVerificationResponse

interface PhoneView : BaseView {

    fun showError(error: String)
    fun phoneNumberVerified( mobileNoVerificationResponse: MobileNoVerificationResponse)

    /**
     * Resolves the string resource through the view's context and forwards the text to the String
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
}
