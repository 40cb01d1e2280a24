/*
 * Runs the buy-side property search form: the host activity pushes an autocomplete pick in through
 * setSearchInformation, setDisplayTerm and setTypeValue, and the form's own views add counts,
 * budget, build-up, tenure and a listing tab. On submit, onClick maps the pending search* values
 * into the query fields by searchType, saves the type and budget, and calls
 * presenter.searchProperties. getSearchResults(list, total) keeps the results and requests new
 * properties; getNewProperty then caches them with Paper and opens BuySearchResultsActivity with
 * per-tab totals, or shows a "No Results Found" dialog. mainSearchActivity must be set before
 * afterViews runs, because setupSpinners and onClick dereference it with !!.
 */
package com.beltenor.buysellrent.ui.fragments.search.buy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype.SearchByTypeFragment
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.generator.BudgetData
import com.beltenor.starcore.generator.BuildUpData
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.parser.CloudQuery
import com.beltenor.starcore.utils.DialogUtils
import io.paperdb.Paper
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_buy_search.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class BuySearchFragment: BaseFragmentMVP<BuySearchPresenter>(), BuySearchView, View.OnClickListener {

    /**
     * Host activity, assigned from outside; every use goes through !!, so a null here throws as
     * soon as the views are set up.
     */
    var mainSearchActivity: MainSearchActivity? = null
    /**
     * The search* fields hold the pending autocomplete selection. They reach the query fields
     * below only when tv_submit is tapped.
     */
    var searchKeywords = ""
    var displayKeyword = ""
    var searchLocationName = ""
    var bedroomCount = 0
    var bathroomCount = 0
    var carpark = 0
    /**
     * Listing tab chosen by the buttons: 0 all, 1 new, 2 subsale, 3 auction. getNewProperty and
     * getSearchResults use it to decide which total slot gets filled.
     */
    private var selectedTab = 0

    /**
     * Budgets and build-up sizes are kept as strings taken from the BudgetData/BuildUpData value
     * lists, with "0" meaning the spinner sits on its first entry.
     */
    var minimumBudget = "0"
    var maximumBudget = "0"

    var minimumBuild = "0"
    var maximumBuild = "0"
    var tenure = ""

    /**
     * Query fields actually sent to the presenter. The submit branch assigns only some of them for
     * each searchType, so the rest keep earlier values until resetAll.
     */
    var cloudKeywords = ""
    var area = ""
    var location = ""
    var propertyName = ""
    var searchLocationId = ""
    var searchPropertyId = ""
    var searchLatitude = ""
    var searchLongitude = ""

    var locationId = ""
    var propertyId = ""
    var lat = ""
    var lng = ""
    var radius = 0
    var propertyType = ""
    /**
     * True when the selection names both a property and a location (see setSearchInformation), or
     * when the submit branch falls into its else case.
     */
    var orSearch = false

    var searchType: SearchType = SearchType.LOCATIONNAME
    /**
     * Results of the main search, kept until the new-property request returns, because
     * getNewProperty uses them to decide whether to open the results screen.
     */
    var searchResultList = ArrayList<PropertyListingViewModel>()
    var totalResults = 0

    override fun showError(error: String) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_buy_search
    }

    /**
     * Dispatches by comparing the clicked view against the synthetic view references; views not
     * listed here do nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            tv_type_value -> {
                mainSearchActivity!!.changeFragment(SearchByTypeFragment.newInstance(0,
                    0, 0
                ))
            }
            tv_property -> {
                // Tapping the property label resets to a location-name search, returns the options
                // spinner to its first entry, clears any shown keyword and reopens autocomplete.
                // afterViews also calls this path once.
                searchType = SearchType.LOCATIONNAME
                sp_search_options.setSelection(0)
                if(displayKeyword.isNotEmpty()) {
                    displayKeyword = ""
                    tv_property.text = ""
                }
                mainSearchActivity!!.clearAndOpenAutoComplete()
            }
            btn_all -> {
                // The tab buttons only record the index; no search starts until submit.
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
                // Counts are capped at 6 and shown as "n+", so 6 displays "6+".
                if(bedroomCount != 6) {
                    bedroomCount += 1
                    tv_bedrooms_count.text = "$bedroomCount+"
                }
            }
            iv_bedroom_minus -> {
                // At 0 the label stays "Any"; otherwise the count is pre-decremented, so 1 becomes
                // 0 and shows "Any", while 3 becomes 2 and shows "2+". The count never goes below
                // 0.
                if(bedroomCount == 0) tv_bedrooms_count.text = getString(R.string.text_any)
                else tv_bedrooms_count.text = if (--bedroomCount == 0) getString(R.string.text_any) else "$bedroomCount+"
            }
            iv_bathroom_add -> {
                if(bathroomCount != 6) {
                    bathroomCount += 1
                    tv_bathroom_count.text = "$bathroomCount+"
                }

            }
            iv_bathroom_minus -> {
                if(bathroomCount == 0) tv_bathroom_count.text = getString(R.string.text_any)
                else tv_bathroom_count.text = if (--bathroomCount == 0) getString(R.string.text_any) else "$bathroomCount+"

            }
            tv_advanced -> {
                // The layout is toggled first, and the arrow icon is then picked from the new
                // expanded state.
                expandable_layout.toggle()
                if (expandable_layout.isExpanded) {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_primary, 0, 0, 0)
                } else {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_primary, 0, 0, 0)
                }
            }

            iv_carpark_add -> {
                if(carpark != 6) {
                    carpark += 1
                    tv_carpark_count.text = "$carpark+"
                }
            }
            iv_carpark_minus -> {
                if(carpark == 0) tv_carpark_count.text = getString(R.string.text_any)
                else tv_carpark_count.text = if (--carpark == 0) getString(R.string.text_any) else "$carpark+"
            }
            tv_submit -> {
                // The free-text keyword box is read on every submit, even when it is empty.
                cloudKeywords = sv_keyword.text.toString()
                // Maps the pending selection onto query fields. For example, AREA sets only area,
                // so a propertyName left by an earlier LOCATIONNAME submit still goes out with the
                // query.
                when(searchType) {
                    SearchType.PROPERTYNAME -> {
                        propertyName = searchKeywords
                        propertyId = searchPropertyId
                        lat = searchLatitude
                        lng = searchLongitude
                    }
                    SearchType.AREA -> {
                        area = searchKeywords
                    }
                    SearchType.LOCATION -> {
                        orSearch = false
                        location = searchLocationName
                        locationId = searchLocationId
                        lat = searchLatitude
                        lng = searchLongitude
                    }
                    SearchType.LOCATIONNAME -> {
                        propertyName = searchLocationName
                        locationId = searchLocationId
                        lat = searchLatitude
                        lng = searchLongitude
                        orSearch = false
                    }
                    else -> {
                        // Any other search type is treated as a combined search: it copies every
                        // pending value and sets orSearch.
                        orSearch = true
                        propertyName = searchKeywords
                        propertyId = searchPropertyId
                        locationId = searchLocationId
                        lat = searchLatitude
                        lng = searchLongitude
                        location = searchLocationName
                    }
                }

                // Type and budget are stored so afterViews can restore them the next time the form
                // is built.
                mPreference.putString("buytypeprevioussearch",propertyType)
                mPreference.putString("buyminprevioussearch",minimumBudget)
                mPreference.putString("buymaxprevioussearch",maximumBudget)
                // The label text is the history entry, saved together with the resolved ids and
                // coordinates; an empty label adds nothing.
                val autoStoredWord = tv_property.text.toString()
                if(autoStoredWord.isNotEmpty())
                    AutoCompleteParser.addHistoryWord(autoStoredWord, propertyName, location, area, propertyId , locationId, lat, lng)
                // CloudQuery derives the query fragments for bedrooms, budget and build-up area,
                // and the raw values are passed alongside them.
                presenter.searchProperties(activity!!, orSearch, propertyName,
                    CloudQuery.getBedroom(bedroomCount),
                    bedroomCount, bathroomCount.toString(),carpark.toString(),
                    CloudQuery.getBudget(minimumBudget, maximumBudget), minimumBudget, maximumBudget, cloudKeywords,
                    tenure, propertyType, location,
                    area,CloudQuery.getBuidUpArea(minimumBuild, maximumBuild),
                    minimumBuild, maximumBuild,
                    selectedTab,
                    propertyId, locationId, lat, lng, radius)

                // A sticky post keeps the latest search available to subscribers that register
                // later. Unlike the presenter call, it carries the raw search* ids and
                // coordinates.
                EventBus.getDefault().postSticky(SearchEventBus(autoStoredWord,propertyName,
                    bedroomCount.toString(), bathroomCount.toString(), carpark.toString(),
                    minimumBudget, maximumBudget, "minyear", "maxyear",
                    minimumBuild, maximumBuild, propertyType, tenure, "date", cloudKeywords, location,
                    area, orSearch, searchPropertyId, searchLocationId , searchLatitude, searchLongitude))
            }
        }
    }


    /**
     * Stores the main results and total, then asks for new properties using the label text, or
     * propertyName when the label is empty. A leading "Nearby: " marker is removed first, so
     * "Nearby: Park Lane" is sent as "Park Lane".
     */
    override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>,
        totalResults: Int) {
        searchResultList = resultList
        this.totalResults = totalResults
        val display: String = if (tv_property.text.isNotEmpty()) tv_property.text.toString()
        else propertyName
        val searchTerm = if(display.contains("Nearby: ")) display.replace("Nearby: ","") else display
        presenter.getNewProperties(mainSearchActivity!!,
            searchTerm, "", area,
            propertyType, CloudUtils.getNewPropertyStringNum(minimumBudget),
            CloudUtils.getNewPropertyStringNum(maximumBudget),
            CloudUtils.getNewPropertyIntNum(bedroomCount),
            CloudUtils.getNewPropertyIntNum(bathroomCount),
            tenure, CloudUtils.getNewPropertyStringNum(minimumBuild),
            CloudUtils.getNewPropertyStringNum(maximumBuild),
            "0", "10", "", propertyId,
            locationId, lat, lng, "nearby", "0")
    }

    override fun getNewProperty(newPropertyList: ArrayList<PropertyListingViewModel>,
        newPropertyTotal: Int) {
        // The new-property list is written under two Paper keys. An empty list writes nothing, so
        // any earlier cached lists stay in place.
        if(newPropertyList.isNotEmpty()) {
            Paper.book().write("BuyResultsNew", newPropertyList)
            Paper.book().write("BuyResultsNew_SubSale", newPropertyList)
        }
        // The new tab (1) opens even when the main search found nothing, since it shows the
        // new-property results.
        if(searchResultList.isNotEmpty() || selectedTab == 1) {
            val intent = Intent(mainSearchActivity!!, BuySearchResultsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("BuyTab", selectedTab)
            // Only the slot for the chosen tab receives totalResults, and the new total is always
            // passed. For example, tab 2 with 40 results and 5 new gives PropTotal 0,
            // PropTotalSubSale 40, PropTotalNew 5 and PropTotalAuction 0.
            when(selectedTab) {
                0 -> {
                    setTotalValue(bundle, totalResults, 0, newPropertyTotal, 0)
                }
                1 -> {
                    setTotalValue(bundle, 0, 0, newPropertyTotal, 0)
                }
                2 -> {
                    setTotalValue(bundle, 0, totalResults, newPropertyTotal, 0)
                }
                3 -> {
                    setTotalValue(bundle, 0, 0, newPropertyTotal, totalResults)
                }
            }
            // The host activity is handed to the results screen through its static field before
            // that screen starts.
            BuySearchResultsActivity.mainSearchActivity = mainSearchActivity
            intent.putExtras(bundle)
            startActivity(intent)
        }
        else {
            DialogUtils.singleButtonDialog(mainSearchActivity!!, getString(R.string.app_name), "No Results Found", 0)
        }
    }

    /**
     * Same navigation as getNewProperty, but with every new total at 0 and no tab-1 exception, so
     * an empty list always leads to the dialog.
     */
    override fun getSearchResults() {
        if(searchResultList.isNotEmpty()) {
            val intent = Intent(mainSearchActivity!!, BuySearchResultsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("BuyTab", selectedTab)
            when(selectedTab) {
                0 -> {
                    setTotalValue(bundle, totalResults, 0, 0, 0)
                }
                1 -> {
                    setTotalValue(bundle, 0, 0, 0, 0)
                }
                2 -> {
                    setTotalValue(bundle, 0, totalResults, 0, 0)
                }
                3 -> {
                    setTotalValue(bundle, 0, 0, 0, totalResults)
                }
            }
            BuySearchResultsActivity.mainSearchActivity = mainSearchActivity
            intent.putExtras(bundle)
            startActivity(intent)
        }
        else {
            DialogUtils.singleButtonDialog(mainSearchActivity!!, getString(R.string.app_name), "No Results Found", 0)
        }
    }

    override fun savedSearch(status: Boolean) {
    }

    override fun instantiatePresenter(): BuySearchPresenter {
        return BuySearchPresenter(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Writes the four total keys the results screen reads, one for each tab.
     */
    private fun setTotalValue(bundle: Bundle, allTotal: Int, subSaleTotal: Int, newTotal: Int, auctionTotal: Int) {
        bundle.putInt("PropTotal", allTotal)
        bundle.putInt("PropTotalSubSale", subSaleTotal)
        bundle.putInt("PropTotalNew", newTotal)
        bundle.putInt("PropTotalAuction", auctionTotal)
    }

    /**
     * Stores the keyword, then shows it if the view already exists.
     */
    fun setDisplayTerm(display: String) {
        displayKeyword = display
        setDisplayTerm()
    }

    fun setDisplayTerm() {
        // The synthetic view is null when the fragment has no view, so the keyword is kept and
        // applied later. An empty keyword leaves the label unchanged.
        if(tv_property != null) {
            if(displayKeyword.isNotEmpty()) tv_property.text = displayKeyword
        }
    }

    /**
     * Records an autocomplete selection without searching. orSearch becomes true only when both
     * the property name and the location name are non-empty. A non-empty areaids then replaces
     * searchKeywords, after orSearch has already been decided from the property name.
     */
    fun setSearchInformation(display: String, searchT: SearchType, propertyName: String, locationName: String,
        areaids: String, propertyId: String, locationId: String, latitude: String,
        longitude: String) {
        displayKeyword = display
        searchType = searchT
        searchKeywords = propertyName
        searchLocationName = locationName
        searchPropertyId = propertyId
        searchLocationId = locationId
        searchLatitude = latitude
        searchLongitude = longitude
        orSearch = false
        if(searchKeywords.isNotEmpty() && searchLocationName.isNotEmpty()) orSearch = true
        if(propertyName.isNotEmpty() && locationName.isNotEmpty()) orSearch = true
        if(areaids.isNotEmpty()) {
            searchKeywords = areaids
        }
    }

    /**
     * Clears the search state and the form's views. It touches the views with no null checks, so
     * it needs the fragment's view to exist.
     */
    fun resetAll() {
        searchKeywords = ""
        displayKeyword = ""
        searchLocationName = ""
        bedroomCount = 0
        bathroomCount = 0
        carpark = 0

        minimumBudget = "0"
        maximumBudget = "0"

        minimumBuild = "0"
        maximumBuild = "0"
        tenure = ""

        cloudKeywords = ""
        area = ""
        location = ""
        propertyName = ""
        propertyId = ""
        locationId = ""
        lat = ""
        lng = ""
        radius = 0
        orSearch = false
        propertyType = ""
        selectedTab = 0

        searchType = SearchType.LOCATIONNAME

        tv_bedrooms_count.text = "Any"
        tv_bathroom_count.text = "Any"
        tv_carpark_count.text = "Any"
        tv_property.text = ""
        sp_min.setSelection(0)
        sp_max.setSelection(0)
        sp_min_build_up.setSelection(0)
        sp_max_build_up.setSelection(0)
        // Checking the button from code does not fire its click listener, which is why selectedTab
        // is reset directly above.
        btn_all.isChecked = true
        sp_tenure.setSelection(0)
        // propertyType was cleared above but ends as "Residential", matching the default set in
        // afterViews.
        propertyType = "Residential"
        tv_type_value.text = propertyType

        searchLatitude = ""
        searchLongitude = ""
        searchLocationId = ""
        searchPropertyId = ""
    }

    /**
     * Consumes the static buyResults once: it fills the label and keywords, then clears the value
     * so a later resume does not apply it again.
     */
    override fun onResume() {
        if(buyResults.isNotEmpty()) {
            tv_property.text = buyResults
            searchKeywords = buyResults
            buyResults = ""
        }
        super.onResume()
    }

    /**
     * Wires every click target to onClick, builds the spinners, runs the property-label reset
     * once, then applies the default type before restoring preferences.
     */
    override fun afterViews() {
        tv_property.setOnClickListener(this)
        tv_advanced.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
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
        setupSpinners()
        onClick(tv_property)

        propertyType = "Residential"
        tv_type_value.text = propertyType
        try {
            val typePrevious = mPreference.getString("buytypeprevioussearch")
            if(!typePrevious.isNullOrEmpty()) {
                // Both the label and propertyType are restored from the previous search.
                propertyType = typePrevious ?: propertyType
                tv_type_value.text = propertyType
            }

            val minBudgetPrevious = mPreference.getString("buyminprevioussearch")
            if(!minBudgetPrevious.isNullOrEmpty()){
                // Stored budgets are raw values, so they are looked up in the value list, whose
                // positions match the display list in the spinner. indexOf gives -1 when the
                // stored value is not in the current list.
                val indexMin: Int = BudgetData.getMinimumBuyBudget().indexOf(minBudgetPrevious)
                sp_min.setSelection(indexMin)
            }

            val maxBudgetPrevious = mPreference.getString("buymaxprevioussearch")
            if(!maxBudgetPrevious.isNullOrEmpty()){
                val indexMax = BudgetData.getMaximumBuyBudget().indexOf(maxBudgetPrevious)
                sp_max.setSelection(indexMax)
            }
        } catch (e: Exception) {
            Timber.d("Morgan ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /**
     * Each numeric spinner shows a display list but reads the value list at the same position, so
     * the two lists must stay aligned. Position 0 always maps to "0".
     */
    private fun setupSpinners() {
        val getMinimumBudget = BudgetData.getMinimumBuyBudget()
        sp_min.adapter = ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding,
            BudgetData.getMinimumBuyDisplayBudget())
        sp_min.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position == 0) minimumBudget = "0"
                else {
                    minimumBudget = getMinimumBudget[position]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        val getMaximumBudget = BudgetData.getMaximumBuyBudget()
        sp_max.adapter = ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding,
            BudgetData.getMaximumBuyDisplayBudget())
        sp_max.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position == 0) maximumBudget = "0"
                else {
                    maximumBudget = getMaximumBudget[position]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        val getMinimumBuildUp = BuildUpData.getMinimumBuildUpArea()
        sp_min_build_up.adapter = ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding,
            BuildUpData.getMinimumBuildUpDisplay())
        sp_min_build_up.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position == 0) minimumBuild = "0"
                else {
                    minimumBuild = getMinimumBuildUp[position]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        val getMaximumBuildUp = BuildUpData.getMaximumBuildUpArea()
        sp_max_build_up.adapter = ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding,
            BuildUpData.getMaximumBuildUpDisplay())
        sp_max_build_up.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position == 0) maximumBuild = "0"
                else {
                    maximumBuild = getMaximumBuildUp[position]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        // The tenure list comes from the Paper book; if there is no entry, the null result fails
        // the non-null cast.
        val tenures = Paper.book().read<Any>("tenuresFilters") as ArrayList<String>
        sp_tenure.adapter = ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding,
            tenures)
        sp_tenure.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // The first tenure entry means no tenure filter and is sent as an empty string.
                tenure = if(position == 0) ""
                else adapter!!.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        sp_search_options.adapter = ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_blue,
            resources.getStringArray(R.array.filter_options))
        sp_search_options.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // A Spinner also reports its initial selection, so changeScreen can run once with
                // the first position when the adapter is first laid out.
                mainSearchActivity!!.changeScreen(adapter!!.selectedItemPosition)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        // The save-search spinner has one fixed entry and no selection listener.
        val getFiltersArray  = arrayOf("My Dream Home")
        sp_save_search.adapter = ArrayAdapter(mainSearchActivity!!, android.R.layout.simple_spinner_dropdown_item, getFiltersArray)
    }

    fun setTypeValue(propertyT: String) {
        propertyType = propertyT
        setTypeValue()
    }

    /**
     * An empty type shows "Any". The null check lets setTypeValue be called before the view
     * exists.
     */
    fun setTypeValue() {
        if(tv_type_value != null) {
            if(propertyType.isNotEmpty()) tv_type_value.text = propertyType
            else tv_type_value.text = "Any"
        }
    }

    companion object {
        /**
         * Static hand-off for a search term, read and cleared in onResume.
         */
        var buyResults = ""
    }
}
