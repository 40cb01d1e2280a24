/*
 * Shows the name, NRIC and nationality of the user under review and lets the reviewer move on to
 * the video check. afterViews caches the host KYCActivity, wires the back and submit buttons, and
 * asks IdentityPresenter for the details. The answer comes back asynchronously through
 * onGetUserDetailsSuccess. kycActivity is set in afterViews, so the click handler depends on
 * afterViews having run first.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.identityVerify

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.verifyvideo.VerifyVideoFragment
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse

class IdentityFragment : BaseFragmentMVP<IdentityPresenter>(), IdentityView, View.OnClickListener {

    private lateinit var kycActivity: KYCActivity

    /**
     * The full name is the first and last names joined by one space. requireView throws
     * IllegalStateException if this callback arrives after the view has been destroyed.
     */
    override fun onGetUserDetailsSuccess(userDetailsResponse: UserDetailsResponse) {
        (requireView().findViewById<TextView>(R.id.tv_name_value)).text =
            userDetailsResponse.data.first + " " + userDetailsResponse.data.last
        (requireView().findViewById<TextView>(R.id.tv_nric_value)).text =
            userDetailsResponse.data.nric
        (requireView().findViewById<TextView>(R.id.tv_nation_value)).text =
            userDetailsResponse.data.nationality
    }

    override fun instantiatePresenter(): IdentityPresenter {
        return IdentityPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_verify_identity
    }

    override fun afterViews() {
        // The cast throws ClassCastException if the host is any activity other than KYCActivity.
        kycActivity = activity as KYCActivity

        (requireView().findViewById<ImageView>(R.id.iv_back)).setOnClickListener(this)
        (requireView().findViewById<TextView>(R.id.tv_submit)).setOnClickListener(this)

        // The details of the user under review arrive later through onGetUserDetailsSuccess.
        presenter.getUserDetails(kycActivity, kycActivity.reviewedUserId)
    }

    /**
     * The clicked view is compared by reference with each view looked up by id, and any other view
     * is ignored. Submit replaces this screen with the video check through the activity.
     */
    override fun onClick(view: View?) {
        if (view == (requireView().findViewById<ImageView>(R.id.iv_back))) {
            kycActivity.onBackPressed()
        } else if (view == (requireView().findViewById<TextView>(R.id.tv_submit))) {
            kycActivity.changeFragment(VerifyVideoFragment())
        }
    }

}
