/*
 * Runs the buy-property search screen. The user picks a location or property in an autocomplete
 * search view, sets type, budget, built-up area, tenure, tab, room and car park filters, and then
 * submits. On submit, the activity saves some choices to preferences, asks BuySearchPresenter for
 * matching listings, and posts a sticky SearchEventBus with the same criteria. Results come back
 * through the BuySearchView callbacks: getSearchResults stores them and chains a request for new
 * properties, then getNewProperty saves that list with Paper and opens BuySearchResultsActivity
 * with per-tab totals. Area, map, train, school and name searches open as fragments stacked in
 * sub_container.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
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
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea.SearchByAreaFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname.SearchByNameFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool.SearchBySchoolFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype.SearchByTypeFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.AppUtils.Companion.hideKeyboard
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.LocationManager
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser.Companion.clearSearchIndex
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser.Companion.setSearchViews
import com.beltenor.buysellrent.view.adapters.AutoCompleteCustomAdapter
import com.beltenor.buysellrent.view.custom.searchview.OnFilterViewListener
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.CURRERNTLOCATION
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.HISTORY
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.LOCATION
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.PROPERTY
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.SCHOOLS
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.SEARCHOPTIONS
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType.TRAIN
import com.beltenor.buysellrent.view.custom.searchview.model.Filter
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.generator.BudgetData.Companion.maximumBuyBudget
import com.beltenor.starcore.generator.BudgetData.Companion.maximumBuyDisplayBudget
import com.beltenor.starcore.generator.BudgetData.Companion.minimumBuyBudget
import com.beltenor.starcore.generator.BudgetData.Companion.minimumBuyDisplayBudget
import com.beltenor.starcore.generator.BuildUpData
import com.beltenor.starcore.generator.BuildUpData.Companion.maximumBuildUpDisplay
import com.beltenor.starcore.generator.BuildUpData.Companion.minimumBuildUpArea
import com.beltenor.starcore.generator.BuildUpData.Companion.minimumBuildUpDisplay
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.parser.CloudQuery.Companion.getBedroom
import com.beltenor.starcore.parser.CloudQuery.Companion.getBudget
import com.beltenor.starcore.parser.CloudQuery.Companion.getBuidUpArea
import com.beltenor.starcore.utils.DialogUtils

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_property_buy_search.*

import org.greenrobot.eventbus.EventBus

/**
 * Keeps every filter in a mutable field. Click handlers, spinner listeners and view callbacks
 * write these fields, and tv_submit reads them. The companion holds a handle to the live instance
 * and a string that carries a picked term back into this screen on resume.
 */
