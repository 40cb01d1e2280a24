/*
 * Connects the OTP screen to ApiSMS, and each request method forwards the outcome to the matching
 * OtpView callback. startCounter runs a countdown that writes the remaining time into the
 * tv_resending label each second. When it ends, that label becomes a "Resend OTP" link that calls
 * generateSMS again, which through the view's onSMSGenerated starts another countdown. The timer
 * is passed to the view so the view can cancel it.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.otp

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiSMS
import java.util.concurrent.TimeUnit

class OtpPresenter(otpView: OtpView) : BasePresenter<OtpView>(otpView) {

    fun generateSMS(
            activity: Activity,
            phoneNumber: String
    ) {
        ApiSMS.getInstance().generateSMS(activity, phoneNumber, object : ApiSMS.GenerateSmsCallBack {
            override fun onSmsGenerated(responseMessage: String) {
                view.onSMSGenerated(responseMessage)
            }

            override fun onSmsGenerateFailed(error: String) {
                view.onSMSGenerateError(error)
            }
        })
    }

    fun verifySMS(
            activity: Activity,
            pinNumber: String,
            phoneNumber: String
    ) {
        ApiSMS.getInstance().verifySMS(activity, pinNumber, phoneNumber, object : ApiSMS.VerifySMSCallBack{
            override fun onSMSVerified() {
                view.onSMSVerified()
            }

            override fun onSMSVerifyFailed(verifyError: String) {
                view.onSMSVerifyError(verifyError)
            }
        })
    }

    fun startCounter(activity: Activity, phoneNumber: String) {
        // Resend is disabled until the countdown finishes
        activity.findViewById<TextView>(R.id.tv_resending).setOnClickListener {  }
        // The countdown is 300000 ms with a tick every 1000 ms, so five minutes. The label is
        // looked up again on each tick and skipped when absent.
        val mTimer = object : CountDownTimer(300000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

                if (activity.findViewById<TextView>(R.id.tv_resending) != null){
                    // This gives minutes within the hour and seconds within the minute, without
                    // padding. At 299000 ms left it is 4 and 299-240=59, so "4:59", while 61000 ms
                    // gives "1:1".
                    activity.findViewById<TextView>(R.id.tv_resending).text = "Resending OTP " + "in " +
                            (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit
                                    .HOURS
                                    .toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) +
                            ":" +
                            (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit
                                    .MINUTES
                                    .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " seconds"
                }

            }

            override fun onFinish() {
                // The view is told first so its back button works again, then the label becomes a
                // resend link for the same phone number.
                view.onTimerFinished()
                activity.findViewById<TextView>(R.id.tv_resending)?.text = "Resend OTP"
                activity.findViewById<TextView>(R.id.tv_resending)?.setOnClickListener { generateSMS(activity, phoneNumber) }

            }
        }.start()

        // The started timer is handed to the view, which keeps it for cancelling.
        view.onTimerStarted(mTimer)
    }
}
