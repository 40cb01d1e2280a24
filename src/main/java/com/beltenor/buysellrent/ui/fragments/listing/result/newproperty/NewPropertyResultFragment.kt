/*
 * Shows new-property search results cached by the hosting buy-search activity and pages in more
 * through the presenter as the user scrolls. afterViews and onRefresh read the cached list from
 * Paper storage and pass it to loadList, which builds a fresh layout manager and adapter. A scroll
 * listener asks the presenter for the next ten results, using the activity's filter fields and the
 * current item count as the offset. getNewProperty receives that page, appends it to the adapter
 * and updates the activity's total-result label. The isLoading flag links the two halves so only
 * one page request is pending at a time.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.newproperty

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.view.adapters.PropertyListingAdapter
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import io.paperdb.Paper

import kotlinx.android.synthetic.main.fragment_search_results.*

class NewPropertyResultFragment : BaseFragmentMVP<NewPropertyResultPresenter>(), NewPropertyResultView,
        View.OnClickListener, PropertyListingListener, SwipeRefreshLayout.OnRefreshListener {

    // Set true just before a page request and cleared only in getNewProperty, so if the presenter
    // never calls back, no further pages are requested.
    var isLoading = false
    // Offset sent as the page start; it stays -1 until the first page request, which overwrites it
    // with the current item count.
    var newPropertyPagination = -1
    lateinit var propertyListingAdapter: PropertyListingAdapter
    // Assigned in loadList and read by the scroll listener, so reading it before loadList has run
    // throws for an uninitialised lateinit.
    lateinit var mLayoutManager: LinearLayoutManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_results
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showError(error: String) {
    }

    override fun onListingClicked(position: Int, imageView: ImageView, imageUrl: String, model: PropertyListingViewModel) {
        // Passes the model's own thumbnail URL rather than the imageUrl argument; the !! throws
        // when that URL is null.
        presenter.loadNewPropertyDetails(activity!!, model, imageView, model.thumbnail_url!!)
    }

    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        // Bookmarking only proceeds for a logged-in user; otherwise the tap has no effect here.
        if (AppUtils.checkLoginStatus(activity!!)) {
            bookmarkImage.startAnimation(AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade))
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 1)
        }
    }

    override fun onShortlistClicked(position: Int) {
    }

    override fun onAgentClicked(position: Int) {
    }

    override fun onClick(v: View?) {
    }

    override fun afterViews() {
        // The cast throws if the fragment is hosted by any other activity; the activity supplies
        // every search filter and totalNew used below.
        val act = activity as BuySearchResultsActivity
        if (arguments != null) {
            if (arguments!!.getInt(ARG_SECTION_NUMBER) == 2) {
                // The !! throws if nothing has been stored under this key.
                loadList(Paper.book().read<ArrayList<PropertyListingViewModel>?>("BuyResultsNew")!!)
            } else {
                loadList(Paper.book().read<ArrayList<PropertyListingViewModel>?>("BuyResultsNew")!!)
            }
        }
        swipe_search_results.setOnRefreshListener(this@NewPropertyResultFragment)
        // Loads the next page of new properties once the list is scrolled to its end
        rv_results.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    if (!isLoading) {
                        val childCount = mLayoutManager.childCount
                        val totalItemCount = mLayoutManager.itemCount
                        val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                        // Fires when the last item is visible, e.g. first visible 5 plus 6
                        // children reaches 11 of 11 items, giving offset 11.
                        if (firstVisibleItemPosition + childCount >= totalItemCount) {
                            newPropertyPagination = mLayoutManager.itemCount
                            if (newPropertyPagination == -1) {
                                newPropertyPagination = 0
                            } else if (newPropertyPagination > act.totalNew) {
                                // Stops once the offset passes totalNew: with totalNew 20, an item
                                // count of 21 returns here, while exactly 20 still sends a
                                // request.
                                return
                            }
                            // Set before the request so scroll events arriving meanwhile do not
                            // send a duplicate.
                            isLoading = true
                            // Numeric filters are converted by CloudUtils.getNewPropertyStringNum;
                            // the offset is sent as a string and the page size is fixed at "10".
                            presenter.getNewProperties(act, act.locationsName, "",
                                    act.areaIds, act.propertyType,
                                    CloudUtils.getNewPropertyStringNum(act.minBudget),
                                    CloudUtils.getNewPropertyStringNum(act.maxBudget),
                                    CloudUtils.getNewPropertyStringNum(act.bedrooms),
                                    CloudUtils.getNewPropertyStringNum(act.bathrooms),
                                    act.tenure, CloudUtils.getNewPropertyStringNum(act.minBuildUp),
                                    CloudUtils.getNewPropertyStringNum(act.maxBuildUp),
                                    newPropertyPagination.toString(), "10",
                                    "", act.propertyId, act.locationId, act.lat, act.lng, "", "")
                        }
                    }
                }
            }
        })
    }

    fun loadList(resultList: ArrayList<PropertyListingViewModel>) {
        // Stops the refresh spinner, then replaces the manager and adapter, so each call shows
        // only resultList rather than appending to it.
        swipe_search_results.isRefreshing = false
        if (rv_results != null) {
            mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv_results.layoutManager = mLayoutManager
            propertyListingAdapter = PropertyListingAdapter(resultList, this)
            rv_results.adapter = propertyListingAdapter
            // Only shows the empty label; hiding it again is left to haveProperties via
            // notifyDataChanged.
            if (resultList.isEmpty()) {
                tv_no_properties.visibility = View.VISIBLE
            }
        }
    }

    fun haveProperties() {
        tv_no_properties.visibility = View.GONE
    }

    fun notifyDataChanged() {
        if (rv_results != null) {
            // The !! throws if no adapter has been set yet.
            if (rv_results.adapter!!.itemCount == 0) {
                tv_no_properties.visibility = View.VISIBLE
            } else {
                haveProperties()
            }
        }
        // Runs even when rv_results is null, so propertyListingAdapter must already be initialised
        // by loadList.
        propertyListingAdapter.notifyDataSetChanged()
    }

    override fun instantiatePresenter(): NewPropertyResultPresenter {
        return NewPropertyResultPresenter(this)
    }

    override fun showError(@StringRes message: Int) {
        super<NewPropertyResultView>.showError(message)
    }

    companion object {

        /**
         * Bundle key under which newInstance stores the section number read by afterViews and
         * onRefresh.
         */
        private var ARG_SECTION_NUMBER = "section_number"

        fun newInstance(type: Int): NewPropertyResultFragment {
            val fragment = NewPropertyResultFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onRefresh() {
        if (arguments != null) {
            if (arguments!!.getInt(ARG_SECTION_NUMBER) == 2) {
                // Refresh re-reads the cached list from storage instead of asking the presenter,
                // so it resets the list to what was stored.
                loadList(Paper.book().read<ArrayList<PropertyListingViewModel>?>("BuyResultsNew")!!)
            } else {
                loadList(Paper.book().read<ArrayList<PropertyListingViewModel>?>("BuyResultsNew")!!)
            }
        }
    }

    override fun getNewProperty(newPropertyLst: ArrayList<PropertyListingViewModel>) {
        // Cleared before the activity check, so paging can resume even when this result is
        // dropped.
        isLoading = false
        val act = activity as? BuySearchResultsActivity ?: return
        if (rv_results?.adapter != null) {
            (rv_results.adapter as PropertyListingAdapter).addMore(newPropertyLst)
            // The label receives the adapter count after the append together with the activity's
            // totalNew.
            act.presenter.setTotalResult(act.findViewById<TextView>(R.id.tv_total_result),
                    rv_results.adapter!!.itemCount, act.totalNew)
        }
    }

}
