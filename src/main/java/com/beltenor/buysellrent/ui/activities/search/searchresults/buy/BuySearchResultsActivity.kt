/*
 * Shows property-for-sale search results in a five-tab pager (All, New, SubSale, Auction, Map),
 * with a search bar, a sort menu and a save-search bookmark. The search criteria arrive as a
 * sticky SearchEventBus event and are copied into fields. Autocomplete choices, location lookups
 * and map searches later overwrite some of these fields and start a fresh search. Requests go
 * through BuySearchResultsPresenter: getSearchResults stores the list and always requests New
 * properties next, and getNewProperty then calls setData, which fills the fragment for the current
 * section. Each tab's paging is tracked by a pagination field in which -1 means not loaded yet, so
 * resetAll or resetAllPagination must run before a search whose criteria or sort changed.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.buy

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter.BuySearchActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.listing.map.SearchResultsMapFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.SearchResultsFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.all.SearchAllResultsFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.newproperty.NewPropertyResultFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.subsale.SubSaleResultFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.LocationManager
import com.beltenor.buysellrent.utils.SaveSearch
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.buysellrent.view.custom.searchview.OnFilterViewListener
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType
import com.beltenor.buysellrent.view.custom.searchview.model.Filter
import com.beltenor.buysellrent.view.listeners.MapSearchListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.parser.CloudQuery
import com.beltenor.starcore.utils.DialogUtils
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_property_buy_search_results.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/***
 * It is the Activity where you can see the Base Search Results of the Properties(For Buy) in multiple tabs
 */
