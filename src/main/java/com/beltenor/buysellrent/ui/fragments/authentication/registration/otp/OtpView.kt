/*
 * Callbacks the OTP presenter uses to report send and verify outcomes and the countdown's start
 * and finish to the screen, plus loading and error hooks.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.otp

import android.os.CountDownTimer
import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface OtpView: BaseView {
    fun onSMSGenerated(smsResponse: String)

    fun onSMSGenerateError(errorMsg: String)

    fun onSMSVerified()

    fun onSMSVerifyError(verifyError: String)

    fun onTimerStarted(timer: CountDownTimer)

    fun onTimerFinished()


    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    /**
     * This default resolves the string resource through context and passes the text to the String
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
}
