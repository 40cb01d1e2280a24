/*
 * Shows the nationality step of registration: the forward arrow opens the occupation step, and the
 * back arrow uses the host activity's back handling.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.nationality

import android.view.View
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.occupation.OccupationFragment
import kotlinx.android.synthetic.main.fragment_auth_complete_nationality.view.*

class NationalityFragment : BaseFragmentMVP<NationalityPresenter>(), NationalityView, View.OnClickListener {

    // This lateinit field is assigned in afterViews before the listeners are attached, so any
    // click sees it set.
    private lateinit var mainActivity: AuthenticationActivity

    override fun onClick(v: View?) {
        // Compares the clicked view with the arrows in the fragment's root view; view!! throws if
        // the root is null.
        if(v == view!!.iv_back)
            activity!!.onBackPressed()
        else if(v == view!!.iv_forward)
            mainActivity.changeFragment(OccupationFragment())
    }

    override fun instantiatePresenter(): NationalityPresenter {
        return NationalityPresenter(this)
    }

    override fun afterViews() {
        // The cast throws if another activity hosts this fragment.
        mainActivity = activity as AuthenticationActivity
        view!!.iv_back.setOnClickListener(this)
        view!!.iv_forward.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_complete_nationality
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }


}
