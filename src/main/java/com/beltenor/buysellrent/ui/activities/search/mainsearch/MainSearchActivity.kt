/*
 * Runs the property search screen: a ViewPager of four search tabs kept in step with a TabLayout,
 * plus an autocomplete search view whose chosen suggestions are routed into one of four fragment
 * objects held by this activity. The shared field section holds the current tab index, and it
 * decides which fragment receives reset, display-term, search-term and back-navigation calls.
 * Sub-search screens open over the tabs in sub_container, each on the fragment back stack.
 * Current-location search goes through a runtime permission request, then LocationManager, then
 * the presenter, which gets the coordinates and a label.
 */
package com.beltenor.buysellrent.ui.activities.search.mainsearch

import android.Manifest
import android.location.Location
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.search.buy.BuySearchFragment
import com.beltenor.buysellrent.ui.fragments.search.rent.RentSearchFragment
import com.beltenor.buysellrent.ui.fragments.search.room.RoomSearchFragment
import com.beltenor.buysellrent.ui.fragments.search.shortstays.ShortTermStaysFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea.SearchByAreaFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname.SearchByNameFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool.SearchBySchoolFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.LocationManager
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.buysellrent.view.custom.searchview.OnFilterViewListener
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType
import com.beltenor.buysellrent.view.custom.searchview.model.Filter
import com.beltenor.starcore.utils.DialogUtils

/**
 * Registers itself as the listener for the search view, its filters, the header buttons and
 * location results in afterViews, so each interface here is served by this one object.
 */
