/*
 * Shows six feature fields of a property as text. Loading follows the facilities screen:
 * afterViews sends the stored property id to FeaturesPresenter. Its result reaches
 * gotAboutProperty, which writes each field into its text view. A null or empty value shows "-"
 * instead. The loading, error and click hooks are empty.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.features

import android.view.View
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.details.aboutProperty.AboutPropertyActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse
import kotlinx.android.synthetic.main.fragment_features.*

class FeaturesFragment : BaseFragmentMVP<FeaturesPresenter>(), FeaturesView, View.OnClickListener {

    companion object {
        fun newInstance(): FeaturesFragment {
            return FeaturesFragment()
        }
    }

    // Assigned by the cast in afterViews, so the host must be AboutPropertyActivity.
    private lateinit var mainActivity: AboutPropertyActivity

    override fun instantiatePresenter(): FeaturesPresenter {
        return FeaturesPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_features
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun afterViews() {
        mainActivity = activity as AboutPropertyActivity
        // The same preference key as the facilities screen, so both show the same stored property.
        presenter.getAboutProperty(mainActivity, this, mPreference.getString("property_details_prop_id").toString())
    }

    override fun showError(error: String) {

    }

    override fun onClick(v: View?) {

    }

    override fun gotAboutProperty(aboutPropertyResponse: AboutPropertyResponse) {
        // Returns when the view is already gone, because the synthetic text view lookups need it.
        if (view == null) return
        // Any status other than true leaves every field at its layout default. Once inside, a null
        // data or features throws at the first !!.
        if (aboutPropertyResponse.status == true){

            // Example: a land_title of "" fails the check and shows "-", while "Freehold" is shown
            // as it is.
            if(aboutPropertyResponse.data!!.features !!.land_title != null && aboutPropertyResponse.data!!.features !!.land_title != ""){
                tv_land_title_container.text = aboutPropertyResponse.data!!.features !!.land_title
            }else{
                tv_land_title_container.text = "-"
            }
            // price_per_sqf goes through toString for both the check and the display, so a
            // non-string value is shown in its string form.
            if(aboutPropertyResponse.data!!.features !!.price_per_sqf != null && aboutPropertyResponse.data!!.features !!.price_per_sqf.toString() != ""){
                tv_price_container.text = aboutPropertyResponse.data!!.features !!.price_per_sqf.toString()
            }else{
                tv_price_container.text = "-"
            }
            // A null or empty maintenance_fee_psf falls back to "-".
            if(aboutPropertyResponse.data!!.features !!.maintenance_fee_psf != null && aboutPropertyResponse.data!!.features !!.maintenance_fee_psf != ""){
                tv_maintenance_fee_container.text = aboutPropertyResponse.data!!.features !!.maintenance_fee_psf
            }else{
                tv_maintenance_fee_container.text = "-"
            }
            // no_of_block and no_of_storey are converted with toString, like price_per_sqf.
            if(aboutPropertyResponse.data!!.features !!.no_of_block != null && aboutPropertyResponse.data!!.features !!.no_of_block.toString() != ""){
                tv_no_of_block_container.text = aboutPropertyResponse.data!!.features !!.no_of_block.toString()
            }else{
                tv_no_of_block_container.text = "-"
            }
            if(aboutPropertyResponse.data!!.features !!.no_of_storey != null && aboutPropertyResponse.data!!.features !!.no_of_storey.toString() != ""){
                tv_no_of_storeys_container.text = aboutPropertyResponse.data!!.features !!.no_of_storey.toString()
            }else{
                tv_no_of_storeys_container.text = "-"
            }
            // posted_date is shown exactly as the response gives it, with no date formatting.
            if(aboutPropertyResponse.data!!.features !!.posted_date != null && aboutPropertyResponse.data!!.features!!.posted_date != ""){
                tv_posted_date_container.text = aboutPropertyResponse.data!!.features!!.posted_date
            }else{
                tv_posted_date_container.text = "-"
            }
        }

    }

}
