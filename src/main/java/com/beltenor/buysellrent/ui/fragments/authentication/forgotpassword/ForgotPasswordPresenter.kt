/*
 * Checks the typed email and sends it to ApiResetPassword only when it is non-empty and passes
 * ValidationUtils.isValidEmail. Validation problems appear as an error on the EditText itself.
 * Both API callbacks lead to view.emailSent, so the fragment only ever receives a single boolean.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.forgotpassword

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.ValidationUtils
import com.beltenor.starcore.calls.ApiResetPassword

class ForgotPasswordPresenter(forgotPasswordView: ForgotPasswordView) : BasePresenter<ForgotPasswordView>(forgotPasswordView) {

    fun resetPassword(activity: AuthenticationActivity, et: EditText) {
        // Empty input gets the empty-email error and leaves the keyboard open. Any non-empty input
        // hides the keyboard before the format check, including input that then fails it.
        if (et.text.isNotEmpty()) {
            hideKeyboard(et)

            if (!ValidationUtils.isValidEmail(et.text.toString())) {
                et.error = et.context.getString(R.string.invalid_email)
            } else {
                resetPasswordApi(activity, et)
            }

        } else
            et.error = et.context.getString(R.string.forgot_password_empty_email)
    }

    fun resetPasswordApi(activity: AuthenticationActivity, et: EditText) {
        ApiResetPassword.getInstance().resetPassword(activity, et.text.toString(), object : ApiResetPassword.ResetPasswordCallback {
            override fun onResetPassSuccess(resetPass: Boolean) {
                // The API's boolean is passed straight through, so a success callback carrying
                // false is shown to the user as failure.
                view.emailSent(resetPass)
            }

            override fun onResetPassFailed(message: String) {
                // The failure message is dropped.
                view.emailSent(false)
            }
        })
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager =
            view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the given view, and the flags argument is 0.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
