/*
 * Shows property search results read from Paper storage, choosing which stored list to show from
 * the section number in the fragment arguments. afterViews and onRefresh use the same choice:
 * section 3 gets a combined adapter with the sub-sale and new-property lists, section 4 the
 * auction list, and any other value the rent list. Row taps and bookmark taps come back from the
 * adapters through listener callbacks and go to the presenter or BookmarkUtils. Scrolling down to
 * the last row asks the presenter to load more, unless the section is 2 or the presenter already
 * reports loading.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.AllSearchResultListingAdapter
import com.beltenor.buysellrent.view.adapters.PropertyListingAdapter
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import io.paperdb.Paper
import kotlinx.android.synthetic.main.fragment_search_results.*
import timber.log.Timber

class SearchResultsFragment : BaseFragmentMVP<SearchResultsPresenter>(), SearchResultsView, View.OnClickListener,
    PropertyListingListener, NewPropertyListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in loadList or loadSubSaleList only when rv_results exists, and read by the scroll
     * listener to find the end of the list.
     */
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var propertyListingAdapter: PropertyListingAdapter
    lateinit var newPropertyListingAdapter: AllSearchResultListingAdapter
    /**
     * Copied from the arguments so that onListingClicked can pass it on to loadPropertyDetails.
     */
    var section: Int = 0
    var loading = false
    /**
     * Holds the same list object that is handed to the current adapter, so clearing it also
     * empties what the adapter shows.
     */
    var results: ArrayList<PropertyListingViewModel> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_results
    }


    override fun showError(@StringRes error: Int) {
        super.showError(error)
    }


    override fun onClick(v: View?) {

    }
    override fun onAgentClicked(position: Int) {

    }

    override fun onShortlistClicked(position: Int) {

    }

    override fun onListingClicked(position: Int, imageView: ImageView, imageUrl: String,model: PropertyListingViewModel) {
        // A listingType of 0 opens the new-property details and uses the model's own thumbnail_url
        // rather than the imageUrl passed in; any other value opens the normal details along with
        // the section.
        if (model.listingType != 0) {
            presenter.loadPropertyDetails(activity!!, model, imageView, imageUrl, section)
        } else {
            presenter.loadNewPropertyDetails(activity!!, model, imageView, model.thumbnail_url!!)
        }
    }

    override fun onNewListingClicked(position: Int, imageView: ImageView, imageUrl: String) {
        // The position indexes the new-property row's list, which only section 3 shows.
        val newList = newPropertyListingAdapter.newPropertyList
        presenter.loadNewPropertyDetails(activity!!, newList[position], imageView, newList[position].thumbnail_url!!)
    }

    override fun onNewPropertyLabelClick(position: Int) {

    }

    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        // Nothing happens, not even the fade, unless AppUtils reports the user as logged in.
        if (AppUtils.checkLoginStatus(activity!!)) {
            bookmarkImage.startAnimation(AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade))
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 2) // 2 for normal property
        }
    }

    override fun onNewPropertyBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        if (AppUtils.checkLoginStatus(activity!!)) {
            bookmarkImage.startAnimation(AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade))
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 1) // 1 for new property
        }
    }


    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    override fun showError(error: String) {

    }


    override fun setNewPropertyLoading() {
        Timber.i("SearchResult-->")
    }

    override fun afterViews() {
        val bundle = arguments
        if (bundle != null) {
            section = bundle.getInt(ARG_SECTION_NUMBER, 0)

            // Sections 3 and 4 have their own stored lists, and every other value, including the
            // default 0, falls back to the rent results.
            when (bundle.getInt(ARG_SECTION_NUMBER, 0)) {


                3 -> {
                    loadSubSaleList(Paper.book().read<Any>("BuyResultsSubsale") as ArrayList<PropertyListingViewModel>)
                }
                4 -> {
                    loadList(Paper.book().read<Any>("BuyResultsAuction") as ArrayList<PropertyListingViewModel>)

                }
                else -> {
                    loadList(Paper.book().read<Any>("RentResultsAll") as ArrayList<PropertyListingViewModel>)
                }
            }

        }

        swipe_search_results.setOnRefreshListener(this)

        rv_results.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy means the user scrolled down, so upward scrolls never trigger
                // paging.
                if (dy > 0) {
                    if (!presenter.checkIfLoading(activity!!)) {

                        val visibleItemCount = mLayoutManager.childCount
                        val totalItemCount = mLayoutManager.itemCount
                        val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

                        // Reached the end of the list: request the next page except for section 2
                        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                            if (bundle!!.getInt(ARG_SECTION_NUMBER, 0) != 2) {
                                presenter.setLoading(activity!!)
                            }
                        }
                    }
                }
            }
        })
    }


    fun loadList(resultList: ArrayList<PropertyListingViewModel>) {
        // Stops the pull-to-refresh spinner, because onRefresh ends by calling this method.
        swipe_search_results.isRefreshing = false
        results = resultList

        if (rv_results != null) {
            // A new layout manager and a new adapter are built on every call, so a refresh swaps
            // out the whole adapter instead of updating the old one.
            mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


            rv_results.layoutManager = mLayoutManager
            propertyListingAdapter = PropertyListingAdapter(resultList, this)
            rv_results.adapter = propertyListingAdapter

            if (results.isEmpty()) {

                // The empty-state text is only ever shown here; hiding it is left to
                // haveProperties.
                tv_no_properties.visibility = View.VISIBLE
            }
        }
    }

    fun loadSubSaleList(resultList: ArrayList<PropertyListingViewModel>) {
        swipe_search_results.isRefreshing = false
        results = resultList
        // Set through the class and not through an instance, so the flag is shared by every
        // AllSearchResultListingAdapter.
        AllSearchResultListingAdapter.isSubSale = true
        // The new-property list is read from its own key and passed to the adapter next to the
        // sub-sale list.
        var newList = Paper.book().read<Any>("BuyResultsNew") as ArrayList<PropertyListingViewModel>
        if (rv_results != null) {
            mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv_results.layoutManager = mLayoutManager
            newPropertyListingAdapter = AllSearchResultListingAdapter(resultList, this, newList, this)
            rv_results.adapter = newPropertyListingAdapter

            if (results.isEmpty()) {

                tv_no_properties.visibility = View.VISIBLE
            }
        }
    }


    fun haveProperties() {
        tv_no_properties.visibility = View.GONE

    }

    fun notifyDataChanged() {
        // Shows or hides the empty-state text from the current results before telling the adapter
        // to redraw.
        if (results.isEmpty()) {

            tv_no_properties.visibility = View.VISIBLE
        } else {

            haveProperties()
        }


        // Only propertyListingAdapter is notified, which is the adapter loadList creates.
        propertyListingAdapter.notifyDataSetChanged()


    }

    override fun instantiatePresenter(): SearchResultsPresenter {
        return SearchResultsPresenter(this)
    }


    override fun checkIfNewPropertyLoading(): Boolean {
        // Always false, so this view never reports a new-property load as running.
        return false
    }

    override fun onRefresh() {
        // Clears the list the current adapter holds before reloading the section's list from
        // storage.
        results.clear()

        val bundle = arguments
        if (bundle != null) {
            section = bundle.getInt(ARG_SECTION_NUMBER, 0)

            when (bundle.getInt(ARG_SECTION_NUMBER, 0)) {

                3 -> {
                    loadSubSaleList(Paper.book().read<Any>("BuyResultsSubsale") as ArrayList<PropertyListingViewModel>)
                }
                4 -> {
                    loadList(Paper.book().read<Any>("BuyResultsAuction") as ArrayList<PropertyListingViewModel>)

                }
                else -> {
                    loadList(Paper.book().read<Any>("RentResultsAll") as ArrayList<PropertyListingViewModel>)
                }
            }

        }
    }

    companion object {
        /**
         * The fragment argument representing the section number for the
         * fragment.
         */
        private val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(type: Int): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            val args = Bundle()
            // afterViews and onRefresh read this number back: 3 and 4 pick their own lists, 2
            // turns off end-of-list paging, and any other value shows the rent list.
            args.putInt(ARG_SECTION_NUMBER, type)

            fragment.arguments = args
            return fragment
        }
    }
}