class MainSearchActivity : BaseActivityMVP<MainSearchPresenter>(), OnFilterViewListener,
    MainSearchView, View.OnClickListener, LocationManager.LocationFound, OnSearchViewListener {


    /**
     * Index of the current tab, 0 to 3, set from the launch intent and by the tab listener.
     * Example: selecting tab position 1 sets 1, so later search terms, resets and back handling go
     * to rentSearchFragment.
     */
    var section = 0

    /**
     * Created only after location permission is granted and then reused; onStop and each location
     * fix stop its updates.
     */
    private var locationManager: LocationManager? = null


    /**
     * Made once per activity instance; every routing call in this class targets these exact
     * objects.
     */
    val buySearchFragment = BuySearchFragment()
    val rentSearchFragment = RentSearchFragment()
    val roomSearchFragment = RoomSearchFragment()
    val shortSearchFragment = ShortTermStaysFragment();

    override fun instantiatePresenter(): MainSearchPresenter {
        // Hands this activity to the presenter as its view.
        return MainSearchPresenter(this)
    }

    override fun getLayoutId(): Int {
        Log.i("", "")
        return R.layout.activity_main_search;
    }

    /**
     * Wires every listener and the tab/pager pairing before reading the start tab from the intent.
     */
    override fun afterViews() {

        // Gives each fragment a reference back to this activity.
        buySearchFragment.mainSearchActivity = this
        rentSearchFragment.mainSearchActivity = this
        roomSearchFragment.mainSearchActivity = this
        shortSearchFragment.mainSearchActivity = this

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_reset).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_reset_title).setOnClickListener(this)

        findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).setOnSearchViewListener(this)

        findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).setOnFilterViewListener(this)

        // Builds the pager adapter over supportFragmentManager.
        findViewById<ViewPager>(R.id.container).adapter = BasicViewPagerAdapter(this, 3, 4, supportFragmentManager);

        // The two listeners make the link run both ways: swiping the pager moves the tab
        // indicator, and tapping a tab moves the pager.
        findViewById<ViewPager>(R.id.container).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabs))
        )
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.container))
        )

        // Bundle.getInt returns 0 when "SearchTab" is missing, so extras without that key open tab
        // 0. An index with no tab gives getTabAt a null, so nothing is selected and the title
        // stays as it was, but section still takes that index.
        if (intent.extras != null) {
            val tabIndex = intent.extras!!.getInt("SearchTab");

            val nTab = findViewById<TabLayout>(R.id.tabs).getTabAt(tabIndex)
            section = tabIndex

            nTab?.select()
            when (section) {
                0 -> findViewById<TextView>(R.id.tv_main_title).text = getString(R.string.title_buy_properties)
                1 -> findViewById<TextView>(R.id.tv_main_title).text =
                    getString(R.string.title_rent_properties)
                2 -> findViewById<TextView>(R.id.tv_main_title).text =
                    getString(R.string.title_room_rental)
                3 -> findViewById<TextView>(R.id.tv_main_title).text =
                    getString(R.string.title_short_stays)
            }
        }

        // Sets section at once but the title only 500 ms later, so routing follows the new tab
        // before the header text changes.
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab?) {
                section = p0!!.position

            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                section = p0!!.position
                Handler().postDelayed({
                when (section) {
                    0 -> findViewById<TextView>(R.id.tv_main_title).text = getString(R.string.title_buy_properties)
                    1 -> findViewById<TextView>(R.id.tv_main_title).text =
                        getString(R.string.title_rent_properties)
                    2 -> findViewById<TextView>(R.id.tv_main_title).text =
                        getString(R.string.title_room_rental)
                    3 -> findViewById<TextView>(R.id.tv_main_title).text =
                        getString(R.string.title_short_stays)
                }
                },500)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

        })
        // Fills the autocomplete view through the parser with its flag true;
        // clearAndOpenAutoComplete does the same with false.
        AutoCompleteParser.setSearchViews(this,
            findViewById(R.id.sv_autocomplete), true);


        // Status bar takes the app's primary colour.
        window.statusBarColor = ContextCompat.getColor(this,
            R.color.colorPrimary
        )
    }

    /**
     * Clears the parser's index and the view's contents, refills the view, refreshes it and opens
     * it. The keyboard opens 300 ms later through a Handler on the calling thread.
     */
    fun clearAndOpenAutoComplete() {
        AutoCompleteParser.clearSearchIndex()
        findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).clear()
        AutoCompleteParser.setSearchViews(this,
            findViewById(R.id.sv_autocomplete), false)
        findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).notifyDataChanged()
        findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).showSearch()
        Handler().postDelayed({
            AppUtils.openKeyboard(this);
        }, 300);
    }

    override fun showError(error: String) {

    }

    /**
     * Gates autocomplete requests; nothing in this class sets it to false.
     */
    var search = true;
    /**
     * Empty text is ignored. Non-empty text is kept in mapSearchText and sent to the presenter for
     * keyword suggestions. Example: typing "park" and then picking map search opens
     * SearchByMapFragment with "park".
     */
    override fun onQueryTextChange(queryText: String) {
        if (search && queryText != "") {
            mapSearchText = queryText;
            presenter.getSearchKeywords(this, queryText, findViewById(R.id.sv_autocomplete))
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returns false, so submitting the query starts no search here.
        return false;
    }

    /**
     * A null filter, or one with a null or empty name, skips all routing, but the search view is
     * still closed at the end.
     */
    override fun onFilterAdded(filter: Filter?) {
        if (filter != null) {
            if (!filter.name.isNullOrEmpty()) {
                when (filter.searchType) {
                    AutoCompleteSearchType.SEARCHOPTIONS -> {
                        // The parser turns the option's name into an index for changeScreen, where
                        // only 1 to 5 open a screen.
                        var indexSelected = AutoCompleteParser.getSelectedSearchByOptions(this, filter.name!!);
                        changeScreen(indexSelected)
                    }
                    AutoCompleteSearchType.CURRERNTLOCATION -> {
                        checkLocationPermission()
                    }
                    // A property suggestion uses its name as both display text and property term,
                    // with empty location and area. Coordinates are passed as strings via
                    // toString.
                    AutoCompleteSearchType.PROPERTY -> {
                        checkAndSetSearchTerms(
                            filter.name!!,
                            filter.name!!, "", "",
                            SearchType.PROPERTYNAME,
                            filter.getmLocationId(),
                            filter.getmPropertyId(),
                            filter.latitde.toString(),
                            filter.longitude.toString()
                        );
                        checkAndSetDisplayWord(
                            filter.name!!
                        );
                    }

                    // A location suggestion fills only the location term.
                    AutoCompleteSearchType.LOCATION -> {
                        checkAndSetSearchTerms(
                            filter.name!!,
                            "", filter.name!!, "",
                            SearchType.LOCATION,
                            filter.getmLocationId(),
                            filter.getmPropertyId(),
                            filter.latitde.toString(),
                            filter.longitude.toString()
                        )
                        checkAndSetDisplayWord(
                            filter.name!!
                        );

                    }
                    AutoCompleteSearchType.HISTORY -> {
                        // An area term wins, then property with location, then property alone, then location alone
                        if (!filter.areaTerm.isNullOrEmpty()) {
                            checkAndSetSearchTerms(
                                filter.name!!,
                                "", "", filter.areaTerm!!,
                                SearchType.AREA,
                                filter.getmLocationId(),
                                filter.getmPropertyId(),
                                filter.latitde.toString(),
                                filter.longitude.toString()
                            )
                            checkAndSetDisplayWord(
                                filter.name!!
                            );
                        } else if (!filter.propertyTerm.isNullOrEmpty() && !filter.locationTerm.isNullOrEmpty()
                        ) {
                            checkAndSetSearchTerms(
                                filter.name!!,
                                filter.propertyTerm!!, filter.locationTerm!!, "",
                                SearchType.LOCATION,
                                filter.getmLocationId(),
                                filter.getmPropertyId(),
                                filter.latitde.toString(),
                                filter.longitude.toString()
                            )
                            checkAndSetDisplayWord(
                                filter.name!!
                            );
                        } else if (!filter.propertyTerm.isNullOrEmpty()) {
                            checkAndSetSearchTerms(
                                filter.name!!,
                                filter.propertyTerm!!, "", "",
                                SearchType.PROPERTYNAME,
                                filter.getmLocationId(),
                                filter.getmPropertyId(),
                                filter.latitde.toString(),
                                filter.longitude.toString()
                            )
                            checkAndSetDisplayWord(
                                filter.name!!
                            );
                        } else {
                            checkAndSetSearchTerms(
                                filter.name!!,
                                "", filter.locationTerm!!, "",
                                SearchType.LOCATIONNAME,
                                filter.getmLocationId(),
                                filter.getmPropertyId(),
                                filter.latitde.toString(),
                                filter.longitude.toString()
                            )
                            checkAndSetDisplayWord(
                                filter.name!!
                            );
                        }
                        checkAndSetDisplayWord(
                            filter.name!!
                        );
                    }
                    // Train and school suggestions send their coordinates and name to the
                    // presenter instead of setting search terms directly.
                    AutoCompleteSearchType.TRAIN, AutoCompleteSearchType.SCHOOLS -> {
                        val latLng = LatLng(filter.latitde, filter.longitude)
                        presenter.getCoordinateName(filter.name!!, this, latLng)
                    }
                    else -> {
                    }
                }
            }
        }
        // Runs for every filter, including ones that were skipped above.
        findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).closeSearch()
    }

    override fun onFilterRemoved(filter: Filter?) {

    }

    override fun onFilterChanged(mFilters: MutableList<Filter>?) {

    }

    override fun onSearchViewClosed() {
    }

    override fun onSearchViewShown() {

    }

    override fun onClick(v: View?) {

        // Compares the clicked view with fresh lookups. Both the reset icon and the reset title
        // reset only the fragment for the current section, and all four sections are covered.
        if (v == findViewById<ImageView>(R.id.iv_reset) || v == findViewById<TextView>(R.id.tv_reset_title)) {

            when (section) {
                0 -> {
                    buySearchFragment.resetAll()
                }
                1 -> {
                    rentSearchFragment.resetAll()
                }
                2 -> {
                    roomSearchFragment.resetAll()
                }
                3 -> {
                    shortSearchFragment.resetAll()
                }
            }
        } else if (v == findViewById<ImageView>(R.id.iv_back)) {
            onBackPressed()
        }
    }
    /**
     * Last non-empty query typed, kept for the map search screen; empty until the user types.
     */
    var mapSearchText : String = "";
    fun changeScreen(index: Int) {
        // Hides the keyboard before any branch, so an index outside 1 to 5 still hides it but
        // opens nothing.
        AppUtils.hideKeyboard(this)
        when (index) {
            1 -> {
                changeFragment(SearchByAreaFragment())
            }
            2 -> {

                changeFragment(SearchByMapFragment.newInstance(mapSearchText))
            }
            3 -> {
                changeFragment(SearchByLrtFragment())
            }
            4 -> {
                changeFragment(SearchBySchoolFragment())
            }
            5 -> {
                changeFragment(SearchByNameFragment())
            }
        }
    }


    /**
     * Makes sub_container visible and replaces its content. addToBackStack lets the back key undo
     * each sub-screen one at a time.
     */
    fun changeFragment(fragment: Fragment) {
        val fragmentFrameLayout: FrameLayout = findViewById(R.id.sub_container)
        fragmentFrameLayout.visibility = View.VISIBLE;
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.sub_container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    fun popBackStackTillEntry() {

        // With an empty back stack it returns early and leaves the fragments untouched.
        if (supportFragmentManager.backStackEntryCount <= 0) {
            return
        }
        // Popping inclusively from the first entry removes every sub-screen in one step, not just
        // the top one.
        val entry = supportFragmentManager.getBackStackEntryAt(0)
        if (entry != null) {
            supportFragmentManager.popBackStackImmediate(
                entry.id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // Section 0 goes to buy; every other section, including 2 and 3, goes to rent.
        if (section == 0) {
            buySearchFragment.setTypeValue()
        } else {
            rentSearchFragment.setTypeValue()
        }
    }

    fun checkLocationPermission() {
        // Asks for fine location through Dexter. Only a grant does anything: it creates the
        // manager if needed, sets this activity as its listener and starts location setup. A
        // denial or rationale request changes nothing.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    if (locationManager == null) {
                        locationManager = LocationManager(this@MainSearchActivity)
                    }
                    locationManager?.setLocationListener(this@MainSearchActivity)
                    locationManager?.setUpLocation()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    p0: PermissionRequest?,
                    p1: PermissionToken?
                ) {
                }
            }).check()
    }

    /**
     * Routes the type like popBackStackTillEntry: buy for section 0, rent for every other section.
     */
    fun setPropertyType(type: String) {
        if (section == 0) {
            buySearchFragment.setTypeValue(type)
        } else {
            rentSearchFragment.setTypeValue(type);
        }
    }

    override fun locationFailed() {
        // Shows a one-button dialog with the app name as title when no location can be obtained.
        DialogUtils.singleButtonDialog(
            this,
            getString(R.string.app_name),
            getString(R.string.error_location_feature),
            0
        )
    }

    override fun locationFound(location: Location) {
        // Stores the fix in AppUtils' shared latitude and longitude before asking the presenter to
        // name the point under the current-location label.
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude
        presenter.getCoordinateName(
            getString(R.string.current_location),
            this, LatLng(location.latitude, location.longitude)
        )
        // Stops updates after this fix, so each permission grant leads to one lookup.
        locationManager?.stopLocationUpdate()
    }

    override fun onStop() {
        super.onStop()
        // Stops updates when the screen is no longer visible.
        locationManager?.stopLocationUpdate()
    }

    override fun setLocationArea(
        displayTerm: String,
        pName: String,
        lName: String,
        lat: String,
        lng: String
    ) {
        val displayWord: String
        // The current-location label is used as it is; any other term gets a prefix. Example:
        // "Central" becomes "Nearby: Central".
        if (displayTerm == getString(R.string.current_location)) {
            displayWord = getString(R.string.current_location)
        } else {
            displayWord = "Nearby: " + displayTerm
        }
        // Sends no area, location id or property id, only the terms and the coordinates as
        // strings.
        checkAndSetSearchTerms(
            displayWord,
            pName,
            lName,
            "",
            SearchType.LOCATION,
            "",
            "",
            lat,
            lng
        );
    }

    /**
     * Section 0 goes to buy and section 2 goes to room. All other sections go to rent.
     */
    private fun checkAndSetDisplayWord(displayWord: String) {
        if (section == 0) {
            buySearchFragment.setDisplayTerm(displayWord);
        } else if (section == 2) {
            roomSearchFragment.setDisplayTerm(displayWord);
        } else {
            rentSearchFragment.setDisplayTerm(displayWord);
        }
    }

    /**
     * Sets the display term, then the full search information, on the current section's fragment.
     * Sections other than 0, 1 and 2 change nothing.
     */
    fun checkAndSetSearchTerms(
        displayTerms: String,
        propertyTerm: String,
        locationTerm: String,
        area: String,
        searchType: SearchType,
        locationId: String,
        propertyId: String,
        lat: String,
        lng: String
    ) {
        when (section) {
            0 -> {
                buySearchFragment.setDisplayTerm(displayTerms);
                // The fragment takes propertyId before locationId, the reverse of this method's
                // parameter order.
                buySearchFragment.setSearchInformation(
                    displayTerms,
                    searchType,
                    propertyTerm,
                    locationTerm,
                    area,
                    propertyId,
                    locationId,lat,lng
                );
            }
            1 -> {
                rentSearchFragment.setDisplayTerm(displayTerms);
                rentSearchFragment.setSearchInformation(
                    displayTerms,
                    searchType,
                    propertyTerm,
                    locationTerm,
                    area,
                    propertyId,
                    locationId,lat,lng
                );
            }
            2 -> {
                roomSearchFragment.setDisplayTerm(displayTerms);
                // The room fragment gets no ids or coordinates, only the terms, area and type.
                roomSearchFragment.setSearchInformation(
                    displayTerms,
                    searchType,
                    propertyTerm,
                    locationTerm,
                    area
                );
            }
        }
    }


    override fun onBackPressed() {

        // An open search view takes the back press and just closes. Otherwise the current fragment
        // is reset before the default back handling pops a sub-screen or leaves the activity.
        if (findViewById<FilterMaterialSearchView>(R.id.sv_autocomplete).isOpen) {
            (findViewById(R.id.sv_autocomplete) as FilterMaterialSearchView).closeSearch();
        } else {
            checkAndSetBack();
            super.onBackPressed();
        }
    }

    private fun checkAndSetBack() {
        // Uses the no-argument forms to reset display term and type; room resets only its display
        // term, and section 3 is left alone.
        when (section) {
            0 -> {
                buySearchFragment.setDisplayTerm()
                buySearchFragment.setTypeValue();
            }
            1 -> {
                rentSearchFragment.setDisplayTerm();
                rentSearchFragment.setTypeValue();
            }
            2 -> roomSearchFragment.setDisplayTerm();
        }
    }


}
