/*
 * Reset-password screen that wires its submit button to the presenter. It passes the host activity
 * and both password fields, and the presenter validates them.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.resetpass

import android.view.View
import android.widget.Button
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class ResetPasswordFragment : BaseFragmentMVP<ResetPasswordPresenter>(), ResetPasswordView,
        View.OnClickListener {

    override fun instantiatePresenter(): ResetPasswordPresenter {
        return ResetPasswordPresenter(this)
    }

    override fun afterViews() {
        requireView().findViewById<Button>(R.id.btn_reset_pass_submit).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
       when(v){
           // The clicked view is matched by identity against a fresh lookup of the button. The
           // fields are passed at click time, so their current text is what gets checked.
           requireView().findViewById<Button>(R.id.btn_reset_pass_submit) -> presenter.resetPassword(activity as AuthenticationActivity, requireView().findViewById(R.id.et_forgot_pass_first), requireView().findViewById(R.id.et_forgot_pass_second))
       }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_reset_password
    }


}
