/*
 * Callback the presenter uses to report whether the reset email was sent.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.forgotpassword

import com.beltenor.buysellrent.ui.base.BaseView

interface ForgotPasswordView : BaseView {
    fun emailSent(status: Boolean)
}
