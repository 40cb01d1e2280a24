/*
 * Shows one level of a property-type picker as a vertical list and moves deeper by asking the
 * presenter to push a new instance of itself. Section, level and index travel in the arguments
 * bundle built by newInstance and are read back in afterViews, where the presenter's getTypeList
 * turns them into rows. A row click first stores the chosen type through the presenter, whose
 * Boolean answer decides between opening the next level and leaving the picker.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.BasicModel
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.BasicAdapter
import com.beltenor.buysellrent.view.listeners.BasicAdapterListener

import kotlinx.android.synthetic.main.fragment_types_filter.*

import timber.log.Timber

class SearchByTypeFragment : BaseFragmentMVP<SearchByTypePresenter>(), SearchByTypeView, View.OnClickListener,
    BasicAdapterListener {

    companion object {
        private var ARG_SECTION_NUMBER: String = "section_number"
        private var ARG_SECTION_LEVEL: String = "section_level"
        private var ARG_SECTION_INDEX: String = "section_index"

        /**
         * Stores the three values in the fragment's arguments bundle, which afterViews reads back
         * with the same keys.
         */
        fun newInstance(type: Int, level: Int, index: Int): SearchByTypeFragment {
            val fragment: SearchByTypeFragment =
                SearchByTypeFragment()
            val args: Bundle = Bundle()
            args.putInt(ARG_SECTION_NUMBER, type)
            args.putInt(ARG_SECTION_LEVEL, level)
            args.putInt(ARG_SECTION_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    var section: Int = 0
    var level: Int = 0
    var list: ArrayList<BasicModel> = ArrayList()

    /**
     * The tapped row's position doubles as the index into the presenter's lists, so it must match
     * the row order that getTypeList built.
     */
    override fun onItemClick(position: Int) {
        when (presenter.setPropertyType(
            activity!!,
            section,
            level,
            position,
            list[position].title
        )) {

            true -> {
                // At the top level the clicked position (1 Residential, 2 Commercial) becomes the
                // section for every deeper level. Deeper clicks keep the section. For example,
                // tapping "Commercial" at position 2 on section 0, level 0 opens section 2, level
                // 1, index 2.
                if (section == 0) section = position
                presenter.changeFragment(activity!!, section, level + 1, position)
            }
            false -> {
                // A false answer means the choice is final, such as "Any", "All" or a leaf, so the
                // picker is closed instead of going deeper.
                presenter.removeAllFragments(activity!!)
            }
        }
    }

    override fun instantiatePresenter(): SearchByTypePresenter {
        return SearchByTypePresenter(this)
    }

    override fun afterViews() {
        iv_back.setOnClickListener(this)

        // Without arguments the list stays empty, the adapter shows no rows and the presenter's
        // lists for sections 1 and 2 are never loaded.
        arguments?.let {
            section = it.getInt(ARG_SECTION_NUMBER, 0)
            level = it.getInt(ARG_SECTION_LEVEL, 0)
            val index = it.getInt(ARG_SECTION_INDEX, 0)
            Timber.tag("Types Check").d("sec:$section level:$level index:$index")
            list = presenter.getTypeList(section, level, index)
        }

        rv_types.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_types.adapter = BasicAdapter(list, this)
        rv_types.hasFixedSize()
    }

    override fun onClick(view: View?) {
        when (view) {
            iv_back -> {
                activity!!.onBackPressed()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_types_filter
    }

    override fun showError(error: String) {

    }
}
