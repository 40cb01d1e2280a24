/*
 * Shows room rental search results in a paged list with pull-to-refresh. On setup it asks the
 * presenter for the first page at offset "0". A scroll listener asks for the next page, using the
 * adapter's current item count as the offset. The presenter answers through roomSearchResult or
 * roomSearchFailed, and both of these stop the spinner and clear the loading flag so that another
 * page can be requested. The first page creates the layout manager and adapter, and later pages
 * are appended to that adapter.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.room

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.view.adapters.RoomListingAdapter
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel
import com.beltenor.starcore.utils.CoreUtils

class RoomSearchResultsFragment : BaseFragmentMVP<RoomSearchResultsPresenter>(), RoomSearchResultsView, View.OnClickListener, RoomListingListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Every result received since the last refresh. It drives the empty-message check, while the
     * adapter keeps its own list of shown items.
     */
    var results: ArrayList<RoomListingViewModel> = arrayListOf()
    /**
     * Assigned in loadList when the first page arrives; refresh and notifyDataChanged rely on it
     * being set by then.
     */
    lateinit var propertyListingAdapter: RoomListingAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * True while a next-page request is pending. The scroll listener sets it, and loadList and
     * roomSearchFailed clear it, so repeated scroll events send only one request at a time.
     */
    var loading = false

    companion object {
        fun newInstance(): RoomSearchResultsFragment {
            return RoomSearchResultsFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_results
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun onClick(v: View?) {

    }

    override fun instantiatePresenter(): RoomSearchResultsPresenter {
        return RoomSearchResultsPresenter(this)
    }

    /**
     * Turns the spinner on and requests offset "0" right away, before any adapter exists, then
     * attaches the paging scroll listener.
     */
    override fun afterViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).isRefreshing = true
        presenter.getRoomSearchResults(activity!!, "0")
        requireView().findViewById<RecyclerView>(R.id.rv_results).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls check for the end of the list, so upward scrolling never
                // requests a page.
                if (dy > 0) {
                    val visibleItemCount = mLayoutManager.childCount
                    val totalItemCount = mLayoutManager.itemCount
                    val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

                    // Fires when the last item is on screen and no page request is pending. For
                    // example, first visible 15 + 5 visible >= 20 total requests offset "20".
                    if (!loading && pastVisibleItems + visibleItemCount >= totalItemCount) {
                        loading = true
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).isRefreshing = true
                        // The offset is the number of items already shown; with 20 items in the
                        // adapter the next request asks for "20".
                        val curSize = requireView().findViewById<RecyclerView>(R.id.rv_results).adapter!!.itemCount
                        presenter.getRoomSearchResults(activity!!,"$curSize")
                    }
                }
            }
        })
    }


    override fun onAgentClicked(position: Int) {

    }

    /**
     * The room id is handed over through RoomSearchUtils, and the details activity is started with
     * no extras.
     */
    override fun onListingClicked(roomModel: RoomListingViewModel, imageView: ImageView, imageUrl: String) {
        RoomSearchUtils.saveRoomID(roomModel.mId.toString())
        startActivity(Intent(requireActivity(), RoomRentalDetailsActivity::class.java))

    }

    override fun onShortlistClicked(position: Int) {

    }

    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        // The fade animation runs only when AppUtils.checkLoginStatus returns true; otherwise
        // nothing happens.
        if (AppUtils.checkLoginStatus(activity!!))
            bookmarkImage.startAnimation(AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade))
    }

    /**
     * Clears both the fragment's list and the adapter, then reloads from offset "0" so the pages
     * start again at the top.
     */
    override fun onRefresh() {
        results.clear()
        // Before the first page has arrived there is no adapter, and propertyListingAdapter is
        // still unassigned, so the clear is skipped.
        if (requireView().findViewById<RecyclerView>(R.id.rv_results).adapter != null)
        propertyListingAdapter.clearItems()
        presenter.getRoomSearchResults(activity!!, "0")
    }

    /**
     * Handles one page; the RecyclerView having no adapter yet marks the first page.
     */
    fun loadList(resultList: ArrayList<RoomListingViewModel>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).isRefreshing = false
        loading = false
        if (requireView().findViewById<RecyclerView>(R.id.rv_results) == null) {
            return
        } else {
            if (requireView().findViewById<RecyclerView>(R.id.rv_results).adapter == null) {
                // A vertical, non-reversed layout manager is kept in mManager-style field
                // mLayoutManager so the scroll listener can read the visible positions.
                mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.rv_results).layoutManager = mLayoutManager
                propertyListingAdapter = RoomListingAdapter(resultList, this)
                requireView().findViewById<RecyclerView>(R.id.rv_results).adapter = propertyListingAdapter
            } else {
                propertyListingAdapter.addMore(resultList)
            }
            // Shows the empty message when there are no results, and hides it otherwise.
            if (results.isEmpty())
                requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
            else
                haveProperties()
        }
    }

    fun haveProperties() {
        requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.GONE
    }

    /**
     * Updates the empty message and redraws every row; it needs the adapter to have been created
     * by loadList.
     */
    fun notifyDataChanged() {
        if (results.isEmpty())
            requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
        else
            haveProperties()

        propertyListingAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the same spinner and loading state as a success, so the user can scroll or refresh to
     * try again, then shows an error dialog.
     */
    override fun roomSearchFailed() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).isRefreshing = false
        loading = false
        CoreUtils.showErrorDialog(activity!!)
    }

    /**
     * Appends before loadList so that its empty check already counts this page.
     */
    override fun roomSearchResult(roomSearchList: ArrayList<RoomListingViewModel>) {
        results.addAll(roomSearchList)
        loadList(roomSearchList)
    }

}
