/*
 * Checks the two password fields and reports the outcome in a short snackbar on the activity's
 * content view; no reset request is sent.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.resetpass

import android.view.View
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BasePresenter

class ResetPasswordPresenter(resetPasswordView: ResetPasswordView) : BasePresenter<ResetPasswordView>(resetPasswordView){
	fun resetPassword(activity: AuthenticationActivity, etPass: EditText, etConfirm: EditText) {

		val rootView = activity.findViewById<View>(android.R.id.content)

		// Both fields must be non-empty before they are compared. For example, "abc" and "abd"
		// give the mismatch message, while two equal values only show the placeholder message.
		if (etPass.text.isNotEmpty() && etConfirm.text.isNotEmpty()) {
			if(etPass.text.toString() == etConfirm.text.toString()){
				Snackbar.make(rootView, "Coming soon", Snackbar.LENGTH_SHORT).show()
			}else{
				Snackbar.make(rootView, "Passwords does not match", Snackbar.LENGTH_SHORT).show()
			}
		}else{
			Snackbar.make(rootView, "Fill in the form please", Snackbar.LENGTH_SHORT).show()
		}
	}

}
