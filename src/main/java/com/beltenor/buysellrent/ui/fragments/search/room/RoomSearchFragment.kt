package com.beltenor.buysellrent.ui.fragments.search.room

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.room.RoomSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyaccommodations.SearchByAccomFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbykeywords.SearchByKeyFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbypreferences.SearchByPrefsFragment
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.view.adapters.RoomOptionsAdapter
import com.beltenor.buysellrent.view.listeners.RoomOptionClickListener
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel
import com.beltenor.starcore.generator.BudgetData
import kotlinx.android.synthetic.main.fragment_room_rental_search.*
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Represents the Fragment class use to display the view associated with searching room properties
 */
class RoomSearchFragment : BaseFragmentMVP<RoomSearchPresenter>(), RoomSearchView,
    View.OnClickListener, RoomOptionClickListener, ExpandableLayout.OnExpansionUpdateListener {

    /**
     * Reference to the Main activity
     */
    lateinit var mainSearchActivity: MainSearchActivity

    /**
     * Stores the string of selected room options (the checked room types, comma separated)
     */
    var preferences: String = ""

    /**
     * Flag indicating if searching for a property
     */
    var search = true

    /**
     * Stores the locations ID or propertyName to search with
     */
    var searchKeywords = ""

    /**
     * Stores the string to show up in the display field
     */
    var displayKeyword = ""

    /**
     * Stores the locations name to search by
     */
    var searchLocationName = ""

    /**
     * Stores the string of preference values selected
     */
    var preference = ""

    /**
     * Stores the string of number of accommodations selected
     */
    var accommodation = ""

    /**
     * Stores the selected keyword to search by
     */
    var keyword = ""

    /**
     * Stores minimum price value to search with
     */
    private var minimumPrice: String = "0"

    /**
     * Stores maximum price value to search with
     */
    private var maximumPrice: String = "0"

    /**
     * Stores the type of search to perform
     */
    var searchType: SearchType = SearchType.LOCATIONNAME

    /**
     * Resets and sets all data previously entered by user back to default state
     */
    fun resetAll() {
        // Must be called only while the fragment's view exists, because each findViewById result
        // below is forced with !! and throws otherwise.
        search = true
        searchKeywords = ""
        displayKeyword = ""
        searchLocationName = ""
        // The label text is read back from RoomSearchUtils after clearing its saved list, so the
        // field shows whatever it reports for an empty selection.
        RoomSearchUtils.savePref(ArrayList())
        preference = RoomSearchUtils.getSelectedPreferences()
        RoomSearchUtils.saveAcco(ArrayList())
        accommodation = RoomSearchUtils.getSelectedAccommidationCount()
        keyword = getString(R.string.text_any)
        minimumPrice = "0"
        maximumPrice = "0"
        searchType = SearchType.LOCATIONNAME
        // Moving to index 0 also fires the spinner listener, which sets the price back to "0".
        view?.findViewById<Spinner>(R.id.sp_min)!!.setSelection(0)
        view?.findViewById<Spinner>(R.id.sp_max)!!.setSelection(0)
        view?.findViewById<TextView>(R.id.tv_pref_value)!!.text = preference
        view?.findViewById<TextView>(R.id.tv_accom_value)!!.text = accommodation
        view?.findViewById<TextView>(R.id.tv_key_value)!!.text = keyword
    }

    private fun initialize() {
        tv_property.setOnClickListener(this)
        tv_pref_value.setOnClickListener(this)
        tv_accom_value.setOnClickListener(this)
        tv_key_value.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_expand.setOnClickListener(this)
        expandable_layout.setOnExpansionUpdateListener(this)

    }

    /**
     * Updates the display term in the TextView with id [tv_property]
     */
    fun setDisplayTerm() {
        // The synthetic view reference is null before the layout exists. An empty keyword leaves
        // the current text in place instead of blanking it.
        if (tv_property != null && displayKeyword.isNotEmpty()) {
            tv_property.text = displayKeyword
        }
    }

    /**
     * Updates the value in [displayKeyword] with specified parameter and calls
     * [setDisplayTerm]
     * @param display String
     */
    fun setDisplayTerm(display: String) {
        displayKeyword = display
        setDisplayTerm()
    }

    /**
     * Updates values in [displayKeyword], [searchType], [searchKeywords], [searchLocationName]
     * with the specified parameters
     * @param display String
     * @param searchT SearchType
     * @param propertyName String
     * @param locationName String
     * @param areaids String
     */
    fun setSearchInformation(
        display: String,
        searchT: SearchType,
        propertyName: String,
        locationName: String,
        areaids: String
    ) {
        displayKeyword = display
        searchType = searchT
        searchKeywords = propertyName
        searchLocationName = locationName
        // A non-empty areaids replaces propertyName as the search keywords.
        if (areaids.isNotEmpty()) {
            searchKeywords = areaids
        }
    }

    private fun setupSpinners() {
        var minPriceValues = BudgetData.minimumRoomPrice
        // Shows the display list, but the selected index is looked up in minimumRoomPrice, so both
        // lists must line up index for index.
        sp_min.adapter = ArrayAdapter(
            mainSearchActivity, R.layout.item_spinner_basic_regular_padding,
            BudgetData.minimumRoomDisplayPrice
        )
        sp_min.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Index 0 always means no minimum ("0"), whatever the first entry of the value
                // list holds. Any other entry must be non-null, or the !! throws.
                if (position == 0) {
                    minimumPrice = "0"
                } else {
                    minimumPrice = minPriceValues.get(position)!!
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        var maxPriceValues = BudgetData.maximumRoomPrice
        sp_max.adapter = ArrayAdapter(
            mainSearchActivity, R.layout.item_spinner_basic_regular_padding,
            BudgetData.maximumRoomDisplayPrice
        )
        sp_max.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same rule as the minimum spinner: index 0 means no maximum ("0").
                if (position == 0) {
                    maximumPrice = "0"
                } else {
                    maximumPrice = maxPriceValues.get(position)!!
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // A trailing comma is stripped from the preferences label only.
        tv_pref_value.text = RoomSearchUtils.getSelectedPreferences().removeSuffix(",")
        tv_accom_value.text = RoomSearchUtils.getSelectedAccommidationCount()
        // Room types are requested here. Group options are requested only when the expandable
        // layout opens fully.
        presenter.getRoomTypes(activity!!)
    }


    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance and outlives any single
         * fragment.
         */
        var roomResults = ""
    }

    override fun instantiatePresenter(): RoomSearchPresenter {
        return RoomSearchPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_rental_search
    }

    override fun afterViews() {
        // Throws ClassCastException unless the host is a MainSearchActivity. It must be set before
        // setupSpinners, which builds its adapters with it.
        mainSearchActivity = activity as MainSearchActivity
        initialize()
        setupSpinners()
    }

    override fun onClick(v: View?) {
        when {
            // Views are matched by identity against the synthetic references.
            v === tv_property -> {
                searchType = SearchType.LOCATIONNAME
                // Tapping the field starts a fresh location search, so any earlier display term is
                // cleared first.
                if (displayKeyword.isNotEmpty()) {
                    displayKeyword = ""
                    tv_property.text = ""
                }
                mainSearchActivity.clearAndOpenAutoComplete()
            }
            v === tv_pref_value -> mainSearchActivity.changeFragment(SearchByPrefsFragment())
            v === tv_accom_value -> mainSearchActivity.changeFragment(SearchByAccomFragment())
            v === tv_key_value -> mainSearchActivity.changeFragment(SearchByKeyFragment())
            v === tv_submit -> {
                val intent = Intent(
                    mainSearchActivity,
                    RoomSearchResultsActivity::class.java
                )
                // The display term is sent, not searchKeywords. Accommodation comes from
                // RoomSearchUtils rather than the accommodation field.
                intent.putExtra(RoomSearchUtils.ROOM_PROP_NAME, displayKeyword)
                intent.putExtra(RoomSearchUtils.ROOM_MAX_PRICE, maximumPrice)
                intent.putExtra(RoomSearchUtils.ROOM_MIN_PRICE, minimumPrice)
                intent.putExtra(RoomSearchUtils.ROOM_ACCOMMODATION, RoomSearchUtils.getAccommodationQuery())
                intent.putExtra(RoomSearchUtils.ROOM_TYPE, preferences)
                intent.putExtra(RoomSearchUtils.ROOM_PREFERENCES, RoomSearchUtils.getPreferenceQuery())
                startActivity(intent)
            }

            v === tv_expand -> expandable_layout.toggle()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on resume so the reference follows the currently attached activity.
        mainSearchActivity = activity as MainSearchActivity
    }

    override fun getRoomTypes(roomTypes: ArrayList<RoomOptionsViewModel>) {
        // Options are laid out three per row.
        rv_room_type.layoutManager = GridLayoutManager(activity, 3)
        rv_room_type.adapter = RoomOptionsAdapter(roomTypes, this)

    }

    override fun getTellUs(tellUs: ArrayList<RoomOptionsViewModel>) {
        rv_group_type.layoutManager = GridLayoutManager(activity, 3)
        rv_group_type.adapter = RoomOptionsAdapter(tellUs, this)
    }

    override fun onOptionClicked(selectedOption: RoomOptionsViewModel, button: CompoundButton) {
        // Group options share this listener; only the room types' checked titles are kept.
        val roomTypes = (rv_room_type.adapter as RoomOptionsAdapter).roomOptions
        if (roomTypes.contains(selectedOption)) preferences = roomTypes.filter { it.mIsChecked }.joinToString(",") { it.mTitle }
    }

    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        // Load the group options once the layout is fully expanded
        if (state == 3)
            presenter.getAboutUs()
    }


}
