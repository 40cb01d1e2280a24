/*
 * Runs the map screen's property searches, opens property details, reads the map's centre and
 * radius, and shows or hides the bottom sheet. Searches go through ApiCommon, as a rent search on
 * RentSearchResultsActivity and as a buy search elsewhere, and each success hands the parsed list
 * and total hit count to the view. Property details are cached in Paper under the property id, so
 * a later open skips the network call when the cached entry has a non-empty property name.
 * searchOnMap collapses the sheet, computes the map centre and radius for the view, then hides the
 * search-by-location label.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.MapUtils
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.search.AWSSearchResponse

import io.paperdb.Paper

class SearchResultsMapPresenter(searchResultsMapView: SearchResultsMapView) :
    BasePresenter<SearchResultsMapView>(searchResultsMapView) {

    fun loadPropertyDetails(
        activity: Activity,
        propertyViewModel: PropertyListingViewModel,
        imageView: ImageView,
        imageUrl: String
    ) {

        // The !! throws if the image view has no transition name, so callers must set one first;
        // it becomes the shared-element key for the details screen.
        val imageTransitionName = ViewCompat.getTransitionName(imageView)!!

        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            imageView,
            imageTransitionName
        )

        val intent = Intent(activity, PropertyDetailsActivity::class.java)
        val bundle = Bundle()
        // The details screen reads the image URL and property id from the extras "PropImage" and
        // "PropID".
        bundle.putString("PropImage", imageUrl)

        val propID: String = propertyViewModel.id
        bundle.putString("PropID", propID)
        intent.putExtras(bundle)

        // Open the details screen right away when a usable cached response exists
        try {
            // A missing entry or one of another type makes this cast throw, and the catch falls
            // through to the network fetch below.
            val response: PropertyDetailsResponse =
                Paper.book().read<Any?>(propID) as PropertyDetailsResponse
            if (response.data != null && response.data!!.property != null
                && response.data!!.property!!.name != null
                && response.data!!.property!!.name!!.isNotEmpty()
            ) {


                // Passing zero resources turns off the default activity animation, leaving only
                // the scene transition from options.
                activity.startActivity(intent, options.toBundle())
                activity.overridePendingTransition(0, 0)

                return
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

        // On a cache miss the response is stored under the property id before the screen opens, so
        // the next open of the same property takes the cached branch; a failure only shows a toast
        // and does not navigate.
        ApiProperty.getInstance().getPropertyDetails(
            activity,
            propID,
            AppConstants.MAX_MONTHS_SALES_TRANSACTIONS,
            object : ApiProperty.PropertyDetailsCallBack {
                override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                    Paper.book().write(propID, propertyDetailsResponse)

                    activity.startActivity(intent, options.toBundle())
                    activity.overridePendingTransition(0, 0)

                }

                override fun onDetailsFailed(message: String) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            })


    }

    fun searchProperties(
        activity: Activity,
        orSearch: Boolean,
        searchTerm: String,
        bedroom: String,
        bedroomCount: Int,
        bathroom: String,
        carpark: String,
        budget: String,
        minBudget: String,
        maxBudget: String,
        searchKeyword: String,
        tenure: String,
        propertyType: String,
        locations: String,
        areaIds: String,
        propertySize: String,
        minimumBuild: String,
        maximumBuild: String,
        startIndex: Int,
        section: Int,
        sortType: Int,
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int
    ) {
        // The rent screen's map searches rentals, as its list does.
        if (activity is RentSearchResultsActivity) {
            // Rent searches pass an empty string where the buy call takes searchKeyword, take no
            // section, and skip the buy-data reset; startIndex > 0 marks a later page.
            ApiCommon.getInstance()!!.getRentPropertySearch(activity, orSearch, searchTerm.trim(), bedroom, bedroomCount, bathroom, carpark,
                budget, minBudget, maxBudget, "", tenure, propertyType, locations, areaIds, propertySize, minimumBuild, maximumBuild,
                startIndex, sortType, propertyId, locationId, latitude, longitude, radius, object : ApiCommon.SearchCallBack {
                    override fun onSuccess(baseObject: AWSSearchResponse) {
                        view.getSearchResults(CloudUtils.setRentData(baseObject, startIndex > 0), CloudUtils.getTotalHits(baseObject))
                    }
                })
            return
        }
        // Only the first page resets the section's buy data; for a later page, say startIndex 20,
        // the old data stays and setBuyData receives true.
        if (startIndex == 0) {
            CloudUtils.resetAllBuyData(section)
        }
        // The argument order differs from the rent call: minimumBuild and maximumBuild come before
        // locations here.
        ApiCommon.getInstance()!!.getBuyPropertySearch(
            activity,
            orSearch,
            searchTerm.trim(),
            bedroom,
            bedroomCount,
            bathroom,
            carpark,
            budget,
            minBudget,
            maxBudget,
            searchKeyword,
            tenure,
            propertyType,
            minimumBuild,
            maximumBuild,
            locations,
            areaIds,
            propertySize,
            startIndex,
            section,
            sortType,
            propertyId,
            locationId,
            latitude,
            longitude,
            radius,
            object : ApiCommon.SearchCallBack {
                override fun onSuccess(baseObject: AWSSearchResponse) {

                    val totalHits = CloudUtils.getTotalHits(baseObject)
                    view.getSearchResults(
                        CloudUtils.setBuyData(
                            baseObject,
                            startIndex > 0,
                            section
                        ), totalHits
                    )


                }
            })
    }

    /**
     * Halves the far-right corner's x and the near-left corner's y in map-view pixels, then
     * converts that point back to a LatLng; with corners at x 1080 and y 1600 the centre is (540,
     * 800).
     */
    fun getMapCenter(activity: Activity, mMap: GoogleMap) {

        val mapProjection = mMap.projection
        val visibleRegion = mapProjection.visibleRegion

        val center = mMap.projection.toScreenLocation(visibleRegion.farRight)
        val leftCenter = mMap.projection.toScreenLocation(visibleRegion.nearLeft)
        val xCenter = center.x / 2
        val yCenter = leftCenter.y / 2

        val centerOfAllMaps = Point(xCenter, yCenter)
        val latLng: LatLng = mMap.projection.fromScreenLocation(centerOfAllMaps)

        getCoordinateName(activity, latLng, mMap)
    }

    /**
     * Sends empty display and place names, the coordinates as strings and the map radius from
     * MapUtils truncated to an Int.
     */
    fun getCoordinateName(activity: Activity, latLng: LatLng, mMap: GoogleMap) {

        view.setLocationArea(
            "",
            "",
            "",
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            MapUtils.getRadiusFromMap(mMap).toInt()
        )
    }


    fun hideBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        BottomSheetBehavior.from(bottomSheet).apply {
            // Hideable is set before requesting the hidden state so the behavior accepts
            // STATE_HIDDEN.
            this.isHideable = true
            this.state = BottomSheetBehavior.STATE_HIDDEN
            // The sheet becomes GONE here; collapseBottomSheet and expandBottomSheet show it again.
            bottomSheet.visibility = View.GONE
        }
    }

    fun expandBottomSheet(activity: Activity) {

        val bottomSheet: BottomSheetBehavior<View> = BottomSheetBehavior.from(
            activity.findViewById(R.id.bottom_sheet)
        )

        activity.findViewById<View>(R.id.bottom_sheet).visibility = View.VISIBLE
        // The view is made visible before expanding because hideBottomSheet leaves it GONE.
        bottomSheet.isHideable = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapseBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        BottomSheetBehavior.from(bottomSheet).apply {
            bottomSheet.visibility = View.VISIBLE
            this.isHideable = true
            this.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Returns true when the sheet is collapsed or hidden, and false when it is in any other state
     * or the sheet view is not found.
     */
    fun bottomSheetIsHidden(activity: Activity): Boolean {
        val from = activity.findViewById<View>(R.id.bottom_sheet)?.let {
            BottomSheetBehavior.from(it)
        }

        return from?.let {
            it.state == BottomSheetBehavior.STATE_COLLAPSED || it.state == BottomSheetBehavior.STATE_HIDDEN
        } ?: false
    }

    fun searchOnMap(activity: Activity, mMap: GoogleMap) {
        collapseBottomSheet(activity)
        getMapCenter(activity, mMap)
        activity.findViewById<TextView>(R.id.tv_search_by_location).visibility =
            View.GONE
    }
}
