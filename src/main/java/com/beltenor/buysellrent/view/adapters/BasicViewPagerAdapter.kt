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
     * The type argument picks the host activity, and that activity owns the fragments returned
     * here. If the host is not the expected class, the cast throws ClassCastException.
     */
    public override fun getItem(position: Int): Fragment {

        //We use type to denote the hosting activity
        return when (type) {
            // Positions 0 to 3 are the list tabs. Every higher position gets the map fragment.
            1 -> {
                val fragment = activity as BuySearchResultsActivity
                when (position) {
                    0 -> fragment.searchAllFragment
                    1 -> fragment.searchNewFragment
                    2 -> fragment.searchSubSaleFragment
                    3 -> fragment.searchAuctionFragment
                    else -> fragment.searchResultsMapFragment
                }
            }
            5 -> {
                val fragment = activity as RentSearchResultsActivity
                when (position) {
                    0 -> fragment.searchResultsFragment
                    else -> fragment.searchResultsMapFragment
                }
            }
            // Positions 0 to 3 each get their own search form. Any other position returns the rent
            // search fragment again.
            3 -> {
                val fragment = activity as MainSearchActivity
                when (position) {
                    0 -> fragment.buySearchFragment
                    1 -> fragment.rentSearchFragment
                    2 -> fragment.roomSearchFragment
                    3 -> fragment.shortSearchFragment
                    else -> fragment.rentSearchFragment
                }
            }
            // Positions past 2 fall back to the overview fragment.
            6 -> {
                val fragment = activity as NewPropertyDetailsActivity
                when (position) {
                    0 -> fragment.overViewFragment
                    1 -> fragment.facilitiesFragment
                    2 -> fragment.developerFragment
                    else -> fragment.overViewFragment
                }
            }
            8 -> {
                val fragment = activity as AboutPropertyActivity
                when (position) {
                    0 -> fragment.featuresFragment
                    1 -> fragment.facilitiesFragment
                    else -> fragment.facilitiesFragment
                }
            }
            7 -> {
                val fragment = activity as DashboardActivity
                when (position) {
                    0 -> fragment.newBookmarkFragment
                    1 -> fragment.subSaleBookmarkFragment
                    else -> fragment.newBookmarkFragment
                }
            }
            // Position 0 is the result list. Every other position is the map.
            10 -> {
                val fragment = activity as RoomSearchResultsActivity
                if (position == 0) fragment.searchResultsFragment else fragment.searchResultsMapFragment
            }
            12 -> {
                val fragment = activity as RoomRentalDetailsActivity
                when (position) {
                    0 -> fragment.accommodationsFragment
                    1 -> fragment.facilitiesFragment
                    else -> fragment.facilitiesFragment
                }
            }
            11 -> {
                val fragment = activity as ShortTermResultsActivity
                if (position == 0) fragment.searchResultsFragment else fragment.searchResultsMapFragment
            }
            9 -> {
                val fragment = activity as SaleTransactionActivity
                when (position) {
                    0 -> fragment.saleFragment
                    1 -> fragment.rentfragment
                    else -> fragment.rentfragment
                }
            }

            else -> {
                val fragment = activity as RentSearchResultsActivity
                if (position == 0) fragment.searchResultsFragment else fragment.searchResultsMapFragment
            }

        }
    }

    /**
     * The page count comes only from totalPages, not from the branches above. Extra positions get
     * each branch's fallback fragment. Changing totalPages needs notifyDataSetChanged for the
     * pager to notice.
     */
    override fun getCount(): Int {
        return totalPages
    }
}
