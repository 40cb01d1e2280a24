/*
 * Shows the about-me step of registration: the forward arrow opens the details preview, and the
 * back arrow uses the host activity's back handling. afterViews must run before any click, because
 * it stores the host activity that onClick needs.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.aboutme

import android.view.View
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.preview.DetailsPreviewFragment
import kotlinx.android.synthetic.main.fragment_auth_complete_about_me.view.*

class AboutMeFragment : BaseFragmentMVP<AboutMePresenter>(),
                        AboutMeView,
                        View.OnClickListener {

    // Set in afterViews; because it is lateinit, reading it earlier throws.
    private lateinit var mainActivity: AuthenticationActivity

    override fun onClick(v: View?) {
        if (v == view!!.iv_forward_about)
            mainActivity.changeFragment(DetailsPreviewFragment())

        else if (v == view!!.iv_back)
            activity!!.onBackPressed()

    }
    override fun instantiatePresenter(): AboutMePresenter {
        return AboutMePresenter(this)
    }

    override fun afterViews() {
        // The cast throws ClassCastException if another activity hosts this fragment.
        mainActivity = activity as AuthenticationActivity
        view!!.iv_forward_about.setOnClickListener(this)
        view!!.iv_back.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_complete_about_me
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }
}
