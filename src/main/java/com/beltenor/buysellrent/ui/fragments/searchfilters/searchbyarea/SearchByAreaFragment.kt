/*
 * Lets the user pick a state and then an area from two spinners, and records each choice
 * immediately as the app's search type through AppUtils.setSearchType. States are read from the
 * Paper store under "stateFilter". Picking a state with an id other than -1 stores a state-level
 * AREA search and asks the presenter for that state's areas. Those areas return through
 * areaSuccess, which refills the area spinner. Picking an area stores a combined state-and-area
 * query. Reset, or a state id of -1, clears the ids and stores an empty LOCATIONNAME search.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.starcore.models.filters.AreaModel
import com.beltenor.starcore.models.filters.StateModel

import io.paperdb.Paper

import kotlinx.android.synthetic.main.fragment_filter_searchby_area.view.*

import java.util.ArrayList

class SearchByAreaFragment : BaseFragmentMVP<SearchByAreaPresenter>(), SearchByAreaView, View.OnClickListener {

    override fun instantiatePresenter(): SearchByAreaPresenter {
        return SearchByAreaPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_searchby_area
    }

    /**
     * Next saves nothing itself, because the search type was already stored when the spinners
     * changed, so leaving the screen is enough.
     */
    override fun onClick(p0: View?) {
        if (p0 == requireView().iv_back) {
            activity!!.onBackPressed()
        } else if (p0 == requireView().btn_reset) {
            resetSpinners()
        } else if (p0 == requireView().btn_next) {

            activity!!.onBackPressed()
        }
    }

    var stateList = ArrayList<StateModel>()
    var areaList = ArrayList<AreaModel>()
    /**
     * These hold model ids, not spinner positions. An id of -1 is handled as the entry with no
     * specific state or area.
     */
    var selectedState = 0
    var selectedArea = 0
    var displayKeyword = ""
    override fun afterViews() {
        requireView().iv_back.setOnClickListener(this)
        requireView().btn_reset.setOnClickListener(this)
        requireView().btn_next.setOnClickListener(this)

        stateList = Paper.book().read<Any>("stateFilter") as ArrayList<StateModel>

        // Spinner positions match stateList indices, and both listeners rely on this to map a
        // position back to a model.
        val stateTitleList = ArrayList<String>()
        for (state in stateList) {
            stateTitleList.add(state.title)
        }
        requireView().sp_state.adapter = ArrayAdapter(context, R.layout.item_spinner_basic, stateTitleList.toTypedArray())
        requireView().sp_state.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                // Android also calls this for the spinner's initial selection, so position 0 is
                // processed when the spinner first appears.
                selectedState = stateList[adapterView?.selectedItemPosition!!].id
                if (selectedState != -1) {
                    displayKeyword = "Area: " + stateList[adapterView.selectedItemPosition].title
                    // The query is the quoted id. For state id 5 it is '5', with the keyword
                    // "Area: " followed by the state title.
                    AppUtils.setSearchType(activity!!, "'$selectedState'", displayKeyword, SearchType.AREA, "", "", "", "")
                    presenter.getAreaFilter(activity!!, selectedState)
                } else {
                    // With id -1, the area spinner falls back to a single "Any" entry, and then
                    // all ids and the search type are reset.
                    requireView().sp_area.adapter =
                        ArrayAdapter(context, R.layout.item_spinner_basic, arrayOf("Any"))
                    resetSpinners()
                }
            }
        }
        // Areas stay at "Any" until a state has been chosen
        requireView().sp_area.adapter = ArrayAdapter(context, R.layout.item_spinner_basic, arrayOf("Any"))

    }

    private fun resetSpinners() {
        selectedState = 0
        selectedArea = 0

        requireView().sp_state.setSelection(0)
        requireView().sp_area.setSelection(0)
        displayKeyword = ""
        // The area spinner keeps whatever adapter it had, but the stored search type no longer
        // refers to any state or area.
        AppUtils.setSearchType(activity!!, "", displayKeyword, SearchType.LOCATIONNAME, "", "", "", "")
    }

    /**
     * Reached through the presenter's callback. areaList is refilled so its indices match the new
     * adapter, and the area listener is attached only once areas exist.
     */
    override fun areaSuccess(areas: ArrayList<AreaModel>) {
        areaList.clear()
        areaList.addAll(areas)
        val areaTitle = ArrayList<String>()
        for (area in areas) {
            areaTitle.add(area.title)

        }
        requireView().sp_area.adapter = ArrayAdapter(context, R.layout.item_spinner_basic, areaTitle.toTypedArray())

        requireView().sp_area.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                selectedArea = areaList[adapterView?.selectedItemPosition!!].id
                // An area id of -1 leaves the earlier state-only search type in place.
                if (selectedArea != -1) {
                    // For state id 5 and area id 12, the query becomes '5' locations:'12'. The
                    // state title is read from the state spinner's current position.
                    displayKeyword = "Area: " + stateList[requireView().sp_state.selectedItemPosition].title + " " + areaList[adapterView.selectedItemPosition].title
                    AppUtils.setSearchType(
                        activity!!,
                        "'" + selectedState + "' locations:'" + selectedArea + "'",
                        displayKeyword,
                        SearchType.AREA,
                        "",
                        "",
                        "",
                        ""
                    )
                }

            }
        }

    }


    /**
     * Error and loading callbacks have no effect on this screen.
     */
    override fun showError(error: String) {
    }

    override fun hideLoading() {

    }

    override fun showLoading() {
    }
}
