/*
 * Collects short-stay search criteria (location, dates, price range, guests, unit type,
 * accommodation, keywords and furnishing) and leaves navigation to the hosting MainSearchActivity.
 * afterViews casts the host, registers this fragment as the click listener for every tappable view
 * and fills the three spinners. onClick then does one of four things: it swaps in a filter
 * fragment through the host, changes the guest counter, toggles the advanced section, or starts
 * the results screen. The price spinner listeners write the chosen price strings into private
 * fields. resetAll puts the fields and widgets back to their defaults, so the views must already
 * exist when it is called.
 */
package com.beltenor.buysellrent.ui.fragments.search.shortstays

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays.ShortTermResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyaccommodations.SearchByAccomFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbydate.CalendarFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbykeywords.SearchByKeyFragment
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyunittype.UnitTypeFragment
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.starcore.generator.BudgetData

import kotlinx.android.synthetic.main.fragment_short_stays_search.*

class ShortTermStaysFragment : BaseFragmentMVP<ShortTermStaysSearchPresenter>(),
        ShortTermStaysSearchView, View.OnClickListener {

    // Lateinit: afterViews sets it and onResume sets it again, and any read before afterViews
    // throws.
    lateinit var mainSearchActivity: MainSearchActivity

    var search: Boolean = true
    var searchKeywords = ""
    var displayKeyword = ""
    var searchLocationName = ""
    var dates = ""
    var accommodation = ""
    var keyword = ""
    // "0" means no bound on this side of the range; the value is stored as the string taken from
    // BudgetData.
    private var minimumPrice = "0"
    private var maximumPrice = "0"
    var guests: Int = 0

    var searchType = SearchType.LOCATIONNAME

    override fun getLayoutId(): Int {

        return R.layout.fragment_short_stays_search
    }

    override fun instantiatePresenter(): ShortTermStaysSearchPresenter {
        return ShortTermStaysSearchPresenter(this)
    }

    override fun afterViews() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainSearchActivity = activity as MainSearchActivity
        initialize()
        // Runs after the host is assigned because the spinner adapters use it as their context.
        setupSpinners()
    }

    fun resetAll() {
        search = true
        searchKeywords = ""
        displayKeyword = ""
        searchLocationName = ""
        // Unlike their empty initial values, accommodation and keyword are reset to display
        // strings.
        accommodation = getString(R.string.text_select)
        keyword = getString(R.string.text_any)
        guests = 0
        searchType = SearchType.LOCATIONNAME

        tv_date_value.text = getString(R.string.select_date)
        // The first entry of both price spinners is the one their listeners map to a price of "0".
        sp_min.setSelection(0)
        sp_max.setSelection(0)
        tv_guests_count.text = "Any"
        tv_unit_value.text = getString(R.string.text_select)
        sp_furnishing.setSelection(0)
    }

    private fun initialize() {
        tv_property.setOnClickListener(this)
        tv_date_value.setOnClickListener(this)
        iv_guest_add.setOnClickListener(this)
        iv_guest_minus.setOnClickListener(this)
        tv_unit_value.setOnClickListener(this)
        tv_advanced.setOnClickListener(this)
        tv_accom_value.setOnClickListener(this)
        tv_key_value.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    private fun setupSpinners() {

        // The raw and display lists are read by the same spinner position, so they must line up
        // index by index.
        val minPriceValues = BudgetData.getMinimumRoomPrice()
        sp_min.adapter = ArrayAdapter(mainSearchActivity,
                R.layout.item_spinner_basic_regular_padding, BudgetData.getMinimumRoomDisplayPrice())
        sp_min.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The first entry stands for no minimum price
                if (position == 0) {
                    minimumPrice = "0"
                    return
                }

                // Position 3, for example, stores the fourth raw value, which sits under the
                // fourth displayed label.
                minimumPrice = minPriceValues[position]

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val maxPriceValues = BudgetData.getMaximumRoomPrice()
        sp_max.adapter = ArrayAdapter(mainSearchActivity,
                R.layout.item_spinner_basic_regular_padding, BudgetData.getMaximumRoomDisplayPrice())
        sp_max.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The first entry stands for no maximum price
                if (position == 0) {
                    maximumPrice = "0"
                    return
                }

                maximumPrice = maxPriceValues[position]

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        val furnishingList = resources.getStringArray(R.array.furnishing)
        sp_furnishing.adapter = ArrayAdapter(mainSearchActivity,
                R.layout.item_spinner_basic_regular_padding, furnishingList)

    }

    override fun onClick(v: View?) {

        when {
            // Views are matched by identity against the synthetic view references.
            v === tv_property -> {

                searchType = SearchType.LOCATIONNAME

                // A keyword shown in the property field is cleared, so picking a location replaces
                // an earlier keyword search.
                if (displayKeyword.isNotEmpty()) {
                    tv_property.text = ""
                    displayKeyword = ""
                }

                mainSearchActivity.clearAndOpenAutoComplete()
            }
            v === tv_date_value -> mainSearchActivity.changeFragment(CalendarFragment())
            // Starting from 5, one tap gives 6 and the label "6+"; a further tap returns early and
            // the count stays at 6.
            v === iv_guest_add -> {
                // Guest count is capped at 6
                if (guests == 6) {
                    return
                }
                guests++
                tv_guests_count.text = "$guests+"

            }
            v === iv_guest_minus -> {

                // At zero the count cannot go lower, so only the label is refreshed.
                if (guests == 0) {
                    tv_guests_count.text = getString(R.string.text_any)
                    return
                }

                // Going from 1 to 0 shows the "any" text instead of "0+".
                guests--
                tv_guests_count.text = if (guests == 0) getString(R.string.text_any) else "$guests+"
            }
            v === tv_unit_value -> mainSearchActivity.changeFragment(UnitTypeFragment())
            v === tv_advanced -> {

                expandable_layout.toggle()
                // isExpanded is read after toggle, so the arrow shows the new state: up when the
                // section is open, down when it is closed.
                if (expandable_layout.isExpanded) {
                    tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_primary, 0, 0, 0)
                    return
                }

                tv_advanced.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_primary, 0, 0, 0)

            }
            v === tv_accom_value -> mainSearchActivity.changeFragment(SearchByAccomFragment())
            v === tv_key_value -> mainSearchActivity.changeFragment(SearchByKeyFragment())
            // The intent carries no extras; the criteria stay in this fragment's fields.
            v === tv_submit -> startActivity(Intent(mainSearchActivity, ShortTermResultsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Points the host reference at whichever activity hosts the fragment now.
        mainSearchActivity = activity as MainSearchActivity

    }
}
