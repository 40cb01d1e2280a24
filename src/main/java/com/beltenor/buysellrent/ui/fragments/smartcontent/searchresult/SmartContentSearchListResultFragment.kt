/*
 * Shows smart content search results for a keyword passed in the fragment arguments, in a
 * two-column grid, and opens a detail screen when an item is tapped. afterViews reads the keyword
 * into searchKeyWord and asks the presenter to search. The presenter answers through
 * getSmartContentSearchListResult, which builds the grid adapter with this fragment as its
 * listener. The adapter then reports taps to onSmartContentClicked. The back arrow swaps the
 * hosting DashboardActivity back to its smart content fragment.
 */
package com.beltenor.buysellrent.ui.fragments.smartcontent.searchresult

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.smartcontent.SmartContentPresenter
import com.beltenor.buysellrent.ui.fragments.smartcontent.SmartContentView
import com.beltenor.buysellrent.view.adapters.SmartContentSearchListResultAdapter
import com.beltenor.buysellrent.view.listeners.SmartContentSearchListListener
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel
import kotlinx.android.synthetic.main.fragment_smart_content_search_list_result.*

class SmartContentSearchListResultFragment : BaseFragmentMVP<SmartContentPresenter>(), SmartContentView,
    SmartContentSearchListListener, View.OnClickListener {

    // Empty by default, so when no arguments are passed the search in afterViews is skipped.
    var searchKeyWord: String = ""


    override fun onClick(view: View?) {
        // Clicks are matched by reference against the back-arrow view and any other view is
        // ignored; the cast assumes the host is a DashboardActivity and throws ClassCastException
        // otherwise.
        if(view == iv_smart_search_back) {
            (activity as DashboardActivity).changeFragment(
                (activity as DashboardActivity).smartContentFragment
            )

        }
    }

    override fun onSmartContentClicked(position: Int, imageView: ImageView, smartContentViewModel : SmartContentSearchViewModel) {
        // The tapped image's transition name keys the shared-element animation; the !! calls throw
        // if the fragment is detached or the image has no transition name.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity!!,
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )
        val intent = Intent(activity, SmartContentDetailActivity::class.java)
        // All six fields of the tapped item travel as string extras, so a reader of these extras
        // must use the same key strings.
        val bundle = Bundle()
        bundle.putString("smartImage", smartContentViewModel.image)
        bundle.putString("smartTitle",smartContentViewModel.title)
        bundle.putString("smartContent",smartContentViewModel.mContent)
        bundle.putString("smartId",smartContentViewModel.id)
        bundle.putString("smartAuthor",smartContentViewModel.mAuthor)
        bundle.putString("smartUrl",smartContentViewModel.mUrl)
        intent.putExtras(bundle)
        // The options bundle carries the shared-element transition, and
        // overridePendingTransition(0, 0) turns off the default window animation so only that
        // transition plays.
        activity!!.startActivity(intent, options.toBundle())
        activity!!.overridePendingTransition(0,0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_content_search_list_result
    }

    override fun onSmartContentSearchPreviewClicked(smartConentSearchViewModel: SmartContentSearchViewModel) {

    }

    override fun instantiatePresenter(): SmartContentPresenter {
        return SmartContentPresenter(this)
    }

    override fun afterViews() {
        iv_smart_search_back.setOnClickListener(this)
        //Get the search result keyword if there is an argument passed
        if (arguments != null) {
            // If an arguments bundle exists but holds no "smartkeyword" string, the !! throws
            // instead of leaving the keyword empty.
            searchKeyWord = arguments!!.getString("smartkeyword")!!
        }
        // With a blank keyword no request is sent and the grid stays empty.
        if(searchKeyWord.isNotEmpty()) {
            presenter.searchSmartContent(activity!!, searchKeyWord,true)
        }
    }

    override fun getSmartContentSearchListResult(smartContentSearchList: ArrayList<SmartContentSearchViewModel>) {
        // Each delivery installs a fresh two-column layout manager and adapter, replacing whatever
        // list was shown before.
        rv_smart_content_search_list.layoutManager = GridLayoutManager(activity,2)
        rv_smart_content_search_list.adapter =
            SmartContentSearchListResultAdapter(activity!!, smartContentSearchList, this)
        rv_smart_content_search_list.hasFixedSize()
    }

    override fun getSmartContentMainListResult(smartContentList: ArrayList<SmartContentViewModel>) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }
}
