/*
 * Shows the unit types from ShortStaySearchUtils as a vertical selectable list inside
 * MainSearchActivity. afterViews must run first, because it sets the activity reference and the
 * adapter that onClick later relies on. Submit calls the adapter's saveUnitType and then swaps in
 * ShortTermStaysFragment, while back hands control to the activity.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyunittype

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.search.shortstays.ShortTermStaysFragment
import com.beltenor.buysellrent.utils.ShortStaySearchUtils
import com.beltenor.buysellrent.view.adapters.FIlterSelectAdapter
import com.beltenor.buysellrent.view.listeners.FilterSelectListener

import java.util.ArrayList

class UnitTypeFragment : BaseFragmentMVP<UnitTypePresenter>(), UnitTypeView, View.OnClickListener, FilterSelectListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_unit_type_filter
    }

    override fun instantiatePresenter(): UnitTypePresenter {
        return UnitTypePresenter(this)
    }

    private lateinit var mainSearchActivity: MainSearchActivity

    override fun afterViews() {
        // The cast throws ClassCastException if any other activity hosts this fragment, and both
        // navigation branches in onClick need this reference.
        mainSearchActivity = activity as MainSearchActivity

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)


        // Replaces the empty initial list, and the adapter below receives this same list instance.
        typeList = ShortStaySearchUtils.getUnitTypeLIst()

        //region setUp RecyclerView
        requireView().findViewById<RecyclerView>(R.id.rv_unit_type).layoutManager =
            LinearLayoutManager(mainSearchActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_unit_type).adapter = FIlterSelectAdapter(typeList, this)
        //endregion

    }


    var typeList = ArrayList<SelectionModel>()

    var typeNameList = ArrayList<String>()
    /**
     * Each callback appends the model's text and nothing here removes entries, so selecting the
     * same type twice stores its name twice.
     */
    override fun onFilterSelected(model: SelectionModel) {
        typeNameList.add(model.text)
    }

    override fun onClick(v: View?) {

        // Each branch looks the view up again and matches it against the clicked view, so only
        // those two views trigger an action.
        when (v) {
            requireView().findViewById<TextView>(R.id.tv_submit) -> {


                // The check keeps the cast from running on a null adapter.
                if (requireView().findViewById<RecyclerView>(R.id.rv_unit_type).adapter != null)
                    (requireView().findViewById<RecyclerView>(R.id.rv_unit_type).adapter as FIlterSelectAdapter).saveUnitType()

                mainSearchActivity.changeFragment(ShortTermStaysFragment())

            }
            requireView().findViewById<ImageView>(R.id.iv_back) -> {
                mainSearchActivity.onBackPressed()

            }

        }


    }


}
