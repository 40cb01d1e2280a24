/*
 * Backs a map screen of short-stay search results: it starts paged property searches through the
 * shared API client, finds the map point under the centre of the visible map, and moves the sheet
 * with id bottom_sheet between hidden, collapsed and expanded states. The bottom-sheet methods
 * look the sheet up from the activity on every call and keep no state of their own. The sheet's
 * behaviour state is the shared state that bottomSheetIsHidden reads back after the other methods
 * set it.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map.shorttermstays

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.widget.ImageView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.models.search.AWSSearchResponse

class ShortStaySearchResultMapPresenter(shortStaySearchResultsMapView: ShortStaySearchResultsMapView) : BasePresenter<ShortStaySearchResultsMapView>(shortStaySearchResultsMapView) {

    fun searchProperties(activity: Activity, orSearch: Boolean, searchTerm: String, bedroom: String, bedroomCount: Int, bathroom: String, carpark: String, budget: String, minBudget: String, maxBudget: String, searchKeyword: String, tenure: String, propertyType: String, locations: String, areaIds: String, propertySize: String, minBuild: String, maxBuild: String, startIndex: Int, section: Int, sortType: Int, propertyId: String, locationId: String, latitude: String, longitude: String, radius: Int) {
        // A fresh search (first page) clears previously cached results for this section
        if (startIndex == 0)
            CloudUtils.resetAllBuyData(section)

        // Results come back asynchronously through the callback, and only success is handled here.
        // searchTerm is trimmed so surrounding spaces do not change the query, and the !! throws
        // if getInstance returns null.
        ApiCommon.getInstance()!!.getBuyPropertySearch(activity, orSearch, searchTerm.trim(), bedroom, bedroomCount, bathroom, carpark, budget, minBudget, maxBudget, searchKeyword, tenure, propertyType, locations, areaIds, propertySize, minBuild, maxBuild, startIndex, section, sortType, propertyId, locationId, latitude, longitude, radius, object : ApiCommon.SearchCallBack {
            override fun onSuccess(baseObject: AWSSearchResponse) {
                CloudUtils.getTotalHits(baseObject)
            }
        })
    }


    fun getMapCenter(activity: Activity, mMap: GoogleMap) {
        val projection = mMap.projection
        val visibleRegion = projection.visibleRegion
        // The far-right corner gives the map width as an x pixel and the near-left corner gives
        // the height as a y pixel. A 1080×1920 map therefore yields Point(540, 960), and integer
        // division truncates odd sizes, so 1081 becomes 540.
        val mapViewWidth = mMap.projection.toScreenLocation(visibleRegion.farRight).x
        val mapViewHeight = mMap.projection.toScreenLocation(visibleRegion.nearLeft).y
        val newPoint = Point(mapViewWidth / 2, mapViewHeight / 2)
        val latLngNew = mMap.projection.fromScreenLocation(newPoint)
        getCoordinateName(activity, LatLng(latLngNew.latitude, latLngNew.longitude))
    }

    fun getCoordinateName(activity: Activity, latLng: LatLng) {
        view.setLocationArea("", "", "")
    }


    fun hideBottomSheet(activity: Activity) {
        // BottomSheetBehavior.from needs this view to have a BottomSheetBehavior in its
        // CoordinatorLayout params, so every sheet method expects that layout.
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet must be hideable before STATE_HIDDEN is requested, because a non-hideable
        // sheet does not accept the hidden state.
        sheetBehavior.isHideable = true
        // The state becomes STATE_HIDDEN while the view is GONE, so bottomSheetIsHidden returns
        // true after this call.
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheet.visibility = View.GONE
    }

    fun expandBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Visibility is restored first, undoing the GONE set by hideBottomSheet; otherwise the
        // sheet would stay invisible whatever its state.
        bottomSheet.visibility = View.VISIBLE
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapseBottomSheet(activity: Activity) {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheet.visibility = View.VISIBLE
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A collapsed sheet also counts as hidden, and the method returns false when the activity has
     * no bottom_sheet view.
     */
    fun bottomSheetIsHidden(activity: Activity): Boolean {
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            return sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
        }
        return false
    }



    fun loadPropertyDetails(activity: Activity, propertyViewModel: ShortTermListingViewModel, imageView: ImageView, imageUrl: String) {
    }


}
