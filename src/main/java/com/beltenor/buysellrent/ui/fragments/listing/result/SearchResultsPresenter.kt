/*
 * Opens a property detail screen for a tapped search result, using a shared-element transition on
 * the result's image, and tracks the paging state of the search activity that hosts it. Both load
 * methods build the transition options and an intent that carries the image URL and listing id.
 * They start the screen only once a detail response is held in the Paper cache, either one already
 * cached or one just fetched and written there. A failed fetch shows a toast and does not
 * navigate. The loading helpers cast the activity to the rent or buy search results activity, so
 * they need one of those as the host.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.details.rentpropertydetail.RentPropertyDetailsActivty
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse

import io.paperdb.Paper

class SearchResultsPresenter(searchResultsView: SearchResultsView) :
    BasePresenter<SearchResultsView>(searchResultsView) {


    fun loadPropertyDetails(
        activity: Activity,
        propertyViewModel: PropertyListingViewModel,
        imageView: ImageView,
        imageUrl: String,
        section: Int
    ) {
        // The !! throws a NullPointerException if the image view has no transition name set.
        val transitionName = ViewCompat.getTransitionName(imageView)!!

        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                imageView,
                transitionName
            )
        var intent = Intent()
        // Section 5 opens the rent details screen; any other section value opens the sale details
        // screen.
        if (section == 5) {
            intent = Intent(activity, RentPropertyDetailsActivty::class.java)
        } else {
            intent = Intent(activity, PropertyDetailsActivity::class.java)
        }
        val bundle = Bundle()
        bundle.putString("PropImage", imageUrl)
        // The listing id is used both as the "PropID" extra and as the Paper key that the response
        // is cached under.
        val key = propertyViewModel.id
        bundle.putString("PropID", key)
        intent.putExtras(bundle)

        // Open the details screen directly when a cached response with a name exists
        try {
            // If the key is absent, Paper returns null and this cast throws; the !! on property
            // also throws when property is null. The catch below swallows both, so the code falls
            // through to the network fetch.
            val cachedDetails = Paper.book().read<Any>(key) as PropertyDetailsResponse
            if (cachedDetails != null && cachedDetails.data != null &&
                !cachedDetails.data!!.property!!.name.isNullOrEmpty()
            ) {
                activity.startActivity(intent, options.toBundle())
                // Passing 0, 0 suppresses the default window animation, leaving only the
                // shared-element transition.
                activity.overridePendingTransition(0, 0)
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached on a cache miss, a failed cache read or a cached entry with an empty
        // name. The response is cached before navigating, so a later tap on the same listing can
        // skip this request.
        ApiProperty.getInstance().getPropertyDetails(
            activity, key, AppConstants.MAX_MONTHS_SALES_TRANSACTIONS,
            object : ApiProperty.PropertyDetailsCallBack {
                override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                    Paper.book().write(key, propertyDetailsResponse)
                    activity.startActivity(intent, options.toBundle())
                    activity.overridePendingTransition(0, 0)
                }

                override fun onDetailsFailed(message: String) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            })

    }


    fun loadNewPropertyDetails(
        activity: Activity,
        propertyViewModel: PropertyListingViewModel,
        imageView: ImageView,
        imageUrl: String
    ) {
        val transitionName = ViewCompat.getTransitionName(imageView)!!

        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                imageView,
                transitionName
            )
        val intent = Intent(activity, NewPropertyDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PropImage", imageUrl)
        val key = propertyViewModel.id
        bundle.putString("PropID", key)
        intent.putExtras(bundle)

        // There is no cache check on this path, so every tap fetches. key.toLong() throws
        // NumberFormatException before any request is made if the id is not numeric.
        ApiNewProperty.getInstance().getNewPropertyDetails(
            activity, key.toLong(), object : ApiNewProperty.newPropertyDetailCallBack {
                override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                    Paper.book().write(key, newPropertyDetailResponse)
                    activity.startActivity(intent, options.toBundle())
                    activity.overridePendingTransition(0, 0)
                }

                override fun onNewPropertyDetailFailed(message: String) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            })

    }

    /**
     * Any host other than the rent or buy search activity makes this cast throw
     * ClassCastException.
     */
    fun checkIfLoading(activity: Activity): Boolean {
        if (activity is RentSearchResultsActivity) {
            return activity.isLoading
        } else {
            return (activity as BuySearchResultsActivity).isLoading
        }

    }

    /**
     * The flag is set before search() runs, so checkIfLoading reports true from this point on.
     */
    fun setLoading(activity: Activity) {
        if (activity is RentSearchResultsActivity) {
            activity.isLoading = true
            activity.search()
        } else {
            (activity as BuySearchResultsActivity).isLoading = true
            // The preceding cast smart-casts activity to BuySearchResultsActivity, which is what
            // makes search() resolvable here.
            activity.search()
        }

    }
}
