/*
 * Shows the occupation step of the registration details flow and moves between steps: the back
 * arrow hands control to the host activity's back handling, and the forward arrow asks
 * AuthenticationActivity to swap in an IncomeFragment. The host reference is captured in
 * afterViews, so clicks depend on that having run first.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.occupation

import android.view.View
import android.widget.ImageView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.income.IncomeFragment

class OccupationFragment : BaseFragmentMVP<OccupationPresenter>(), OccupationView, View.OnClickListener {

    /**
     * Set in afterViews by a cast that throws if the host is not an AuthenticationActivity;
     * reading it earlier throws because it is lateinit.
     */
    private lateinit var mainActivity: AuthenticationActivity

    override fun instantiatePresenter() = OccupationPresenter(this)

    override fun afterViews() {
        mainActivity = activity as AuthenticationActivity
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_forward).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The clicked view is compared by identity with fresh lookups of each arrow, so any other
        // view falls through with no effect.
        when (v) {
            requireView().findViewById<ImageView>(R.id.iv_back) -> {
                activity!!.onBackPressed()
            }
            requireView().findViewById<ImageView>(R.id.iv_forward) -> {
                mainActivity.changeFragment(IncomeFragment())
            }
        }
    }

    override fun showError(error: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun getLayoutId() = R.layout.fragment_auth_complete_occupation
}
