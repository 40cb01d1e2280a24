/*
 * Shows short-stay search results in two tabs, a list and a map, kept in sync through a ViewPager
 * and a TabLayout. Selecting the map tab starts a search on the map fragment after a short delay.
 * Pressing back sends the current search terms to the MainSearchActivity held in the companion
 * object, with a SearchType picked from which terms are filled in. Location access asks for the
 * permission through Dexter first, then creates a LocationManager, which onStop later stops.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays

import android.location.Location
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.listing.map.shorttermstays.ShortStaySearchResultMapFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.shorttermstays.ShortStaySearchResultsFragment
import com.beltenor.buysellrent.utils.LocationManager
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.listeners.MapSearchListener
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_short_stay_search_results.*
import timber.log.Timber

/**
 * Acts as its own click listener, location callback and map search listener, and builds its
 * presenter through instantiatePresenter.
 */
class ShortTermResultsActivity : BaseActivityMVP<ShortTermResultsPresenter>(), ShortTermResultsView, View.OnClickListener,
        LocationManager.LocationFound,MapSearchListener {
    var isLoading = false
    var savedSearch = false
    var orSearch = false
    var totalRecords = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_short_stay_search_results
    }

    override fun instantiatePresenter(): ShortTermResultsPresenter {
        return ShortTermResultsPresenter(this)
    }
    var mSearchEvent = SearchEventBus()
    var mapSearchText = ""
    private var searchQuery = ""
    private var locationsName= ""
    private var areaIds = ""
    var propertyType = ""
    var searchKeywords = ""
    private var pagination = -1
    val searchResultsFragment = ShortStaySearchResultsFragment.newInstance()
    /**
     * This map fragment instance is the one the tab listener calls search() on, and afterViews
     * gives it this activity as its mapSearchListener.
     */
    val searchResultsMapFragment = ShortStaySearchResultMapFragment.newInstance()

    /**
     * Wires the click handlers, the pager and the tabs, then reads the record total from the
     * launching intent.
     */
    override fun afterViews() {
        search = true
        tv_property.setOnClickListener(this)
        iv_save_search.setOnClickListener(this)
        AutoCompleteParser.setSearchViews(this,sv_autocomplete,false)
        iv_back.setOnClickListener(this)
        iv_save_search.setOnClickListener(this)

        iv_filter.setOnClickListener(this)
        val sectionsPagerAdapter = BasicViewPagerAdapter(this, 11, 2, supportFragmentManager)
        container.adapter = sectionsPagerAdapter
        // The two listeners link both ways: swiping a page moves the tab indicator, and tapping a
        // tab moves the pager.
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))
        // With no extras, totalRecords keeps its initial value of 0.
        if (intent.extras != null) {
            totalRecords = intent.extras!!.getInt("PropTotal")
            Timber.tag("Rent Total").d("total%s", totalRecords)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every tab selection posts a delayed task, but only position 1 (the second tab) acts
            // on it, setting isFirstTime to true before calling search().
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Delay so the map tab is laid out before searching
                Handler().postDelayed(Runnable {
                    if (tab!!.position == 1) {
                        searchResultsMapFragment.isFirstTime = true
                        searchResultsMapFragment.search()
                    }
                }, 200)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        searchResultsMapFragment.mapSearchListener = this
    }




    override fun onClick(v: View?) {
        if (v === iv_back) {

            onBackPressed()
        } else if (v === tv_property) {

        }
    }

    /**
     * Sends terms only when searchQuery is non-empty and a MainSearchActivity is registered. The
     * type is chosen by the filled fields: with orSearch set it is LOCATION. Otherwise searchQuery
     * "x" with locationsName "y" gives LOCATION, and searchQuery "x" with locationsName "" gives
     * PROPERTYNAME. The AREA call is the only one that passes areaIds instead of an empty string.
     */
    override fun onBackPressed() {
        if (searchQuery.length != 0) {
            val location = tv_property.text.toString()
            if (mainSearchActivity != null) {
                if (orSearch)
                {
                    mainSearchActivity!!.checkAndSetSearchTerms(location, searchQuery, locationsName, "", SearchType.LOCATION,locationId,propertyId,lat,lng)

                } else {
                    if (searchQuery.isNotEmpty() && locationsName.isNotEmpty()) {
                        mainSearchActivity!!.checkAndSetSearchTerms(location, searchQuery, locationsName, "", SearchType.LOCATION,locationId,propertyId,lat,lng)
                    }
                    else if (searchQuery.isNotEmpty()) {
                        mainSearchActivity!!.checkAndSetSearchTerms(location, searchQuery, locationsName, "", SearchType.PROPERTYNAME,locationId,propertyId,lat,lng)
                    }
                    else if (locationsName.isNotEmpty()) {
                        mainSearchActivity!!.checkAndSetSearchTerms(location, searchQuery, locationsName, "", SearchType.LOCATIONNAME,locationId,propertyId,lat,lng)
                    } else {
                        mainSearchActivity!!.checkAndSetSearchTerms(location, searchQuery, locationsName, areaIds, SearchType.AREA,locationId,propertyId,lat,lng)
                    }
                }
            }
        }
        // Runs whether or not any terms were sent.
        super.onBackPressed()
    }



    /**
     * Makes sub_container visible, then swaps the fragment into it. Because the transaction is on
     * the back stack, the next back press pops it.
     */
    fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.sub_container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }



    companion object {
        /**
         * Shared across instances and assigned outside this file. While it is null, onBackPressed
         * sends nothing.
         */
        var mainSearchActivity: MainSearchActivity? = null
    }



    var search = true


    private var locationManager: LocationManager? = null
    var propertyId=""
    var locationId=""
    var lat=""
    var lng=""
    /**
     * The ?. call does nothing when checkLocationPermission never created a manager.
     */
    override fun onStop() {
        super.onStop()
        locationManager?.stopLocationUpdate()
    }

    /**
     * On grant, an existing manager is reused, not replaced. The activity registers as its
     * listener before setUpLocation is called. A denial or a rationale request leaves location
     * untouched.
     */
    fun checkLocationPermission() {
        Dexter.withActivity(this)
                .withPermission("android.permission.ACCESS_FINE_LOCATION")
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        if (locationManager == null) {
                            locationManager = LocationManager(this@ShortTermResultsActivity)
                        }
                        locationManager?.setLocationListener(this@ShortTermResultsActivity)
                        locationManager?.setUpLocation()

                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {}

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {

                    }
                }).check()
    }

    override fun locationFound(location: Location) {
        TODO("not implemented")
    }

    override fun locationFailed() {
        // Shows a one-button dialog titled with the app name, using the location error text.
        DialogUtils.singleButtonDialog(this, getString(R.string.app_name), getString(R.string.error_location_feature), 0)

    }

    override fun onMapSearch(displayTerrm: String, propertyName: String, locationName: String, lat: String, lng: String, radius: Int) {
        TODO("not implemented")
    }

    /**
     * Puts the paging state back to its starting values: 0 records and pagination -1, the same -1
     * the field starts with.
     */
    private fun resetAll() {
        totalRecords = 0
        pagination = -1

    }
}
