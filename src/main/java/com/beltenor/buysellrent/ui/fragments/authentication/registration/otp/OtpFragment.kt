/*
 * Drives the six-box one-time-passcode screen. On setup it wires focus-hopping watchers on the
 * digit boxes, reads the "phoneNo" argument and asks the presenter to send a code. The presenter
 * reports back through the OtpView callbacks. A successful send starts the presenter's countdown,
 * whose timer comes back through onTimerStarted and is kept so it can be cancelled on verification
 * or destroy. The forward button joins the six digits and asks for verification, and a verified
 * code moves on to the personal-details screen with the same phone number, while isTimerStarted
 * blocks the back button during a countdown.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.otp

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails.PersonalDetailsFragment
import com.beltenor.buysellrent.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_auth_phone_otp.*

class OtpFragment : BaseFragmentMVP<OtpPresenter>(), View.OnClickListener, OtpView {
    // True from a successful send until the countdown finishes or a send fails; while it is true
    // the back button does nothing.
    private var isTimerStarted = false
    // Assigned only in onTimerStarted, so every use checks isInitialized first.
    private lateinit var mTimer: CountDownTimer
    private lateinit var mainActivity: AuthenticationActivity
    private var phoneNumber: String = ""
    // The six digits joined in box order, assigned only when the forward button passes its check.
    private var pinNumber: String = ""

    override fun instantiatePresenter() = OtpPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_phone_otp
    }

    override fun afterViews() {
        // The cast is unconditional, so this fragment must be hosted by AuthenticationActivity;
        // changeFragment relies on this reference.
        mainActivity = activity as AuthenticationActivity
        iv_back.setOnClickListener(this)
        iv_forward.setOnClickListener(this)

        // Toggles the soft keyboard and puts the cursor in the first box before any digit is
        // typed.
        requestFocus(et_first)
        // Each digit box moves focus forward when filled and back when cleared
        textWatcherForOtp(et_first, et_second, null)
        textWatcherForOtp(et_second,et_third,et_first)
        textWatcherForOtp(et_third, et_forth, et_second)
        textWatcherForOtp(et_forth, et_fifth, et_third)
        textWatcherForOtp(et_fifth, et_sixth, et_forth)
        // The last box has no next box, so it passes itself and focus stays there once it is
        // filled.
        textWatcherForOtp(et_sixth, et_sixth, et_fifth)

        // A "phoneNo" string argument is required, and a send request goes out on every afterViews
        // call.
        phoneNumber = arguments!!.getString("phoneNo")
        presenter.generateSMS(activity!!, phoneNumber)
    }

    // Empty text after a change means the digit was deleted, so focus returns to previous (nothing
    // for the first box). Exactly one character moves focus to second, and longer text moves
    // nothing.
    private fun textWatcherForOtp(first: TextView, second: TextView, previous: TextView?) {
        first.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    previous?.requestFocus(View.FOCUS_DOWN)
                } else if (s.length == 1) {
                    second.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

    }

    private fun requestFocus(view: View) {
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
        view.requestFocus()
    }

    override fun onClick(v: View?) {
        when(v) {
            // While a countdown runs the back tap is ignored, so the user stays until it finishes
            // or the send fails.
            iv_back -> if (!isTimerStarted) {
                activity!!.onBackPressed()
            }
            // All six boxes must be non-blank, otherwise only a toast is shown. Boxes holding 1,
            // 2, 3, 4, 5, 6 give the pin "123456".
            iv_forward -> if(!et_first.text.isNullOrBlank() && !et_second.text.isNullOrBlank() && !et_third.text.isNullOrBlank() && !et_forth.text.isNullOrBlank() && !et_fifth.text.isNullOrBlank() && !et_sixth.text.isNullOrBlank()){
                val firstDigit = et_first.text.toString()
                val secondDigit = et_second.text.toString()
                val thirdDigit = et_third.text.toString()
                val forthDigit = et_forth.text.toString()
                val fifthDigit = et_fifth.text.toString()
                val sixthDigit = et_sixth.text.toString()
                pinNumber = firstDigit + secondDigit + thirdDigit + forthDigit + fifthDigit + sixthDigit
                presenter.verifySMS(activity!!,pinNumber,phoneNumber)
            }else{
                Toast.makeText(activity, "Please Enter all digits!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    private fun changeFragment() {
        // Reads the argument again instead of the phoneNumber field; both come from the same
        // "phoneNo" key.
        val phoneNumber: String? = arguments!!.getString("phoneNo")
        val personalDetailsFragment = PersonalDetailsFragment()
        val bundle = Bundle()
        bundle.putString("phoneNo", phoneNumber)
        personalDetailsFragment.arguments = bundle
        mainActivity.changeFragment(personalDetailsFragment)
    }

    // Every successful send, including one from the presenter's "Resend OTP" link, starts a fresh
    // countdown and sets the flag.
    override fun onSMSGenerated(smsResponse: String) {
        Toast.makeText(activity,smsResponse, Toast.LENGTH_SHORT).show()
        presenter.startCounter(activity!!, phoneNumber)
        isTimerStarted = true
        tv_sent.text = "We have sent you a one-time passcode to " + phoneNumber
    }

    // Clearing the flag here re-enables the back button after a failed send.
    override fun onSMSGenerateError(errorMsg: String) {
        AppUtils.showSnack(activity!!, errorMsg)
        isTimerStarted = false
    }

    override fun onSMSVerified() {
        // No timer exists if verification arrives before any countdown started, hence the check.
        if (::mTimer.isInitialized) {
            mTimer.cancel()
        }
        changeFragment()
    }

    override fun onSMSVerifyError(verifyError: String) {
        AppUtils.showSnack(activity!!, verifyError)
    }

    override fun onTimerStarted(timer: CountDownTimer) {
        // Kept so onSMSVerified and onDestroy can cancel it; each later countdown replaces the
        // reference.
        isTimerStarted = true
        mTimer = timer
    }

    override fun onTimerFinished() {
        isTimerStarted = false
    }

    // Cancelling stops the countdown from touching the activity's views after this fragment is
    // gone.
    override fun onDestroy() {
        if (::mTimer.isInitialized) {
            mTimer.cancel()
        }
        super.onDestroy()
    }
}
