/*
 * Turns search responses into PropertyListingViewModel lists and caches them in Paper under one
 * key per buy section and one rent key. When paging is on, the new page is appended to the cached
 * list and written back; otherwise the page replaces the cache. Either way the caller gets only
 * the newly parsed page. The reset methods write empty lists, so a later paged call has a list to
 * append to. A few helpers turn zero values into empty strings for display.
 */
package com.beltenor.buysellrent.utils

import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.models.PropertyListing
import com.beltenor.starcore.models.search.AWSSearchResponse
import com.beltenor.starcore.parser.CloudResultsBuyParser
import com.beltenor.starcore.parser.CloudResultsRentParser
import io.paperdb.Paper
import timber.log.Timber

class CloudUtils {
    companion object {
        fun resetAllBuyData() {
            Paper.book().write("BuyResultsAll", arrayListOf<PropertyListingViewModel>())
            Paper.book().write("BuyResultsNew", arrayListOf<PropertyListingViewModel>())
            Paper.book().write("BuyResultsSubsale", arrayListOf<PropertyListingViewModel>())
            Paper.book().write("BuyResultsAuction", arrayListOf<PropertyListingViewModel>())
        }

        /**
         * Section 0 clears All and New, 1 clears New, 2 clears Subsale and New, 3 clears Auction;
         * any other value clears nothing.
         */
        fun resetAllBuyData(section: Int) {
            when (section) {
                0 -> {
                    Paper.book().write("BuyResultsAll", arrayListOf<PropertyListingViewModel>())
                    Paper.book().write("BuyResultsNew", arrayListOf<PropertyListingViewModel>())
                }
                1 -> {
                    Paper.book().write("BuyResultsNew", arrayListOf<PropertyListingViewModel>())
                }
                2 -> {
                    Paper.book().write("BuyResultsSubsale", arrayListOf<PropertyListingViewModel>())
                    Paper.book().write("BuyResultsNew", arrayListOf<PropertyListingViewModel>())
                }
                3 -> {
                    Paper.book().write("BuyResultsAuction", arrayListOf<PropertyListingViewModel>())
                }
            }
        }

        fun resetAllRentData() {
            Paper.book().write("RentResultsAll", arrayListOf<PropertyListingViewModel>())
        }

        /**
         * Section 0 keeps every parsed listing and 2 keeps every parsed listing as subsale with no
         * filter, while 3 keeps only those with isAuction. Section 1 or an unknown section
         * collects and caches nothing and returns an empty list.
         */
        fun setBuyData(
            awsResults: AWSSearchResponse,
            hasPaging: Boolean,
            section: Int
        ): ArrayList<PropertyListingViewModel> {
            var mListings: ArrayList<PropertyListingViewModel> = arrayListOf()
            val mNewListings: ArrayList<PropertyListingViewModel> = arrayListOf()
            val mSubsaleListings: ArrayList<PropertyListingViewModel> = arrayListOf()
            val mAuctionListings: ArrayList<PropertyListingViewModel> = arrayListOf()
            val awsFoundBuyResults: ArrayList<PropertyListing>? =
                CloudResultsBuyParser.parseBuyResults(awsResults)

            // A null parse result leaves every list empty. Without paging, that empty list then
            // overwrites the section's cache.
            awsFoundBuyResults?.let { aws ->
                if (section == 0) {
                    aws.forEach {
                        Timber.tag("Devon Parse").d("Devon Parse %s", it.listingType)
                        val mProp = PropertyListingViewModel(it)
                        mListings.add(mProp)

                    }
                }
                if (section == 2) {
                    aws.forEach {
                        val mProp = PropertyListingViewModel(it)
                        mSubsaleListings.add(mProp)
                    }
                }
                if (section == 3) {
                    aws.forEach {
                        if(it.isAuction) {
                            val mProp = PropertyListingViewModel(it)
                            mAuctionListings.add(mProp)
                        }
                    }
                }
            }

            // Example: 20 cached listings plus a page of 10 leaves 30 cached while 10 are
            // returned. If the key was never written the read is null and the page is not cached
            // at all.
            if (hasPaging) {
                if (section == 0) {
                    val mResults =
                        Paper.book().read<ArrayList<PropertyListingViewModel>>("BuyResultsAll")

                    mResults?.let { prop ->
                        prop.addAll(mListings)

                        Paper.book().write("BuyResultsAll", prop)
                    }
                }
                if (section == 2) {
                    val mResults =
                        Paper.book().read<ArrayList<PropertyListingViewModel>>("BuyResultsSubsale")

                    mResults?.let { prop ->
                        prop.addAll(mSubsaleListings)

                        Paper.book().write("BuyResultsSubsale", prop)
                    }
                }
                if (section == 3) {
                    val mResults =
                        Paper.book().read<ArrayList<PropertyListingViewModel>>("BuyResultsAuction")

                    mResults?.let { prop ->
                        prop.addAll(mAuctionListings)

                        Paper.book().write("BuyResultsAuction", prop)
                    }
                }
            } else {
                if (section == 0) {
                    Paper.book().write("BuyResultsAll", mListings)
                }
                if (section == 2) {
                    Paper.book().write("BuyResultsSubsale", mSubsaleListings)
                }
                if (section == 3) {
                    Paper.book().write("BuyResultsAuction", mAuctionListings)
                }
            }

            // Any section other than all (0) and subsale (2) gets the auction listings
            return if (section == 0) {
                mListings
            } else {
                if (section == 2) {
                    mSubsaleListings
                } else {
                    mAuctionListings
                }
            }
        }

        /**
         * Rent has one section, so every parsed listing is kept. The paging and caching rules
         * match setBuyData under the RentResultsAll key.
         */
        fun setRentData(
            awsResults: AWSSearchResponse,
            hasPaging: Boolean
        ): ArrayList<PropertyListingViewModel> {
            var mListings: ArrayList<PropertyListingViewModel> = arrayListOf()
            val awsFoundBuyResults: ArrayList<PropertyListing>? =
                CloudResultsRentParser.parseRentResults(awsResults)

            awsFoundBuyResults?.let { aws ->
                aws.forEach {
                    val mProp = PropertyListingViewModel(it)
                    mListings.add(mProp)
                }
            }

            if (hasPaging) {
                val mResults =
                    Paper.book().read<ArrayList<PropertyListingViewModel>>("RentResultsAll")

                mResults?.let { prop ->
                    prop.addAll(mListings)

                    Paper.book().write("RentResultsAll", prop)
                }
            } else {
                Paper.book().write("RentResultsAll", mListings)
            }

            return mListings
        }

        /**
         * Gives 0 when the response has no hits object.
         */
        fun getTotalHits(awsResults: AWSSearchResponse): Int {
            return awsResults.hits?.found ?: 0
        }

        /**
         * Only the exact string "0" becomes empty; "0.00" or " 0" passes through unchanged.
         */
        fun getNewPropertyStringNum(price: String): String {
            return if (price == "0") {
                ""
            } else {
                price
            }
        }

        /**
         * Zero maps to an empty string; for example 3 gives "3" and 0 gives "".
         */
        fun getNewPropertyIntNum(countableItem: Int): String {
            return if (countableItem == 0) {
                ""
            } else {
                countableItem.toString()
            }
        }
    }
}
