/*
 * Connects the search-results screens to ApiNewProperty: it fetches new-property listings and
 * details, wraps listing entries in PropertyListingViewModel, stores results with Paper and either
 * hands them to the view or opens the details screen. The loading flag lives on the host activity.
 * That activity must be a RentSearchResultsActivity or a BuySearchResultsActivity, because any
 * other type reaches a cast that throws ClassCastException.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.newproperty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.models.newproperties.NewPropertyResponse
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

import io.paperdb.Paper

import java.util.ArrayList

class NewPropertyResultPresenter(newPropertyResultView: NewPropertyResultView) : BasePresenter<NewPropertyResultView>(newPropertyResultView) {

    fun loadNewPropertyDetails(activity: Activity, propertyViewModel: PropertyListingViewModel, imageView: ImageView, imageUrl: String) {
        // The `!!` throws NullPointerException if the image view has no transition name, so one
        // must be set before this is called.
        val imageTransitionName = ViewCompat.getTransitionName(imageView)!!
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, imageTransitionName)

        val intent = Intent(activity, NewPropertyDetailsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("PropImage", imageUrl)
        // This id is later passed to parseLong, so an id that is not numeric throws
        // NumberFormatException before any request is made.
        val id = propertyViewModel.id
        bundle.putString("PropID", id)
        intent.putExtras(bundle)
        // Cache the details under the property id before opening the details screen
        ApiNewProperty.getInstance().getNewPropertyDetails(activity, java.lang.Long.parseLong(id), object : ApiNewProperty.newPropertyDetailCallBack {
            // overridePendingTransition(0, 0) turns off the default window animation, so only the
            // shared image transition plays.
            override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                Paper.book().write(id, newPropertyDetailResponse)
                activity.startActivity(intent, options.toBundle())
                activity.overridePendingTransition(0, 0)
            }

            // On failure nothing is stored and the details screen is not opened; the user only
            // sees a short toast.
            override fun onNewPropertyDetailFailed(message: String) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The flag is set before search() runs, so checkIfLoading returns true while the search is in
     * progress.
     */
    fun setLoading(activity: Activity) {
        if (activity is RentSearchResultsActivity) {
            activity.isLoading = true
            activity.search()
        } else {
            (activity as BuySearchResultsActivity).isLoading = true
            activity.search()
        }
    }

    /**
     * For a rent activity this only sets the flag and starts no request. For a buy activity,
     * itemCount is passed as text, for example 20 becomes "20".
     */
    fun setNewPropertyLoading(activity: Activity, itemCount: Int) {
        if (activity is RentSearchResultsActivity) {
            activity.isLoading = true
        } else {
            (activity as BuySearchResultsActivity).isLoading = true
            activity.searchNewProperty(false, itemCount.toString())
        }
    }

    /**
     * limit is converted with toInt, so a non-numeric limit throws NumberFormatException. The
     * success path always casts the activity to BuySearchResultsActivity.
     */
    fun getNewProperties(activity: Activity, locations: String, propertyName: String, areaIds: String, type: String, priceFrom: String, priceTo: String, bedroom: String,
                         bathroom: String, tenure: String, buildUpFrom: String, buildUpTo: String, offset: String, limit: String, loan: String, propertyId: String, locationId: String, lat: String,
                         lng: String, searchType: String, radius: String) {
        ApiNewProperty.getInstance().getNewProperties(false, activity, locations, propertyName, areaIds, type, priceFrom, priceTo, bedroom, bathroom, tenure, buildUpFrom, buildUpTo, offset, limit.toInt(), loan, propertyId, locationId, lat, lng, searchType, radius, object : ApiNewProperty.newPropertyCallBack {
            override fun onNewPropertySuccess(newPropertyResponse: NewPropertyResponse) {
                // Wraps each response entry in a view model, keeping the order of the response.
                val builder = ArrayList<PropertyListingViewModel>()
                for (data in newPropertyResponse.data) {
                    builder.add(PropertyListingViewModel(data))
                }
                (activity as BuySearchResultsActivity).totalNew = newPropertyResponse.total_count
                // The total count is kept both on the activity and in Paper under
                // "newpropertytotal".
                Paper.book().write("newpropertytotal", newPropertyResponse.total_count)
                view.getNewProperty(builder)

            }

            override fun onNewPropertyFailed(message: String) {
                (view as NewPropertyResultFragment).isLoading = false
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * Reads the flag from whichever of the two activity types is hosting the screen.
     */
    fun checkIfLoading(activity: Activity): Boolean {
        return if (activity is RentSearchResultsActivity) {
            activity.isLoading
        } else {
            (activity as BuySearchResultsActivity).isLoading
        }
    }
}
