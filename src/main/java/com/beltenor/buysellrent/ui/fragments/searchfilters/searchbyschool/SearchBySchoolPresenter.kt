/*
 * Drives a school search screen: it asks ApiNearBySearch for schools near a location string,
 * either for a map area with a radius or for a typed keyword. It puts one marker per result on the
 * GoogleMap, fits the camera to them, and passes the result lists and markers to the
 * SearchBySchoolView. initMap starts the first search at the user's location, getMapCenter repeats
 * it for the region on screen, and doSearch waits briefly before it runs a keyword search. The
 * bottom sheet helpers read and change the BottomSheetBehavior of the activity's bottom_sheet
 * view, while getCoordinateName turns a picked school into a stored school search type and closes
 * the screen.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool

import android.app.Activity
import android.graphics.Point
import android.location.Location
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.NonNull
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.GooglePlacesModel
import com.beltenor.buysellrent.model.InfoWindowModel
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.SearchMapUtils
import com.beltenor.buysellrent.utils.UserLocation
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.view.adapters.searchbymap.CustomInfoWindowAdapter
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel
import com.beltenor.starcore.calls.ApiNearBySearch
import com.beltenor.starcore.calls.ApiSearchFilters
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.utils.constants.HttpConstants
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class SearchBySchoolPresenter(searchBySchoolView: SearchBySchoolView) :
    BasePresenter<SearchBySchoolView>(searchBySchoolView) {

    /**
     * Holds the pending delayed search so that the next doSearch can cancel it; it stays null
     * until doSearch first runs.
     */
    private var searchTimer: CountDownTimer? = null

    /**
     * Area search: location and mRadius go to the API unchanged with type "school" and an empty
     * keyword. Markers are built into a fresh list for each call and reach the view only on
     * success.
     */
    fun getSchools(activity: Activity, mMap: GoogleMap, location: String, mRadius: String) {

        val markers = ArrayList<Marker>()

        // Clearing first removes every marker from earlier searches, so any marker the view still
        // holds from a previous mapMarkerOptionsResult is no longer on the map.
        mMap.clear()

        ApiNearBySearch.getInstance().getNearByPlaces(true, activity, location, mRadius, "school", "", object : ApiNearBySearch.NearBySearchCallBack{

            override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {

                val list = ArrayList<GooglePlacesViewModel>()
                // The info window adapter looks up each marker here to find the name and area it
                // shows.
                val markerLocations = HashMap<Marker, InfoWindowModel>()
                val boundsBuilder = LatLngBounds.builder()

                for (location in nearBySearchResponse.data.nearbyAmenities.schools){
                    val lat = location.lat.toDouble()
                    val lng = location.lng.toDouble()

                    boundsBuilder.include(LatLng(lat, lng))

                    val markerOptions = MarkerOptions()
                    val latLng = LatLng(lat,lng)
                    markerOptions.position(latLng)

                    // A null name or area throws here, which ends the callback before the view is
                    // updated and before HttpConstants.maps is reset.
                    val googlePlacesModel = GooglePlacesModel(location.name!!, location.area!!, latLng)
                    list.add(GooglePlacesViewModel(googlePlacesModel))

                    markerOptions.title(location.name + " : " + location.area)
                    markerOptions.icon(BitmapDescriptorFactory.fromResource((R.drawable.ic_location_red)))

                    val marker = mMap.addMarker(markerOptions)
                    markerLocations[marker] = InfoWindowModel(location.name, location.area, "")
                    // A new adapter is set on each pass, but all of them wrap the same map, so the
                    // last one set knows every marker added in this loop.
                    mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity!!, markerLocations, 2))
                    markers.add(marker)
                }

                // LatLngBounds.Builder.build throws when no point was included, so the camera only
                // moves when at least one school came back; 180 is the padding in pixels around
                // the bounds.
                if(!nearBySearchResponse.data.nearbyAmenities.schools.isEmpty()) {
                    val bounds = boundsBuilder.build()
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            180
                        )
                    )
                }

                // The view gets the list rows first, then the markers, and only then is the
                // loading indicator hidden.
                view.schoolResults(list)
                view.mapMarkerOptionsResult(markers)
                view.hideLoading()
                // Reset on success; onNearByFailed resets it as well.
                HttpConstants.maps = false

            }

            // The failure message is not used; the view just stops loading, and the same flag that
            // success resets is reset here too.
            override fun onNearByFailed(message: String) {
                view.hideLoading()
                HttpConstants.maps = false
            }
        })
    }

    /**
     * Keyword search with the fixed SearchMapUtils.SEARCH_RADIUS; doSearch passes an empty
     * location. The response is read as two sections, schools and locations, and each one either
     * fills the view or reports itself empty on its own.
     */
    fun getSchoolsByKeyword(activity: Activity, mMap: GoogleMap, location: String, keyword: String){

        val markers = ArrayList<Marker>()

        mMap.clear()

        ApiNearBySearch.getInstance().getNearByPlaces(false, activity, location, SearchMapUtils.SEARCH_RADIUS, "school", keyword, object : ApiNearBySearch.NearBySearchCallBack{

            override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {
                val list = ArrayList<GooglePlacesViewModel>()
                val locationsList = ArrayList<GooglePlacesViewModel>()
                val markerLocations = HashMap<Marker, InfoWindowModel>()
                val boundsBuilder = LatLngBounds.builder()
                // A separate builder lets the second camera move fit only the location results.
                val boundsBuilder2 = LatLngBounds.builder()

                if(nearBySearchResponse.data.nearbyAmenities.schools != null && nearBySearchResponse.data.nearbyAmenities.schools.isNotEmpty() && nearBySearchResponse.data.nearbyAmenities.schools.size > 0){
                    for (location in nearBySearchResponse.data.nearbyAmenities.schools){
                        val lat = location.lat.toDouble()
                        val lng = location.lng.toDouble()

                        boundsBuilder.include(LatLng(lat, lng))

                        val markerOptions = MarkerOptions()
                        val latLng = LatLng(lat,lng)
                        markerOptions.position(latLng)

                        val googlePlacesModel = GooglePlacesModel(location.name!!, location.area!!, latLng)
                        list.add(GooglePlacesViewModel(googlePlacesModel))

                        markerOptions.title(location.name + " : " + location.area)
                        markerOptions.icon(BitmapDescriptorFactory.fromResource((R.drawable.ic_school)))

                        val marker = mMap.addMarker(markerOptions)
                        markerLocations[marker] = InfoWindowModel(location.name, location.area, "")
                        mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity!!, markerLocations, 2))

                        markers.add(marker)
                    }

                    if(!nearBySearchResponse.data.nearbyAmenities.schools.isEmpty()) {
                        val bounds = boundsBuilder.build()
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                180
                            )
                        )
                    }

                    // The same school list goes to both the keyword result callback and the
                    // regular schoolResults callback.
                    view.searchByKeyWordResults(list)
                    view.schoolResults(list)
                    view.mapMarkerOptionsResult(markers)
                }else{
                    view.searchByFilterIsEmpty()
                }

                // Location markers go into the same markers list and markerLocations map as the
                // schools. When both sections have results, mapMarkerOptionsResult is called
                // twice, the second time with every marker, and the camera ends on the location
                // bounds because that move comes last.
                if(nearBySearchResponse.data.locations != null && nearBySearchResponse.data.locations.isNotEmpty() && nearBySearchResponse.data.locations.size > 0){
                    for (location in nearBySearchResponse.data.locations){
                        val lat = location.lat.toDouble()
                        val lng = location.lng.toDouble()

                        boundsBuilder2.include(LatLng(lat, lng))

                        val markerOptions = MarkerOptions()
                        val latLng = LatLng(lat,lng)
                        markerOptions.position(latLng)

                        // For locations the area serves as the title and the parent as the second
                        // line; a null area or parent throws here.
                        val googlePlacesModel = GooglePlacesModel(location.area!!, location.parent!!, latLng)
                        locationsList.add(GooglePlacesViewModel(googlePlacesModel))

                        markerOptions.title(location.area.toString())
                        markerOptions.icon(BitmapDescriptorFactory.fromResource((R.drawable.ic_school)))

                        val marker = mMap.addMarker(markerOptions)
                        markerLocations[marker] = InfoWindowModel(location.area, location.parent, "")
                        mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity!!, markerLocations, 2))

                        markers.add(marker)
                    }

                    if(!nearBySearchResponse.data.locations.isEmpty()) {
                        val bounds = boundsBuilder2.build()
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                180
                            )
                        )
                    }


                    view.searchByKeyWordLocationsResult(locationsList)
                    view.mapMarkerOptionsResult(markers)
                }else{
                    view.searchByLocationIsEmpty()
                }

            }

            // On failure both sections are reported empty, so the view shows no schools and no
            // locations.
            override fun onNearByFailed(message: String) {
                view.searchByFilterIsEmpty()
                view.searchByLocationIsEmpty()
            }
        })
    }

    /**
     * Looks up area names for the picked school's coordinates and stores them as a SCHOOL search
     * type labelled with the school name.
     */
    fun getCoordinateName(activity: Activity, latLng: LatLng, name: String){
        ApiSearchFilters.getInstance().getLocationNameFromCoordinates(activity, latLng.latitude, latLng.longitude, object: ApiSearchFilters.LocationNameCallBack{
            override fun onLocationNameSuccess(areaList: ArrayList<String>) {
                if(areaList.isNotEmpty() && areaList.isNotEmpty()) {
                    // With exactly two names the second is passed as the second argument and the
                    // first as the fourth; with ["A", "B"] the call gets "B" and "A". With any
                    // other count, areaList[0] fills both places.
                    if(areaList.size == 2) {
                        AppUtils.setSearchType(
                            activity,
                            areaList[1],
                            "Nearby School: $name",
                            areaList[0],
                            SearchType.SCHOOL, "", "", "", ""
                        )
                    }else{
                        AppUtils.setSearchType(
                            activity,
                            areaList[0],
                            "Nearby School: $name",
                            areaList[0],
                            SearchType.SCHOOL, "", "", "", ""
                        )
                    }
                    // The screen closes only after a search type has been stored; an empty area
                    // list leaves the screen open.
                    activity.onBackPressed()
                }
            }
        })
    }

    /**
     * Animates to the user's position at zoom 14 and applies the raw map style, then starts the
     * area search at that position. When schools arrive, getSchools moves the camera again to fit
     * them.
     */
    fun initMap(mMap: GoogleMap, mLocation: UserLocation, activity: Activity){
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLocation.latitude, mLocation.longitude), 14F))
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json))

        val mCurrentLocation = SearchMapUtils.getCurrentLocationString(mLocation)
        getSchools(activity, mMap, mCurrentLocation, SearchMapUtils.SEARCH_RADIUS)
    }

    /**
     * The sheet is made visible and not hideable before it is half expanded, so the user cannot
     * swipe it away from this state.
     */
    fun halfExpandBottomSheet(activity: Activity){
        val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)
        bottomSheet.visibility = View.VISIBLE
        val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Hideable is turned back on so that hideBottomSheet, or a swipe, can hide the sheet later.
     */
    fun collapseBottomSheet(activity: Activity){
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(activity.findViewById<View>(R.id.bottom_sheet))
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun hideBottomSheet(activity: Activity){
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(activity.findViewById<View>(R.id.bottom_sheet))
        // BottomSheetBehavior only accepts STATE_HIDDEN while hideable is true, so the flag is set
        // before the state.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Returns the raw BottomSheetBehavior state constant, which can also be a dragging or settling
     * state.
     */
    fun getBottomSheetStatus(activity: Activity): Int {
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(activity.findViewById<View>(R.id.bottom_sheet))
        return bottomSheetBehavior.state
    }

    fun bottomSheetIsHidden(activity: Activity): Boolean {
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(activity.findViewById<View>(R.id.bottom_sheet))
        // A collapsed sheet counts as hidden here; half expanded, expanded, dragging and settling
        // all give false.
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Makes the sheet visible and not hideable, then records each settled state and the sheet's
     * top position in local variables that the callback updates.
     */
    fun setBottomSheetListener(activity: Activity){
        var mLastState = BottomSheetBehavior.STATE_COLLAPSED

        val bottomSheet: View = activity.findViewById(R.id.bottom_sheet)
        bottomSheet.visibility = View.VISIBLE
        val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        var mNewStateHeight = bottomSheet.top
        bottomSheetBehavior.isHideable = false

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(@NonNull bottomSheet: View, newState: Int) {
                // Only the three settled open states are tracked; dragging, settling and hidden
                // leave both values as they were.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mNewStateHeight = bottomSheet.top
                        mLastState = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mNewStateHeight = bottomSheet.top
                        mLastState = BottomSheetBehavior.STATE_EXPANDED
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        mNewStateHeight = bottomSheet.top
                        mLastState = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
            }

            override fun onSlide(@NonNull bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Matches case-insensitively against the marker title, which is "name : area" for schools, so
     * a school name also matches the marker of the same name. An empty schoolTitle matches every
     * marker, and since the map shows one info window at a time, the last match stays open.
     */
    fun showInfoOnMarker(markersList: ArrayList<Marker>, schoolTitle: String){
        for (marker in markersList){
            if(marker.title.toLowerCase().contains(schoolTitle.toLowerCase())){
                marker.showInfoWindow()
            }
        }
    }

    fun doSearch(mText: String, mMap: GoogleMap, activity: Activity) {
        // Only onFinish matters here: it fires once, 500 ms after start. The tick interval is
        // longer than the duration, so onTick has no work. Each call cancels the previous timer.
        searchTimer?.cancel()
        searchTimer = object : CountDownTimer(500, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                //nothing
            }

            override fun onFinish() {
                // Text that is empty when the timer ends starts no search; otherwise the keyword
                // search runs with an empty location.
                if (mText.isNotEmpty()) {
                    getSchoolsByKeyword(
                        activity,
                        mMap,
                        "",
                        mText
                    )
                }
            }

        }.start()
    }

    /**
     * Finds the screen point halfway to the far-right corner's x and the near-left corner's y. For
     * a 1080×1920 map with no tilt, that is (540, 960). The point is turned back into a LatLng,
     * and an area search runs there with a radius taken from the visible region.
     */
    fun getMapCenter(activity: Activity, mMap: GoogleMap){
        // get visible bounds on the map
        val projection: Projection = mMap.projection
        val visibleRegion: VisibleRegion = projection.visibleRegion

        // get the screen points of the visible corners
        val screenLeftMiddle: Point = mMap.projection.toScreenLocation(visibleRegion.farRight)
        val screenRightMiddle: Point = mMap.projection.toScreenLocation(visibleRegion.nearLeft)
        val point = Point(screenLeftMiddle.x / 2, screenRightMiddle.y / 2)

        // convert the middle screen pixel back into lat/long
        val centerLatLng: LatLng = mMap.projection.fromScreenLocation(point)
        val center = LatLng(centerLatLng.latitude, centerLatLng.longitude)

        val mCurrentLocationString = SearchMapUtils.getLocationString(center)
        // The radius in metres is rounded to a whole number for the request, so 1234.6 becomes
        // "1235".
        val mRadius = getRadiusFromMap(mMap).roundToInt().toString()
        getSchools(activity, mMap, mCurrentLocationString, mRadius)
    }

    /**
     * Measures the visible width across the middle of the left and right edges and the height down
     * the middle of the top and bottom edges, then returns half the diagonal. A width of 3000 m
     * and a height of 4000 m give a diagonal of 5000 m and a radius of 2500 m. A null map or
     * region throws at the first !!.
     */
    private fun getRadiusFromMap(mMap: GoogleMap?): Double {
        val visibleRegion: VisibleRegion? = mMap?.projection?.visibleRegion
        val distanceWidth = FloatArray(1)
        val distanceHeight = FloatArray(1)
        val farRight: LatLng? = visibleRegion?.farRight
        val farLeft: LatLng? = visibleRegion?.farLeft
        val nearRight: LatLng? = visibleRegion?.nearRight
        val nearLeft: LatLng? = visibleRegion?.nearLeft
        Location.distanceBetween(
            (farLeft!!.latitude + nearLeft!!.latitude) / 2,
            farLeft.longitude,
            (farRight!!.latitude + nearRight!!.latitude) / 2,
            farRight.longitude,
            distanceWidth
        )
        Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            distanceHeight
        )
        // Each Float is widened through its decimal string, so 3000.5f becomes exactly 3000.5
        // before it is squared.
        return (sqrt(
            distanceWidth[0].toString()
                .toDouble().pow(2.0) + distanceHeight[0].toString().toDouble().pow(2.0)
        )) / 2
    }
}
