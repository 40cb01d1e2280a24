/*
 * Drives the room search map screen. It opens room details with a shared-image transition, reusing
 * details cached in Paper or fetching and caching them first. It runs paged room and buy-property
 * searches and gives room pages to the view. It turns the map's visible centre into an area name
 * for the view, and it shows, expands, collapses or hides the activity's bottom sheet. Results
 * arrive later through callbacks on API singletons, which then call the view. searchRooms needs
 * the activity to be a RoomSearchResultsActivity.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map.room

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.room.RoomSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.calls.ApiRoomSearchResult
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.calls.ApiSearchFilters
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.roomrental.searchresult.RoomSearchResultResponse
import com.beltenor.starcore.models.search.AWSSearchResponse

import io.paperdb.Paper

import java.util.ArrayList

/**
 * Holds no state beyond what BasePresenter keeps, and every method takes the activity it works on
 * as an argument.
 */
class RoomSearchResultsMapPresenter(roomSearchResultsMapView: RoomSearchResultsMapView) :
    BasePresenter<RoomSearchResultsMapView>(roomSearchResultsMapView) {

    /**
     * Opens RoomRentalDetailsActivity for a listing and animates imageView into the details
     * screen.
     */
    fun loadPropertyDetails(
        activity: Activity,
        propertyViewModel: RoomListingViewModel,
        imageView: ImageView,
        imageUrl: String
    ) {
        //Move to details activity
        val imageTransitionName = ViewCompat.getTransitionName(imageView)
        // The shared-element transition uses the image's transition name, so the image view must
        // have one set before this is called.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            imageView,
            imageTransitionName!!
        )
        val detailsIntent = Intent(activity, RoomRentalDetailsActivity::class.java)
        // The details screen receives the image URL and the listing id as strings under
        // "PropImage" and "PropID".
        val b = Bundle()
        b.putString("PropImage", imageUrl)
        // propID is both the intent extra and the Paper key the details are cached under.
        val propID = propertyViewModel.mId.toString()
        b.putString("PropID", propID)
        detailsIntent.putExtras(b)

        //check if initial details have been stored. If they exist, open details directly, else fetch them first
        try {
            // A missing entry, a null data or property, or a failed cast all throw and land in the
            // catch, so they fall through to the network fetch below. Only a cached entry with a
            // non-empty property name opens the screen straight away.
            val propertyDetails =
                Paper.book().read<Any?>(propID) as PropertyDetailsResponse?
            if (propertyDetails!!.data != null && !propertyDetails.data!!
                    .property!!.name.isNullOrEmpty()
            ) {
                activity.startActivity(detailsIntent, options.toBundle())
                // Passing 0 for both animations turns off the default window transition, so only
                // the scene transition plays.
                activity.overridePendingTransition(0, 0)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when no usable cache exists. The result is written to Paper before the
        // screen opens, so a second tap on the same listing skips this request.
        ApiProperty.getInstance().getPropertyDetails(
            activity, propID, AppConstants.MAX_MONTHS_SALES_TRANSACTIONS,
            object : ApiProperty.PropertyDetailsCallBack {
                override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                    Paper.book().write(propID, propertyDetailsResponse)
                    activity.startActivity(detailsIntent, options.toBundle())
                    activity.overridePendingTransition(0, 0)
                }

                // On failure nothing is opened and no message is shown.
                override fun onDetailsFailed(message: String) {}
            })
    }

    /**
     * Buy-property search; the API call receives every argument, with searchTerm trimmed first.
     */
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
        minBuild: String,
        maxBuild: String,
        startIndex: Int,
        section: Int,
        sortType: Int,
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int
    ) {
        // A startIndex of 0 marks a new search rather than a further page, so the stored buy data
        // for this section is reset before the request runs.
        if (startIndex == 0) {
            CloudUtils.resetAllBuyData(section)
        }
        ApiCommon.getInstance()!!.getBuyPropertySearch(activity, orSearch, searchTerm.trim(),
            bedroom, bedroomCount, bathroom, carpark, budget, minBudget, maxBudget, searchKeyword, tenure,
            propertyType, locations, areaIds, propertySize, minBuild,
            maxBuild, startIndex, section, sortType, propertyId, locationId, latitude,
            longitude, radius,
            object : ApiCommon.SearchCallBack {
                override fun onSuccess(baseObject: AWSSearchResponse) {
                    // The response goes only to CloudUtils.getTotalHits, and the view is not
                    // called.
                    CloudUtils.getTotalHits(baseObject)
                }
            })
    }

    /**
     * Requests the page of rooms at the offset with the criteria the results screen holds, the
     * same room search the list tab makes.
     */
    fun searchRooms(activity: Activity, offset: Int) {
        // Throws ClassCastException for any other activity type. The search criteria are read from
        // this activity's fields, and the offset is sent as a string.
        val roomActivity = activity as RoomSearchResultsActivity
        ApiRoomSearchResult.getInstance().getRoomSearchResults(activity, roomActivity.mPropName, roomActivity.mMinPrice,
            roomActivity.mMaxPrice, roomActivity.mRoomType, roomActivity.mPreferences, roomActivity.mAccommodations, "$offset",
            object : ApiRoomSearchResult.RoomSearchResultCallBack {
                override fun onRoomResultSuccess(roomResults: RoomSearchResultResponse) {
                    // Each result item is wrapped in a RoomListingViewModel, and the list is
                    // passed to the view together with the server's totalCount.
                    view.getSearchResults(ArrayList(roomResults.data.map { RoomListingViewModel(it) }), roomResults.totalCount)
                }

                override fun onRoomResultFailed() {
                    (view as RoomSearchResultsMapFragment).loading = false
                    CoreUtils.showErrorDialog(activity)
                }
            })
    }

    /**
     * Finds the screen point in the middle of the visible map, converts it back to a coordinate
     * and looks up its area name.
     */
    fun getMapCenter(activity: Activity, mMap: GoogleMap) {
        val visibleRegion = mMap.projection.visibleRegion
        val topRight = mMap.projection.toScreenLocation(visibleRegion.farRight)
        val bottomLeft = mMap.projection.toScreenLocation(visibleRegion.nearLeft)
        // Screen coordinates start at the top-left, so halving the far-right x and the near-left y
        // gives the middle of the screen. For example, a 1080 by 1920 map gives (540, 960).
        val center = Point(topRight.x / 2, bottomLeft.y / 2)
        val centerLatLng = mMap.projection.fromScreenLocation(center)
        getCoordinateName(activity, LatLng(centerLatLng.latitude, centerLatLng.longitude))
    }

    /**
     * Looks up area names for the coordinate through ApiSearchFilters and passes them to the view;
     * an empty list leaves the view unchanged.
     */
    fun getCoordinateName(activity: Activity, latLng: LatLng) {
        ApiSearchFilters.getInstance().getLocationNameFromCoordinates(
            activity, latLng.latitude, latLng.longitude, object :
                ApiSearchFilters.LocationNameCallBack {
                override fun onLocationNameSuccess(areaList: ArrayList<String>) {
                    if (areaList.isNotEmpty()) {
                        if (areaList.isNotEmpty()) {
                            val areaName: String
                            val pName: String
                            val lName: String
                            val size = areaList.size
                            // With two names such as ["A", "B"], the display term is "A / B",
                            // lName is "A" and pName is "B". With one name, or more than two, only
                            // the first name is used for all three values.
                            if (size == 2) {
                                val firstName = areaList[0]
                                val secondName = areaList[1]
                                areaName = "$firstName / $secondName"
                                lName = areaList[0]
                                pName = areaList[1]
                            } else {
                                areaName = areaList[0] + ""
                                lName = areaList[0] + ""
                                pName = areaList[0] + ""
                            }
                            view.setLocationArea(areaName, pName, lName)
                        }
                    }
                }
            })
    }

    fun hideBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The behaviour is set hidden while the view is GONE; collapseBottomSheet and
        // expandBottomSheet make it visible again.
        behavior.isHideable = true
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheet.visibility = View.GONE
    }

    fun expandBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The view is made visible before the state changes, which undoes the GONE set by
        // hideBottomSheet.
        bottomSheet.visibility = View.VISIBLE
        // Keeping the sheet hideable lets hideBottomSheet, or a swipe down, move it to
        // STATE_HIDDEN later.
        behavior.isHideable = true
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    fun collapseBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheet.visibility = View.VISIBLE
        behavior.isHideable = true
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * A collapsed sheet counts as hidden here, as well as STATE_HIDDEN. If the activity has no
     * bottom_sheet view, the result is false.
     */
    fun bottomSheetIsHidden(activity: Activity): Boolean {
        var bottomSheetHidden = false
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetHidden = behavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
                    behavior.state == BottomSheetBehavior.STATE_HIDDEN
        }
        return bottomSheetHidden
    }
}
