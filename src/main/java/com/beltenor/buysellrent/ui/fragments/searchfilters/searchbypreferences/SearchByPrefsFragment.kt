/*
 * Lets the user pick room search preferences from a vertical list, then continue to room search.
 * afterViews wires the submit and back buttons and fills the list from RoomSearchUtils. The
 * adapter reports each pick back through onFilterSelected. On submit, the adapter saves its
 * preferences, and only then does the hosting MainSearchActivity swap in a RoomSearchFragment.
 * Back defers to the activity.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbypreferences

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.search.room.RoomSearchFragment
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.view.adapters.FIlterSelectAdapter
import com.beltenor.buysellrent.view.listeners.FilterSelectListener

import java.util.ArrayList

class SearchByPrefsFragment : BaseFragmentMVP<SearchByPrefsPresenter>(), SearchByPrefsView,
    FilterSelectListener, View.OnClickListener {
    private lateinit var mainActivity: MainSearchActivity
    override fun instantiatePresenter(): SearchByPrefsPresenter {
        return SearchByPrefsPresenter(
            this
        )
    }

    /**
     * Runs once the view exists, since every lookup goes through requireView; the host must be a
     * MainSearchActivity or the cast throws.
     */
    override fun afterViews() {
        mainActivity = activity as MainSearchActivity
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        prefsList = RoomSearchUtils.getPreferenceList()
        requireView().findViewById<RecyclerView>(R.id.rv_prefs).layoutManager =
            LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_prefs).adapter = FIlterSelectAdapter(prefsList, this)
    }
    /**
     * Each callback appends, so picking the same model twice stores it twice.
     */
    override fun onFilterSelected(model: SelectionModel) {
            prefsNameList.add(model)
    }

    var prefsList: ArrayList<SelectionModel> = arrayListOf()
    var prefsNameList: ArrayList<SelectionModel> = arrayListOf()

    override fun onClick(v: View?) {
        when (v) {
            // Matches by reference against the view found by id, so only that exact submit view
            // takes this branch.
            requireView().findViewById<TextView>(R.id.tv_submit) -> {
                // With no adapter set, saving is skipped but navigation still happens.
                if (requireView().findViewById<RecyclerView>(R.id.rv_prefs).adapter != null)
                    (requireView().findViewById<RecyclerView>(R.id.rv_prefs).adapter as FIlterSelectAdapter).savePreferences()
                mainActivity.changeFragment(RoomSearchFragment())
            }

            requireView().findViewById<ImageView>(R.id.iv_back) -> mainActivity.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preference_filter
    }
}
