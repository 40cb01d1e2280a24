/*
 * Shows a vertical list of accommodation choices, taken from RoomSearchUtils, through
 * FIlterSelectAdapter, with this fragment as its selection listener. Submit tells the adapter to
 * save its list and then asks the host MainSearchActivity to switch to RoomSearchFragment. Back
 * hands control to the activity's back handling. The host must be a MainSearchActivity, because
 * afterViews casts the activity and onClick uses the stored reference.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyaccommodations

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.search.room.RoomSearchFragment
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.view.adapters.FIlterSelectAdapter
import com.beltenor.buysellrent.view.listeners.FilterSelectListener

import kotlinx.android.synthetic.main.fragment_accommodation_filter.view.*

import java.util.ArrayList

class SearchByAccomFragment : BaseFragmentMVP<SearchByAccomPresenter>(), SearchByAccomView, View.OnClickListener,
    FilterSelectListener {


    /**
     * Set only in afterViews, so clicks depend on afterViews having run. A host of any other type
     * makes the cast throw.
     */
    private lateinit var mainSearchActivity: MainSearchActivity
    override fun instantiatePresenter(): SearchByAccomPresenter {
        return SearchByAccomPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_accommodation_filter
    }

    override fun afterViews() {

        mainSearchActivity = activity as MainSearchActivity
        requireView().iv_back.setOnClickListener(this)
        requireView().tv_submit.setOnClickListener(this)
        accomsList = RoomSearchUtils.getAccommodationList()
        requireView().rv_accoms.layoutManager = LinearLayoutManager(mainSearchActivity, LinearLayoutManager.VERTICAL, false)
        requireView().rv_accoms.adapter = FIlterSelectAdapter(accomsList, this)
    }

    override fun onClick(v: View?) {
        if (v == requireView().tv_submit) {
            // Saving runs before changeFragment replaces this screen. The null check skips saving
            // if no adapter was attached.
            if (requireView().rv_accoms.adapter != null) (requireView().rv_accoms.adapter as FIlterSelectAdapter).saveAccommodationList()
            mainSearchActivity.changeFragment(RoomSearchFragment())
        } else if (v == requireView().iv_back) {
            mainSearchActivity.onBackPressed()
        }
    }

    /**
     * Replaced in afterViews by the RoomSearchUtils list, and that same instance is handed to the
     * adapter.
     */
    var accomsList = ArrayList<SelectionModel>()
    var accomsNameList = ArrayList<SelectionModel>()
    /**
     * Each callback appends, so choosing the same model twice stores it twice, and nothing here
     * removes entries.
     */
    override fun onFilterSelected(model: SelectionModel) {
        accomsNameList.add(model)
    }
}
