/*
 * Serves the fragment for each tab of a FragmentPagerAdapter by reading fragment properties from
 * the hosting activity instead of creating them. The integer type picks which activity class the
 * activity is cast to, and the position then picks one of that host's fragment fields. Positions
 * past the listed cases fall back to a default fragment for that host. The page count comes from
 * the mutable totalPages, so the caller sets how many tabs exist, not the type.
 */
package com.beltenor.buysellrent.view.adapters

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.aboutProperty.AboutPropertyActivity
import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity
import com.beltenor.buysellrent.ui.activities.details.saletransactions.SaleTransactionActivity
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.room.RoomSearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays.ShortTermResultsActivity

//
//Basic PagerAdapter used for tab management
//

class BasicViewPagerAdapter(
    val activity: Activity,
    val type: Int,
    var totalPages: Int,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {
    
    /**
     * The type must match the real class of activity, otherwise the unchecked as cast throws
     * ClassCastException on the first page request.
     */
    public override fun getItem(position: Int): Fragment {

        //We use type to denote the hosting activity
        return when (type) {
            // Positions 0 to 3 are the listing tabs, and any later position shows the map, so with
            // five pages position 4 gives searchResultsMapFragment.
            1 -> {
                val host = activity as BuySearchResultsActivity
                when (position) {
                    0 -> host.searchAllFragment
                    1 -> host.searchNewFragment
                    2 -> host.searchSubSaleFragment
                    3 -> host.searchAuctionFragment
                    else -> host.searchResultsMapFragment
                }
            }
            5 -> {
                val host = activity as RentSearchResultsActivity
                when (position) {
                    0 -> host.searchResultsFragment
                    else -> host.searchResultsMapFragment
                }
            }
            // Positions 1 and 4 or higher both return rentSearchFragment, so a fifth page would
            // show the same instance as the second.
            3 -> {
                val host = activity as MainSearchActivity
                when (position) {
                    0 -> host.buySearchFragment
                    1 -> host.rentSearchFragment
                    2 -> host.roomSearchFragment
                    3 -> host.shortSearchFragment
                    else -> host.rentSearchFragment
                }
            }
            // Positions past 2 fall back to the overview host.
            6 -> {
                val host = activity as NewPropertyDetailsActivity
                when (position) {
                    0 -> host.overViewFragment
                    1 -> host.facilitiesFragment
                    2 -> host.developerFragment
                    else -> host.overViewFragment
                }
            }
            // Position 1 and every later position both give facilitiesFragment.
            8 -> {
                val host = activity as AboutPropertyActivity
                when (position) {
                    0 -> host.featuresFragment
                    1 -> host.facilitiesFragment
                    else -> host.facilitiesFragment
                }
            }
            7 -> {
                val host = activity as DashboardActivity
                when (position) {
                    0 -> host.newBookmarkFragment
                    1 -> host.subSaleBookmarkFragment
                    else -> host.newBookmarkFragment
                }
            }
            // Any position other than 0 shows the map, so a two-page pager is position 0 results
            // and position 1 map.
            10 -> {
                val host = activity as RoomSearchResultsActivity
                if (position == 0) host.searchResultsFragment else host.searchResultsMapFragment
            }
            12 -> {
                val host = activity as RoomRentalDetailsActivity
                when (position) {
                    0 -> host.accommodationsFragment
                    1 -> host.facilitiesFragment
                    else -> host.facilitiesFragment
                }
            }
            11 -> {
                val host = activity as ShortTermResultsActivity
                if (position == 0) host.searchResultsFragment else host.searchResultsMapFragment
            }
            9 -> {
                val host = activity as SaleTransactionActivity
                when (position) {
                    0 -> host.saleFragment
                    1 -> host.rentfragment
                    else -> host.rentfragment
                }
            }

            else -> {
                // Any type not listed above, for example 2 or 4, is treated as a rent results
                // host, so the cast fails if the activity is of another class.
                val host = activity as RentSearchResultsActivity
                if (position == 0) host.searchResultsFragment else host.searchResultsMapFragment
            }

        }
    }

    /**
     * The count does not depend on type: if totalPages is larger than the cases a host handles,
     * the extra pages reuse that host's fallback fragment.
     */
    override fun getCount(): Int {
        return totalPages
    }
}
