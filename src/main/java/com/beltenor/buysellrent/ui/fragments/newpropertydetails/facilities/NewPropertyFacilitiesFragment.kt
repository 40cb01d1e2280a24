/*
 * Lists a new property's security and normal facilities in two two-column grids, built from a
 * detail response cached under the property id. newInstance stores that id in the arguments, and
 * afterViews hands it to the presenter. The presenter calls back getFacilities with the cached
 * response. There, each facility entry becomes a FacilitiesModel with its value and mobile image,
 * and each list feeds its own FacilitiesAdapter. An empty list hides its heading, and when both
 * lists are empty a no-result text is shown. Click callbacks are accepted but do nothing.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.facilities

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.FacilitiesAdapter
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_new_property_tab_facilities.*

class NewPropertyFacilitiesFragment : BaseFragmentMVP<NewPropertyFacilitiesPresenter>(),
    NewPropertyFacilitiesView, View.OnClickListener, FacilitiesListener {

    override fun instantiatePresenter(): NewPropertyFacilitiesPresenter {
        return NewPropertyFacilitiesPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_property_tab_facilities
    }

    override fun onClick(v: View?) {
        // The when has no branches, so every click is ignored.
        when (v) {

        }
    }

    // The adapters report item taps here, but no action follows.
    override fun onFacilitiesItemClick(position: Int) {

    }

    override fun afterViews() {
        val mNewProId = arguments!!.getString(NEW_PRO_ID)
        // arguments must come from newInstance, or !! throws before the presenter is reached.
        presenter.getFacilitiesInfo(mNewProId)
    }

    override fun getFacilities(newPropertyDetailResponse: NewPropertyDetailResponse) {
        val facilitiesDetailsViewModel = NewPropertyDetailsViewModel(newPropertyDetailResponse)
        // Copies each security facility's value and mobile image into a FacilitiesModel, in source
        // order, for the adapter.
        val mSecurityFacilitiesList: ArrayList<FacilitiesModel> = arrayListOf()
        for (securityFacilities in facilitiesDetailsViewModel.mSecurityFacility)
            mSecurityFacilitiesList.add(
                FacilitiesModel(
                    securityFacilities.value,
                    securityFacilities.mobileImage
                )
            )
        // Built the same way as the security list, from the normal facilities.
        val mNormalFacilitiesList: ArrayList<FacilitiesModel> = arrayListOf()
        for (normalFacilities in facilitiesDetailsViewModel.mNormalFacility)
            mNormalFacilitiesList.add(
                FacilitiesModel(
                    normalFacilities.value,
                    normalFacilities.mobileImage
                )
            )

        // Security Facility
        rv_facilities_security.layoutManager = GridLayoutManager(context, 2)
        // Two columns per row; for example, five facilities fill three rows, and the last row has
        // one cell.
        rv_facilities_security.adapter =
            FacilitiesAdapter(mSecurityFacilitiesList, this@NewPropertyFacilitiesFragment)
        rv_facilities_security.hasFixedSize()

        // Only the heading is hidden; the empty grid itself stays in the layout.
        if (mSecurityFacilitiesList.isEmpty()) {
            tv_facilities_security.visibility = View.GONE
        }

        // Normal Facility
        rv_facilities_normal.layoutManager = GridLayoutManager(context, 2)
        rv_facilities_normal.adapter =
            FacilitiesAdapter(mNormalFacilitiesList, this@NewPropertyFacilitiesFragment)
        rv_facilities_normal.hasFixedSize()

        if (mNormalFacilitiesList.isEmpty()) {
            tv_facilities_normal.visibility = View.GONE
        }

        // Placeholder based on facilities length
        if (mNormalFacilitiesList.isEmpty() && mSecurityFacilitiesList.isEmpty()) {
            // Shown only when both lists are empty; if either list has items, this code leaves the
            // text untouched.
            tv_facilities_normal_noresult.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and afterViews, holding the property id.
         */
        private var NEW_PRO_ID = "new_pro_id"
        public fun getNEW_PRO_ID() = NEW_PRO_ID
        fun newInstance(mId: String) =
            NewPropertyFacilitiesFragment().apply {
                val args = Bundle()
                args.putString(getNEW_PRO_ID(), mId)
                arguments = args
            }
    }
}
