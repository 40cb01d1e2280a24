/*
 * Opens property detail screens from search results with a shared-element image transition, and
 * drives paging state on the rent or buy results activity. Both detail paths put the image URL and
 * property id into the intent extras. Each successful fetch is written to the Paper cache under
 * that id before the screen starts. Only the resale path first reads that cache and skips the
 * network when a usable entry exists.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.all

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

import io.paperdb.Paper

class SearchAllResultsPresenter(searchResultsView: SearchAllResultsView) : BasePresenter<SearchAllResultsView>(searchResultsView) {

    fun loadPropertyDetails(activity: Activity, propertyViewModel: PropertyListingViewModel, imageView: ImageView, imageUrl: String) {
        val transitionName = ViewCompat.getTransitionName(imageView)
        // The image view must have a transition name; a null name makes the !! throw before any
        // screen opens.
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, transitionName!!)

        val detailsIntent = Intent(activity, PropertyDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PropImage",imageUrl)
        val propertyId = propertyViewModel.id
        bundle.putString("PropID",propertyId)
        detailsIntent.putExtras(bundle)

        // A missing entry, or one of another type, makes the cast throw; the catch lets the code
        // fall through to the network fetch.
        try {
            // Open the details screen right away when cached details are available
            val data: PropertyDetailsResponse = Paper.book().read<Any>(propertyId) as PropertyDetailsResponse
            // A cached entry counts as usable only when it has a non-empty property name;
            // otherwise the details are fetched again.
            if (data?.data != null && !data.data!!.property!!.name.isNullOrEmpty()) {
                activity.startActivity(detailsIntent, options.toBundle())
                // Zero animation ids turn off the default window animation, leaving only the
                // shared-element transition.
                activity.overridePendingTransition(0, 0)
                return
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        ApiProperty.getInstance().getPropertyDetails(activity,
                propertyId,
                AppConstants.MAX_MONTHS_SALES_TRANSACTIONS , object : ApiProperty.PropertyDetailsCallBack{
            override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                // Caching under the property id lets a later tap on the same listing open from the
                // cache instead of repeating this request.
                Paper.book().write(propertyId, propertyDetailsResponse)
                activity.startActivity(detailsIntent, options.toBundle())
                activity.overridePendingTransition(0, 0)
            }

            override fun onDetailsFailed(message: String) {

            }

        })
    }

    fun loadNewPropertyDetails(activity: Activity, propertyViewModel: PropertyListingViewModel, imageView: ImageView, imageUrl: String){
        val transitionName = ViewCompat.getTransitionName(imageView)
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, transitionName!!)
        val detailsIntent = Intent(activity, NewPropertyDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PropImage",imageUrl)
        val propertyID = propertyViewModel.id
        bundle.putString("PropID",propertyID)
        detailsIntent.putExtras(bundle)
        // This path has no cache check, and the id must parse as a Long or toLong throws.
        ApiNewProperty.getInstance().getNewPropertyDetails(activity, propertyID.toLong() ,
                object : ApiNewProperty.newPropertyDetailCallBack{
                    override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                        // Written under the same id key that loadPropertyDetails reads from the
                        // cache.
                        Paper.book().write(propertyID, newPropertyDetailResponse)
                        activity.startActivity(detailsIntent, options.toBundle())
                        activity.overridePendingTransition(0, 0)
                    }

                    override fun onNewPropertyDetailFailed(message: String) {

                    }

                })
    }
    /**
     * Any activity that is not a rent results screen is cast to the buy results screen, so a third
     * type throws ClassCastException.
     */
    fun checkIfLoading(activity: Activity): Boolean {
        return if (activity is RentSearchResultsActivity) {
            activity.isLoading
        } else (activity as BuySearchResultsActivity).isLoading
    }

    /**
     * The flag is set before search() runs, so checkIfLoading already reads true when the search
     * starts.
     */
    fun setLoading(activity: Activity){
        when (activity) {
            is RentSearchResultsActivity -> {
                activity.isLoading = true
                activity.search()
            }
            else -> {
                val buyActivity = activity as BuySearchResultsActivity
                buyActivity.isLoading = true
                buyActivity.search()
            }
        }
    }
    /**
     * Shows progress as "offset of total results", raising the total to the offset when the offset
     * is larger.
     */
    fun setTotalResult(textView: TextView, offset: Int, total: Int){
        var i = total
        // For example, offset 20 and total 15 give "20 of 20 results", while offset 10 and total
        // 57 give "10 of 57 results".
        if(total < offset){
            i =offset
        }
        textView.text = "$offset" +
                " of " +
                "$i" +
                " results"
    }
}
