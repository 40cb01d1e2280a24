/*
 * Shows rental listings for a set of search criteria in two tabs, a result list and a map, held in
 * a view pager that is kept in step with a tab strip. Criteria come from a sticky SearchEventBus
 * event, from autocomplete picks in onFilterAdded, from the map fragment's onMapSearch and from
 * setLocationArea, and are kept in this activity's fields. The private search starts a fresh first
 * page, while the public search() asks for the next offset; both pass every field to the
 * presenter, whose pages come back through getSearchResults. The pagination field ties these
 * together: resetAll and sort changes set it to -1, and getSearchResults appends only when it is
 * above 0. On Back the current terms go to the static mainSearchActivity, if one is set.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.rent

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.annotation.StringRes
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
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.listing.map.SearchResultsMapFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.SearchResultsFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapFragment
import com.beltenor.buysellrent.utils.AppUtils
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

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_property_rent_search_results.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class RentSearchResultsActivity : BaseActivityMVP<RentSearchResultsPresenter>(), RentSearchResultsView,
    View.OnClickListener, PopupMenu.OnMenuItemClickListener, OnSearchViewListener, OnFilterViewListener,
    LocationManager.LocationFound, MapSearchListener {

    /**
     * Replaced by each sticky event in onMessageEvent and passed to SaveSearch.save both there and
     * from the save button.
     */
    var mSearchEvent = SearchEventBus()

    companion object {
        // Static reference read only in onBackPressed to hand the current terms back; while it is
        // null, Back just closes this screen.
        var mainSearchActivity: MainSearchActivity? = null
    }

    override fun getLayoutId() = R.layout.activity_property_rent_search_results

    override fun instantiatePresenter() = RentSearchResultsPresenter(this)

    /**
     * Cleared whenever a page of results arrives in getSearchResults.
     */
    var isLoading = false
    /**
     * Lets the save button save only once per screen, because it is never set back to false here.
     */
    var savedSearch = false
    /**
     * Sort order sent with each query, as chosen in onMenuItemClick: 0 relevant, 1 price low to
     * high, 2 price high to low, 3 newest.
     */
    var sortType = 0
    /**
     * Known result count, read from the intent's "PropTotal" extra; it caps paging in search() and
     * resetAll sets it to 0.
     */
    var totalRecords = 0
    private var locationManager: LocationManager? = null

    /**
     * Last non-empty text typed into the search view, used to seed SearchByMapFragment when the
     * search-options entry is picked.
     */
    var mapSearchText = ""
    /**
     * Set by onMapSearch and sent with every query.
     */
    var radius = 0

    /**
     * Property term and location term of the current search; onBackPressed also uses them to
     * choose which kind of term to hand back.
     */
    private var searchQuery = ""
    private var locationsName = ""
    private var areaIds = ""
    var bedrooms = ""
    var bathrooms = ""
    var carparks = ""
    var tenure = ""
    var propertyType = ""
    var searchKeywords = ""
    var minBudget = ""
    var maxBudget = ""
    var minBuildUp = ""
    var maxBuildUp = ""
    /**
     * Sent as the hasSearchTerms flag by search(); set true by onMapSearch and otherwise copied
     * from the sticky event.
     */
    var orSearch = false
    /**
     * Offset of the page being loaded: -1 means the first page came with the screen or a reset
     * just happened, 0 means the first page was asked for here, and positive values are later
     * pages.
     */
    private var pagination = -1
    val searchResultsFragment = SearchResultsFragment.newInstance(5)
    val searchResultsMapFragment = SearchResultsMapFragment.newInstance()
    /**
     * Suggestions are requested in onQueryTextChange only while this is true.
     */
    var search = true


    /**
     * Ids and coordinates of the current pick, kept as strings and passed to every query and
     * history entry.
     */
    var propertyId = ""
    var locationId = ""
    var lat = ""
    var lng = ""

    override fun afterViews() {
        search = true

        tv_property.setOnClickListener(this)
        sv_autocomplete.setOnSearchViewListener(this)
        sv_autocomplete.setOnFilterViewListener(this)

        iv_save_search.setOnClickListener(this)

        AutoCompleteParser.setSearchViews(this, sv_autocomplete, false)

        iv_back.setOnClickListener(this)
        iv_save_search.setOnClickListener(this)
        iv_filter.setOnClickListener(this)
        tv_sort.setOnClickListener(this)

        // The pager holds the list and map tabs, and the two listeners keep the pager and tab
        // strip on the same page whichever one the user moves.
        val adapter = BasicViewPagerAdapter(this, 2, 2, supportFragmentManager)
        container.adapter = adapter
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))

        val extras = intent.extras
        // getInt returns 0 when "PropTotal" is missing, so totalRecords then stays 0.
        if (extras != null) {
            totalRecords = extras.getInt("PropTotal")
            Timber.tag("Rent Total").d("total$totalRecords")
        }

        tv_total_result.visibility = View.VISIBLE
        // Before any list size is known, the count shown assumes a full first page of 10, the same
        // step search() uses.
        presenter.setTotalResult(tv_total_result, 10, totalRecords)

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tv_sort.visibility = View.VISIBLE
                // Work on a tab change waits 200 ms on the main thread; tab!! expects the tab
                // strip to always pass a tab.
                Handler().postDelayed({
                    when (tab!!.position) {
                        // The list tab shows how many results are loaded against the known total.
                        0 -> {
                            tv_total_result.visibility = View.VISIBLE
                            presenter.setTotalResult(
                                tv_total_result,
                                searchResultsFragment.results.size,
                                totalRecords
                            )
                        }
                        // The map tab hides the count and sort controls and makes the map fragment
                        // run its own search as if opened for the first time.
                        1 -> {
                            tv_total_result.visibility = View.INVISIBLE
                            tv_sort.visibility = View.INVISIBLE
                            searchResultsMapFragment.isFirstTime = true
                            searchResultsMapFragment.search()
                        }
                    }
                }, 200)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
        })

        // Map searches made in the map fragment come back here through onMapSearch.
        searchResultsMapFragment.mapSearchListener = this
    }

    /**
     * Starts a new first page: callers set pagination to -1 first, and it becomes 0 here, so
     * getSearchResults replaces the list instead of appending. bedrooms has to hold a whole number
     * by then, or toInt throws NumberFormatException.
     */
    private fun search(
        propertyQuery: String,
        locationQuery: String,
        areaId: String,
        hasSearchTerms: Boolean
    ) {
        if (pagination == -1)
            pagination = 0

        // The visible term is only saved to history when the field shows text.
        val value = tv_property.text.toString()
        if (value.isNotEmpty()) {
            AutoCompleteParser.addHistoryWord(
                value,
                propertyQuery,
                locationQuery,
                areaId,
                propertyId,
                locationId, lat, lng
            )
        }

        // Keywords and tenure are sent empty here, while search() sends the stored ones.
        presenter.searchProperties(
            this,
            hasSearchTerms,
            propertyQuery,
            CloudQuery.getBedroom(bedrooms.toInt()),
            Integer.parseInt(bedrooms),
            bathrooms,
            carparks,
            CloudQuery.getBudget(minBudget, maxBudget),
            minBudget,
            maxBudget,
            "",
            "",
            propertyType,
            locationsName,
            areaId,
            CloudQuery.getBuidUpArea(minBuildUp, maxBuildUp),
            minBuildUp,
            maxBuildUp,
            pagination,
            sortType,
            propertyId, locationId, lat, lng, radius
        )
    }

    fun search() {
        // Next-page loading stops once the offset passes the known total, and each call moves the
        // offset by the page size, 10, from 0 when the first page came with the screen (-1). With
        // totalRecords = 30 the offsets are 10, 20, 30 and 40; the call after 40 returns without a
        // request.
        if (pagination > totalRecords)
            return
        pagination = maxOf(pagination, 0) + 10

        // Same request as the fresh search but with the stored orSearch flag, searchKeywords,
        // tenure and areaIds, plus the new offset.
        presenter.searchProperties(
            this,
            orSearch,
            searchQuery,
            CloudQuery.getBedroom(bedrooms.toInt()),
            Integer.parseInt(bedrooms),
            bathrooms,
            carparks,
            CloudQuery.getBudget(minBudget, maxBudget),
            minBudget, maxBudget,
            searchKeywords,
            tenure,
            propertyType, locationsName, areaIds,
            CloudQuery.getBuidUpArea(minBuildUp, maxBuildUp), minBuildUp, maxBuildUp,
            pagination,
            sortType,
            propertyId, locationId, lat, lng, radius
        )
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    override fun showError(@StringRes i: Int) {
        super.showError(i)
    }

    /**
     * A page at offset above 0 is appended to the list, while offset 0 or -1 replaces it; the map
     * fragment is given only this batch each time, with radius 0.
     */
    override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>) {
        isLoading = false
        if (pagination > 0) {
            searchResultsFragment.results.addAll(resultList)
            searchResultsFragment.notifyDataChanged()
        } else {
            searchResultsFragment.loadList(resultList)
        }
        searchResultsMapFragment.loadList(resultList)
        searchResultsMapFragment.isFirstTime = true
        searchResultsMapFragment.setSearchTerms(searchQuery, locationsName, lat, lng, 0)
    }

    override fun onClick(p0: View?) {
        // Rebuilds the autocomplete index before opening the search view, then opens the keyboard
        // 300 ms later.
        if (p0 == tv_property) {
            AutoCompleteParser.clearSearchIndex()
            sv_autocomplete.clear()
            AutoCompleteParser.setSearchViews(this, sv_autocomplete, false)
            sv_autocomplete.notifyDataChanged()

            sv_autocomplete.showSearch()
            Handler().postDelayed({
                AppUtils.openKeyboard(this@RentSearchResultsActivity)
            }, 300)
        } else if (p0 == tv_sort) {
            // The sort menu is anchored on the filter icon, not on the sort text that was tapped.
            val popup = PopupMenu(this, iv_filter)
            popup.setOnMenuItemClickListener(this)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_filter, popup.menu)
            popup.show()
        } else if (p0 == iv_filter) {
            // The filter icon closes this screen, and the back icon opens the dashboard without
            // closing this one.
            finish()
        } else if (p0 == iv_back) {
            startActivity(Intent(this, DashboardActivity::class.java))
        } else if (p0 == iv_save_search) {
            // Saves with "1", where onMessageEvent saves with "0", then shows the filled bookmark.
            if (!savedSearch) {
                SaveSearch.save(this, mSearchEvent, "1")
                savedSearch = true
                iv_save_search.setImageResource(R.drawable.ic_bookmark_filled)
            }
        }
    }

    /**
     * Stores the map's terms and resets paging but runs no query itself; the next search() call
     * uses them, with orSearch true and no area ids.
     */
    override fun onMapSearch(
        displayTerrm: String,
        propertyName: String,
        locationName: String,
        lat: String,
        lng: String,
        radius: Int
    ) {
        tv_property.text = displayTerrm
        sortType = 0
        resetAll()
        searchQuery = propertyName
        locationsName = locationName
        areaIds = ""
        orSearch = true
        this.lat = lat
        this.lng = lng
        this.radius = radius
    }

    override fun onMenuItemClick(p0: MenuItem?): Boolean {
        // Each sort choice sets sortType and pagination -1 and reruns the first page with the
        // current terms. Picking price low to high gives sortType 1, the private search turns
        // pagination -1 into 0, and the list is replaced.
        when (p0?.itemId) {
            R.id.action_relevant -> {
                sortType = 0
                pagination = -1
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)} Relevant"
                return true
            }
            R.id.action_price_low -> {
                sortType = 1
                pagination = -1
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)} Price(Low to High)"
                return true
            }
            R.id.action_price_high -> {
                sortType = 2
                pagination = -1
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)}  Price(High to Low)"
                return true
            }
            R.id.action_latest -> {
                sortType = 3
                pagination = -1
                search(searchQuery, locationsName, areaIds, orSearch)
                tv_sort.text = "${getString(R.string.sort_type_title)} Newest"
                return true
            }
            else -> return false
        }
    }

    override fun onBackPressed() {
        // Terms go back to the main search screen when a property, location or area term exists.
        if (searchQuery.isNotEmpty() || locationsName.isNotEmpty() || areaIds.isNotEmpty()) {
            val displaySearchTerm = tv_property.text.toString()
            if (mainSearchActivity != null) {
                // A combined search always goes back as a LOCATION term, whatever terms it holds.
                if (orSearch) {
                    mainSearchActivity!!.checkAndSetSearchTerms(
                        displaySearchTerm,
                        searchQuery,
                        locationsName,
                        "",
                        SearchType.LOCATION, locationId, propertyId, lat, lng
                    )
                } else {
                    // With both a property and a location term, the terms go back as LOCATION and
                    // the method returns early so super.onBackPressed runs only once.
                    if (searchQuery.isNotEmpty() && locationsName.isNotEmpty()) {
                        mainSearchActivity!!.checkAndSetSearchTerms(
                            displaySearchTerm,
                            searchQuery,
                            locationsName,
                            "",
                            SearchType.LOCATION, locationId, propertyId, lat, lng
                        )
                        super.onBackPressed()
                        return
                    }
                    // Otherwise a single term goes back as PROPERTYNAME or LOCATIONNAME, and only
                    // the area case sends areaIds.
                    if (searchQuery.isNotEmpty()) {
                        mainSearchActivity!!.checkAndSetSearchTerms(
                            displaySearchTerm,
                            searchQuery,
                            locationsName,
                            "",
                            SearchType.PROPERTYNAME, locationId, propertyId, lat, lng
                        )
                    } else if (locationsName.isNotEmpty()) {
                        mainSearchActivity!!.checkAndSetSearchTerms(
                            displaySearchTerm,
                            searchQuery,
                            locationsName,
                            "",
                            SearchType.LOCATIONNAME, locationId, propertyId, lat, lng
                        )
                    } else {
                        mainSearchActivity!!.checkAndSetSearchTerms(
                            displaySearchTerm,
                            searchQuery,
                            locationsName,
                            areaIds,
                            SearchType.AREA, locationId, propertyId, lat, lng
                        )
                    }
                }
            }
        }
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns, so the check avoids registering twice;
        // unregistering in onDestroy keeps events arriving while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, the last posted SearchEventBus is delivered as soon as this activity
     * registers. It copies all criteria into the fields and saves the search with "0", but neither
     * runs a query nor resets paging.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchEventBus) {
        tv_property.text = event.displayTerm
        searchQuery = event.searchTerm
        bedrooms = event.bedrooms
        bathrooms = event.bathrooms
        carparks = event.carparks
        minBudget = event.minBudget
        maxBudget = event.maxBudget
        minBuildUp = event.minBuiltUp
        maxBuildUp = event.maxBuildUp
        propertyType = event.rentType
        tenure = event.rentTenure
        propertyType = event.rentType
        searchKeywords = event.searchKeyword
        locationsName = event.locationTerm
        areaIds = event.areaIds
        orSearch = event.orSearch
        locationId = event.mLocationId
        propertyId = event.mPropertyId
        lat = event.mLat
        lng = event.mLng

        mSearchEvent = event

        SaveSearch.save(this, mSearchEvent, "0")
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Only the current-location entry starts work, by requesting permission; other text only
        // updates the field, and empty text clears searchKeywords.
        if (!query.isNullOrEmpty()) {
                if (query == getString(R.string.current_location)) {
                    checkLocationPermission()
                }
            } else {
            searchKeywords = ""
        }
        tv_property.text = searchKeywords
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        if (search) {
            // Null or empty text is ignored, so the last non-empty text stays in mapSearchText.
            if (newText != null && newText != "") {
                mapSearchText = newText
                presenter.getSearchKeywords(this, newText, sv_autocomplete)
            }
        }
    }

    override fun onFilterRemoved(filter: Filter?) {
    }

    override fun onFilterChanged(filterList: MutableList<Filter>?) {
    }

    override fun onSearchViewShown() {
    }

    override fun onSearchViewClosed() {
    }

    override fun onFilterAdded(filter: Filter?) {
        // Ids and coordinates are taken from the pick even when its name is empty; a null filter
        // only closes the search view.
        filter?.let {
            var name = filter.name
            propertyId = filter.getmPropertyId()
            locationId = filter.getmLocationId()
            lat = filter.latitde.toString()
            lng = filter.longitude.toString()

            if (!name.isNullOrEmpty()) {
                // Each named pick starts from offset -1 and total 0, whichever branch runs.
                resetAll()

                if (filter.searchType != null) {
                    when (filter.searchType) {
                        // The search-options entry opens the map search screen seeded with the
                        // last typed text.
                        AutoCompleteSearchType.SEARCHOPTIONS -> changeFragment(
                            SearchByMapFragment.newInstance(
                                mapSearchText
                            )
                        )
                        AutoCompleteSearchType.HISTORY -> {
                            val propertyTerm = filter.propertyTerm
                            val locationTerm = filter.locationTerm
                            val areaTerm = filter.areaTerm
                            // A history entry is replayed with priority area, then property plus
                            // location, then property, then location. An entry with no area but
                            // property "X" and location "Y" takes the second branch and runs with
                            // hasSearchTerms true.
                            when {
                                !areaTerm.isNullOrEmpty() -> {
                                    areaIds = filter.areaTerm
                                    search("", "", areaIds, false)
                                }
                                !propertyTerm.isNullOrEmpty() && !locationTerm.isNullOrEmpty() -> {
                                    searchQuery = propertyTerm
                                    locationsName = locationTerm
                                    search(searchQuery, locationsName, "", true)
                                }
                                !propertyTerm.isNullOrEmpty() -> {
                                    searchQuery = propertyTerm

                                    search(searchQuery, "", "", false)
                                }
                                else -> {
                                    locationsName = locationTerm
                                    search("", locationsName, "", false)
                                }
                            }
                            tv_property.text = filter.name
                        }
                        AutoCompleteSearchType.PROPERTY -> {
                            searchQuery = name
                            tv_property.text = searchQuery
                            search(searchQuery, "", "", false)
                        }
                        AutoCompleteSearchType.LOCATION -> {
                            locationsName = name
                            tv_property.text = locationsName
                            search("", locationsName, "", false)
                        }
                        AutoCompleteSearchType.SCHOOLS, AutoCompleteSearchType.TRAIN -> {
                            // Schools and train stations are searched by their coordinates; the
                            // presenter turns them into a place name first.
                            presenter.getCoordinateName(
                                filter.name, this, LatLng(
                                    filter.latitde,
                                    filter.longitude
                                )
                            )
                        }
                        AutoCompleteSearchType.CURRERNTLOCATION -> checkLocationPermission()
                    }
                }
                // History is recorded with whatever terms the chosen branch left in the fields.
                AutoCompleteParser.addHistoryWord(
                    name,
                    searchQuery,
                    locationsName,
                    areaIds,
                    propertyId, locationId, lat, lng
                )
            }
        }
        // The search view is closed in every case, including a null filter.
        sv_autocomplete.closeSearch()
    }

    /**
     * The sub container is shown over the results, and the back stack entry lets Back remove the
     * added fragment.
     */
    fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.sub_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun locationFailed() {
        DialogUtils.singleButtonDialog(
            this,
            getString(R.string.app_name),
            getString(R.string.error_location_feature),
            0
        )
    }

    /**
     * The fix is stored in AppUtils, named through the presenter under the current-location label,
     * and updates then stop so only the first fix is used.
     */
    override fun locationFound(location: Location) {
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude

        presenter.getCoordinateName(
            getString(R.string.current_location),
            this,
            LatLng(location.latitude, location.longitude)
        )

        locationManager?.stopLocationUpdate()
    }

    override fun onStop() {
        super.onStop()
        // Stops location updates when the screen stops, in case no fix arrived.
        locationManager?.stopLocationUpdate()
    }

    fun checkLocationPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                // One LocationManager is created on first grant and reused on later grants.
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    if (locationManager == null) {
                        locationManager = LocationManager(this@RentSearchResultsActivity)
                    }

                    locationManager?.setLocationListener(this@RentSearchResultsActivity)
                    locationManager?.setUpLocation()
                }

                // Denial and rationale do nothing, so no location search follows.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {

                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {

                }
            }).check()
    }

    override fun setLocationArea(displayTerm: String, pName: String, lName: String, lat: String, lng: String) {
        searchQuery = pName
        locationsName = lName
        this.lat = lat
        this.lng = lng

        // For the current-location label, the field shows the location name and keywords joined by
        // "/": location "Town" and keywords "pool" give "Town/pool", and either part alone is
        // shown without the slash.
        if (displayTerm == getString(R.string.current_location)) {
            val stringBuilder = StringBuilder()
            var isData = false
            if (locationsName.isNotEmpty()) {
                stringBuilder.append(locationsName)
                isData = true
            }

            if (searchKeywords.isNotEmpty()) {
                if (isData)
                    stringBuilder.append("/")
                stringBuilder.append(searchKeywords)
            }

            tv_property.text = stringBuilder.toString()
        } else {
            tv_property.text = displayTerm
        }
        // After this, the sort goes back to relevant and a fresh first page runs with
        // hasSearchTerms true.
        sortType = 0
        resetAll()
        search(searchQuery, locationsName, "", true)
    }

    /**
     * Puts paging back to the first-page state. With totalRecords 0 after the fresh search has
     * moved pagination to 0, search() allows one further offset, 10, and then stops.
     */
    private fun resetAll() {
        totalRecords = 0
        pagination = -1
    }
}
