/*
 * Shows a new property's developer logo, name, address, phone and website, taken from a detail
 * response cached under the property id. newInstance puts that id in the arguments, and afterViews
 * passes it to the shared facilities presenter. The presenter reads the cache and calls
 * getFacilities, which fills the views and stores the website for the click handler. Tapping the
 * website first asks for confirmation in a two-button dialog, and only then opens a browser. Build
 * the fragment through newInstance, because afterViews dereferences arguments with !!.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.developer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.newpropertydetails.facilities.NewPropertyFacilitiesPresenter
import com.beltenor.buysellrent.ui.fragments.newpropertydetails.facilities.NewPropertyFacilitiesView
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.utils.DialogUtils

import kotlinx.android.synthetic.main.fragment_new_property_tab_developer.*

class NewPropertyDeveloperFragment : BaseFragmentMVP<NewPropertyFacilitiesPresenter>(),
    NewPropertyFacilitiesView, View.OnClickListener, FacilitiesListener {

    // Holds the website from the last getFacilities call and is read in onOkClicked, so it stays
    // empty until data has loaded.
    var mDeveloperWebsite: String = ""

    override fun instantiatePresenter(): NewPropertyFacilitiesPresenter {
        return NewPropertyFacilitiesPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_property_tab_developer
    }

    override fun onFacilitiesItemClick(position: Int) {

    }

    override fun afterViews() {
        // Reads the id that newInstance stored under NEW_PRO_ID; the presenter uses it as the
        // cache key.
        val mNewProId = arguments!!.getString(NEW_PRO_ID)
        presenter.getFacilitiesInfo(mNewProId)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the synthetic website view, which is the
        // only view given this fragment as listener here.
        when (v) {
            tv_developer_website -> {
                DialogUtils.twoButtonDialogWithCallback(
                    activity!!,
                    activity!!.getString(R.string.external_link_title),
                    activity!!.getString(R.string.external_link_message),
                    object : DialogUtils.DialogCallBack {
                        override fun onOkClicked() {
                            val openURL = Intent(Intent.ACTION_VIEW)
                            // A stored text without a scheme is given "http://". The browser intent
                            // starts only after the user confirms the external-link dialog.
                            val websiteUri = Uri.parse(mDeveloperWebsite)
                            openURL.data = if (websiteUri.scheme.isNullOrEmpty()) Uri.parse("http://$mDeveloperWebsite") else websiteUri
                            activity!!.startActivity(openURL)
                        }
                    })
            }
            else -> {//Nothing here
            }
        }
    }

    override fun getFacilities(newPropertyDetailResponse: NewPropertyDetailResponse) {
        // Wraps the response so the developer fields below can be read as plain properties.
        val propertyViewModel = NewPropertyDetailsViewModel(newPropertyDetailResponse)
        Glide.with(activity!!).load(propertyViewModel.mDeveloperImage)
            .into(iv_developer_logo)
        tv_developer_name.text = propertyViewModel.mDeveloperName
        tv_developer_address.text = propertyViewModel.mDeveloperAddress
        mDeveloperWebsite = propertyViewModel.mDeveloperWebsite
        // The listener is attached only once data arrives, so taps before loading do nothing.
        tv_developer_website.setOnClickListener(this)
        tv_developer_phone.text = propertyViewModel.mDeveloperPhone
        if (propertyViewModel.mDeveloperPhone.isNullOrEmpty()) {
            // INVISIBLE hides the text but keeps its layout space, so the neighbouring views do
            // not shift.
            tv_developer_phone.visibility = View.INVISIBLE
        }
        if (propertyViewModel.mDeveloperWebsite.isNullOrEmpty()) {
            tv_developer_website.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Bundle key that newInstance writes and afterViews reads back;
         * NewPropertyFacilitiesFragment uses the same string.
         */
        private var NEW_PRO_ID = "new_pro_id"
        public fun getNEW_PRO_ID() = NEW_PRO_ID
        /**
         * Creates the fragment with the property id already in its arguments, which afterViews
         * needs.
         */
        fun newInstance(mId: String) =
            NewPropertyDeveloperFragment().apply {
                val args = Bundle()
                args.putString(getNEW_PRO_ID(), mId)
                arguments = args
            }
    }
}
