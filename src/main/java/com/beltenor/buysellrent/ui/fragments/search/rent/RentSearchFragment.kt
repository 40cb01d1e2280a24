/*
 * Collects rental search filters from the fragment's views into fields, and on submit turns them
 * into a query that is saved, broadcast and run through the presenter. afterViews wires the click
 * and spinner listeners, then restores the last property type and budget from preferences. From
 * then on the spinner listeners and the counter buttons in onClick keep the fields in step with
 * the screen. Autocomplete picks arrive through setSearchInformation and setDisplayTerm, and
 * searchType decides which of those stored names and ids the submit branch sends.
 * mainSearchActivity must be set before afterViews runs, since adapters and navigation dereference
 * it with !!, and results come back to getSearchResults.
 */
package com.beltenor.buysellrent.ui.fragments.search.rent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter.RentSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype.SearchByTypeFragment
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.widgets.SearchSpinner
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.generator.BudgetData
import com.beltenor.starcore.generator.BuildUpData
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.parser.CloudQuery
import com.beltenor.starcore.utils.DialogUtils
import io.paperdb.Paper
import net.cachapa.expandablelayout.ExpandableLayout
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class RentSearchFragment : BaseFragmentMVP<RentSearchPresenter>(), RentSearchView, View.OnClickListener {
    var mainSearchActivity: MainSearchActivity? = null
    /**
     * resetAll sets this field back to true, but the submit branch of onClick declares its own
     * local search, so this field is not what gets sent.
     */
    var search = true
    /**
     * Holds the picked property name, or the area ids when setSearchInformation received non-empty
     * areaids; onResume can also overwrite it with RentSearchActivity.rentResults.
     */
    var searchKeywords = ""
    var displayKeyword = ""
    var searchLocationName = ""
    /**
     * The three counters stay within 0..6. Zero is shown as the text_any string and any other
     * value n as "n+", meaning at least n.
     */
    private var bedroomCount = 0
    private var bathroomCount = 0
    private var carpark = 0
    private var tenure = ""
    var propertyType = ""
    /**
     * Budget and build-up bounds are kept as strings taken from the BudgetData and BuildUpData
     * value lists. Choosing the first spinner position stores "0", which is also the initial
     * value.
     */
    private var minimumBudget = "0"
    private var maximumBudget = "0"
    private var minimumBuild = "0"
    private var maximumBuild = "0"

    /**
     * The search* fields hold the last autocomplete pick. The submit branch copies them into
     * locationId, propertyId, lat and lng according to searchType.
     */
    var searchLocationId = ""
    var searchPropertyId = ""
    var searchLatitude = ""
    var searchLongitude = ""
    /**
     * These are the ids and coordinates actually sent on submit. The AREA branch does not assign
     * them, so an area search carries whatever the previous submit or resetAll left here.
     */
    var locationId=""
    var propertyId=""
    var lat=""
    var lng=""
    /**
     * Within this class radius is only set back to 0 by resetAll, and it is passed unchanged to
     * searchProperties.
     */
    var radius=0
    var searchType = SearchType.LOCATIONNAME
    override fun showError(@StringRes resId: Int) {
        // The qualified super call picks the RentSearchView implementation of showError.
        super<RentSearchView>.showError(resId)
    }

    /**
     * Every registered view shares this listener; the clicked view is matched by comparing it with
     * each view looked up by id, and the first match decides the action.
     */
    override fun onClick(v: View?) {
        if (v == view!!.findViewById<TextView>(R.id.tv_type_value)) {
            mainSearchActivity!!.changeFragment(SearchByTypeFragment.newInstance(0, 0, 0))
        } else if (v == view!!.findViewById<TextView>(R.id.tv_property)) {
            searchType = SearchType.LOCATIONNAME
            // Searching by property always restarts as a location-name search. If the options
            // spinner actually changes position, its listener from afterViews forwards the new
            // position to changeScreen.
            requireView().findViewById<SearchSpinner>(R.id.sp_search_options).setSelection(0)
            if (displayKeyword.isNotEmpty()) {
                displayKeyword = ""
                requireView().findViewById<TextView>(R.id.tv_property).text = ""
            }
            mainSearchActivity!!.clearAndOpenAutoComplete()
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_bedroom_add)) {
            // Add stops at 6, so pressing it at 6 leaves the count at 6 and the label at "6+".
            if (bedroomCount != 6) {
                ++bedroomCount
                requireView().findViewById<TextView>(R.id.tv_bedrooms_count).text = "$bedroomCount+"
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_bedroom_minus)) {
            if (bedroomCount == 0) {
                requireView().findViewById<TextView>(R.id.tv_bedrooms_count).text = getString(R.string.text_any)
            } else {
                // The pre-decrement both updates the count and picks the label: from 2 the count
                // becomes 1 and shows "1+", from 1 it becomes 0 and shows the any text. At 0 the
                // branch above only rewrites the label.
                requireView().findViewById<TextView>(R.id.tv_bedrooms_count).text = if (--bedroomCount == 0) getString(R.string.text_any) else "$bedroomCount+"
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_bathroom_add)) {
            if (bathroomCount != 6) {
                ++bathroomCount
                requireView().findViewById<TextView>(R.id.tv_bathroom_count).text = "$bathroomCount+"
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_bathroom_minus)) {
            if (bathroomCount == 0) {
                requireView().findViewById<TextView>(R.id.tv_bathroom_count).text = getString(R.string.text_any)
            } else {
                requireView().findViewById<TextView>(R.id.tv_bathroom_count).text = if (--bathroomCount == 0) getString(R.string.text_any) else "$bathroomCount+"
            }
        } else if (v == requireView().findViewById<TextView>(R.id.tv_advanced)) {
            var imageDrawable : Int
            requireView().findViewById<ExpandableLayout>(R.id.expandable_layout).toggle()
            // The arrow icon is chosen from the state isExpanded reports right after toggle: up
            // when open, down when closed.
            if (requireView().findViewById<ExpandableLayout>(R.id.expandable_layout).isExpanded)
            {
                imageDrawable = R.drawable.ic_up_primary
                requireView().findViewById<TextView>(R.id.tv_advanced).setCompoundDrawablesWithIntrinsicBounds(imageDrawable,0,0,0)
            }else{
                imageDrawable = R.drawable.ic_down_primary
                requireView().findViewById<TextView>(R.id.tv_advanced).setCompoundDrawablesWithIntrinsicBounds(imageDrawable,0,0,0)
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_carpark_add)) {
            if (carpark != 6) {
                ++carpark
                requireView().findViewById<TextView>(R.id.tv_carpark_count).text = "$carpark+"
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_carpark_minus)) {
            if (carpark == 0) {
                requireView().findViewById<TextView>(R.id.tv_carpark_count).text = getString(R.string.text_any)
            } else {
                requireView().findViewById<TextView>(R.id.tv_carpark_count).text = if (--carpark == 0) getString(R.string.text_any) else "$carpark+"
            }
        } else if (v == requireView().findViewById<TextView>(R.id.tv_submit)) {
            var propertyName = ""
            var location = ""
            var areaids = ""
            // This local shadows the field of the same name. Only this local goes into
            // SearchEventBus and searchProperties.
            var search = true
            // searchType decides which stored values fill the query. For example, after a LOCATION
            // pick with name N, location becomes N, propertyName stays empty and search becomes
            // false.
            when (searchType) {
                SearchType.LOCATIONNAME -> {
                    propertyName = searchLocationName
                    locationId = searchLocationId
                    lat=searchLatitude
                    lng=searchLongitude
                    search = false
                }
                SearchType.LOCATION -> {
                    location=searchLocationName
                    locationId=searchLocationId
                    lat=searchLatitude
                    lng=searchLongitude
                    search = false
                }
                SearchType.PROPERTYNAME -> {
                    propertyName = searchKeywords
                    propertyId=searchPropertyId
                    lat=searchLatitude
                    lng=searchLongitude
                    search = false
                }
                // An area search sends only the area ids, which setSearchInformation placed in
                // searchKeywords.
                SearchType.AREA -> {
                    areaids = searchKeywords
                    search = false
                }
                else -> {
                    propertyName = searchKeywords
                    location = searchLocationName
                    locationId = searchLocationId
                    propertyId=searchPropertyId
                    lat=searchLatitude
                    lng=searchLongitude
                    search = true
                }
            }

            // Only the property type and the two budget bounds are remembered, under keys that
            // afterViews reads back. Counts, tenure and build-up are not saved.
            mPreference.putString("renttypeprevioussearch",propertyType)
            mPreference.putString("rentminprevioussearch",minimumBudget)
            mPreference.putString("rentmaxprevioussearch",maximumBudget)


            // The visible label text goes into autocomplete history only when it is non-empty,
            // along with the resolved names, ids and coordinates.
            var displayingValue = requireView().findViewById<TextView>(R.id.tv_property).text.toString()
            if (displayingValue.isNotEmpty()) {
                AutoCompleteParser.addHistoryWord(displayingValue,propertyName,location,areaids,propertyId,locationId,lat,lng)
            }
            Timber.d("Executed","location:$location"+"key:$propertyName")
            // A sticky post keeps this event for subscribers that register later. The literal
            // strings "minyear", "maxyear" and "date" take the slots that follow the budget
            // values.
            EventBus.getDefault().postSticky(SearchEventBus(displayingValue,propertyName,bedroomCount.toString(),
                bathroomCount.toString(),carpark.toString(),minimumBudget,maximumBudget,
                "minyear","maxyear", minimumBuild,maximumBuild,propertyType,tenure,"date",
                requireView().findViewById<EditText>(R.id.sv_keyword).text.toString(),
                location,areaids,search,propertyId,locationId,lat,lng))



            // The presenter gets both the CloudQuery-formatted bedroom, budget and build-up values
            // and the raw values they came from. Its result returns through getSearchResults.
            presenter.searchProperties(
                mainSearchActivity!!,
                search,
                propertyName,
                CloudQuery.getBedroom(bedroomCount),
                bedroomCount,
                bathroomCount.toString(),
                carpark.toString(),
                CloudQuery.getBudget(
                    minimumBudget,
                    maximumBudget
                ),
                minimumBudget,
                maximumBudget,
                "",
                tenure,
                propertyType,
                location,
                areaids,
                CloudQuery.getBuidUpArea(
                    minimumBuild,
                    maximumBuild
                ),
                minimumBuild,
                maximumBuild,
                propertyId,
                locationId,
                lat,
                lng,
                radius
            )

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rent_search
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * A non-empty list opens the rent results screen with the total under "PropTotal". An empty
     * list only shows a "No Results Found" dialog.
     */
    override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalResults: Int) {
        if (!resultList.isEmpty()) {
            val i = Intent(mainSearchActivity!!, RentSearchResultsActivity::class.java)
            val bundle4 = Bundle()
            bundle4.putInt("PropTotal", totalResults)
            i.putExtras(bundle4)
            // The host activity is handed over through a static field on RentSearchResultsActivity
            // before that screen starts.
            RentSearchResultsActivity.mainSearchActivity = mainSearchActivity
            startActivity(i)
        } else {
            DialogUtils.singleButtonDialog(
                mainSearchActivity!!,
                getString(R.string.app_name),
                "No Results Found",
                0
            )
        }
    }

    override fun instantiatePresenter(): RentSearchPresenter {
        return RentSearchPresenter(this)
    }

    /**
     * Returns every filter to its default and resets the matching views, leaving Residential as
     * the property type.
     */
    fun resetAll() {
        search = true
        searchKeywords = ""
        displayKeyword = ""
        searchLocationName = ""
        bedroomCount = 0
        bathroomCount = 0
        carpark = 0
        tenure = ""
        // This empty value is replaced by "Residential" further down, before the method returns.
        propertyType = ""

        propertyId=""
        locationId=""
        lat=""
        lng=""
        radius=0

        minimumBudget = "0"
        maximumBudget = "0"
        minimumBuild = "0"
        maximumBuild = "0"
        searchType = SearchType.LOCATIONNAME

        requireView().findViewById<TextView>(R.id.tv_bedrooms_count).text = "Any"
        requireView().findViewById<TextView>(R.id.tv_bathroom_count).text = "Any"
        requireView().findViewById<TextView>(R.id.tv_carpark_count).text = "Any"
        requireView().findViewById<TextView>(R.id.tv_property).text = ""
        // Resetting the spinners to position 0 also fires their listeners when the position
        // changes. Those listeners write "0" or "" back into the fields, which matches the values
        // set above.
        requireView().findViewById<Spinner>(R.id.sp_min).setSelection(0)
        requireView().findViewById<Spinner>(R.id.sp_max).setSelection(0)
        requireView().findViewById<Spinner>(R.id.sp_min_build_up).setSelection(0)
        requireView().findViewById<Spinner>(R.id.sp_max_build_up).setSelection(0)
        requireView().findViewById<Spinner>(R.id.sp_tenure).setSelection(0)

        propertyType = "Residential"
        requireView().findViewById<TextView>(R.id.tv_type_value).text = propertyType
        // The stored autocomplete pick is cleared last, so the next submit carries no ids or
        // coordinates from it.
        searchLongitude = ""
        searchLatitude = ""
        searchPropertyId = ""
        searchLocationId = ""
    }

    /**
     * Order matters here: the listeners and spinner adapters must exist before the simulated click
     * and the preference restore, which select spinner positions and update views.
     */
    override fun afterViews() {
        initialize()
        setupSpinners()
        requireView().findViewById<SearchSpinner>(R.id.sp_search_options).adapter =
            ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_blue, resources.getStringArray(R.array.filter_options))
        requireView().findViewById<SearchSpinner>(R.id.sp_search_options).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    mainSearchActivity!!.changeScreen(adapterView!!.selectedItemPosition)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        // Running the property click path resets the search type and options spinner and opens
        // autocomplete as soon as the screen is ready.
        onClick(requireView().findViewById<TextView>(R.id.tv_property))
        propertyType = "Residential"
        requireView().findViewById<TextView>(R.id.tv_type_value).text = propertyType

        // The saved preferences override the Residential default. Any exception is printed and
        // skips the remaining restore steps.
        try {
            val typePreviousSearch= mPreference.getString("renttypeprevioussearch")
            if (!typePreviousSearch.isNullOrEmpty()) {
                // Both the label and propertyType are restored from the previous search.
                propertyType = typePreviousSearch ?: propertyType
                requireView().findViewById<TextView>(R.id.tv_type_value).text = propertyType
            }

            val minBudgetPreviousSearch= mPreference.getString("rentminprevioussearch")
            if (!minBudgetPreviousSearch.isNullOrEmpty()) {
                // indexOf searches the value list, but the spinner adapter shows the display list.
                // This only works because both lists are aligned by position, the same alignment
                // the sp_min listener relies on.
                val minValue =  BudgetData.minimumRentBudget.indexOf(minBudgetPreviousSearch)
                requireView().findViewById<Spinner>(R.id.sp_min).setSelection(minValue)
            }
            val maxBudgetPreviousSearch= mPreference.getString("rentmaxprevioussearch")
            if (!maxBudgetPreviousSearch.isNullOrEmpty()) {
                val maxValue =  BudgetData.maximumRentBudget.indexOf(maxBudgetPreviousSearch)
                requireView().findViewById<Spinner>(R.id.sp_max).setSelection(maxValue)
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    private fun initialize() {
        requireView().findViewById<TextView>(R.id.tv_property).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_bedroom_add).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_bedroom_minus).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_bathroom_add).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_bathroom_minus).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_advanced).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_carpark_add).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_carpark_minus).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_type_value).setOnClickListener(this)
    }

    /**
     * Stores the type and refreshes its label; the overload below shows "Any" when the type is
     * empty.
     */
    fun setTypeValue(propertyT: String) {
        propertyType = propertyT
        setTypeValue()
    }

    fun setTypeValue() {
        if (requireView().findViewById<TextView>(R.id.tv_type_value) != null) {
            if (propertyType.isNotEmpty()) requireView().findViewById<TextView>(R.id.tv_type_value).text = propertyType else requireView().findViewById<TextView>(R.id.tv_type_value).text = "Any"
        }
    }

    override fun onResume() {
        // A result left in RentSearchActivity.rentResults is used once: it is copied to the label
        // and to searchKeywords, then cleared so it is not applied again on the next resume.
        if (RentSearchActivity.rentResults.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_property).text = RentSearchActivity.rentResults
            searchKeywords = RentSearchActivity.rentResults
            RentSearchActivity.rentResults=""
        }

        super.onResume()
    }

    /**
     * Each spinner shows a display list, and its listener maps the chosen position to the value
     * list at the same index. Position 0 always means no bound.
     */
    private fun setupSpinners() {
        val minBudgetValues = BudgetData.minimumRentBudget
        requireView().findViewById<Spinner>(R.id.sp_min).adapter =
            ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding, BudgetData.minimumRentDisplayBudget)
        requireView().findViewById<Spinner>(R.id.sp_min).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    // For example, picking position 3 stores minBudgetValues[3], while position 0
                    // stores "0" whatever the value list holds there.
                    minimumBudget = if (i == 0) {
                        "0"
                    } else {
                        minBudgetValues[i]
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        //maximum
        val maxBudgetValues = BudgetData.maximumRentBudget
        requireView().findViewById<Spinner>(R.id.sp_max).adapter =
            ArrayAdapter(mainSearchActivity, R.layout.item_spinner_basic_regular_padding, BudgetData.maximumRentDisplayBudget)
        requireView().findViewById<Spinner>(R.id.sp_max).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    maximumBudget = if (i == 0) {
                        "0"
                    } else {
                        maxBudgetValues[i]
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        //minimum
        val minBuiltUpValues = BuildUpData.minimumBuildUpArea
        requireView().findViewById<Spinner>(R.id.sp_min_build_up).adapter =
            ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding, BuildUpData.minimumBuildUpDisplay)
        requireView().findViewById<Spinner>(R.id.sp_min_build_up).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    minimumBuild = if (i == 0) {
                        "0"
                    } else {
                        minBuiltUpValues[i]
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        //maximum
        val maxBuiltUpValues = BuildUpData.getMaximumBuildUpArea()
        requireView().findViewById<Spinner>(R.id.sp_max_build_up).adapter =
            ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding, BuildUpData.maximumBuildUpDisplay)
        requireView().findViewById<Spinner>(R.id.sp_max_build_up).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    maximumBuild = if (i == 0) {
                        "0"
                    } else {
                        maxBuiltUpValues[i]
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        //Tenure
        val tenureList = Paper.book().read<Any>("tenuresFilters") as ArrayList<String>
        requireView().findViewById<Spinner>(R.id.sp_tenure).adapter =
            ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding, tenureList)
        requireView().findViewById<Spinner>(R.id.sp_tenure).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    // The first tenure entry means any tenure and is stored as an empty string.
                    // Other entries are stored as their displayed text.
                    tenure = if (i == 0) "" else adapterView!!.getItemAtPosition(i).toString()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        // The save-search spinner has one fixed entry and no selection listener, so it has no
        // effect on the query.
        val saveSearch = arrayOf("Rent Office")
        requireView().findViewById<Spinner>(R.id.sp_save_search).adapter =
            ArrayAdapter(mainSearchActivity!!, R.layout.item_spinner_basic_regular_padding, saveSearch)
    }

    fun setDisplayTerm(display: String) {
        displayKeyword = display
        setDisplayTerm()
    }

    fun setDisplayTerm() {
        if (requireView().findViewById<TextView>(R.id.tv_property) != null) {
            // An empty term leaves the current label unchanged rather than clearing it.
            if (displayKeyword.isNotEmpty()) requireView().findViewById<TextView>(R.id.tv_property).text = displayKeyword
        }
    }

    /**
     * Called with an autocomplete pick. It only stores the values; the submit branch of onClick
     * decides which of them are sent.
     */
    fun setSearchInformation(
        display: String,
        searchT: SearchType,
        propertyName: String,
        locationName: String,
        areaids: String,
        propertyId:String,
        locationId:String,
        lat:String,
        lng:String
    ) {
        displayKeyword = display
        searchType = searchT
        searchKeywords = propertyName
        searchLocationName = locationName

        searchPropertyId=propertyId
        searchLocationId=locationId
        searchLatitude=lat
        searchLongitude=lng

        // Non-empty area ids replace the property name in searchKeywords, because the AREA branch
        // reads its ids from there.
        if (areaids.isNotEmpty()) {
            searchKeywords = areaids
        }
    }

    /**
     * String errors from the presenter are dropped without being shown.
     */
    override fun showError(error: String) {
    }

    companion object {
        var rentResults: String = ""
    }
}
