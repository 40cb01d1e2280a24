/*
 * Shows the user's saved search history in a pull-to-refresh list and turns a tapped entry into a
 * property search that ends on the buy results screen. The history reloads on every resume and
 * every pull. A tap starts a chain of three steps through the presenter: the buy search reports to
 * getSearchResults, which then requests new properties. That request reports to getNewProperty on
 * success, or to the no-argument getSearchResults on failure, and both open
 * BuySearchResultsActivity. The tapped entry and the buy total are kept in fields so the later
 * callbacks can reuse them.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.search

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.view.adapters.SearchHistoryAdapter
import com.beltenor.buysellrent.view.listeners.SearchHistoryListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.parser.CloudQuery

import io.paperdb.Paper

import kotlinx.android.synthetic.main.fragment_search_history.*

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, the history adapter's click listener and the swipe layout's
 * refresh listener, so all three routes call back into this one instance.
 */
class IntelligentSearchFragment : BaseFragmentMVP<IntelligentSearchPresenter>(), IntelligentSearchView,
    SearchHistoryListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the last tapped history entry and stays null until the first tap. getSearchResults
     * reads it with !!, so that callback must only follow a tap.
     */
    var searchTerm: SearchHistoryViewModel? = null
    /**
     * Holds the buy hit count from the latest search. It stays 0 until one completes and is reused
     * by both launch paths.
     */
    var totalResults = 0
    var searchResultList = ArrayList<PropertyListingViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_history
    }

    override fun instantiatePresenter(): IntelligentSearchPresenter {
        return IntelligentSearchPresenter(this)
    }

    override fun afterViews() {
        // Registering here means a pull gesture calls onRefresh, which reloads the history.
        swipe_search_history.setOnRefreshListener(this)
    }

    override fun onGetSearchHistory(searchHistoryList: java.util.ArrayList<SearchHistoryViewModel>) {
        // The spinner is stopped on every delivery, whether the load came from a pull or from
        // onResume.
        swipe_search_history.isRefreshing = false
        // A fresh layout manager and adapter are built on each delivery, which replaces the whole
        // list instead of merging it.
        rv_results.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv_results.adapter = SearchHistoryAdapter(searchHistoryList, this)
        rv_results.setHasFixedSize(true)
    }

    //on Search History item click here
    override fun onSearchHistoryItemClicked(searchTerms: SearchHistoryViewModel) {
        // Stored before any request so getSearchResults can rebuild the new-property query from
        // the same entry.
        searchTerm = searchTerms
        // Posted as a sticky event, so a subscriber that registers after this post still receives
        // the latest search criteria.
        EventBus.getDefault().postSticky(
            SearchEventBus(
                searchTerm!!.getPropertyName(), searchTerm!!.getPropertyName(), searchTerms.getBedroom(), searchTerms.getBathroom(), searchTerms.getCarPark(),
                searchTerms.getMinPrice(), searchTerms.getMaxPrice(), "minyear", "maxyear",
                searchTerms.getMinBuild(), searchTerms.getMaxBuild(), searchTerms!!.searchTerm!!.propertyType, searchTerms.getTenure(), "date",
                "", searchTerms.getLocation(), "", true, searchTerms.getPropertyId(), searchTerms.getLocationId(),
                searchTerms.getLat(), searchTerms.getLng()
            )
        )

        // The bedroom value goes through toInt() twice: once for CloudQuery's bedroom string and
        // once as the raw count.
        presenter.searchProperties(activity!!, true, searchTerm!!.getPropertyName(),
                CloudQuery.getBedroom(searchTerms.getBedroom().toInt()),
                searchTerms.getBedroom().toInt(),
            searchTerms.getBathroom(), searchTerms.getCarPark(), CloudQuery.getBudget(searchTerms.getMinPrice(), searchTerms.getMaxPrice()), searchTerms.getMinPrice(), searchTerms.getMaxPrice(),
            searchTerms.getKeywords(), searchTerms.getTenure(), searchTerms.getPropertyType(), searchTerm!!.getLocation(),
            "", CloudQuery.getBuidUpArea(searchTerms.getMinBuild(), searchTerms.getMaxBuild()),
            searchTerms.getMinBuild(), searchTerms.getMaxBuild(), 0, searchTerms.getPropertyId(), searchTerms.getLocationId(),
            searchTerms.getLat(), searchTerms.getLng(), 0)
    }

    override fun onRefresh() {
        presenter.getSearchHistory(activity!!)
    }

    override fun onResume() {
        super.onResume()
        presenter.getSearchHistory(activity!!)
    }

    /**
     * Keeps the buy list and total, then runs a second query with the same criteria. With offset
     * "0" and limit "10" it asks for the first ten new properties.
     */
    override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalResults: Int) {
        searchResultList = resultList
        this.totalResults = totalResults
        presenter.getNewProperties(
            activity!!, searchTerm!!.getLocation(), "", "", searchTerm!!.getPropertyType(), CloudUtils.getNewPropertyStringNum(searchTerm!!.getMinPrice()),
            CloudUtils.getNewPropertyStringNum(searchTerm!!.getMaxPrice()), CloudUtils.getNewPropertyIntNum(searchTerm!!.getBedroom().toInt()),
            CloudUtils.getNewPropertyIntNum(searchTerm!!.getBathroom().toInt()), "",
            CloudUtils.getNewPropertyStringNum(
                searchTerm!!.getMinBuild()
            ),
            CloudUtils.getNewPropertyStringNum(searchTerm!!.getMaxBuild()), "0", "10", "", searchTerm!!.getPropertyId(), searchTerm!!.getLocationId(),
            searchTerm!!.getLat(), searchTerm!!.getLng(), "", ""
        )
    }

    /**
     * On success the list is written under "BuyResultsNew", and the results screen opens on tab 0
     * with the buy and new totals. The sub-sale and auction totals are set to 0.
     */
    override fun getNewProperty(newPropertyList: ArrayList<PropertyListingViewModel>, newPropertyTotal: Int) {
        Paper.book().write("BuyResultsNew", newPropertyList)
        val intent = Intent(activity, BuySearchResultsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("BuyTab", 0)
        setTotalValue(bundle, totalResults, 0, newPropertyTotal, 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Puts all four totals into the bundle under fixed keys, so both launch paths fill the same
     * set of extras.
     */
    private fun setTotalValue(bundle: Bundle, allTotal: Int, subSaleTotal: Int, newTotal: Int, auctionTotal: Int) {
        bundle.putInt("PropTotal", allTotal)
        bundle.putInt("PropTotalSubSale", subSaleTotal)
        bundle.putInt("PropTotalNew", newTotal)
        bundle.putInt("PropTotalAuction", auctionTotal)
    }

    /**
     * Reached when the new-property request fails. It opens the same screen with the buy total
     * only and a new-property total of 0.
     */
    override fun getSearchResults() {
        val intent = Intent(activity, BuySearchResultsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("BuyTab", 0)
        setTotalValue(bundle, totalResults, 0, 0, 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
