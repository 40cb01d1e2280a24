/*
 * Shows sub-sale property listings stored in Paper under "BuyResultsSubsale" in a RecyclerView,
 * with swipe-to-refresh and end-of-list paging. afterViews loads the stored list through loadList
 * and then attaches the refresh and scroll listeners. loadList builds a new layout manager and
 * adapter on each call, so the lateinit fields exist only after it has run with rv_results
 * present. Listing taps go to the presenter, and bookmark taps go to BookmarkUtils only when the
 * user is logged in. Paging is requested through presenter.setLoading and guarded by
 * presenter.checkIfLoading.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.subsale

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.listing.result.SearchResultsPresenter
import com.beltenor.buysellrent.ui.fragments.listing.result.SearchResultsView
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.SubSaleSearchResultAdapter
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import io.paperdb.Paper
import kotlinx.android.synthetic.main.fragment_search_results.*
import timber.log.Timber

class SubSaleResultFragment: BaseFragmentMVP<SearchResultsPresenter>(), SearchResultsView,  View.OnClickListener,
    PropertyListingListener, NewPropertyListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in loadList; notifyDataChanged and the scroll listener throw
     * UninitializedPropertyAccessException if they run before loadList has created these.
     */
    lateinit var subSaleAdapter: SubSaleSearchResultAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Refers to the list last passed to loadList; onRefresh clears it before reloading.
     */
    var results: ArrayList<PropertyListingViewModel> = arrayListOf()
    var loading: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_search_results
    }

    override fun instantiatePresenter(): SearchResultsPresenter {
        return SearchResultsPresenter(this)
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * The type is stored under ARG_SECTION_NUMBER; the scroll listener reads it back, and type
         * 2 never asks the presenter for another page.
         */
        fun newInstance(type: Int): SubSaleResultFragment {
            val fragment = SubSaleResultFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onListingClicked(
        position: Int,
        imageView: ImageView,
        imageUrl: String,
        model: PropertyListingViewModel
    ) {
        presenter.loadPropertyDetails(activity!!, model, imageView, imageUrl, 1)
    }

    override fun onNewListingClicked(position: Int, imageView: ImageView, imageUrl: String) {
        // Indexes the "BuyResultsNew" list by the adapter position, so position must be in range;
        // a missing stored value fails the cast, and a null thumbnail_url throws at the !! below.
        var newListingsList: ArrayList<PropertyListingViewModel> = Paper.book().read<Any>("BuyResultsNew") as ArrayList<PropertyListingViewModel>
        presenter.loadNewPropertyDetails(activity!!, newListingsList[position], imageView, newListingsList[position].thumbnail_url!!)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Always false, so this fragment never reports a new-property load in progress.
     */
    override fun checkIfNewPropertyLoading(): Boolean = false


    override fun setNewPropertyLoading() {
        Timber.i("SubSale-->")
    }

    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        // When not logged in, the tap does nothing; otherwise the icon fades and the bookmark call
        // passes 2, where the new-listing handler passes 1.
        if(AppUtils.checkLoginStatus(activity!!)) {
            val anim = AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade)
            bookmarkImage.startAnimation(anim)
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 2)
        }
    }

    override fun onAgentClicked(position: Int) {

    }

    /**
     * Casts the host activity, so this throws ClassCastException unless the fragment sits in
     * BuySearchResultsActivity.
     */
    override fun onNewPropertyLabelClick(position: Int) {
        (activity as BuySearchResultsActivity).selectTab(1)

    }

    override fun onNewPropertyBookmarkClicked(
        position: Int,
        bookmarkImage: ImageView,
        mId: String
    ) {
        if(AppUtils.checkLoginStatus(activity!!)) {
            val anim = AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade)
            bookmarkImage.startAnimation(anim)
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 1)
        }
    }

    override fun onShortlistClicked(position: Int) {

    }

    override fun afterViews() {
        val arg = arguments
        if(arg != null) {
            // Without arguments nothing is loaded, so mLayoutManager stays uninitialized and the
            // first downward scroll would throw.
            loadList(Paper.book().read<Any>("BuyResultsSubsale") as ArrayList<PropertyListingViewModel>)
        }
        swipe_search_results.setOnRefreshListener(this@SubSaleResultFragment)
        rv_results.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the end of the list is reached, except for section 2
                if (dy > 0) {
                    // Skips the check while the presenter reports a load in progress, so one page
                    // is requested at a time.
                    if (!presenter.checkIfLoading(activity!!)) {
                        val visibleItemCount = mLayoutManager.childCount
                        val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                        val totalItemCount = mLayoutManager.itemCount
                        // Example: first visible item 15, 5 children shown, 20 items in total
                        // gives 15 + 5 >= 20, so the end is reached.
                        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                            if(arg!!.getInt(ARG_SECTION_NUMBER, 0) != 2) {
                                presenter.setLoading(activity!!)
                            }
                        }
                    }

                }
            }
        })
    }


    fun loadList(resultList: ArrayList<PropertyListingViewModel>) {
        // Stops the refresh spinner started by a swipe, since onRefresh finishes through this
        // method.
        swipe_search_results.isRefreshing = false
        this@SubSaleResultFragment.results = resultList
        // The synthetic view is null when the fragment's view is gone; the list is still stored in
        // results then.
        if (rv_results != null) {
            mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv_results.layoutManager = mLayoutManager

            subSaleAdapter = SubSaleSearchResultAdapter(resultList, this@SubSaleResultFragment, this)
            rv_results.adapter = subSaleAdapter

            // Only shows the empty message; it is hidden again through notifyDataChanged or
            // haveProperties.
            if(results.isEmpty()) {
                tv_no_properties.visibility = View.VISIBLE
            }
        }
    }

    fun haveProperties() {
        tv_no_properties.visibility = View.GONE
    }


    /**
     * Call after changing results in place, so the empty message matches the list before the
     * adapter redraws.
     */
    fun notifyDataChanged() {
        if(results.isEmpty()) {
            tv_no_properties.visibility = View.VISIBLE
        } else {
            haveProperties()
        }
        subSaleAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Empties the current list before the stored one is read back and a new adapter is built.
        results.clear()
        val arg = arguments
        if (arg != null) {
            loadList(Paper.book().read<Any>("BuyResultsSubsale") as ArrayList<PropertyListingViewModel>)
        }
    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun showLoading() {

    }

}
