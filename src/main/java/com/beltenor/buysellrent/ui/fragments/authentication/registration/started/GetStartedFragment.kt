/*
 * Entry screen of registration: afterViews sets mainActivity and wires two buttons to onClick. The
 * start button pushes NationalityFragment through the host activity. The skip button, once the
 * host's location-permission check returns true, launches DashboardActivity as a fresh task and
 * finishes the authentication activity.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.started

import android.content.Intent
import android.view.View
import android.widget.Button

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.nationality.NationalityFragment

class GetStartedFragment : BaseFragmentMVP<GetStartedPresenter>(), GetStartedView, View.OnClickListener {

    private lateinit var mainActivity: AuthenticationActivity


    override fun onClick(v: View?) {

        when (v) {
            requireView().findViewById<Button>(R.id.btn_started) -> {
                mainActivity.changeFragment(NationalityFragment())

            }

            requireView().findViewById<Button>(R.id.btn_skip) -> {

                // When the check returns false nothing happens here, so the user stays on this
                // screen.
                if((activity as AuthenticationActivity).checkLocationPermission()){
                    val intent = Intent(mainActivity, DashboardActivity::class.java)
                    // Clearing the task makes DashboardActivity the new root, so Back cannot
                    // return to the authentication screens.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                    startActivity(intent)
                    mainActivity.finish()
                }
            }
        }

    }

    override fun instantiatePresenter(): GetStartedPresenter {
        return GetStartedPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_get_started
    }

    override fun afterViews() {

        // Must run before onClick, which reads mainActivity.
        mainActivity = activity as AuthenticationActivity

        requireView().findViewById<Button>(R.id.btn_skip).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_started).setOnClickListener(this)

    }



    override fun showError(error: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
