/*
 * Shows a property's "about" details. afterViews wires the back button and a right swipe to leave
 * the screen. It then builds a two-tab pager and asks the presenter to load data for the id stored
 * under "property_details_prop_id". The result arrives in gotAboutProperty, which fills six text
 * views and shows "-" for any null or empty value. A false status, or the error callback, opens a
 * one-button dialog whose OK also leaves the screen.
 */
package com.beltenor.buysellrent.ui.activities.details.aboutProperty

import android.view.View

import com.google.android.material.tabs.TabLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.details.aboutproperty.facilities.FacilitiesFragment
import com.beltenor.buysellrent.ui.fragments.details.aboutproperty.features.FeaturesFragment
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.custom.OnSwipeTouchListener
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse
import com.beltenor.starcore.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_about_property.*

class AboutPropertyActivity : BaseActivityMVP<AboutPropertyPresenter>(), AboutPropertyView,
    View.OnClickListener {

    // Assigned in setUpTabLayOut, which afterViews calls; reading either one earlier throws
    // UninitializedPropertyAccessException because of lateinit.
    lateinit var featuresFragment: FeaturesFragment
    lateinit var facilitiesFragment: FacilitiesFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_about_property
    }

    override fun instantiatePresenter(): AboutPropertyPresenter {
        return AboutPropertyPresenter(this)
    }

    override fun afterViews() {
        iv_back.setOnClickListener(this)
        setUpTabLayOut()

        // The !! throws a NullPointerException if App.instance is null. A right swipe on cl_about
        // does the same as pressing back.
        cl_about.setOnTouchListener(object : OnSwipeTouchListener(App.instance!!) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                onBackPressed()
            }
        })
    }

    private fun setUpTabLayOut() {
        featuresFragment = FeaturesFragment.newInstance()
        facilitiesFragment = FacilitiesFragment.newInstance()

        // setupWithViewPager must run after the adapter is set, because it builds the tabs from
        // that adapter.
        tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        pager.adapter = BasicViewPagerAdapter(this, 8, 2, supportFragmentManager)
        tab_layout.setupWithViewPager(pager)

        // Titles are set after setupWithViewPager, which would otherwise replace them. The !!
        // calls assume the adapter supplies at least two pages.
        tab_layout.getTabAt(0)!!.text = getString(R.string.features)
        tab_layout.getTabAt(1)!!.text = getString(R.string.facilities)

        // The request starts only once the tabs exist. Its outcome returns through
        // gotAboutProperty or aboutPropertyNotFoundError.
        presenter.getAboutProperty(this, this, mPreference.getString("property_details_prop_id").toString())
    }

    override fun gotAboutProperty(aboutPropertyResponse: AboutPropertyResponse) {
        // Both false and null status take the dialog branch below.
        if (aboutPropertyResponse.status == true) {

            // The !! throws if data or about_property is missing, even when status is true.
            val about = aboutPropertyResponse.data!!.about_property!!

            // Every field follows the same rule: null or "" shows "-". For example, type "" shows
            // "-" and type "Condo" shows "Condo".
            if (about.type != null) {
                if (about.type != "") {
                    tv_condominium.setText(about.type)
                } else {
                    tv_condominium.setText("-")
                }
            } else {
                tv_condominium.setText("-")
            }
            if (about.tenure != null) {
                if (about.tenure != "") {
                    tv_tenure_container.setText(about.tenure)
                } else {
                    tv_tenure_container.setText("-")
                }
            } else {
                tv_tenure_container.setText("-")
            }
            if (about.no_of_units != null) {
                // Units are checked through their text form, so besides null, only a value whose
                // toString() is empty shows "-".
                if (about.no_of_units.toString() != "") {

                    tv_units_container.setText(about.no_of_units.toString())
                } else {
                    tv_units_container.setText("-")
                }
            } else {
                tv_units_container.setText("-")
            }
            if (about.no_of_tenants != null) {
                if (about.no_of_tenants.toString() != "") {
                    tv_tenants_container.setText(about.no_of_tenants.toString())
                } else {
                    tv_tenants_container.setText("-")
                }
            } else {
                tv_tenants_container.setText("-")
            }
            if (about.estimate_completion != null) {
                if (about.estimate_completion != "") {
                    tv_completion_date_container.setText(about.estimate_completion.toString())
                } else {
                    tv_completion_date_container.setText("-")
                }
            } else {
                tv_completion_date_container.setText("-")
            }
            if (about.description != null) {
                if (about.description != "") {
                    tv_intro_explain.setText(about.description)
                } else {
                    tv_intro_explain.setText("-")
                }
            } else {
                tv_intro_explain.setText("-")
            }

        } else {
            // A response with a non-true status shows its message in the dialog instead of filling
            // the fields.
            makeDialogMessage(aboutPropertyResponse.message.toString())
        }
    }

    override fun aboutPropertyNotFoundError(message: String) {
        makeDialogMessage(message)
    }

    // The dialog is titled with the app name. OK calls onBackPressed, so every error path closes
    // this screen.
    private fun makeDialogMessage(message: String) {
        DialogUtils.singleButtonDialogWithCallback(
            this,
            getString(R.string.app_name),
            message,
            object : DialogUtils.DialogCallBack {
                override fun onOkClicked() {
                    onBackPressed()
                }
            }
        )
    }

    override fun onClick(v: View?) {
        // Only a click on iv_back is handled; clicks from any other view do nothing.
        if (v == iv_back) {
            onBackPressed()
        }
    }

    override fun showError(errorResId: Int) {
        TODO("not implemented")
    }

    override fun showError(error: String) {
    }
}
