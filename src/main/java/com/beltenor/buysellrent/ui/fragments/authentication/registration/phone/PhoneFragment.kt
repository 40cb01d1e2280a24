/*
 * Collects a phone number, has PhonePresenter check it with the server, and on a positive reply
 * moves to OtpFragment with the number in its arguments. afterViews must run first: it sets
 * mainActivity, wires the back and forward icons to onClick and puts focus and the keyboard on the
 * phone field. A tap on forward runs the local check, then calls the presenter, which calls back
 * into phoneNumberVerified; a negative reply shows the server's message in a dialog instead.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.otp.OtpFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.ValidationUtils
import com.beltenor.starcore.models.profile.phoneVerification.MobileNoVerificationResponse
import com.beltenor.starcore.utils.DialogUtils

class PhoneFragment : BaseFragmentMVP<PhonePresenter>(), PhoneView, View.OnClickListener {

    /**
     * Host activity, set in afterViews; both onClick and phoneNumberVerified read it, so they rely
     * on afterViews having run.
     */
    private lateinit var mainActivity: AuthenticationActivity


    override fun onClick(v: View?) {

        // The clicked view is matched against views looked up again from the layout, so only the
        // two icons given this listener in afterViews act here.
        when (v) {
            requireView().findViewById<ImageView>(R.id.iv_back) -> mainActivity.onBackPressed()

            requireView().findViewById<ImageView>(R.id.iv_forward) -> {

                // If validation fails, nothing is sent and the screen stays as it is.
                if (!ValidationUtils.validatePhoneNo(requireView().findViewById(R.id.et_phone))) {
                    return
                }

                //run api and change screen

                presenter.verifyMobileNo(mainActivity, ValidationUtils.getFormattedPhoneNumber(requireView().findViewById(R.id.et_phone)), this)

            }
        }
    }

    override fun instantiatePresenter(): PhonePresenter {
        return PhonePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_phone_number
    }

    override fun afterViews() {

        // Throws a ClassCastException if the fragment is hosted by any other activity.
        mainActivity = activity as AuthenticationActivity


        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_forward).setOnClickListener(this)

        AppUtils.requestFocusWithKeyBoard(requireView().findViewById(R.id.et_phone))


        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }
        })


    }

    override fun showError(error: String) {

    }


    override fun phoneNumberVerified(mobileNoVerificationResponse: MobileNoVerificationResponse) {

        // Only a status of exactly true moves on; any other value shows the reply's message.
        if (mobileNoVerificationResponse.status == true) {
            //move to otp
            val otpFragment = OtpFragment()
            val bundle = Bundle()

            // The OTP screen gets the field's text as typed, not the formatted number that was
            // sent for verification.
            bundle.putString("phoneNo", requireView().findViewById<EditText>(R.id.et_phone).text.toString())

            otpFragment.arguments = bundle

            mainActivity.changeFragment(otpFragment)


        } else {
            // The dialog title is the app name and its body is the server message.
            DialogUtils.singleButtonDialog(
                    requireActivity(),
                    getString(R.string.app_name),
                    mobileNoVerificationResponse.message!!, 0)

        }


    }

}
