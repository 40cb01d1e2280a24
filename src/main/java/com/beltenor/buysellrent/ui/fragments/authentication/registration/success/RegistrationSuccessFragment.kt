/*
 * Shows a success screen with the name stored under the "fullName" preference. Three seconds later
 * it opens the dashboard in a fresh task, but only if the host activity's location permission
 * check passes. The loading and error hooks are empty.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.success

import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class RegistrationSuccessFragment : BaseFragmentMVP<RegistrationSuccessPresenter>(),
        RegistrationSuccessView {

	private lateinit var mainActivity: AuthenticationActivity

	override fun instantiatePresenter(): RegistrationSuccessPresenter {
		return RegistrationSuccessPresenter(this)
	}

	override fun afterViews() {

		val firstName = mPreference.getString("fullName").toString()

		requireView().findViewById<TextView>(R.id.tv_full_name).text = firstName

		mainActivity = activity as AuthenticationActivity
		// Moves on to the dashboard once the success screen has been shown for a moment
		object : CountDownTimer(3000, 3000) {
			override fun onTick(millisUntilFinished: Long) {}
			override fun onFinish() {
				// The timer keeps running after the fragment is removed, so the isAdded check
				// stops a detached fragment from calling startActivity, which would throw.
				if (!isAdded) return
				if (mainActivity.checkLocationPermission()) {
					val intent = Intent(mainActivity, DashboardActivity::class.java)
					// Clearing the task drops the authentication screens, so Back from the
					// dashboard does not return here. If permission is missing, the timer ends
					// without navigating.
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					startActivity(intent)

					mainActivity.finish()
				}
			}
		}.start()
	}

	override fun showLoading() {}

	override fun hideLoading() {}

	override fun showError(error: String) {}

	override fun getLayoutId(): Int {
		return R.layout.fragment_auth_registration_success
	}

}
