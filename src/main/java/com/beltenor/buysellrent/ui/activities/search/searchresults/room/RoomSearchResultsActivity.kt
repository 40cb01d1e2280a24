/*
 * Shows room search results in a two-tab pager, a result list and a map, and passes the search
 * terms back to a MainSearchActivity held in a static field when the user goes back. In afterViews
 * the presenter first copies the intent's search extras into this activity's public fields, then
 * clicks, autocomplete, the pager and the tabs are wired. Selecting tab position 1 starts a map
 * search after a short delay. Location lookup needs checkLocationPermission to be called first; it
 * creates a LocationManager that reports back through locationFound or locationFailed and is
 * stopped in onStop.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.room

import android.Manifest
import android.location.Location
import android.os.Handler
import android.view.View
import android.widget.TextView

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
import com.beltenor.buysellrent.ui.fragments.listing.map.room.RoomSearchResultsMapFragment
import com.beltenor.buysellrent.ui.fragments.listing.result.room.RoomSearchResultsFragment
import com.beltenor.buysellrent.utils.LocationManager
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.listeners.MapSearchListener
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.utils.DialogUtils

import kotlinx.android.synthetic.main.activity_rental_room_search_results.*

import timber.log.Timber

class RoomSearchResultsActivity : BaseActivityMVP<RoomSearchResultsPresenter>(), RoomSearchResultsView, View.OnClickListener,
        LocationManager.LocationFound, MapSearchListener {

    var mSearchEvent = SearchEventBus()
    var savedSearch = false
    var mapSearchText = ""
    var orSearch = false
    private var searchQuery = ""
    private var locationsName = ""
    var propertyType = ""
    var searchKeywords = ""
    private var areaIds = ""
    var totalRecords = 0
    /**
     * Both fragments are created once per activity instance, so the tab listener and the map
     * listener registration always act on the same map fragment.
     */
    val searchResultsFragment = RoomSearchResultsFragment.newInstance()
    val searchResultsMapFragment = RoomSearchResultsMapFragment.newInstance()


    /**
     * Reset to true on every afterViews call.
     */
    var search = true
    var isLoading = false

    /**
     * These defaults are overwritten in afterViews from intent extras; the id fields keep their
     * defaults.
     */
    var mPropName = "KLCC"
    var mMinPrice = "1000"
    var mMaxPrice = "200000"
    var mRoomType = ""
    var mPreferences = ""
    var mAccommodations = ""

    var propertyId = ""
    var locationId = ""
    var lat = ""
    var lng = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_rental_room_search_results
    }

    override fun instantiatePresenter(): RoomSearchResultsPresenter {
        return RoomSearchResultsPresenter(this)
    }

    override fun afterViews() {

        // Must run before anything reads mPropName, the prices or the room filters, since it
        // replaces their defaults with the intent's values.
        presenter.setSearchValues(this)

        search = true
        presenter

        tv_property.setOnClickListener(this)
        iv_save_search.setOnClickListener(this)

        AutoCompleteParser.setSearchViews(this,
                sv_autocomplete,
                false)

        iv_back.setOnClickListener(this)
        iv_save_search.setOnClickListener(this)
        iv_filter.setOnClickListener(this)

        val sectionsPagerAdapter = BasicViewPagerAdapter(this, 10, 2, supportFragmentManager)
        container.adapter = sectionsPagerAdapter
        // Two listeners link the pager and the tabs both ways: swiping moves the tab indicator,
        // and tapping a tab changes the page.
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))


        if (intent.extras != null) {
            val bundle = intent.extras
            // Bundle.getInt returns 0 when "PropTotal" is absent, so totalRecords stays 0 in that
            // case.
            totalRecords = bundle!!.getInt("PropTotal")
            Timber.tag("Rent Total").d("total%s", totalRecords)
        }


        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Wait briefly before searching so the map tab is ready
                Handler().postDelayed({


                    // Only position 1 triggers a search; isFirstTime is set to true again on every
                    // selection, so each return to the map tab searches as if for the first time.
                    // Reselecting the tab does nothing, because onTabReselected is empty.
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

        // Lets the map fragment report map searches back to this activity through onMapSearch.
        searchResultsMapFragment.mapSearchListener = this


    }

    override fun onClick(v: View?) {

        if (v == iv_back) {
            onBackPressed()

        } else if (v == tv_property) {

        }

    }


    override fun onBackPressed() {
        // Terms are handed back only when searchQuery is non-empty and mainSearchActivity is set;
        // otherwise back behaves normally.
        if (searchQuery.isNotEmpty()) {
            val searchedText: TextView = findViewById(R.id.tv_property)
            val searchTerm = searchedText.text.toString()
            mainSearchActivity?.let {
                // The SearchType is picked from what is filled in. With orSearch set it is always
                // LOCATION. Otherwise, for example, searchQuery "Mont Kiara" with an empty
                // locationsName gives PROPERTYNAME. If both are set, LOCATION is used and the
                // method returns early, so super.onBackPressed runs only once.
                if (orSearch) {
                    it.checkAndSetSearchTerms(searchTerm,
                            searchQuery,
                            locationsName,
                            "",
                            SearchType.LOCATION,
                            locationId,
                            propertyId, lat, lng)
                } else {
                    if (searchQuery.isNotEmpty() && locationsName.isNotEmpty()) {
                        it.checkAndSetSearchTerms(searchTerm,
                                searchQuery,
                                locationsName,
                                "",
                                SearchType.LOCATION,
                                locationId,
                                propertyId, lat, lng)
                        super.onBackPressed()
                        return
                    }
                    if (searchQuery.isNotEmpty()) {
                        it.checkAndSetSearchTerms(searchTerm,
                                searchQuery,
                                locationsName,
                                "",
                                SearchType.PROPERTYNAME,
                                locationId,
                                propertyId, lat, lng)

                    } else if (locationsName.isNotEmpty()) {
                        it.checkAndSetSearchTerms(searchTerm,
                                searchQuery,
                                locationsName,
                                "",
                                SearchType.LOCATIONNAME,
                                locationId,
                                propertyId, lat, lng)
                    } else {
                        // areaIds is passed only in the AREA case; every other branch passes an
                        // empty string in that position.
                        it.checkAndSetSearchTerms(searchTerm,
                                searchQuery,
                                locationsName,
                                areaIds,
                                SearchType.AREA,
                                locationId,
                                propertyId, lat, lng)

                    }
                }


            }
        }
        super.onBackPressed()
    }

    /**
     * Shows sub_container and puts the fragment there on the back stack, so the next back press
     * pops this fragment instead of finishing the activity, after onBackPressed has done its term
     * hand-off.
     */
    fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.sub_container, fragment)
        ft.addToBackStack(null)
        ft.commit()

    }

    companion object {

        /**
         * Shared by all instances through the companion object; while it is null, onBackPressed
         * skips the hand-off entirely.
         */
        var mainSearchActivity: MainSearchActivity? = null
    }


    override fun onStop() {
        super.onStop()
        // Stops location updates whenever the activity is no longer visible. The safe call covers
        // the case where permission was never granted, so no manager was created.
        locationManager?.stopLocationUpdate()
    }


    private var locationManager: LocationManager? = null

    /**
     * Asks for fine location through Dexter. Only a grant has an effect: the LocationManager is
     * created once, reused on later grants, given this activity as its listener and started.
     * Denial and the rationale callback do nothing.
     */
    fun checkLocationPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {

                        if (locationManager == null) {
                            locationManager = LocationManager(this@RoomSearchResultsActivity)
                        }
                        locationManager?.setLocationListener(this@RoomSearchResultsActivity)
                        locationManager?.setUpLocation()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {}
                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {}
                }).check()
    }

    override fun locationFound(location: Location) {
        TODO("not implemented")
    }

    /**
     * Tells the user that location could not be found, with the app name as the dialog title.
     */
    override fun locationFailed() {
        DialogUtils.singleButtonDialog(this, getString(R.string.app_name),
                getString(R.string.error_location_feature), 0)
    }


    override fun onMapSearch(
            displayTerrm: String,
            propertyName: String,
            locationName: String,
            lat: String,
            lng: String,
            radius: Int,
    ) {
        TODO("not implemented")
    }


    private fun resetAll() {
        totalRecords = 0.toInt()

    }


}
