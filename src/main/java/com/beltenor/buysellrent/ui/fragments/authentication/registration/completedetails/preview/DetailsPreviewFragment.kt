/*
 * Shows the final preview of the registration details, where saving leaves the authentication flow
 * for the dashboard and the back arrow returns to the previous step. Clicks on the save button and
 * the back arrow arrive in onClick, which compares the clicked view with each looked-up view. The
 * host AuthenticationActivity is captured in afterViews and is used to start DashboardActivity and
 * then finish itself.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.preview

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class DetailsPreviewFragment: BaseFragmentMVP<DetailsPreviewPresenter>(), DetailsPreviewView, View.OnClickListener {

    private lateinit var mainActivity: AuthenticationActivity

    override fun instantiatePresenter() = DetailsPreviewPresenter(this)

    override fun afterViews() {
        mainActivity = activity as AuthenticationActivity
        requireView().findViewById<Button>(R.id.btn_save).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun showError(error: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun getLayoutId() = R.layout.fragment_auth_complete_details_preview

    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<Button>(R.id.btn_save) -> {
                val activity = activity as AuthenticationActivity
                // If checkLocationPermission returns false, the user stays on this screen;
                // finishing the host after the start means pressing back on the dashboard does not
                // return here.
                if (activity.checkLocationPermission()) {
                    startActivity(Intent(mainActivity, DashboardActivity::class.java))
                    mainActivity.finish()
                }
            }
            requireView().findViewById<ImageView>(R.id.iv_back) -> {
                activity!!.onBackPressed()
            }
        }
    }
}
