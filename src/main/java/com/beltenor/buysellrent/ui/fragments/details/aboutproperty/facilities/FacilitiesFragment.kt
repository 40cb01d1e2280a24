/*
 * Shows a property's facilities as a two-column grid. In afterViews the fragment takes its host
 * activity and the stored property id, and asks FacilitiesPresenter for the about-property data.
 * The presenter's callback then calls gotAboutProperty, which turns each facility into a
 * FacilitiesModel and binds FacilitiesAdapter. The loading, error and click hooks are empty.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.facilities

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.ui.activities.details.aboutProperty.AboutPropertyActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.FacilitiesAdapter
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse
import kotlinx.android.synthetic.main.fragment_facilities.*

class FacilitiesFragment : BaseFragmentMVP<FacilitiesPresenter>(), FacilitiesView,
    View.OnClickListener, FacilitiesListener {

    companion object {
        fun newInstance(): FacilitiesFragment {
            return FacilitiesFragment()
        }
    }


    // Set in afterViews by casting the host activity, so hosting this fragment in any other
    // activity throws ClassCastException there.
    private lateinit var mainActivity: AboutPropertyActivity
    // Models built from the response; the adapter is given this same list.
    var list = ArrayList<FacilitiesModel>()

    override fun instantiatePresenter(): FacilitiesPresenter {
        return FacilitiesPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_facilities
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun afterViews() {
        mainActivity = activity as AboutPropertyActivity
        // The property id comes from the stored "property_details_prop_id" preference, not from
        // fragment arguments.
        presenter.getAboutProperty(mainActivity, this, mPreference.getString("property_details_prop_id").toString())
    }

    override fun showError(error: String) {

    }

    override fun onClick(v: View?) {

    }

    override fun gotAboutProperty(aboutPropertyResponse: AboutPropertyResponse) {
        // The reply can arrive after the view is destroyed, and the synthetic rv_facilities lookup
        // needs a live view.
        if (view == null) return
        // Any status other than true leaves the grid with no layout manager or adapter.
        if (aboutPropertyResponse.status == true) {

            rv_facilities.layoutManager = GridLayoutManager(context, 2)

            // Each !! throws if data, facilities or an item's value or mobile_image is null.
            // Example: three facilities give three models, laid out as rows of 2 and 1.
            for (i in 0 until aboutPropertyResponse.data!!.facilities!!.size) {
                list.add(FacilitiesModel(aboutPropertyResponse.data!!.facilities!![i].value!!, aboutPropertyResponse.data!!.facilities!![i].mobile_image!!))
            }

            rv_facilities.adapter = FacilitiesAdapter(list, this)
            rv_facilities.hasFixedSize()

        }
    }

    override fun onFacilitiesItemClick(position: Int) {

    }

}
