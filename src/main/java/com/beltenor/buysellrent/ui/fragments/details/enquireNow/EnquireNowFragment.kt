/*
 * Shows an enquiry form for a property, fills it from stored preferences and validates name, email
 * and mobile number. When all three pass, it hands the field values to EnquireNowPresenter.
 * afterViews must run before any click, because it sets mainActivity and propId, which the send
 * path and the dialogs use. The presenter answers through gotEnquireNowData. A true status opens a
 * dialog whose OK button navigates back. Any other status opens a plain message dialog and the
 * form stays open.
 */
package com.beltenor.buysellrent.ui.fragments.details.enquireNow

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.ValidationUtils
import com.beltenor.starcore.models.enquireNow.EnquireNowResponse
import com.beltenor.starcore.utils.DialogUtils

import io.paperdb.Paper
import kotlinx.android.synthetic.main.fragment_enquire_now.*
import kotlinx.android.synthetic.main.fragment_enquire_now.view.*

class EnquireNowFragment  : BaseFragmentMVP<EnquireNowPresenter>(),EnquireNowView, View.OnClickListener  {

    // Holds the property id read in afterViews and sent with the enquiry. It stays empty until
    // afterViews runs.
    var propId=""

    private lateinit var mainActivity:NewPropertyDetailsActivity
    override fun getLayoutId(): Int = R.layout.fragment_enquire_now
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun instantiatePresenter(): EnquireNowPresenter
            = EnquireNowPresenter(this)

    override fun showError(error: String) {
    }

    override fun afterViews() {
        // The cast throws ClassCastException if any other activity hosts this fragment. The
        // dialogs, the keyboard hiding and the presenter call all depend on this reference.
        mainActivity=activity as NewPropertyDetailsActivity
        requireView().iv_back.setOnClickListener(this)
        requireView().btn_send.setOnClickListener(this)
        requireView().tv_clear_all.setOnClickListener(this)
        // The !! makes a missing stored property id throw here, before the form is usable.
        propId= mPreference.getString("new_property_details_propId")!!
        loadImage(mPreference.getString("new_property_developer_logo").toString())

        // Restores a description saved in Paper under the ENQ key. Paper's read returns null when
        // nothing is stored, which leaves the field empty.
        requireView().et_desc.setText(Paper.book().read<String>("ENQ"))
        // Only logged-in users get name, email and mobile filled in from preferences. Everyone
        // else starts with those fields empty.
        if (mPreference.getBoolean("isLoggedIn")) {
            requireView().et_name.setText(mPreference.getString("fullName"))
            requireView().et_email.setText(mPreference.getString("userEmail"))
            requireView().et_mobile.setText(mPreference.getString("mobileNo"))
        }
    }

    override fun onClick(v: View?) {
        if (v==requireView().iv_back){
            activity!!.onBackPressed()
            AppUtils.hideKeyboard(mainActivity)
        }else if (v==requireView().btn_send){
            // Checks run in order and stop at the first failure, which gets an error message and
            // focus. For example, a valid name with a bad email marks only the email field and
            // does not test the mobile number.
            if (!ValidationUtils.emptyName(requireView().et_name.text.toString())) {
                requireView().et_name.error = getString(R.string.name_empty)
                requestFocus(requireView().et_name)
            } else if (!ValidationUtils.isValidEmail(requireView().et_email.text.toString())) {
                requireView().et_email.error = getString(R.string.invalid_email)
                requestFocus(requireView().et_email)
            } else  if (!ValidationUtils.checkMobilelength(requireView().et_mobile.text.toString())) {
                requireView().et_mobile.error = getString(R.string.invalid_phone_no2)
                requestFocus(requireView().et_mobile)
            } else {
                // Arguments go in the order id, name, mobile, email, description. The presenter
                // then passes email before mobile to the API.
                presenter.updateProfileData(mainActivity,this,propId, et_name.text.toString(),et_mobile.text.toString(),et_email.text.toString(),
                    et_desc.text.toString()
                )
            }
        }else if (v==requireView().tv_clear_all){
            // Clears only the description. Name, email and mobile keep their values.
            requireView().et_desc.setText("")
        }
    }

    override fun gotEnquireNowData(enquireNowResponse: EnquireNowResponse) {
        // Comparing status with true sends a null or false status to the plain dialog, where the
        // user stays on the form.
        if (enquireNowResponse.status==true){
            makeDialogMessageWithCallBack(enquireNowResponse.message.toString())
        }else{
            makeDialogeMessage(enquireNowResponse.message.toString())
        }
    }



    // Pressing OK backs out of the enquiry screen, so only a successful send closes it.
    private fun makeDialogMessageWithCallBack(message: String) {
        DialogUtils.singleButtonDialogWithCallback(mainActivity,
            getString(R.string.app_name), message, object : DialogUtils.DialogCallBack {
                override fun onOkClicked() {
                    mainActivity.onBackPressed()
                }
            })
    }


    private fun makeDialogeMessage(message: String) {
        DialogUtils.singleButtonDialog(mainActivity, getString(R.string.app_name), message, 0)

    }

    // The placeholder shows while the image loads and also when loading fails.
    private fun loadImage(url: String) {
        Glide.with(context!!)
            .asBitmap()
            .load(url)

            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
            )
            .into(requireView().iv_new_property_developer)
    }

    // Toggles the soft keyboard, then moves focus to the field that failed validation.
    private fun requestFocus(v: View) {
        val imm =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
        v.requestFocus()
    }
}
