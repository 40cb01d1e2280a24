/*
 * Collects rental-property search filters on one screen, sends them to the presenter and opens the
 * results screen when matches come back. afterViews wires the listeners and spinners, then
 * restores the last submitted type and budgets from mPreference. The autocomplete search view, the
 * sub-screen fragments and the device-location lookup set searchType, searchKeywords and
 * searchLocationName. The tv_submit click maps those fields into keywords, location and area,
 * stores some values, calls presenter.searchProperties and posts a sticky SearchEventBus. The
 * presenter answers through getSearchResults, and through setLocationArea after getCoordinateName.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea.SearchByAreaFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname.SearchByNameFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool.SearchBySchoolFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype.SearchByTypeFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.LocationManager
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.custom.searchview.OnFilterViewListener
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType
import com.beltenor.buysellrent.view.custom.searchview.model.Filter
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.generator.BudgetData
import com.beltenor.starcore.generator.BuildUpData
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.parser.CloudQuery
import com.beltenor.starcore.utils.DialogUtils
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_property_rent_search.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class RentSearchActivity : BaseActivityMVP<RentSearchPresenter>(),
        RentSearchView,
        View.OnClickListener,
        OnSearchViewListener,
        OnFilterViewListener,
        LocationManager.LocationFound {

    /**
     * Counters set by the add and minus buttons in onClick. Each stays within 0..6; 0 is shown as
     * text_any and any n above 0 as "n+".
     */
    private var bathroomCount = 0
    private var bedroomCount = 0
    private var carpark = 0
    /**
     * Created only after location permission is granted, then reused on later grants; updates are
     * stopped in locationFound and onStop.
     */
    private var locationManager: LocationManager? = null
    /**
     * Sent as the last argument of each searchProperties call; this class assigns it nothing
     * beyond the initial 0.
     */
    var radius = 0
    /**
     * Gates onQueryTextChange: while false, typing does not ask the presenter for suggestions.
     */
    var search = true

    /**
     * searchKeywords holds a property, area or other term depending on searchType. displayKeyword
     * is written back to tv_property on back and cleared when tv_property is clicked.
     */
    var searchKeywords = ""
    var displayKeyword = ""
    var searchLocationName = ""

    /**
     * locationId, propertyId, latitude and longitude are passed unchanged into searchProperties.
     */
    var propertyType = ""
    var locationId = ""
    var propertyId = ""
    var latitude = ""
    var longitude = ""
    /**
     * Raw values taken from the BudgetData and BuildUpData lists. "0" is written whenever the
     * spinner's first row is chosen, and tenure is "" in the same case.
     */
    private var minimumBudget = "0"
    private var maximumBudget = "0"
    private var minimumBuild = "0"
    private var maximumBuild = "0"
    private var tenure = ""
    /**
     * Chooses how the tv_submit branch maps searchKeywords and searchLocationName into the query;
     * the default is LOCATIONNAME.
     */
    var searchType: SearchType = SearchType.LOCATIONNAME

    /**
     * rentSearchActivity points at the live instance and is cleared in onDestroy only if it still
     * refers to that instance. rentResults is text another screen can leave; onResume uses it once
     * and then empties it.
     */
    companion object {
        var rentSearchActivity: RentSearchActivity? = null
        var rentResults = ""
    }

    /**
     * The adapters must be in place before the restore block calls setSelection. The selection
     * listeners set up in setupSpinners are what copy a restored row into minimumBudget and
     * maximumBudget.
     */
    override fun afterViews() {
        rentSearchActivity = this
        initialize()
        setupSpinners()
        sp_search_options.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_blue, resources.getStringArray(R.array.filter_options))

        sp_search_options.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // changeScreen ignores index 0, so choosing the first option keeps the main form
                // in place.
                changeScreen(adapter!!.selectedItemPosition)
            }
        }
        // Opens the autocomplete view at start in location-name mode, which also resets searchType
        // and the options spinner to 0.
        onClick(tv_property)
        propertyType = "Residential"
        tv_type_value.text = propertyType

        // Restores the last values written on submit. Both the type label and propertyType are
        // restored. Stored budgets are raw values, so they are looked up
        // in the raw lists, whose indexes match the display lists. Any failure leaves the
        // defaults.
        try {
            var previousSearchTypeField = mPreference.getString("renttypeprevioussearch")
            if (!previousSearchTypeField.isNullOrEmpty()) {
                propertyType = previousSearchTypeField ?: propertyType
                tv_type_value.text = propertyType
            }
            var previousSearchMinField = mPreference.getString("rentminprevioussearch")
            if (!previousSearchMinField.isNullOrEmpty()) {
                var minItem = BudgetData.minimumRentBudget.indexOf(previousSearchMinField)
                sp_min.setSelection(minItem)
            }

            var previousSearchMaxField = mPreference.getString("rentmaxprevioussearch")
            if (!previousSearchMaxField.isNullOrEmpty()) {
                var maxItem = BudgetData.maximumRentBudget.indexOf(previousSearchMaxField)
                sp_max.setSelection(maxItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the keyboard, then maps a search-option index to its sub-screen. For example, 2 shows
     * SearchByMapFragment. Index 0 is the form itself and any index above 5 does nothing.
     */
    fun changeScreen(screenId: Int) {
        AppUtils.hideKeyboard(this)
        when (screenId) {
            0 -> {
            }
            1 -> changeFragment(SearchByAreaFragment())
            2 -> changeFragment(SearchByMapFragment())
            3 -> changeFragment(SearchByLrtFragment())
            4 -> changeFragment(SearchBySchoolFragment())
            5 -> changeFragment(SearchByNameFragment())
        }

    }

    /**
     * Each call replaces the content of sub_container and pushes a back-stack entry, so Back
     * returns to the previous screen. popBackStackTillEntry removes all of these entries in one
     * step.
     */
    fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.sub_container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onClick(clickedView: View?) {
        when (clickedView) {
            tv_type_value -> {
                changeFragment(SearchByTypeFragment.newInstance(0, 0, 0))
            }

            // Resets to a location-name search and empties both the autocomplete index and the
            // view before reloading and showing them. Handler() uses the main looper here, so the
            // keyboard opens 300 ms after showSearch returns.
            tv_property -> {
                searchType = SearchType.LOCATIONNAME
                sp_search_options.setSelection(0)
                if (displayKeyword.isNotEmpty()) {
                    displayKeyword = ""
                    tv_property.text = displayKeyword
                }

                AutoCompleteParser.clearSearchIndex()
                sv_autocomplete.clear()
                AutoCompleteParser.setSearchViews(this, sv_autocomplete, true)
                sv_autocomplete.notifyDataChanged()
                sv_autocomplete.showSearch()
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        AppUtils.openKeyboard(this@RentSearchActivity)
                    }
                }, 300)
            }

            iv_bedroom_add -> {
                // At 6 a further add does nothing. For example, going from 5 to 6 shows "6+".
                if (bedroomCount != 6) {
                    bedroomCount++
                    tv_bedrooms_count.text = "${bedroomCount}+"
                }
            }
            iv_bedroom_minus -> {
                // At 0, minus only refreshes the label. Going from 1 to 0 shows text_any instead
                // of "0+".
                if (bedroomCount == 0) {
                    tv_bedrooms_count.text = getString(R.string.text_any)
                } else {
                    bedroomCount--
                    tv_bedrooms_count.text = if (bedroomCount == 0) getString(R.string.text_any) else "${bedroomCount}+"
                }
            }
            iv_bathroom_add -> {
                if (bathroomCount != 6) {
                    bathroomCount++
                    tv_bathroom_count.text = "${bathroomCount}+"
                }
            }
            iv_bathroom_minus -> {
                if (bathroomCount == 0) {
                    tv_bathroom_count.text = getString(R.string.text_any)
                } else {
                    bathroomCount--
                    tv_bathroom_count.text = if (bathroomCount == 0) getString(R.string.text_any) else "${bathroomCount}+"
                }
            }
            // The state is read after toggle(), so the up arrow shows when the layout has just
            // expanded.
            tv_advanced -> {
                expandable_layout.toggle()
                if (expandable_layout.isExpanded) {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_primary, 0, 0, 0)
                } else {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_primary, 0, 0, 0)
                }
            }
            iv_carpark_add -> {
                if (carpark != 6) {
                    carpark++
                    tv_carpark_count.text = "${carpark}+"
                }
            }
            iv_carpark_minus -> {
                if (carpark == 0) {
                    tv_carpark_count.text = getString(R.string.text_any)
                } else {
                    carpark--
                    tv_carpark_count.text = if (carpark == 0) getString(R.string.text_any) else "${carpark}+"
                }
            }
            tv_submit -> {

                var keywords = ""
                var location = ""
                var area = ""
                var isFromSearchByMap = false

                // For example, after setLocationArea("x", "Alpha", "Beta") searchType is LOCATION
                // and falls into else, giving keywords "Alpha", location "Beta" and
                // isFromSearchByMap true. AREA sends searchKeywords as area with empty keywords,
                // and LOCATIONNAME sends searchLocationName as keywords.
                when (searchType) {
                    SearchType.AREA -> {
                        keywords = ""
                        area = searchKeywords

                    }
                    SearchType.PROPERTYNAME -> {
                        keywords = searchKeywords
                        location = ""

                    }
                    SearchType.LOCATIONNAME -> {
                        keywords = searchLocationName
                        location = ""

                    }
                    else -> {
                        keywords = searchKeywords
                        location = searchLocationName
                        isFromSearchByMap = true

                    }
                }

                // These keys are the ones afterViews reads back. Only type and budgets persist;
                // room counts, build-up and tenure start from their defaults each time.
                mPreference.putString("renttypeprevioussearch", propertyType)
                mPreference.putString("rentminprevioussearch", minimumBudget)
                mPreference.putString("rentmaxprevioussearch", maximumBudget)
                // Taken from the current tv_property label; it becomes the first field of the
                // SearchEventBus.
                var header = tv_property.text.toString()
                // Results come back through getSearchResults. bedroomCount is sent both as
                // CloudQuery.getBedroom's form and as the raw count.
                presenter.searchProperties(this,
                        isFromSearchByMap,
                        keywords,
                        CloudQuery.getBedroom(bedroomCount),
                        bedroomCount,
                        bathroomCount.toString(),
                        carpark.toString(),
                        CloudQuery.getBudget(minimumBudget, maximumBudget),
                        minimumBudget,
                        maximumBudget,
                        "",
                        tenure,
                        propertyType,
                        location,
                        area,
                        CloudQuery.getBuidUpArea(minimumBuild, maximumBuild),
                        minimumBuild,
                        maximumBuild,
                        propertyId,
                        locationId,
                        latitude,
                        longitude,
                        radius)

                Timber.d("Executed location:%s key:%s", location, keywords)

                // Sticky, so a subscriber that registers later still gets this event. It is posted
                // right after the search call, whatever the outcome.
                EventBus.getDefault().postSticky(SearchEventBus(
                        header,
                        keywords,
                        bedroomCount.toString(),
                        bathroomCount.toString(),
                        carpark.toString(),
                        minimumBudget,
                        maximumBudget,
                        "minyear",
                        "maxyear",
                        minimumBuild,
                        maximumBuild,
                        propertyType,
                        tenure,
                        "date",
                        sv_keyword.text.toString(),
                        location,
                        area,
                        isFromSearchByMap,
                        "",
                        "",
                        "",
                        ""
                ))
            }
            // Goes through onBackPressed, so an open search view is closed before the screen is
            // left.
            iv_back -> {
                onBackPressed()
            }
        }
    }


    /**
     * Routes every button through this class's onClick, where the when block tells the views
     * apart.
     */
    private fun initialize() {
        tv_property.setOnClickListener(this)
        sv_autocomplete.setOnSearchViewListener(this)
        sv_autocomplete.setOnFilterViewListener(this)
        iv_bedroom_add.setOnClickListener(this)
        iv_bedroom_minus.setOnClickListener(this)
        iv_bathroom_add.setOnClickListener(this)
        iv_bathroom_minus.setOnClickListener(this)
        tv_advanced.setOnClickListener(this)
        iv_carpark_add.setOnClickListener(this)
        iv_carpark_minus.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_type_value.setOnClickListener(this)
        AutoCompleteParser.setSearchViews(this, sv_autocomplete, true)
    }

    /**
     * Each spinner shows a display list while its listener stores the raw value at the same index.
     * For example, choosing row 3 of sp_min sets minimumBudget to BudgetData.minimumRentBudget[3],
     * and row 0 stores "0" instead.
     */
    private fun setupSpinners() {
        val minBudget = BudgetData.minimumRentBudget
        sp_min.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_regular_padding, BudgetData.minimumRentDisplayBudget)
        sp_min.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    minimumBudget = "0"
                } else {
                    minimumBudget = minBudget[position]
                }

            }
        }

        var maxBudget = BudgetData.maximumRentBudget
        sp_max.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_regular_padding, BudgetData.maximumRentDisplayBudget)
        sp_max.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    maximumBudget = "0"
                } else {
                    maximumBudget = maxBudget[position]
                }
            }
        }

        var minBuiltUpAreaFilter = BuildUpData.minimumBuildUpArea

        sp_min_build_up.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_regular_padding, BuildUpData.minimumBuildUpDisplay)

        sp_min_build_up.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0)
                    minimumBuild = "0"
                else
                    minimumBuild = minBuiltUpAreaFilter[position]
            }
        }

        // Read through a getter, while the other three lists are read as properties.
        var maxBuiltUpAreaFilter = BuildUpData.getMaximumBuildUpArea()

        sp_max_build_up.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_regular_padding, BuildUpData.maximumBuildUpDisplay)

        sp_max_build_up.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0)
                    maximumBuild = "0"
                else
                    maximumBuild = maxBuiltUpAreaFilter[position]
            }
        }

        // The tenure choices come from the Paper store under "tenuresFilters". Row 0 maps to an
        // empty tenure; every other row stores the item's own text.
        @Suppress("UNCHECKED_CAST")
        var tenureFilter = Paper.book().read<Any>("tenuresFilters") as ArrayList<String>
        sp_tenure.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_regular_padding, tenureFilter)

        sp_tenure.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tenure = if (position == 0)
                    ""
                else
                    adapter!!.getItemAtPosition(position).toString()
            }
        }


        // One fixed entry with no selection listener, so the choice does not feed into the search.
        sp_save_search.adapter = ArrayAdapter(this, R.layout.item_spinner_basic_regular_padding, arrayOf("Rent Office"))

    }

    /**
     * No progress indicator is shown on this screen; hideLoading is likewise empty.
     */
    override fun showLoading() {

    }

    /**
     * String errors are ignored here, while the resource-id overload defers to RentSearchView's
     * default.
     */
    override fun showError(error: String) {
    }

    override fun showError(@StringRes error: Int) {
        super<RentSearchView>.showError(error)
    }

    /**
     * An empty list shows a "No Results Found" dialog and stays on the form. Otherwise only the
     * total count goes into the intent under "PropTotal".
     */
    override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalResults: Int) {
        if (resultList.size == 0)
            DialogUtils.singleButtonDialog(this, getString(R.string.app_name), "No Results Found", 0)
        else {
            var intent = Intent(this, RentSearchResultsActivity::class.java)
            var bundle = Bundle()
            bundle.putInt("PropTotal", totalResults)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    /**
     * For example, if rentResults is "Alpha", the label and searchKeywords both become "Alpha" and
     * rentResults becomes "", so it is used only once.
     */
    override fun onResume() {
        if (rentResults.isNotEmpty()) {
            tv_property.text = rentResults
            searchKeywords = rentResults
            rentResults = ""
        }
        super.onResume()
    }

    /**
     * The first Back only closes an open autocomplete view. A later Back restores the label and
     * type text, then pops a fragment or leaves the screen.
     */
    override fun onBackPressed() {
        if (sv_autocomplete.isOpen) {
            sv_autocomplete.closeSearch()
        } else {

            if (tv_property != null) {
                if (displayKeyword.isNotEmpty()) {
                    tv_property.text = displayKeyword
                }
            }
            setTypeValue()
            super.onBackPressed()
        }
    }

    override fun instantiatePresenter(): RentSearchPresenter {
        return RentSearchPresenter(this)
    }

    override fun hideLoading() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_rent_search
    }

    /**
     * The null check guards calls made when the synthetic view cannot be found. An empty
     * propertyType is shown as "Any".
     */
    fun setTypeValue() {
        if (tv_type_value != null) {
            if (propertyType.isNotEmpty()) {
                tv_type_value.text = propertyType
            } else {
                tv_type_value.text = "Any"
            }
        }
    }

    /**
     * Pops the first entry inclusively, which clears every fragment added through changeFragment.
     * It does nothing when the stack is empty and leaves sub_container's visibility unchanged.
     */
    fun popBackStackTillEntry() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            var entry = supportFragmentManager.getBackStackEntryAt(0)
            if (entry != null) {
                supportFragmentManager.popBackStackImmediate(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            setTypeValue()
        }
    }

    // SearchView Listeners
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Always switches to LOCATIONNAME first. The current-location text starts the permission
        // and location flow, whose result later arrives in setLocationArea.
        searchType = SearchType.LOCATIONNAME
        if (!query.isNullOrEmpty()) {
            if (query == getString(R.string.current_location)) {
                checkLocationPermission()
            } else
                searchKeywords = if (AutoCompleteParser.checkIfWordExists(query)) {
                    query
                } else {
                    ""
                }
        } else {
            searchKeywords = ""
        }
        tv_property.text = searchKeywords
        // Returning false leaves submit handling to the search view as well.
        return false
    }


    /**
     * Empty or null text sends no request; other text asks the presenter for suggestions shown in
     * sv_autocomplete.
     */
    override fun onQueryTextChange(newText: String?) {
        if (search) {
            if (newText != null && newText != "") {
                presenter.getSearchKeywords(this, newText, sv_autocomplete)
            }
        }
    }

    override fun onFilterChanged(filters: List<Filter?>?) {
    }

    /**
     * Dispatches on the type of the chosen suggestion. The search view is closed at the end in
     * every case, including a null filter or an empty name.
     */
    override fun onFilterAdded(filter: Filter?) {
        if (filter != null) {
            filter.name?.let {
                if (!it.isNullOrEmpty()) {
                    when (filter.searchType) {
                        AutoCompleteSearchType.SEARCHOPTIONS -> {
                            changeScreen(AutoCompleteParser.getSelectedSearchByOptions(this, it))
                        }
                        AutoCompleteSearchType.PROPERTY -> {
                            searchType = SearchType.PROPERTYNAME
                            searchKeywords = it
                            tv_property.text = searchKeywords
                        }
                        AutoCompleteSearchType.LOCATION -> {
                            searchType = SearchType.LOCATION
                            searchLocationName = it
                            tv_property.text = searchLocationName

                        }
                        // Train and school picks send their coordinates to the presenter. The
                        // named place comes back through setLocationArea, which switches to a
                        // LOCATION search.
                        AutoCompleteSearchType.TRAIN,
                        AutoCompleteSearchType.SCHOOLS -> {
                            presenter.getCoordinateName(filter.name, this, LatLng(filter.latitde, filter.longitude))
                        }
                        AutoCompleteSearchType.CURRERNTLOCATION -> {
                            checkLocationPermission()
                        }

                        // Precedence runs area, then property with location as LOCATION, then
                        // property alone, then location alone. For example, property "Alpha" with
                        // an empty location gives PROPERTYNAME with keywords "Alpha".
                        AutoCompleteSearchType.HISTORY -> {
                            var propertyTerm = filter.propertyTerm
                            var locationTerm = filter.locationTerm
                            var areaTerm = filter.areaTerm

                            if (!areaTerm.isNullOrEmpty()) {
                                searchType = SearchType.AREA
                                searchKeywords = areaTerm
                            } else {

                                if (!propertyTerm.isNullOrEmpty() && !locationTerm.isNullOrEmpty()) {
                                    searchType = SearchType.LOCATION
                                    searchKeywords = propertyTerm
                                    searchLocationName = locationTerm
                                } else {
                                    if (!propertyTerm.isNullOrEmpty()) {
                                        searchType = SearchType.PROPERTYNAME
                                        searchKeywords = propertyTerm
                                    } else {
                                        searchType = SearchType.LOCATIONNAME
                                        searchLocationName = locationTerm
                                    }
                                }
                            }

                            // The suggestion's own name is shown, whichever branch filled the
                            // fields.
                            tv_property.text = filter.name
                        }
                    }
                }
            }
        }

        sv_autocomplete.closeSearch()
    }

    override fun onFilterRemoved(filter: Filter?) {

    }

    override fun onSearchViewShown() {

    }

    override fun onSearchViewClosed() {

    }

    /**
     * Shows the error_location_feature message in a single-button dialog.
     */
    override fun locationFailed() {
        DialogUtils.singleButtonDialog(this, getString(R.string.app_name), getString(R.string.error_location_feature), 0)
    }

    /**
     * Requests fine location through Dexter. Only a grant does anything; after a denial or a
     * rationale prompt, no lookup starts.
     */
    fun checkLocationPermission() {

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {

                        if (locationManager == null) {
                            locationManager = LocationManager(this@RentSearchActivity)
                        }
                        // The listener is set on every grant, so the same manager reports back to
                        // this activity each time it starts.
                        locationManager?.setLocationListener(this@RentSearchActivity)
                        locationManager?.setUpLocation()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    }


                }).check()
    }

    /**
     * For example, with the current_location label, pName "Alpha" and lName "Beta", the label
     * reads "Beta / Alpha". Any other displayTerm is shown as it is.
     */
    override fun setLocationArea(displayTerm: String, pName: String, lName: String) {
        searchType = SearchType.LOCATION
        searchKeywords = pName
        searchLocationName = lName
        if (displayTerm == getString(R.string.current_location)) {
            tv_property.text = "$searchLocationName / $searchKeywords"
        } else
            tv_property.text = displayTerm
    }

    /**
     * Stores the fix in AppUtils and asks the presenter to name it under the current_location
     * label, so setLocationArea builds the combined text. Updates stop after this first fix.
     */
    override fun locationFound(location: Location) {
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude


        presenter.getCoordinateName(getString(R.string.current_location), this, LatLng(location.latitude, location.longitude))
        locationManager?.stopLocationUpdate()
    }

    /**
     * Stops location updates while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        locationManager?.stopLocationUpdate()
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance from being cleared when an older one is
        // destroyed after it.
        if (rentSearchActivity === this) {
            rentSearchActivity = null
        }
        super.onDestroy()
    }
}
