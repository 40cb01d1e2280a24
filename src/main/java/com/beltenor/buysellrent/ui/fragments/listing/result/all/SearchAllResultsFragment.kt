/*
 * Shows buy search results in a RecyclerView, taking the full list and the new-projects list from
 * Paper storage under the keys "BuyResultsAll" and "BuyResultsNew". afterViews loads the list when
 * arguments exist, wires pull-to-refresh, and adds a scroll listener that asks the presenter for
 * more once the end is reached. loadList builds a fresh layout manager and adapter on every call
 * and reports counts to the presenter, with the total read from the host activity. Listing clicks
 * go to the presenter, and bookmark clicks go to BookmarkUtils only after a login check.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.all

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
import com.beltenor.buysellrent.view.adapters.AllSearchResultListingAdapter
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import io.paperdb.Paper

import timber.log.Timber

class SearchAllResultsFragment : BaseFragmentMVP<SearchAllResultsPresenter>(), SearchAllResultsView, View.OnClickListener,
    PropertyListingListener, NewPropertyListener, SwipeRefreshLayout.OnRefreshListener {
    override fun instantiatePresenter(): SearchAllResultsPresenter {
        return SearchAllResultsPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_all_result
    }

    override fun setNewPropertyLoading() {
        Timber.i("Loading->");
    }

    override fun showLoading() {
    }

    /**
     * Assigned only in loadList, and the scroll listener reads it, so a scroll before any loadList
     * call would hit an uninitialized lateinit.
     */
    lateinit var mLayoutManager: LinearLayoutManager
    var loading = false

    companion object {
        private var ARG_SECTION_NUMBER = "section_number"

        /**
         * The type is stored but never read in this class; only the presence of arguments decides
         * whether afterViews and onRefresh load anything, so newInstance(0) still loads.
         */
        fun newInstance(type: Int): SearchAllResultsFragment {
            val fragment = SearchAllResultsFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, type)
            fragment.arguments = args
            return fragment
        }
    }


    lateinit var propertyListingAdapter: AllSearchResultListingAdapter
    /**
     * loadList assigns the same list object that it hands to the adapter, so clearing results also
     * empties the adapter's data.
     */
    var results: ArrayList<PropertyListingViewModel> = ArrayList()
    var newPropertyResults: ArrayList<PropertyListingViewModel> = ArrayList()


    override fun hideLoading() {
    }

    override fun onClick(v: View?) {

    }

    override fun onListingClicked(position: Int, imageView: ImageView, imageUrl: String, model: PropertyListingViewModel) {
        presenter.loadPropertyDetails(
            activity!!,
            model,
            imageView,
            imageUrl
        )
    }

    override fun onShortlistClicked(position: Int) {

    }

    override fun onAgentClicked(position: Int) {
    }

    /**
     * Ignores the passed imageUrl and uses the stored item's thumbnail_url instead; a null
     * thumbnail_url throws here.
     */
    override fun onNewListingClicked(position: Int, imageView: ImageView, imageUrl: String) {
        presenter.loadNewPropertyDetails(
            activity!!,
            newPropertyResults[position],
            imageView,
            newPropertyResults[position].thumbnail_url!!
        )
    }

    override fun onNewPropertyLabelClick(position: Int) {

    }

    /**
     * Passes 2 to doBookmark where onNewPropertyBookmarkClicked passes 1; otherwise both handlers
     * are the same.
     */
    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        if (AppUtils.checkLoginStatus(
                activity!!
            )
        ) {
            bookmarkImage.startAnimation(
                AnimationUtils.loadAnimation(
                    bookmarkImage.context,
                    R.anim.anim_fade
                )
            )
            BookmarkUtils.doBookmark(
                activity!!,
                mId,
                bookmarkImage,
                2
            )
        }
    }

    override fun onNewPropertyBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        if (AppUtils.checkLoginStatus(
                activity!!
            )
        ) {
            bookmarkImage.startAnimation(
                AnimationUtils.loadAnimation(
                    bookmarkImage.context,
                    R.anim.anim_fade
                )
            )
            BookmarkUtils.doBookmark(
                activity!!,
                mId,
                bookmarkImage,
                1
            )
        }
    }


    /**
     * Always false, so any caller guarding on it never sees a new-property load in progress.
     */
    override fun checkIfNewPropertyLoading(): Boolean {
        return false
    }

    override fun showError(@StringRes i: Int) {
        // Defers to the default implementation in SearchAllResultsView.
        super<SearchAllResultsView>.showError(i)
    }

    override fun showError(error: String) {
    }

    /**
     * The unchecked casts need a list already stored under "BuyResultsAll" (and, inside loadList,
     * under "BuyResultsNew").
     */
    override fun afterViews() {
        if(arguments != null)
        loadList(
            Paper.book().read<Any>(
                "BuyResultsAll"
            ) as ArrayList<PropertyListingViewModel>
        )
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).setOnRefreshListener(this)

        view!!.findViewById<RecyclerView>(R.id.rv_results).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the end of the list is reached while scrolling down
                if (dy > 0) {
                    if (!presenter.checkIfLoading(activity!!)) {
                        val visibleItemCount = mLayoutManager.childCount
                        val totalItemCount = mLayoutManager.itemCount
                        val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                        // Example: 5 children on screen, first visible position 15 and 20 items
                        // give 5 + 15 >= 20, so the next page is requested; checkIfLoading
                        // prevents a second request while one is pending.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            presenter.setLoading(
                                activity!!
                            )
                        }
                    }
                }
            }
        })

    }

    fun loadList(resultList: ArrayList<PropertyListingViewModel>) {
        // Stops the refresh spinner, whether this call came from onRefresh or afterViews.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_search_results).isRefreshing = false
        results = resultList
        newPropertyResults = Paper.book().read<Any>("BuyResultsNew") as ArrayList<PropertyListingViewModel>
        // If the RecyclerView is absent, neither the layout manager nor the adapter is assigned,
        // yet setTotalResult below still runs.
        if (view!!.findViewById<RecyclerView>(R.id.rv_results) != null) {
            mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            view!!.findViewById<RecyclerView>(R.id.rv_results).layoutManager = mLayoutManager
            propertyListingAdapter = AllSearchResultListingAdapter(
                    resultList,
                    this,
                    newPropertyResults,
                    this
            )
            view!!.findViewById<RecyclerView>(R.id.rv_results).adapter = propertyListingAdapter
            // This only ever shows the empty label; hiding it is left to haveProperties and
            // notifyDataChanged.
            if (results.isEmpty()) {
                view!!.findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
            }
        }
        // The shown count is results.size; the adapter's itemCount also counts the new-projects
        // header. The total comes from the host, which must be a BuySearchResultsActivity for this cast.
        presenter.setTotalResult(
            activity!!.findViewById(R.id.tv_total_result),
            results.size,
            (activity as BuySearchResultsActivity).totalRecordsAll
        )
    }

    fun haveProperties() {
        view!!.findViewById<TextView>(R.id.tv_no_properties).visibility = View.GONE
    }

    /**
     * For callers that have changed results in place: it syncs the empty label with the list size,
     * then redraws the existing adapter without rebuilding it.
     */
    fun notifyDataChanged() {
        if (results.isEmpty())
            view!!.findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
        else
            haveProperties()
        propertyListingAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Clears the list the current adapter holds; loadList then reads the stored list again and
        // replaces the adapter. Without arguments, the list stays empty.
        results.clear()
        if(arguments != null)
            loadList(
                Paper.book().read<Any>(
                    "BuyResultsAll"
                ) as ArrayList<PropertyListingViewModel>
            )
    }
}