@SuppressLint("MissingPermission")
class BuySearchActivity : BaseActivityMVP<BuySearchPresenter>(), BuySearchView,
    View.OnClickListener, OnSearchViewListener,
    OnFilterViewListener,
    LocationManager.LocationFound {

    /**
     * Created on the first granted location permission and reused after that. It is null until
     * then, so every use goes through a ?. call.
     */
    private var locationManager: LocationManager? = null
    /**
     * Gate for onQueryTextChange: while this is false, typing sends no keyword request to the
     * presenter.
     */
    var search = true
    /**
     * Term picked from suggestions, history or a typed query. tv_submit sends it as the property
     * name or as the area, depending on searchType.
     */
    var searchKeywords = ""
    /**
     * Emptied whenever tv_property is tapped. When it is not empty, onBackPressed writes it back
     * into tv_property.
     */
    var displayKeyword = ""
    /**
     * Location part of the chosen term. It becomes propertyName for LOCATIONNAME searches and
     * location for LOCATION searches.
     */
    var searchLocationName = ""

    var propertyId = ""
    var locationId = ""
    var latitude = ""
    var longitude = ""

    /**
     * Budget and built-up bounds hold spinner values as strings. "0" means the first spinner row
     * is selected or nothing has been picked yet.
     */
    var minimumBudget = "0"
    var maximumBudget = "0"
    var minimumBuild = "0"
    var maximumBuild = "0"
    /**
     * Empty when the first tenure row is selected, otherwise the text of the selected row.
     */
    var tenure = ""
    /**
     * Read from sv_keyword on each submit.
     */
    var cloudKeywords = ""
    /**
     * Reset to empty on every submit and filled only for AREA searches.
     */
    var area = ""
    var location = ""
    var propertyName = ""
    var propertyType = ""
    /**
     * Decides in tv_submit how the keyword fields map onto propertyName, area and location.
     * Tapping tv_property and onQueryTextSubmit both set it back to LOCATIONNAME.
     */
    var searchType = SearchType.LOCATIONNAME
    var bedroomCount = 0
    var bathroomCount = 0
    var carpark = 0
    var radius = 0
    /**
     * tv_submit sets this false for LOCATIONNAME and true for any type without its own branch,
     * such as LOCATION. The PROPERTYNAME and AREA branches leave it as it was.
     */
    var orSearch: Boolean = false
    /**
     * Total count from getSearchResults, placed in the bundle for the results screen.
     */
    var totalResults = 0
    /**
     * Listing tab: 0 all, 1 new, 2 subsale, 3 auction. The four tab buttons set it, and it is sent
     * to the presenter and to the results screen.
     */
    private var selectedTab = 0
    /**
     * Filled by getSearchResults. When it is empty, the result callbacks show "No Results Found"
     * instead of opening the results screen; getNewProperty makes an exception for tab 1.
     */
    var searchResultList = ArrayList<PropertyListingViewModel>()
    /**
     * Name sent with the new-properties request: the tv_property text without the "Nearby: "
     * prefix.
     */
    var mPropertyName = ""

    companion object {
        /**
         * Set in afterViews. onDestroy clears it only when it still points to the instance being
         * destroyed.
         */
        var buySearchActivity: BuySearchActivity? = null
        /**
         * Used once in onResume: copied into tv_property and searchKeywords, then emptied so a
         * later resume does not apply it again.
         */
        var buyResults = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_buy_search
    }

    /**
     * One click handler for every view registered in afterViews. afterViews also calls it directly
     * with tv_property so the search opens when the screen starts.
     */
    override fun onClick(v: View?) {
        when (v) {
            tv_type_value -> changeFragment(SearchByTypeFragment.newInstance(0, 0, 0))
            tv_property -> {
                // Tapping the location field starts a fresh search. It resets the type, returns
                // the option spinner to row 0 (which changeScreen ignores), and clears the shown
                // term and suggestions before reloading and showing the search view.
                searchType = SearchType.LOCATIONNAME
                sp_search_options.setSelection(0)
                if (displayKeyword.isNotEmpty()) {
                    displayKeyword = ""
                    tv_property.text = ""
                }
                clearSearchIndex()
                sv_autocomplete.clear()
                setSearchViews(this, sv_autocomplete, true)
                sv_autocomplete.notifyDataChanged()
                sv_autocomplete.showSearch()

                // The keyboard opens 300 ms after showSearch has been called, through a Handler on
                // the current thread, instead of in the same pass.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        AppUtils.openKeyboard(this@BuySearchActivity)
                    }
                }, 300)
            }

            // Tab buttons only record the index; nothing else happens until submit. The "new" tab
            // is 1 and "subsale" is 2.
            btn_all -> {
                selectedTab = 0
            }

            btn_subsale -> {
                selectedTab = 2
            }

            btn_new -> {
                selectedTab = 1
            }

            btn_auction -> {
                selectedTab = 3
            }


            iv_bedroom_add -> {
                // Counts run from 0 to 6, and "N+" means at least N. A count of 0 shows "Any", and
                // minus at zero keeps it 0.
                if (bedroomCount != 6) {
                    bedroomCount++
                    tv_bedrooms_count.text = "$bedroomCount" + "+"
                }
            }

            iv_bedroom_minus -> {
                if (bedroomCount == 0) {
                    tv_bedrooms_count.text = getString(R.string.text_any)
                } else {
                    bedroomCount--
                    tv_bedrooms_count.text = if (bedroomCount == 0) getString(R.string.text_any) else "$bedroomCount" + "+"
                }
            }

            // Bathroom and car park steppers follow the same 0 to 6 rules as the bedroom stepper.
            iv_bathroom_add -> {
                if (bathroomCount != 6) {
                    bathroomCount++
                    tv_bathroom_count.text = "$bathroomCount" + "+"
                }
            }

            iv_bathroom_minus -> {
                if (bathroomCount == 0) {
                    tv_bathroom_count.text = getString(R.string.text_any)
                } else {
                    bathroomCount--
                    tv_bathroom_count.text = if (bathroomCount == 0) getString(R.string.text_any) else "$bathroomCount" + "+"
                }
            }

            tv_advanced -> {
                expandable_layout.toggle()
                // isExpanded is read after toggle, so the arrow shows the new state: up when open,
                // down when closed.
                if (expandable_layout.isExpanded) {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_primary, 0, 0, 0)
                } else {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_primary, 0, 0, 0)
                }
            }

            iv_carpark_add -> {
                if (carpark != 6) {
                    carpark++
                    tv_carpark_count.text = "$carpark" + "+"
                }
            }

            iv_carpark_minus -> {
                if (carpark == 0) {
                    tv_carpark_count.text = getString(R.string.text_any)
                } else {
                    carpark--
                    tv_carpark_count.text = if (carpark == 0) getString(R.string.text_any) else "$carpark" + "+"
                }
            }

            tv_submit -> {
                cloudKeywords = sv_keyword.text.toString()
                // Cleared so that an earlier AREA choice does not carry into a new search.
                // Example: after a history pick with property "P" and location "L", searchType is
                // LOCATION and falls to the else branch, giving propertyName "P", location "L" and
                // orSearch true.
                area = ""
                when (searchType) {
                    SearchType.PROPERTYNAME -> propertyName = searchKeywords
                    SearchType.AREA -> area = searchKeywords
                    SearchType.LOCATIONNAME -> {
                        propertyName = searchLocationName
                        orSearch = false
                    }

                    else -> {
                        propertyName = searchKeywords
                        location = searchLocationName
                        orSearch = true
                    }
                }

                // Type and budget bounds are saved before searching. afterViews reads these three
                // keys back to preselect them the next time the screen opens.
                mPreference.putString("buytypeprevioussearch", propertyType)
                mPreference.putString("buyminprevioussearch", minimumBudget)
                mPreference.putString("buymaxprevioussearch", maximumBudget)
                // The shown text is captured for the event before any result callback can change
                // tv_property.
                val searchLocation = tv_property.text.toString()
                // Sends the raw counts and bounds together with the forms built by getBedroom,
                // getBudget and getBuidUpArea. Results arrive through getSearchResults.
                presenter.searchProperties(
                    this, orSearch, propertyName, getBedroom(bedroomCount),
                    bedroomCount, bathroomCount.toString(), carpark.toString(),
                    getBudget(minimumBudget, maximumBudget), minimumBudget,
                    maximumBudget, cloudKeywords, tenure, propertyType, location, area,
                    getBuidUpArea(minimumBuild, maximumBuild), minimumBuild,
                    maximumBuild, selectedTab, propertyId,
                    locationId, latitude, longitude, radius
                )

                // A sticky post keeps this SearchEventBus as the latest event of its type, so a
                // subscriber that registers later still receives it.
                EventBus.getDefault()
                    .postSticky(
                        SearchEventBus(
                            searchLocation, propertyName, "$bedroomCount",
                            "$bathroomCount", "$carpark", minimumBudget,
                            maximumBudget, "minyear", "maxyear",
                            minimumBuild, maximumBuild, propertyType, tenure, "date", cloudKeywords,
                            location, area, orSearch, "", "", "", ""
                        )
                    )
            }

            iv_back -> onBackPressed()
        }

    }

    /**
     * First result callback. It stores the list and total, then starts the new-properties request,
     * so navigation waits for getNewProperty.
     */
    override fun getSearchResults(
        resultList: java.util.ArrayList<PropertyListingViewModel>,
        totalResults: Int
    ) {
        searchResultList = resultList
        this.totalResults = totalResults
        // The on-screen text is preferred over propertyName. For example, "Nearby: X" becomes "X";
        // replace removes every occurrence of the prefix, not only the first.
        mPropertyName = if (tv_property.text.isNotEmpty())
            tv_property.text.toString()
        else
            propertyName

        if (mPropertyName.contains("Nearby: ")) {
            mPropertyName = mPropertyName.replace("Nearby: ", "");
        }

        // Filter values go through CloudUtils converters before sending. The reply comes back to
        // getNewProperty.
        presenter.getNewProperties(
            this, mPropertyName, "",
            area, propertyType, CloudUtils.getNewPropertyStringNum(minimumBudget),
            CloudUtils.getNewPropertyStringNum(maximumBudget), CloudUtils.getNewPropertyIntNum(bedroomCount),
            CloudUtils.getNewPropertyIntNum(bathroomCount), tenure,
            CloudUtils.getNewPropertyStringNum(minimumBuild),
            CloudUtils.getNewPropertyStringNum(maximumBuild), "0", "10",
            "", propertyId, locationId, latitude, longitude, "", "0"
        )

    }


    /**
     * Order matters here. Listeners are registered first, then spinner adapters are set so that
     * the saved budgets can be restored with setSelection. The search view then opens, and finally
     * the default and saved type are applied.
     */
    override fun afterViews() {
        buySearchActivity = this

        tv_property.setOnClickListener(this)
        sv_autocomplete.setOnSearchViewListener(this)
        sv_autocomplete.setOnFilterViewListener(this)
        tv_advanced.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_bedroom_add.setOnClickListener(this)
        iv_bedroom_minus.setOnClickListener(this)
        iv_bathroom_add.setOnClickListener(this)
        iv_bathroom_minus.setOnClickListener(this)
        iv_carpark_add.setOnClickListener(this)
        iv_carpark_minus.setOnClickListener(this)
        btn_all.setOnClickListener(this)
        btn_new.setOnClickListener(this)
        btn_auction.setOnClickListener(this)
        btn_subsale.setOnClickListener(this)
        tv_type_value.setOnClickListener(this)

        setupAutoCompleteEditText()
        setupSpinners()

        onClick(tv_property)
        // "Residential" is the default type and is replaced by the saved type when one exists.
        propertyType = "Residential"
        tv_type_value.text = propertyType

        try {
            val typeprevioussearch = mPreference.getString("buytypeprevioussearch")
            if (typeprevioussearch.isNullOrEmpty().not()) {
                propertyType = typeprevioussearch!!
                tv_type_value.text = typeprevioussearch
            }

            val minprevioussearch = mPreference.getString("buyminprevioussearch")
            if (minprevioussearch.isNullOrEmpty().not()) {
                // The saved budget string is looked up in the value list by position. The
                // spinner's listener then sets minimumBudget from the selected row.
                val findIndex = minimumBuyBudget.indexOf(minprevioussearch)
                sp_min.setSelection(findIndex)
            }

            val maxprevioussearch = mPreference.getString("buymaxprevioussearch")
            if (maxprevioussearch.isNullOrEmpty().not()) {
                val findIndex = maximumBuyBudget.indexOf(maxprevioussearch)
                sp_max.setSelection(findIndex)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    private fun setupAutoCompleteEditText() {
        val lstSource = ArrayList<String>()
        lstSource.add("Kuala Lumpur")

        val adapter = AutoCompleteCustomAdapter(this, android.R.layout.simple_list_item_1, lstSource)
    }

    /**
     * Writes the four per-tab totals into the same bundle that carries BuyTab to the results
     * screen.
     */
    private fun setTotalValue(bundle: Bundle, allTotal: Int, subSaleTotal: Int, newTotal: Int, auctionTotal: Int) {
        bundle.putInt("PropTotal", allTotal)
        bundle.putInt("PropTotalSubSale", subSaleTotal)
        bundle.putInt("PropTotalNew", newTotal)
        bundle.putInt("PropTotalAuction", auctionTotal)
    }

    /**
     * Each spinner shows a display list, but its listener reads the value list at the same
     * position. Each display and value pair must therefore keep the same length and order. Row 0
     * is always stored as "0" rather than read from the list.
     */
    private fun setupSpinners() {
        val minBudgetValues = minimumBuyBudget
        sp_min.adapter = ArrayAdapter(
            this, R.layout.item_spinner_basic_regular_padding,
            minimumBuyDisplayBudget
        )

        sp_min.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    minimumBudget = "0"
                } else {
                    minimumBudget = (minBudgetValues as java.util.ArrayList<*>)[position] as String
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        val maxbudgetValues = maximumBuyBudget
        sp_max.adapter =
            ArrayAdapter(
                this, R.layout.item_spinner_basic_regular_padding,
                maximumBuyDisplayBudget
            )

        sp_max.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectdItemView: View?, position: Int, id: Long) {
                if (position == 0) {
                    maximumBudget = "0"
                } else {
                    maximumBudget = (maxbudgetValues as java.util.ArrayList<*>)[position] as String
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        val minbuiltupValues = minimumBuildUpArea
        sp_min_build_up.adapter =
            ArrayAdapter(
                this,
                R.layout.item_spinner_basic_regular_padding, minimumBuildUpDisplay
            )

        sp_min_build_up.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectdItemView: View?, position: Int, id: Long) {
                if (position == 0) {
                    minimumBuild = "0"
                } else {
                    minimumBuild = (minbuiltupValues as java.util.ArrayList<*>)[position] as String
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The maximum built-up values come from getMaximumBuildUpArea, not from a companion
        // property.
        val maxbuiltupValues = BuildUpData.getMaximumBuildUpArea()
        sp_max_build_up.adapter =
            ArrayAdapter(
                this,
                R.layout.item_spinner_basic_regular_padding, maximumBuildUpDisplay
            )

        sp_max_build_up.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectdItemView: View?, position: Int, id: Long) {
                if (position == 0) {
                    maximumBuild = "0"
                } else {
                    maximumBuild = (maxbuiltupValues as java.util.ArrayList<*>)[position] as String
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Tenure options are read from Paper under "tenuresFilters" and cast to a string list, so
        // that key must already hold such a list when this screen opens.
        val tenureValues = Paper.book().read<Any>("tenuresFilters") as ArrayList<String>
        sp_tenure.adapter =
            ArrayAdapter(
                this,
                R.layout.item_spinner_basic_regular_padding, tenureValues
            )

        sp_tenure.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectdItemView: View?, position: Int, id: Long) {
                tenure = if (position == 0) {
                    ""
                } else {
                    parent!!.getItemAtPosition(position).toString()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        sp_search_options.adapter = ArrayAdapter(
            this, R.layout.item_spinner_basic_blue,
            resources.getStringArray(R.array.filter_options)
        )

        // Each selection passes the row position to changeScreen, which opens the matching side
        // screen.
        sp_search_options.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                changeScreen(parent!!.selectedItemPosition)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // A single fixed entry with no selection listener.
        val saveSearch = arrayOf("My Dream Home")
        sp_save_search.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, saveSearch)

        // Loads the autocomplete suggestions. Tapping tv_property reloads them after clearing the
        // search index.
        setSearchViews(this, sv_autocomplete, true)
    }

    /**
     * Positions follow the order of R.array.filter_options: 1 area, 2 map, 3 train, 4 school, 5
     * name. Any other value, including 0, only hides the keyboard. It is also called with the
     * position that getSelectedSearchByOptions returns.
     */
    fun changeScreen(pos: Int) {
        hideKeyboard(this)
        when (pos) {
            1 -> {
                changeFragment(SearchByAreaFragment())
            }

            2 -> {
                changeFragment(SearchByMapFragment())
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
     * Each fragment replaces the contents of sub_container and is added to the back stack, so Back
     * removes it. popBackStackTillEntry removes them all.
     */
    fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.sub_container, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun onResume() {
        if (buyResults.isNotEmpty()) {
            tv_property.text = buyResults
            searchKeywords = buyResults
            buyResults = ""
        }
        super.onResume()
    }

    /**
     * When the autocomplete is open, Back only closes it. The next Back restores the labels and
     * then uses the default behaviour, which pops a fragment or finishes the activity.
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

    /**
     * Plain error text is ignored, the resource-id variant hands off to the base class, and the
     * loading and search-view callbacks below have no effect.
     */
    override fun showError(error: String) {

    }

    override fun showError(@StringRes errorResId: Int) {
        super.showError(errorResId)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onSearchViewShown() {

    }

    override fun onSearchViewClosed() {

    }

    override fun onFilterChanged(filters: MutableList<Filter>?) {
    }

    /**
     * Handles a suggestion pick. It always closes the search view at the end, even when the filter
     * is null or its name is empty.
     */
    override fun onFilterAdded(filter: Filter?) {

        if (filter != null) {
            val filterName = filter.name

            if (filterName.isNullOrEmpty().not()) {
                // SEARCHOPTIONS opens a side screen, and CURRERNTLOCATION asks for permission.
                // PROPERTY and LOCATION set the type and the shown term. TRAIN and SCHOOLS ask the
                // presenter to name the filter's coordinates.
                when (filter.searchType) {
                    SEARCHOPTIONS -> {
                        changeScreen(AutoCompleteParser.getSelectedSearchByOptions(this, filterName))
                    }

                    CURRERNTLOCATION -> {
                        checkLocationPermission()
                    }

                    PROPERTY -> {
                        searchType = SearchType.PROPERTYNAME
                        searchKeywords = filterName
                        tv_property.setText(searchKeywords)
                    }

                    LOCATION -> {
                        searchType = SearchType.LOCATION
                        searchLocationName = filterName
                        tv_property.setText(searchLocationName)
                    }

                    HISTORY -> {
                        // A history entry takes its type from the first rule that matches: area,
                        // then property with location, then property alone, then location alone.
                        // Example: empty area, property "P" and location "L" give LOCATION with
                        // searchKeywords "P" and searchLocationName "L".
                        val outputPropertyTerm = filter.propertyTerm
                        val outputLocationTerm = filter.locationTerm
                        val outputArea = filter.areaTerm
                        if (outputArea.isNullOrEmpty().not()) {
                            searchType = SearchType.AREA
                            searchKeywords = outputArea
                        } else if (outputPropertyTerm.isNullOrEmpty().not() && outputLocationTerm.isNullOrEmpty()
                                .not()
                        ) {
                            searchType = SearchType.LOCATION
                            searchKeywords = outputPropertyTerm
                            searchLocationName = outputLocationTerm
                        } else if (outputPropertyTerm.isNullOrEmpty().not()) {
                            searchType = SearchType.PROPERTYNAME
                            searchKeywords = outputPropertyTerm
                        } else {
                            searchType = SearchType.LOCATIONNAME
                            searchLocationName = outputLocationTerm
                        }
                        tv_property.setText(filter.name)
                    }

                    TRAIN, SCHOOLS -> {
                        presenter.getCoordinateName(
                            filter.name, this, LatLng(
                                filter.latitde, filter.longitude
                            )
                        )
                    }

                    else -> {

                    }
                }
            }
        }

        sv_autocomplete.closeSearch()
    }

    override fun onFilterRemoved(filter: Filter?) {

    }

    /**
     * Label falls back to the literal "Any" when no type is set. The null check covers the
     * synthetic view lookup.
     */
    private fun setTypeValue() {
        if (tv_type_value != null) {
            if (propertyType.isNotEmpty()) {
                tv_type_value.text = propertyType
            } else {
                tv_type_value.text = "Any"
            }
        }
    }

    /**
     * Pops back to and including the first entry, which removes every fragment added by
     * changeFragment. It does nothing when the stack is empty.
     */
    fun popBackStackTillEntry() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount <= 0) return
        val entry = fm.getBackStackEntryAt(0)
        if (entry != null) supportFragmentManager.popBackStackImmediate(
            entry.id,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        setTypeValue()
    }

    override fun instantiatePresenter(): BuySearchPresenter {
        return BuySearchPresenter(this)
    }

    /**
     * Every submit resets the type to LOCATIONNAME. A typed word is kept only if checkIfWordExists
     * accepts it; otherwise the keywords and the shown text become empty. For the current-location
     * text, the keywords stay as they were and a location lookup starts.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchType = SearchType.LOCATIONNAME
        if (query.isNullOrEmpty().not()) {
            if (query == getString(R.string.current_location)) {
                checkLocationPermission()
            } else {
                if (AutoCompleteParser.checkIfWordExists(query!!)) {
                    searchKeywords = query!!
                } else {
                    searchKeywords = ""
                }
            }
        } else {
            searchKeywords = ""
        }
        tv_property.setText(searchKeywords)
        return false
    }

    /**
     * Asks for suggestions only for non-empty terms and only while search is true.
     */
    override fun onQueryTextChange(searchTerm: String?) {
        if (search) {
            if (!searchTerm.isNullOrEmpty()) {
                presenter.getSearchKeywords(this, searchTerm, sv_autocomplete)
            }
        }
    }

    override fun savedSearch(status: Boolean) {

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
     * Stores the coordinates in AppUtils and asks the presenter to name the place, using the
     * current-location text as the display term. Updates stop after this first fix.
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

    /**
     * Stops location updates whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        locationManager?.stopLocationUpdate()
    }

    /**
     * The identity check keeps a newer instance's reference from being cleared when an older
     * instance is destroyed.
     */
    override fun onDestroy() {
        if (buySearchActivity === this) buySearchActivity = null
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    fun checkLocationPermission() {
        Dexter.withActivity(this).withPermission(android.Manifest.permission.ACCESS_FINE_LOCATION).withListener(object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {

                    if (locationManager == null)
                        locationManager = LocationManager(this@BuySearchActivity)

                    locationManager?.setLocationListener(this@BuySearchActivity)
                    locationManager?.setUpLocation()
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {}

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest?,
                    permissionToken: PermissionToken?
                ) {
                    permissionToken?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Always switches to LOCATION. For the current-location display term the field shows "location
     * / property", so lName "L" and pName "P" show "L / P". Otherwise the field shows displayTerm.
     */
    override fun setLocationArea(displayTerm: String, pName: String, lName: String, lat: String, lng: String) {
        searchType = SearchType.LOCATION
        searchKeywords = pName
        searchLocationName = lName
        if (displayTerm == getString(R.string.current_location)) {
            tv_property.setText(searchLocationName + " / " + searchKeywords)
        } else {
            tv_property.setText(displayTerm)
        }
    }

    /**
     * Second result callback. It always writes the new-properties list to Paper under
     * "BuyResultsNew" before deciding what to do. An empty main list shows a dialog unless the tab
     * is 1, which relies only on new properties. Example: tab 2, totalResults 40 and
     * newPropertyTotal 5 give totals 0, 40, 5 and 0.
     */
    override fun getNewProperty(newPropertyList: ArrayList<PropertyListingViewModel>, newPropertyTotal: Int) {
        Paper.book().write("BuyResultsNew", newPropertyList)
        if (searchResultList.isEmpty() && selectedTab != 1) {
            DialogUtils.singleButtonDialog(
                this, getString(R.string.app_name),
                "No Results Found", 0
            )
        } else {
            val intent = Intent(this, BuySearchResultsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("BuyTab", selectedTab)
            when (selectedTab) {
                0 -> setTotalValue(bundle, totalResults, 0, newPropertyTotal, 0)
                1 -> setTotalValue(bundle, 0, 0, newPropertyTotal, 0)
                2 -> setTotalValue(bundle, 0, totalResults, newPropertyTotal, 0)
                3 -> setTotalValue(bundle, 0, 0, newPropertyTotal, totalResults)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Variant without new-properties data. It makes the same empty check but the new total is
     * always 0, so tab 1 sends all zeros.
     */
    override fun getSearchResults() {
        if (searchResultList.isEmpty()) {
            DialogUtils.singleButtonDialog(
                this, getString(R.string.app_name),
                "No Results Found", 0
            )
        } else {
            val intent = Intent(this, BuySearchResultsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("BuyTab", selectedTab)
            when (selectedTab) {
                0 -> setTotalValue(bundle, totalResults, 0, 0, 0)
                1 -> setTotalValue(bundle, 0, 0, 0, 0)
                2 -> setTotalValue(bundle, 0, totalResults, 0, 0)
                3 -> setTotalValue(bundle, 0, 0, 0, totalResults)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
