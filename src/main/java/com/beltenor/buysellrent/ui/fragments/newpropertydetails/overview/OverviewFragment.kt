/*
 * Shows the overview tab of a new property's details. A caller builds the fragment with
 * newInstance, which stores a property id in its arguments. afterViews passes that id to
 * OverviewPresenter, which reads the stored response and calls back getOverview. getOverview wraps
 * the response in NewPropertyDetailsViewModel and copies seven of its values into the layout's
 * TextViews. The fragment must be created through newInstance, because afterViews needs the id
 * argument.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewPropertyOverviewBinding
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

class OverviewFragment : BaseFragmentMVP<OverviewPresenter>(), OverviewView, View.OnClickListener {
    override fun instantiatePresenter(): OverviewPresenter {
        return OverviewPresenter(this)
    }


    lateinit var newPropertyOverviewBindig:NewPropertyOverviewBinding

    override fun afterViews() {
        val bundle = arguments
        // Both the arguments bundle and the id are forced non-null, so a fragment built without
        // newInstance throws a NullPointerException here.
        presenter.getOverviewInfo(bundle!!.getString(NEW_PRO_ID)!!)
    }

    companion object {
        val NEW_PRO_ID = "new_pro_id"


        /**
         * The id is the key that OverviewPresenter uses to find the stored property details.
         */
        fun newInstance(mId: String): OverviewFragment {
            val myFragment = OverviewFragment()

            val args = Bundle()
            args.putString(NEW_PRO_ID, mId)


            myFragment.arguments = args

            return myFragment

        }
    }


    override fun getOverview(newPropertyDetailResponse: NewPropertyDetailResponse) {
        // The response is wrapped in the view model, and each field below is read from it rather
        // than from the raw response.
        val nvModel= NewPropertyDetailsViewModel(newPropertyDetailResponse)


       // Each TextView is looked up in the fragment's view, so this method must run after the view
       // exists; requireView throws otherwise.
       val propertyType=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_type)
       propertyType.setText(nvModel.firstCategory)

        val bathrooms=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_bathrooms)
        bathrooms.setText(nvModel.bath)

        val bedrooms=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_bedrooms)
        bedrooms.setText(nvModel.bedroom)

        val builtup=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_builtup)
        builtup.setText(nvModel.builtUp)

        val completedate=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_completedate)
        completedate.setText(nvModel.completeYear)

        val tenure=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_tenure)
        tenure.setText(nvModel.tenure)

        val noUnits=requireView().findViewById<TextView>(R.id.tv_new_propert_detail_tab_nounits)
        noUnits.setText(nvModel.units)

    }




    override fun onClick(v: View?) {
    }

    override fun getLayoutId(): Int {
        // This layout must contain every tv_new_propert_detail_tab_* id used in getOverview, or
        // findViewById returns null and setText fails.
        return R.layout.fragment_new_property_detail_tab_overview
    }
}
