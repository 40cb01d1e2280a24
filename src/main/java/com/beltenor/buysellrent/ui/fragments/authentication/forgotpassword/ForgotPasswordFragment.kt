/*
 * Screen for asking for a password-reset email. afterViews attaches this fragment as the click
 * listener on three views. A submit click passes the host activity and the email field to the
 * presenter. The presenter reports back through emailSent, which shows the result in a snackbar.
 * Both back controls call the host activity's onBackPressed.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.forgotpassword

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class ForgotPasswordFragment : BaseFragmentMVP<ForgotPasswordPresenter>(), ForgotPasswordView, View.OnClickListener {

    override fun instantiatePresenter(): ForgotPasswordPresenter {
        return ForgotPasswordPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot_password
    }

    override fun afterViews() {
        requireView().findViewById<TextView>(R.id.tv_forgot_pass_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_forgot_password_submit).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch looks the view up again with findViewById and compares it with v, so a click
        // from any other view does nothing.
        if (v == requireView().findViewById<ImageView>(R.id.iv_back))
            activity!!.onBackPressed()
        else if (v == requireView().findViewById<TextView>(R.id.tv_forgot_pass_back))
            activity!!.onBackPressed()
        else if (v == requireView().findViewById<Button>(R.id.btn_forgot_password_submit))
            // The host activity must be an AuthenticationActivity, because this cast is not a safe
            // cast.
            presenter.resetPassword(activity as AuthenticationActivity, requireView().findViewById(R.id.et_forgot_pass_email))
    }

    override fun emailSent(status: Boolean) {
        // The safe cast returns early if the fragment has no host or the host is another activity
        // type, and then nothing is shown.
        val activity = activity as? AuthenticationActivity ?: return

        if (status) {
            // The indefinite snackbar stays on screen until the user taps Ok, which leaves the
            // screen.
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.forgot_password_email_sent), Snackbar.LENGTH_INDEFINITE).setAction(
                "Ok") {
                getActivity()!!.onBackPressed()
            }.show()
        } else {
            // A false status arrives both when the API reports false and when the call fails, so
            // both cases show this message.
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.forgot_password_email_not_exists), Snackbar.LENGTH_LONG).show()
        }
    }
}
