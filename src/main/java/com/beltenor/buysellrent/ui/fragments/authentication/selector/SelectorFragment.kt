/*
 * Entry screen for authentication that routes taps on its buttons and links. Sign-up, login and
 * home search each proceed only when the host activity's location permission check passes, while
 * help and terms open web pages in CommonWebviewFragment. Screens within the flow are swapped
 * through the activity's changeFragment. mainActivity is set in afterViews and must be assigned
 * before any click is handled.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.selector

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.login.LoginFragment
import com.beltenor.buysellrent.ui.fragments.authentication.registration.phone.PhoneFragment
import com.beltenor.buysellrent.ui.fragments.commonWebview.CommonWebviewFragment

class SelectorFragment : BaseFragmentMVP<SelectorPresenter>(), SelectorView, View.OnClickListener {

    private lateinit var mainActivity: AuthenticationActivity

    override fun instantiatePresenter(): SelectorPresenter {
        return SelectorPresenter(this)
    }

    override fun afterViews() {
       mainActivity = activity as AuthenticationActivity
        requireView().findViewById<Button>(R.id.btn_sign_up).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_search_for_homes).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_help).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_terms).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<Button>(R.id.btn_sign_up) -> {
                // Clears both social keys before the phone registration step, so values stored by
                // an earlier attempt are not carried into it.
                mPreference.putString("social", "")
                mPreference.putString("social_id", "")
                // When the permission check returns false, the tap has no further effect in this
                // fragment.
                if((activity as AuthenticationActivity).checkLocationPermission()){
                    mainActivity.changeFragment(PhoneFragment())
                }
            }
            requireView().findViewById<Button>(R.id.btn_search_for_homes) -> {
                if((activity as AuthenticationActivity).checkLocationPermission()){
                    // Unlike the success screen, this start keeps the authentication activity on
                    // the back stack, so Back returns to this screen.
                    startActivity(Intent(mainActivity, DashboardActivity::class.java))
                }
            }
            requireView().findViewById<TextView>(R.id.tv_login) -> {
                if((activity as AuthenticationActivity).checkLocationPermission()){
                    mainActivity.changeFragment(LoginFragment())
                }
            }
            requireView().findViewById<TextView>(R.id.tv_help) -> mainActivity.changeFragment(CommonWebviewFragment.newInstance("http://www.listings.example/index.php/contact-us/", "Need Help"))
            requireView().findViewById<TextView>(R.id.tv_terms) -> mainActivity.changeFragment(CommonWebviewFragment.newInstance("http://www.listings.example/index.php/terms-and-conditions/", "Terms And Conditions"))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_selection
    }

    override fun hideLoading() {}

    override fun showError(error: String) {}

    override fun showLoading() {}

}