class BuySearchResultsActivity : BaseActivityMVP<BuySearchResultsPresenter>(), BuySearchResultsView,
    View.OnClickListener, PopupMenu.OnMenuItemClickListener,
    OnSearchViewListener, OnFilterViewListener, LocationManager.LocationFound, MapSearchListener {
    /***
     * [sortType] specifies sort type
     * For Relevant : 0
     * For Price Low to High : 1
     * For Latest : 3
     * For Price High to Low : 2
     */
    var sortType = 0
    /**
     * Result totals per tab. They are read from the intent extras and compared against the
     * pagination offsets to stop further paging. resetAll sets them to zero, which makes
     * checkTabSelection search again the next time each tab is shown.
     */
    var totalAuction = 0
    var totalNew = 0
    var totalRecordsAll = 0
    var totalSubSale = 0

    /***
     * [section] is the selected tab position
     * All : 0, New : 1, SubSale : 2, Auction : 3, Map : 4
     */
    private var section = 0
    /**
     * Holds the latest non-empty text typed into the search view. It is handed to
     * SearchByMapFragment when the search-options suggestion is picked.
     */
    var mapSearchText: String = ""
    /**
     * The current property term, location term and area ids. onMessageEvent, onFilterAdded,
     * setLocationArea and onMapSearch overwrite them, and onBackPressed hands them back to
     * MainSearchActivity.
     */
    var searchQuery: String = ""
    var locationsName: String = ""
    var areaIds: String = ""
    /**
     * Passed unchanged into every searchProperties call. onMessageEvent and onMapSearch set it,
     * and onBackPressed uses it to choose the search type it reports.
     */
    var orSearch = false
    /**
     * Only onMapSearch changes this value; both search overloads forward it to the presenter.
     */
    var radius = 0

    /**
     * Created lazily the first time location permission is granted. Updates are stopped once a fix
     * arrives, and again in onStop.
     */
    private var locationManager: LocationManager? = null

    /**
     * These identify the chosen suggestion. They are kept as strings, so lat and lng hold the
     * filter's doubles after toString.
     */
    var propertyId = ""
    var locationId = ""
    var lat = ""
    var lng = ""

    /**
     * Raw filter values taken from the search event. Both search overloads call bedrooms.toInt(),
     * so bedrooms must hold an integer string before any search runs; the New-property requests
     * pass these values through CloudUtils.getNewPropertyStringNum instead.
     */
    var bedrooms: String = ""
    var bathrooms: String = ""
    var carparks: String = ""
    var tenure: String = ""
    var propertyType: String = ""
    var searchKeywords: String = ""
    var minBudget: String = ""
    var maxBudget: String = ""
    var minBuildUp: String = ""
    var maxBuildUp: String = ""
    /**
     * Each field is the start offset of the last request for its tab, and -1 means nothing has
     * been requested since the last reset. For example, search() sets paginationSubSale to 20 when
     * the SubSale fragment already holds 20 results, and setData then appends rather than replaces
     * because the value is above 0.
     */
    private var paginationAll = -1
    private var paginationNew = -1
    private var paginationSubSale = -1
    private var paginationAuction = -1

    /***
     * [searchAllFragment] represents the SearchAllResultsFragment which is used for show the All Results tab
     */
    val searchAllFragment: SearchAllResultsFragment =
        SearchAllResultsFragment.newInstance(1)

    /***
     * [searchNewFragment] represents the NewPropertyResultFragment which is used for show the New Results tab
     */
    val searchNewFragment: NewPropertyResultFragment =
        NewPropertyResultFragment.newInstance(2)

    /***
     * [searchSubSaleFragment] represents the SubSaleResultFragment which is used for show the SubSale Results tab
     */
    val searchSubSaleFragment: SubSaleResultFragment =
        SubSaleResultFragment.newInstance(3)

    /***
     * [searchAuctionFragment] represents the SearchResultsFragment which is used for show the Auction Results tab
     */
    val searchAuctionFragment: SearchResultsFragment =
        SearchResultsFragment.newInstance(4)

    /***
     * [searchResultsMapFragment] represents the SearchResultsMapFragment which is used for show the Results in a Map if we select the Map Tab
     */
    val searchResultsMapFragment: SearchResultsMapFragment = SearchResultsMapFragment.newInstance()

    /***
     * [search] is used to keep the logcic of whether the user is searching or not
     */
    var search = true

    /***
     * [searchResultListAll] is used hold the list of properties that we get form the remote source
     */
    var searchResultListAll: ArrayList<PropertyListingViewModel> = arrayListOf()

    /***
     * [autoCompleteSearchFilter] is used for to hold the value of the search filter for search auto suggestion
     */
    var autoCompleteSearchFilter = Filter(0, null, null, null)

    /***
     * [searchEvent] is used to hold the search values received from the EventBus
     */
    var searchEvent = SearchEventBus()

    /***
     * [savedBookmark] represents when we saving the search and if it is saved then we change the drawable icon of the bookmark
     */
    var savedBookmark: Boolean = false

    /**
     * Ensures the automatic save with "0" in onMessageEvent runs only for the first event this
     * instance receives.
     */
    private var autoSaved: Boolean = false

    /**
     * Cleared when either result callback arrives.
     */
    var isLoading = false

    /** Override the ShowError**/
    override fun showError(@StringRes message: Int) {
        // The explicit super<BuySearchResultsView> picks that interface's implementation out of
        // the several supertypes.
        super<BuySearchResultsView>.showError(message)
    }

    override fun showError(error: String) {
    }

    /** Override the InstantiatePresenter**/
    override fun instantiatePresenter(): BuySearchResultsPresenter {
        // The presenter is built with this activity as its view.
        return BuySearchResultsPresenter(this)
    }

    /** Override the ShowLoading**/
    override fun showLoading() {
    }

    /** Override the HideLoading**/
    override fun hideLoading() {
    }

    /** Override the LayoutId**/
    override fun getLayoutId(): Int {
        return R.layout.activity_property_buy_search_results
    }

    /** Override the AfterViews**/
    override fun afterViews() {
        // Re-enables suggestion lookups in onQueryTextChange.
        search = true
        val onClickListener = this
        tv_property.setOnClickListener(onClickListener)
        sv_autocomplete.setOnSearchViewListener(this)
        sv_autocomplete.setOnFilterViewListener(this@BuySearchResultsActivity)
        iv_save_search.setOnClickListener(onClickListener)
        AutoCompleteParser.setSearchViews(this, sv_autocomplete, false)

        iv_back.setOnClickListener(onClickListener)
        // The filter icon gets a long-press context menu, while a plain click, handled in onClick,
        // finishes the screen.
        registerForContextMenu(iv_filter)
        iv_filter.setOnClickListener(onClickListener)
        tv_sort.setOnClickListener(onClickListener)

        // The pager and the tab layout are linked both ways, so swiping moves the tab indicator
        // and tapping a tab moves the pager.
        with(container) {
            adapter =
                BasicViewPagerAdapter(this@BuySearchResultsActivity, 1, 5, supportFragmentManager)
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        }
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))
        // The per-tab loading listener and the result totals are set up only when the intent has
        // extras; without extras, switching tabs changes pages but loads nothing.
        if (intent.extras != null) {
            // getInt returns 0 when "BuyTab" is absent, which opens the All tab.
            val pos = intent.extras!!.getInt("BuyTab")
            val tab = tabs.getTabAt(pos)
            section = pos
            // The initial tab is selected before the listener below is added, so this first
            // selection does not trigger the delayed loading work.
            if (tab != null) tab.select()
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    section = tab!!.position
                    tv_sort.visibility = View.VISIBLE
                    // The per-tab work runs 200 ms later and reads section at that moment. If the
                    // user switches tabs twice inside that window, both runs act on the last tab.
                    val handler = Handler()
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            Timber.d("Casey tabselected $section")
                            when (section) {
                                0 -> {
                                    tv_total_result.visibility = View.VISIBLE
                                    // A tab already holding a page and a non-zero total is only
                                    // re-counted, not searched again.
                                    checkTabSelection(paginationAll, totalRecordsAll)
                                    presenter.setTotalResult(tv_total_result,searchAllFragment.results.size,totalRecordsAll)
                                }
                                1 -> {
                                    tv_total_result.visibility = View.VISIBLE
                                    // The New tab always refetches from paginationNew, which is
                                    // forced back to 0 when it is -1 or past totalNew.
                                    // checkTabSelection may then also start a general search if
                                    // the fragment's own pagination is -1 or totalNew is 0.
                                    searchNewProperty(true, "0")
                                    checkTabSelection(
                                        searchNewFragment.newPropertyPagination,
                                        totalNew
                                    )
                                }
                                2 -> {
                                    tv_total_result.visibility = View.VISIBLE
                                    checkTabSelection(paginationSubSale, totalSubSale)
                                    presenter.setTotalResult(tv_total_result,searchSubSaleFragment.results.size,totalSubSale)
                                }
                                3 -> {
                                    tv_total_result.visibility = View.VISIBLE
                                    checkTabSelection(paginationAuction, totalAuction)
                                }
                                4 -> {
                                    // The Map tab has no counter and no sort menu; both are made
                                    // visible again when any other tab is selected.
                                    tv_total_result.visibility = View.INVISIBLE
                                    tv_sort.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }, 200)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            val extras = intent.extras
            // Missing keys read as 0, so the first visit to each tab then triggers a search
            // through checkTabSelection.
            if (extras != null) totalRecordsAll = extras.getInt("PropTotal")
            if (extras != null) totalSubSale = extras.getInt("PropTotalSubSale")
            if (extras != null) totalNew = extras.getInt("PropTotalNew")
            if (extras != null) totalAuction = extras.getInt("PropTotalAuction")
        }

        // Shows the All tab counter from whatever the fragment currently holds.
        presenter.setTotalResult(tv_total_result,searchAllFragment.results.size,totalRecordsAll)
        // The map fragment reports user searches back through onMapSearch.
        searchResultsMapFragment.mapSearchListener = this
        val window = this@BuySearchResultsActivity.window
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    /**
     * section is updated before select, so the delayed tab listener that select may fire sees the
     * new position. Nothing happens if the tab views are not yet bound.
     */
    fun selectTab(position: Int) {
        if (tabs != null) {
            val tab = tabs.getTabAt(position)
            section = position
            Timber.d("Robin section $section")
            if (tab != null) tab.select()
        }
    }

    /**
     * Starts a search with the stored terms when the tab has never been requested or its total is
     * zero. For example, paginationSubSale -1 triggers a search, while 0 with a total of 25 does
     * not.
     */
    private fun checkTabSelection(pageCount: Int, totalValue: Int) {
        if (pageCount == -1 || totalValue == 0) {
            search(searchQuery, locationsName, areaIds, orSearch)
        }
    }

    /**
     * Runs a search with explicit terms at the tab's current offset. A -1 offset becomes 0, so
     * after a reset this loads the first page; the New and Map sections always request offset 0.
     */
    fun search(
        propertyName: String,
        locationName: String,
        areaIds: String,
        orSearch: Boolean
    ) {
        var page = 0
        when (section) {
            0 -> {
                if (paginationAll == -1) paginationAll = 0
                page = paginationAll
            }
            1 -> page = 0
            2 -> {
                if (paginationSubSale == -1) paginationSubSale = 0
                page = paginationSubSale
            }
            3 -> {
                if (paginationAuction == -1) paginationAuction = 0
                page = paginationAuction
            }
            4 -> page = 0
        }

        // The visible text is saved to search history together with the terms and ids, but only
        // when that text is not empty.
        val propertyWord = tv_property.text.toString()
        if (propertyWord.isNotEmpty()) {
            AutoCompleteParser.addHistoryWord(
                propertyWord,
                propertyName,
                locationName,
                areaIds,
                propertyId,
                locationId,
                lat, lng
            )
        }
        // Both the CloudQuery-derived values and the raw bounds are passed, together with section
        // and sortType, so the presenter can tell which tab the result belongs to.
        presenter.searchProperties(
            this@BuySearchResultsActivity,
            orSearch,
            propertyName,
            CloudQuery.getBedroom(bedrooms.toInt()),
            bedrooms.toInt(),
            bathrooms,
            carparks,
            CloudQuery.getBudget(minBudget, maxBudget),
            minBudget,
            maxBudget,
            searchKeywords,
            tenure,
            propertyType,
            locationName,
            areaIds,
            CloudQuery.getBuidUpArea(minBuildUp, maxBuildUp),
            minBuildUp,
            maxBuildUp,
            page,
            section,
            sortType,
            propertyId,
            locationId,
            lat,
            lng,
            radius
        )
    }

    /**
     * Loads the next page for the current tab, using the number of results already shown as the
     * new offset. For example, with 20 All results loaded and totalRecordsAll 57, paginationAll
     * becomes 20 and the request starts at 20. The bound check uses the offset from the previous
     * call, before it is updated.
     */
    fun search() {
        var page = 0
        when (section) {
            0 -> {
                if (paginationAll > totalRecordsAll) return
                // The All offset is the number of listings already loaded.
                page = searchAllFragment.results.size
                paginationAll = page
            }
            1 -> page = 0
            2 -> {
                if (paginationSubSale > totalSubSale) return
                paginationSubSale = searchSubSaleFragment.results.size
                page = paginationSubSale
            }
            3 -> {
                if (paginationAuction > totalAuction) return
                paginationAuction = searchAuctionFragment.results.size
                page = paginationAuction
            }
            4 -> page = 0
        }
        // The New tab is skipped because its paging goes through searchNewProperty(false,
        // itemCount). The Map section still requests with offset 0.
        if (section != 1) {
            presenter.searchProperties(
                this@BuySearchResultsActivity,
                orSearch,
                searchQuery,
                CloudQuery.getBedroom(bedrooms.toInt()),
                bedrooms.toInt(),
                bathrooms,
                carparks,
                CloudQuery.getBudget(minBudget, maxBudget),
                minBudget,
                maxBudget,
                searchKeywords,
                tenure,
                propertyType,
                locationsName,
                areaIds,
                CloudQuery.getBuidUpArea(minBuildUp, maxBuildUp),
                minBuildUp,
                maxBuildUp,
                page,
                section,
                sortType,
                propertyId,
                locationId,
                lat,
                lng,
                radius
            )
        }
    }

    /**
     * Searches New properties by location name only, with no property term or area ids, and shows
     * locationsName as the display text when it is set.
     */
    private fun searchNewPropertyBasedOnType() {
        searchNewProperty("", locationsName, "")
        if (locationsName.isNotEmpty()) tv_property.text = locationsName
    }

    /**
     * In tab mode the stored offset is reused, reset to 0 when it is -1 or past totalNew. In
     * paging mode itemCount, parsed with toInt so it must be numeric, becomes the new offset. For
     * example, itemCount "30" with totalNew 25 resets paginationNew to 0 and sends no request.
     */
    fun searchNewProperty(isTabSelect: Boolean, itemCount: String) {
        val page = if (!isTabSelect) {
            if (itemCount.toInt() > totalNew) {
                paginationNew = 0
                return
            }
            paginationNew = itemCount.toInt()
            paginationNew
        } else {
            if (paginationNew == -1) paginationNew = 0
            if (paginationNew > totalNew) paginationNew = 0
            paginationNew
        }

        //Fall back to the displayed search term when no location is set
        var locationTerm = locationsName
        if (locationTerm.isEmpty()) {
            locationTerm = tv_property.text.toString()
        }

        //Remove Nearby if present
        if (locationTerm.contains("Nearby: ")) {
            locationTerm = locationTerm.replace("Nearby: ", "")
        }

        // Slashes are dropped because setLocationArea may join the location and keywords with "/"
        // in the displayed text. For example, "Ampang/pool" is sent as "Ampangpool".
        if (locationTerm.contains("/")) {
            locationTerm = locationTerm.replace("/", "")
        }
        // The page size is fixed at "10". This mode never sends a property term; the location term
        // carries the whole query.
        presenter.getNewProperties(
            this,
            locationTerm,
            "",
            areaIds,
            propertyType,
            CloudUtils.getNewPropertyStringNum(minBudget),
            CloudUtils.getNewPropertyStringNum(maxBudget),
            CloudUtils.getNewPropertyStringNum(bedrooms),
            CloudUtils.getNewPropertyStringNum(bathrooms),
            tenure,
            CloudUtils.getNewPropertyStringNum(minBuildUp),
            CloudUtils.getNewPropertyStringNum(maxBuildUp),
            page.toString(),
            "10",
            "",
            propertyId,
            locationId,
            lat,
            lng, "", ""
        )
    }

    /**
     * Uses the caller's terms and the stored offset as is, turning only -1 into 0. Unlike the
     * public overload, it does no check against totalNew.
     */
    private fun searchNewProperty(
        propertyTerm: String,
        locationTerm: String,
        areas: String
    ) {
        if (paginationNew == -1) paginationNew = 0
        val page = paginationNew

        presenter.getNewProperties(
            this,
            locationTerm,
            propertyTerm,
            areas,
            propertyType,
            CloudUtils.getNewPropertyStringNum(minBudget),
            CloudUtils.getNewPropertyStringNum(maxBudget),
            CloudUtils.getNewPropertyStringNum(bedrooms),
            CloudUtils.getNewPropertyStringNum(bathrooms),
            tenure,
            CloudUtils.getNewPropertyStringNum(minBuildUp),
            CloudUtils.getNewPropertyStringNum(maxBuildUp),
            page.toString(),
            "10",
            "",
            propertyId,
            locationId,
            lat,
            lng, "", ""
        )
    }

    /** getSearchFilterResults**/
    override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>) {
        // Rendering is deferred: a New-properties request always follows, and setData runs only
        // from getNewProperty. So the All, SubSale, Auction and Map tabs update only after that
        // second response arrives.
        searchResultListAll = resultList
        isLoading = false
        if (section != 1) {
            searchNewPropertyBasedOnType()
        } else {
            searchNewProperty(true, "0")
        }
    }

    /** setData**/
    private fun setData() {
        // For each section, an offset above 0 appends the latest results to the fragment, and 0
        // replaces its list. Sections 1 and 4 have no counter update here; getNewProperty handles
        // section 1's counter.
        Timber.d("Search results executed")

        if (section == 4) tv_total_result.visibility =
            View.GONE else tv_total_result.visibility = View.VISIBLE
        when (section) {
            0 -> {
                // The first All page is taken from the list cached by Paper under "BuyResultsAll",
                // not from searchResultListAll. The unchecked cast needs a list to be stored under
                // that key.
                val list =
                    Paper.book().read("BuyResultsAll") as ArrayList<PropertyListingViewModel>
                if (paginationAll > 0) {
                    searchAllFragment.results.addAll(searchResultListAll)
                    searchAllFragment.notifyDataChanged()
                } else {
                    searchAllFragment.loadList(list)
                    // Whether properties exist is judged from the latest response, not from the
                    // cached list that was just loaded.
                    if (searchResultListAll.size > 0) searchAllFragment.haveProperties()
                }
                tv_total_result.visibility = View.VISIBLE
                presenter.setTotalResult(
                    tv_total_result,
                    searchAllFragment.results.size,
                    totalRecordsAll
                )
            }
            2 -> {
                if (paginationSubSale > 0) {
                    searchSubSaleFragment.results.addAll(searchResultListAll)
                    searchSubSaleFragment.notifyDataChanged()
                } else {
                    searchSubSaleFragment.loadList(searchResultListAll)
                    if (searchResultListAll.size > 0) searchSubSaleFragment.haveProperties()
                }
                val list =
                    Paper.book().read("BuyResultsSubsale") as ArrayList<PropertyListingViewModel>
                presenter.setTotalResult(
                    tv_total_result,
                    searchSubSaleFragment.results.size,
                    totalSubSale
                )
            }
            3 -> {
                if (paginationAuction > 0) {
                    searchAuctionFragment.results.addAll(searchResultListAll)
                    searchAuctionFragment.notifyDataChanged()
                } else {
                    searchAuctionFragment.loadList(searchResultListAll)
                    if (searchResultListAll.size > 0) searchAuctionFragment.haveProperties()
                }
                val list =
                    Paper.book().read("BuyResultsAuction") as ArrayList<PropertyListingViewModel>
                presenter.setTotalResult(
                    tv_total_result,
                    searchAuctionFragment.results.size,
                    totalAuction
                )
            }
            // The Map tab shows the list cached under "BuyResultsAuction" with the latest results
            // added to it. isFirstTime is set, and the search terms are passed with 0 as the last
            // argument.
            4 -> {
                val previousList =
                    Paper.book().read("BuyResultsAuction") as ArrayList<PropertyListingViewModel>
                previousList.addAll(searchResultListAll)
                searchResultsMapFragment.loadList(previousList)
                searchResultsMapFragment.isFirstTime = true
                searchResultsMapFragment.setSearchTerms(searchQuery, locationsName, lat, lng, 0)
            }
        }
    }

    /** getNewProperty**/
    override fun getNewProperty(newPropertyList: ArrayList<PropertyListingViewModel>) {
        // For the New tab, an offset above 0 adds rows through the adapter, and 0 replaces the
        // list. The counter uses the adapter's item count, and the map fragment is loaded from the
        // "BuyResultsNew" cache. setData always runs afterwards, so the general results are
        // rendered for the other sections too.
        isLoading = false
        if (section == 1) {
            if (paginationNew > 0) {
                searchNewFragment.propertyListingAdapter.addMore(newPropertyList)
                searchNewFragment.notifyDataChanged()
            } else {
                searchNewFragment.loadList(newPropertyList)
                if (newPropertyList.size > 0) searchNewFragment.haveProperties()
            }
            val rv = searchNewFragment.rv_results
            // The adapter is absent before the fragment's first load, so the counter is left
            // unchanged in that case.
            if (rv.adapter != null) {
                presenter.setTotalResult(
                    tv_total_result,
                    searchNewFragment.rv_results.adapter!!.itemCount,
                    totalNew
                )
            }
            val list =
                Paper.book().read("BuyResultsNew") as ArrayList<PropertyListingViewModel>
            searchResultsMapFragment.loadList(list)
        }
        setData()
    }

    /***companion*/
    companion object {
        /**
         * A static reference shared by every instance and set elsewhere. onBackPressed hands the
         * search terms back only while it is non-null.
         */
        var mainSearchActivity: MainSearchActivity? = null
    }

    /** onClick**/
    override fun onClick(view: View?) {
        when {
            view == tv_property -> {
                // Clears the suggestion index and rebuilds the search view before opening it. The
                // keyboard is opened 300 ms later.
                AutoCompleteParser.clearSearchIndex()
                with(sv_autocomplete) { // Initialize the search view
                    clear()
                    AutoCompleteParser.setSearchViews(this@BuySearchResultsActivity, sv_autocomplete, false)
                    notifyDataChanged()
                    showSearch()
                }
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        AppUtils.openKeyboard(this@BuySearchResultsActivity)
                    }
                }, 300)
            }
            view == tv_sort -> {
                // The sort popup reuses menu_filter, which is also used by the context menu; its
                // selections arrive in onMenuItemClick.
                val popup = PopupMenu(this, tv_sort)
                popup.setOnMenuItemClickListener(this)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.menu_filter, popup.menu)
                popup.show()
            }
            view == iv_filter ->
                finish()
            view == iv_back ->
                startActivity(Intent(this@BuySearchResultsActivity, DashboardActivity::class.java))
            view == iv_save_search -> {
                // The "1" save happens only if it was not made yet. The automatic "0" save in
                // onMessageEvent is tracked separately.
                if (!savedBookmark) {
                    SaveSearch.save(this, searchEvent, "1")
                }
                // The icon is set to filled on every click, even when no new save was made.
                iv_save_search.setImageResource(R.drawable.ic_bookmark_filled)
                savedBookmark = true
            }
        }
    }

    /** OnCreateContextMenu**/
    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // Only iv_filter is registered for a context menu in afterViews, so this menu belongs to
        // that view.
        super.onCreateContextMenu(menu, v, menuInfo)
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_filter, menu)
        menu?.setHeaderTitle("Select Filter")
    }

    /** onContextItemSelected**/
    override fun onContextItemSelected(item: MenuItem?): Boolean {
        // These three choices are marked as handled but change no state; action_latest and any
        // other item go to the superclass.
        return when (item!!.itemId) {
            R.id.action_relevant -> {
                true
            }
            R.id.action_price_low -> {
                true
            }
            R.id.action_price_high -> {
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    /** onMenuItemClick**/
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Each choice sets sortType (0 relevance, 1 low to high, 2 high to low, 3 newest) and
        // calls resetAll before searching. The reset puts the offsets back to -1, so the search
        // restarts at offset 0 instead of appending under the old order.
        when (item?.itemId) {
            R.id.action_relevant -> {
                sortType = 0
                resetAll()
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)} Relevance"
            }
            R.id.action_price_low -> {
                sortType = 1
                resetAll()
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)} Price(Low to High)"
            }
            R.id.action_latest -> {
                sortType = 3
                resetAll()
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)} Newest"
            }
            R.id.action_price_high -> {
                sortType = 2
                resetAll()
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = getString(R.string.sort_type_title) + "  Price(High to Low)"
            }

            else -> return false
        }

        return true
    }

    /** onBackPressed**/
    override fun onBackPressed() {
        // The first back press only closes an open search view. Otherwise the current terms are
        // passed back before the screen finishes, when a property, location or area term exists.
        if (sv_autocomplete.isOpen()) {
            sv_autocomplete.closeSearch()
        } else {
            // Terms are handed back only when at least one of property, location or area is set;
            // otherwise the screen simply closes.
            if (searchQuery.isNotEmpty() || locationsName.isNotEmpty() || areaIds.isNotEmpty()) {
                val textValue = tv_property.text.toString()
                // A static field on BuySearchActivity receives the visible search text.
                BuySearchActivity.buyResults = textValue
                // Check and set data values accordingly
                if (mainSearchActivity != null) {
                    // Order of cases: orSearch, or both terms set, reports LOCATION; property only
                    // reports PROPERTYNAME; location only reports LOCATIONNAME; otherwise AREA.
                    // Only the AREA case passes areaIds, so for example areaIds "12" with no other
                    // terms reaches MainSearchActivity as an area search.
                    if (orSearch) {
                        // When search property and location
                        mainSearchActivity!!.checkAndSetSearchTerms(
                            textValue,
                            searchQuery,
                            locationsName,
                            "",
                            SearchType.LOCATION,
                            locationId,
                            propertyId,
                            lat,
                            lng
                        )
                    } else {
                        if (searchQuery.isNotEmpty() && locationsName.isNotEmpty()) {
                            // When search property and location in one textView
                            mainSearchActivity!!.checkAndSetSearchTerms(
                                textValue,
                                searchQuery,
                                locationsName,
                                "",
                                SearchType.LOCATION,
                                locationId,
                                propertyId,
                                lat,
                                lng
                            )
                        } else {
                            if (searchQuery.isNotEmpty()) {
                                // Only properties
                                mainSearchActivity!!.checkAndSetSearchTerms(
                                    textValue,
                                    searchQuery,
                                    locationsName,
                                    "",
                                    SearchType.PROPERTYNAME,
                                    locationId,
                                    propertyId,
                                    lat,
                                    lng
                                )
                            } else if (locationsName.isNotEmpty()) {
                                // Only location
                                mainSearchActivity!!.checkAndSetSearchTerms(
                                    textValue,
                                    searchQuery,
                                    locationsName,
                                    "",
                                    SearchType.LOCATIONNAME,
                                    locationId,
                                    propertyId,
                                    lat,
                                    lng
                                )
                            } else {
                                // Only area
                                mainSearchActivity!!.checkAndSetSearchTerms(
                                    textValue,
                                    searchQuery,
                                    locationsName,
                                    areaIds,
                                    SearchType.AREA,
                                    locationId,
                                    propertyId,
                                    lat,
                                    lng
                                )
                            }
                        }
                    }
                }
            }
            // Runs whether or not terms were handed back.
            super.onBackPressed()
        }
    }

    /** Override the onStart**/
    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice. Because unregistering happens
        // only in onDestroy, onStart can run again while this activity is still registered.
        // Registering delivers the sticky SearchEventBus to onMessageEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /** Override the onDestroy**/
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Resets all the values
     */
    fun resetAll() {
        // Zeroing the totals makes checkTabSelection search again for every tab on its next
        // selection, in addition to the paging reset.
        totalRecordsAll = 0
        totalSubSale = 0
        totalNew = 0
        totalAuction = 0

        resetAllPagination()
        searchNewFragment.newPropertyPagination = -1
        searchResultsMapFragment.searchPagination = -1
    }

    /**
     * resets all the pagination values
     */
    private fun resetAllPagination() {
        // Resets only the offsets and keeps the totals. onFilterAdded uses this so a new term
        // starts from the first page.
        paginationAll = -1
        paginationNew = -1
        paginationSubSale = -1
        paginationAuction = -1
        searchNewFragment.newPropertyPagination = -1
        searchResultsMapFragment.searchPagination = -1
    }

    fun changeFragment(fragment: Fragment) {
        // The overlay container is shown and the fragment is put on the back stack, so Back pops
        // it before onBackPressed here is reached.
        sub_container.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.sub_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun checkLocationPermission() {
        // Dexter asks for fine location. On grant, the LocationManager is created once, its
        // listener is set and updates are started; results arrive in locationFound or
        // locationFailed. A denial does nothing.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    if (locationManager == null) locationManager =
                        LocationManager(this@BuySearchResultsActivity)
                    if (locationManager != null) locationManager!!.setLocationListener(this@BuySearchResultsActivity)
                    locationManager?.setUpLocation()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                }
            }).check()
    }

    /*********
     * Listener Override Methods
     * fun setLocationArea
     * fun locationFound
     * fun locationFailed
     */
    override fun onFilterAdded(filter: Filter?) {
        // A null filter only closes the search view. Otherwise the paging is reset and the
        // suggestion's ids and coordinates are stored before the type is examined.
        if (filter != null) {
            this.resetAllPagination()
            val tag = filter.getName()
            propertyId = filter.getmPropertyId()
            locationId = filter.getmLocationId()
            lat = filter.getLatitde().toString()
            lng = filter.getLongitude().toString()
            autoCompleteSearchFilter = filter
            // On the Map tab, the map fragment handles the search, and the choice is recorded in
            // history without changing any terms.
            if (section == 4) {
                searchResultsMapFragment.searchByFilter()
                AutoCompleteParser.addHistoryWord(
                    tag,
                    searchQuery,
                    locationsName,
                    areaIds,
                    filter.getmPropertyId(),
                    filter.getmLocationId(),
                    filter.getLatitde().toString(),
                    filter.getLongitude().toString()
                )
                sv_autocomplete.closeSearch()
                return
            }
            // An empty name skips the search but is still recorded in history below.
            if (tag.isNotEmpty()) {
                when (filter.getSearchType()) {
                    // The options suggestion opens the map search with the text typed most
                    // recently.
                    AutoCompleteSearchType.SEARCHOPTIONS -> changeFragment(
                        SearchByMapFragment.newInstance(
                            mapSearchText
                        )
                    )
                    // A current-location suggestion leads through the permission check, then
                    // locationFound, then getCoordinateName.
                    AutoCompleteSearchType.CURRERNTLOCATION -> checkLocationPermission()
                    AutoCompleteSearchType.PROPERTY -> {
                        searchQuery = tag
                        tv_property.text = searchQuery
                        // Only the property term is sent; locationsName and areaIds keep their old
                        // values in the fields but are passed as empty.
                        this.search(searchQuery, "", "", false)
                    }
                    AutoCompleteSearchType.LOCATION -> {
                        locationsName = tag
                        tv_property.text = locationsName
                        this.search("", locationsName, "", false)
                    }
                    // History items are tried in this order: location term, then area term, then
                    // property term. The final else reuses the location term, which is null or
                    // empty there. The label is always the suggestion name.
                    AutoCompleteSearchType.HISTORY -> {
                        val lParam = filter.getPropertyTerm()
                        val lLocParam = filter.getLocationTerm()
                        if (!lLocParam.isNullOrEmpty()) {
                            locationsName = lLocParam
                            this.search("", locationsName, "", false)
                        } else {
                            val areaParam = filter.getAreaTerm()
                            if (!areaParam.isNullOrEmpty()) {
                                areaIds = areaParam
                                this.search("", "", areaIds, false)
                            } else if (!lParam.isNullOrEmpty() && !lLocParam.isNullOrEmpty()) {
                                searchQuery = lParam
                                locationsName = lLocParam
                                this.search(searchQuery, locationsName, "", true)
                            } else if (!lParam.isNullOrEmpty()) {
                                searchQuery = lParam
                                this.search(searchQuery, "", "", false)
                            } else {
                                locationsName = lLocParam
                                this.search("", locationsName, "", false)
                            }
                        }
                        tv_property.text = tag
                    }
                    AutoCompleteSearchType.SCHOOLS -> {
                        // Schools resolve through the presenter by name and coordinates instead of
                        // starting a search here.
                        presenter.getCoordinateName(
                            filter.getName(),
                            this,
                            LatLng(filter.getLatitde(), filter.getLongitude())
                        )
                    }
                    AutoCompleteSearchType.TRAIN -> {
                        // Train suggestions follow the same path as schools.
                        presenter.getCoordinateName(
                            filter.getName(),
                            this,
                            LatLng(filter.getLatitde(), filter.getLongitude())
                        )
                    }
                }
            }
            // The history entry uses the terms as updated by the branch above.
            AutoCompleteParser.addHistoryWord(
                tag,
                searchQuery,
                locationsName,
                areaIds,
                filter.getmPropertyId(),
                filter.getmLocationId(),
                filter.getLatitde().toString(),
                filter.getLongitude().toString()
            )
        }
        sv_autocomplete.closeSearch()
    }

    override fun onFilterRemoved(filter: Filter?) {
    }

    override fun onFilterChanged(filters: MutableList<Filter>?) {
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A submitted query acts only when it equals the current-location label, which starts the
        // location permission flow.
        if (!query.isNullOrEmpty()) {
            if (query == getString(R.string.current_location)) {
                checkLocationPermission()
            }
        } else {
            searchKeywords = ""
        }
        // The label is set to searchKeywords, which is cleared by an empty submit. Returning false
        // leaves default handling to the search view.
        tv_property.text = searchKeywords
        return false
    }

    override fun onSearchViewShown() {
    }

    override fun onSearchViewClosed() {
    }

    override fun onQueryTextChange(newText: String?) {
        // Suggestions are fetched only while search is true and the text is non-empty; the text is
        // also kept for the map search option.
        if (search && newText != null && newText != "") {
            mapSearchText = newText
            presenter.getSearchKeywords(this, newText, sv_autocomplete)
        }
    }

    /**
     * Stores the resolved terms and coordinates, then starts a fresh relevance-sorted search from
     * offset 0 with orSearch true and no area. The orSearch field itself is not changed.
     */
    override fun setLocationArea(
        displayTerm: String,
        pName: String,
        lName: String,
        lat: String,
        lng: String
    ) {
        searchQuery = pName
        locationsName = lName
        this.lat = lat
        this.lng = lng
        if (displayTerm == getString(R.string.current_location)) {
            // For the current-location label, the display joins location and keywords with "/".
            // For example, locationsName "Ampang" and searchKeywords "pool" give "Ampang/pool",
            // while empty keywords give "Ampang" alone.
            var text = ""
            var isLocation = false
            if (locationsName.isNotEmpty()) {
                isLocation = true
                text += "$locationsName"
            }
            if (searchKeywords.isNotEmpty()) {
                if (isLocation) text += "/"
                text += searchKeywords
            }
            tv_property.text = text
        } else {
            tv_property.text = displayTerm
        }
        sortType = 0
        resetAll()
        search(searchQuery, locationsName, "", true)
    }

    override fun locationFailed() {
        // The last argument, 0, is passed to the dialog helper as is.
        DialogUtils.singleButtonDialog(
            this,
            getString(R.string.app_name),
            getString(R.string.error_location_feature),
            0
        )
    }

    override fun locationFound(location: Location) {
        // The fix is also stored in AppUtils for other screens. Updates stop after the first fix,
        // so each permission grant yields a single lookup.
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude
        presenter.getCoordinateName(
            getString(R.string.current_location),
            this,
            LatLng(location.latitude, location.longitude)
        )
        locationManager?.stopLocationUpdate()
    }

    /***
     * fun onMessageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchEventBus) {
        // Delivered on the main thread, including the sticky event from before registration. It
        // copies every criterion, with the event's rent-named fields feeding tenure and
        // propertyType, but starts no search itself.
        tv_property.text = event.displayTerm
        searchQuery = event.searchTerm
        bedrooms = event.bedrooms
        bathrooms = event.bathrooms
        carparks = event.carparks
        minBudget = event.minBudget
        maxBudget = event.maxBudget
        minBuildUp = event.minBuiltUp
        maxBuildUp = event.maxBuildUp
        tenure = event.rentTenure
        propertyType = event.rentType
        searchKeywords = event.searchKeyword
        locationsName = event.locationTerm
        areaIds = event.areaIds
        orSearch = event.orSearch
        propertyId = event.mPropertyId
        locationId = event.mLocationId
        lat = event.mLat
        lng = event.mLng
        searchEvent = event

        if (!autoSaved) {
            // The first event is saved automatically with "0", separately from the manual "1" save
            // in onClick.
            SaveSearch.save(this, searchEvent, "0")
            autoSaved = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops location updates if a request is still running when the screen is hidden.
        locationManager?.stopLocationUpdate()
    }

    override fun onMapSearch(
        displayTerrm: String,
        propertyName: String,
        locationName: String,
        lat: String,
        lng: String,
        radius: Int
    ) {
        // Only stores the map's search terms, forces orSearch on, clears areaIds and keeps the
        // radius. No search starts here; the next search call uses these values.
        tv_property.text = displayTerrm
        sortType = 0
        searchQuery = propertyName
        locationsName = locationName
        areaIds = ""
        orSearch = true
        this.lat = lat
        this.lng = lng
        propertyId = propertyId
        locationId = locationId
        this.radius = radius
    }
}
