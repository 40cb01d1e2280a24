/*
 * Shows short-term stay listings in a RecyclerView inside a swipe-to-refresh layout, and marks a
 * load as started when the user scrolls to the bottom. afterViews fills the list from DummyUtils,
 * then sets up the refresh listener and the scroll listener. loadList builds a new layout manager
 * and a new ShortStayListingAdapter each time it runs. The loading flag is not kept here: it lives
 * on the host ShortTermResultsActivity and is read and set through the presenter.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.shorttermstays

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.DummyUtils
import com.beltenor.buysellrent.view.adapters.ShortStayListingAdapter
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel
import kotlinx.android.synthetic.main.fragment_search_results.*

class ShortStaySearchResultsFragment : BaseFragmentMVP<ShortStaySearchResultsPresenter>(), ShortStaySearchResultsView, View.OnClickListener, ShortTermListingListener, SwipeRefreshLayout.OnRefreshListener {
    var loading = false
    override fun getLayoutId(): Int = R.layout.fragment_search_results

    override fun instantiatePresenter(): ShortStaySearchResultsPresenter = ShortStaySearchResultsPresenter(this)

    companion object {
        fun newInstance(): ShortStaySearchResultsFragment = ShortStaySearchResultsFragment()
    }

    // loadList must run before the scroll listener fires, because that listener reads
    // mLayoutManager, which loadList assigns.
    override fun afterViews() {
        loadList(DummyUtils.generateDummyShortTermStayList())
        swipe_search_results.setOnRefreshListener(this)

        rv_results.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //check for scroll down
                if (dy > 0) {
                    // While the host activity reports a load in progress, scroll events are
                    // ignored, so reaching the bottom once marks loading only once.
                    if (!presenter.checkIfLoading(activity!!)) {
                        val visibleItemCount = mLayoutManager.childCount
                        val totalItemCount = mLayoutManager.itemCount
                        val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                        // The bottom counts as reached when the first visible index plus the
                        // visible count covers the total, e.g. first 7 + 3 visible >= 10 items.
                        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                            presenter.setLoading(activity!!)
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        TODO("not implemented")
    }

    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        if (AppUtils.checkLoginStatus(activity!!)) {
            bookmarkImage.startAnimation(
                AnimationUtils.loadAnimation(
                    bookmarkImage.context, R.anim.anim_fade
                )
            );
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 2)
        }
    }

    override fun onShortlistClicked(position: Int) {
        TODO("not implemented")
    }

    override fun onAgentClicked(position: Int) {
        TODO("not implemented")
    }

    override fun onListingClicked(
        position: Int,
        imageView: ImageView,
        imageUrl: String
    ) {

    }

    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var propertyListingAdapter: ShortStayListingAdapter
    var results = ArrayList<ShortTermListingViewModel>()

    fun loadList(resultList: ArrayList<ShortTermListingViewModel>) {
        // Stops the refresh spinner first, so a pull-to-refresh that ends in loadList always
        // clears it.
        swipe_search_results.isRefreshing = false
        results = resultList
        // If the synthetic view is null because the fragment has no view, only the results field
        // is replaced.
        if (rv_results != null) {
            mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv_results.layoutManager = mLayoutManager
            propertyListingAdapter = ShortStayListingAdapter(results, this)
            rv_results.adapter = propertyListingAdapter
            // The empty-state text is only made visible here; haveProperties or notifyDataChanged
            // hides it again.
            if (results.isEmpty()) {
                tv_no_properties.visibility = View.VISIBLE
            }
        }


    }



    fun haveProperties() {
        tv_no_properties.visibility = View.GONE
    }

    fun notifyDataChanged() {
        if (results.isEmpty()) {
            tv_no_properties.visibility = View.VISIBLE
        } else {
            haveProperties()
        }
        // This uses the adapter created in loadList; if loadList has not run yet, the lateinit
        // property is unset and this throws.
        propertyListingAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Empties the old list before loadList replaces the field and the adapter.
        results.clear()
        loadList(DummyUtils.generateDummyShortTermStayList())
    }

    override fun showError(error: String) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun hideLoading() {
        TODO("not implemented")
    }
}
