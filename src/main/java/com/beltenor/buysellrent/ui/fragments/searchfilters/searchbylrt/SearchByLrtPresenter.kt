/*
 * Drives a map screen that finds train stations and matching areas around a point and shows them
 * as map markers and list rows. Map, search and camera actions call the nearby-search service;
 * when results arrive, the map is cleared and refilled, the camera is fitted to the results, and
 * lists and markers go to the view. A keyword search waits for a short pause in typing, using the
 * one timer field shared across calls. Choosing a station turns its coordinates into an area name,
 * saves it as a train search and leaves the screen. The remaining methods drive the app bar and
 * the bottom sheet found by id in the activity.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt

import android.app.Activity
import android.graphics.Point
import android.location.Location
import android.os.CountDownTimer
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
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
import com.google.android.material.appbar.AppBarLayout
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
import com.beltenor.buysellrent.view.custom.searchview.NearbySearchView
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel
import com.beltenor.starcore.calls.ApiNearBySearch
import com.beltenor.starcore.calls.ApiSearchFilters
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.utils.constants.HttpConstants
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Presenter whose results reach the screen only through the view passed to the base class; it
 * keeps no map or marker state of its own, so every method takes the map or activity it works on.
 */
class SearchByLrtPresenter (searchByLrtView: SearchByLrtView) : BasePresenter<SearchByLrtView>(searchByLrtView) {

    /**
     * The pending keyword-search timer, kept so that the next doSearch call can cancel it before
     * starting its own.
     */
    private var searchTimer: CountDownTimer? = null

    /**
     * Loads train stations within mRadius metres of location, given as the string that
     * SearchMapUtils builds. The map is cleared before the request is sent, so old markers
     * disappear even if the request then fails.
     */
    fun getTrainStations(
        activity : Activity,
        mMap: GoogleMap,
        location: String,
        mRadius: String
    ){

        view.showLoading()

        mMap.clear()

        // Created outside the callback and filled inside it, so the view gets the markers only
        // once the request has succeeded.
        val markersArray = ArrayList<Marker>()
        ApiNearBySearch.getInstance().getNearByPlaces(
            true,
            activity,
            location,
            mRadius,
            "train_stations",
            "",
            object : ApiNearBySearch.NearBySearchCallBack{
                override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {

                    val googlePlacesViewModelList = arrayListOf<GooglePlacesViewModel>()

                    // Links each marker to the text its info window shows; the adapter set in the
                    // loop reads from this same map.
                    val mRentInfoWindow = HashMap<Marker, InfoWindowModel>()

                    val builder = LatLngBounds.Builder()

                    for (trainResponse in nearBySearchResponse.data.nearbyAmenities.trainStations){

                        val lat = trainResponse.lat.toDouble()
                        val lng = trainResponse.lng.toDouble()

                        builder.include(LatLng(lat, lng))

                        val options = MarkerOptions()
                        val latLng = LatLng(
                            lat,
                            lng
                        )
                        options.position(latLng)

                        val googlePlacesModel = GooglePlacesModel(trainResponse.name, trainResponse.area, latLng)
                        val googlePlacesViewModel = GooglePlacesViewModel(googlePlacesModel)
                        googlePlacesViewModelList.add(googlePlacesViewModel)

                        options.title(trainResponse.name + " : "+trainResponse.area)
                        options.icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_train_circle
                            )
                        )
                        val mMarker = mMap.addMarker(options)

                        mRentInfoWindow[mMarker] = InfoWindowModel(
                            trainResponse.name,
                            trainResponse.area,
                            ""
                        )

                        // A new adapter is set on every pass, but each one holds the same growing
                        // map, so the last one set covers every marker.
                        mMap.setInfoWindowAdapter(
                            CustomInfoWindowAdapter(
                                activity,
                                mRentInfoWindow,
                                2
                            )
                        )

                        markersArray.add(mMarker)
                    }

                    // LatLngBounds.Builder.build throws when no point was included, so an empty
                    // result leaves the camera where it is.
                    if (nearBySearchResponse.data.nearbyAmenities.trainStations.size>0){
                        val bounds = builder.build()
                        // Pixels kept free at each screen edge, so markers at the edge of the
                        // bounds are not drawn against the border.
                        val padding = 180
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

                        mMap.moveCamera(cu)
                    }

                    view.trainResults(googlePlacesViewModelList)

                    view.mapMarkerOptionsResult(markersArray)

                    view.hideLoading()

                    // Runs only on success; the failure callback only hides loading.
                    HttpConstants.maps = false
                }

                // Failure only ends the loading state: the map stays cleared and the view gets no
                // empty list.
                override fun onNearByFailed(message: String) {
                    view.hideLoading()
                }
            }
        )
    }

    /**
     * Searches train stations and areas that match keyword, using the fixed SEARCH_RADIUS.
     * Stations and areas both add markers to one list and one info-window map. An empty part of
     * the reply calls its own empty-state method on the view. Unlike getTrainStations, this shows
     * no loading state.
     */
    fun getTrainStationsByKeyWord(
        activity : Activity,
        mMap: GoogleMap,
        location: String,
        keyword: String,
        mSearchView: NearbySearchView
    ){

        val markersArray = ArrayList<Marker>()
        mMap.clear()
        ApiNearBySearch.getInstance().getNearByPlaces(
            false,
            activity,
            location,
            SearchMapUtils.SEARCH_RADIUS,
            "train_stations",
            keyword,
            object : ApiNearBySearch.NearBySearchCallBack{
                override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {

                    val googlePlacesViewModelList = arrayListOf<GooglePlacesViewModel>()
                    val googlePlacesViewModelList2 = arrayListOf<GooglePlacesViewModel>()

                    val mRentInfoWindow = HashMap<Marker, InfoWindowModel>()

                    val builder = LatLngBounds.Builder()
                    val builder2 = LatLngBounds.builder()


                    // The size check repeats isNullOrEmpty, so this branch runs exactly when at
                    // least one station came back.
                    if (!nearBySearchResponse.data.nearbyAmenities.trainStations.isNullOrEmpty()
                        && nearBySearchResponse.data.nearbyAmenities.trainStations.size>0){

                        for (trainResponse in nearBySearchResponse.data.nearbyAmenities.trainStations){

                            val lat = trainResponse.lat.toDouble()
                            val lng = trainResponse.lng.toDouble()

                            builder.include(LatLng(lat, lng))

                            val options = MarkerOptions()

                            val latLng = LatLng(
                                lat,
                                lng
                            )
                            options.position(latLng)


                            val googlePlacesModel = GooglePlacesModel(trainResponse.name, trainResponse.area, latLng)
                            val googlePlacesViewModel = GooglePlacesViewModel(googlePlacesModel)
                            googlePlacesViewModelList.add(googlePlacesViewModel)

                            options.title(trainResponse.name + " : "+trainResponse.area)
                            options.icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_train_circle
                                )
                            )
                            val mMarker = mMap.addMarker(options)

                            mRentInfoWindow[mMarker] = InfoWindowModel(
                                trainResponse.name,
                                trainResponse.area,
                                ""
                            )

                            mMap.setInfoWindowAdapter(
                                CustomInfoWindowAdapter(
                                    activity,
                                    mRentInfoWindow,
                                    2
                                )
                            )

                            markersArray.add(mMarker)
                        }

                        // When areas also come back, their camera move further down runs last and
                        // wins, so the camera fits the areas and not the stations.
                        if (!nearBySearchResponse.data.nearbyAmenities.trainStations.isNullOrEmpty()){
                            val bounds = builder.build()
                            val padding = 180
                            val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

                            mMap.moveCamera(cu)
                        }

                        // The same station list goes to both view methods, once as keyword results
                        // and once as the station list.
                        view!!.searchByKeyWordResults(googlePlacesViewModelList)
                        view!!.trainResults(googlePlacesViewModelList)

                        view!!.mapMarkerOptionsResult(markersArray)
                    }
                    else{
                        view!!.searchByFilterIsEmpty()
                    }

                    if (!nearBySearchResponse.data.locations.isNullOrEmpty()
                        && nearBySearchResponse.data.locations.size>0){

                        // Areas get the same train icon as stations; the marker title is the area
                        // alone, while the model and info window hold the area and its parent.
                        for (location in nearBySearchResponse.data.locations){

                            val lat = location.lat.toDouble()
                            val lng = location.lng.toDouble()

                            builder2.include(LatLng(lat, lng))

                            val options = MarkerOptions()

                            val latLng = LatLng(
                                lat,
                                lng
                            )
                            options.position(latLng)


                            val googlePlacesModel = GooglePlacesModel(location.area, location.parent, latLng)
                            val googlePlacesViewModel = GooglePlacesViewModel(googlePlacesModel)
                            googlePlacesViewModelList2.add(googlePlacesViewModel)

                            options.title(location.area.toString())
                            options.icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_train_circle
                                )
                            )
                            val mMarker = mMap.addMarker(options)

                            mRentInfoWindow[mMarker] = InfoWindowModel(
                                location.area,
                                location.parent,
                                ""
                            )

                            mMap.setInfoWindowAdapter(
                                CustomInfoWindowAdapter(
                                    activity,
                                    mRentInfoWindow,
                                    2
                                )
                            )

                            // Area markers are appended after the station markers, so a view given
                            // both sees stations first.
                            markersArray.add(mMarker)
                        }

                        if (!nearBySearchResponse.data.locations.isNullOrEmpty()){
                            val bounds = builder2.build()
                            val padding = 180
                            val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

                            mMap.moveCamera(cu)
                        }

                        view!!.searchByKeyWordLocationsResult(googlePlacesViewModelList2)

                        // Second call in one success: the list passed here holds station markers
                        // as well as area markers.
                        view!!.mapMarkerOptionsResult(markersArray)
                    }
                    else{
                        view!!.searchByLocationIsEmpty()
                    }
                }

                // On failure both empty states are shown, because neither part of the reply can be
                // told apart.
                override fun onNearByFailed(message: String) {
                    view!!.searchByFilterIsEmpty()
                    view!!.searchByLocationIsEmpty()
                }
            }
        )
    }

    /**
     * Looks up the area names for latLng, saves them as a train search labelled with name, then
     * leaves the screen. An empty or null list does nothing, so the screen stays open.
     */
    fun getCoordinateName(
        activity: Activity,
        latLng: LatLng,
        name: String
    ) {
        ApiSearchFilters.getInstance().getLocationNameFromCoordinates(
            activity,
            latLng.latitude,
            latLng.longitude,
            object : ApiSearchFilters.LocationNameCallBack{
                override fun onLocationNameSuccess(areaList: ArrayList<String>) {
                    if (!areaList.isNullOrEmpty()){
                        if (!areaList.isNullOrEmpty()){

                            var train = ""
                            var city = ""

                            // With two names the first is the station and the second the city,
                            // e.g. two entries give train the first and city the second. A single
                            // name fills both; for three or more, only the first is used for both.
                            if (areaList.size==2){
                                train = areaList[0]
                                city = areaList[1]
                            }
                            else{
                                train = areaList[0]
                                city = areaList[0]
                            }

                            AppUtils.setSearchType(
                                activity,
                                city,
                                "Nearby Station: $name",
                                train,
                                SearchType.TRAIN,
                                "",
                                "",
                                "",
                                ""
                            )

                            // Closes the screen only after the search type is saved, so the
                            // previous screen can read it when it comes back.
                            activity.onBackPressed()

                        }
                    }
                }
            })
    }

    /**
     * Stops the app bar from being dragged directly, so a drag on it does not move the app bar.
     * The cast throws ClassCastException unless the app bar sits in a CoordinatorLayout.
     */
    fun makeMapSmooth(appbar: AppBarLayout){
        val layoutParams = appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        layoutParams.behavior = behavior
    }

    /**
     * Reloads stations around the centre of what the map shows, with a radius that covers the
     * whole visible area.
     */
    fun getMapCenter(activity: Activity, mMap: GoogleMap){
        val projection: Projection = mMap.projection
        val visibleRegion: VisibleRegion = projection.visibleRegion
        val topRight = mMap.projection.toScreenLocation(visibleRegion.farRight)
        val bottomLeft = mMap.projection.toScreenLocation(visibleRegion.nearLeft)
        // Halving the screen x of the far-right corner and the screen y of the near-left corner
        // gives the centre only when the map starts at pixel 0: a 1080 by 1920 map gives point
        // (540, 960).
        val centerPoint = Point(
            topRight.x / 2,
            bottomLeft.y / 2
        )
        val centerLatLng: LatLng = mMap.projection.fromScreenLocation(centerPoint)
        val location = LatLng(centerLatLng.latitude, centerLatLng.longitude)
        val locationString = SearchMapUtils.getLocationString(location)

        val radius = getRadiusFromMap(mMap)

        // The radius in metres is rounded to a whole number, e.g. 2499.6 is sent as "2500".
        getTrainStations(activity, mMap, locationString , radius.roundToInt().toString())
    }

    /**
     * Moves the camera to the user's location at zoom 14, applies the raw style resource, then
     * loads stations near the user with the default search radius.
     */
    fun initMap(mMap: GoogleMap, mLocation: UserLocation, activity: Activity){
        mMap.animateCamera(CameraUpdateFactory
            .newLatLngZoom(
                LatLng(mLocation.latitude, mLocation.longitude), 14f))
        mMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                activity, R.raw.style_json
            )
        )

        val locationString = SearchMapUtils.getCurrentLocationString(mLocation)
        getTrainStations(activity, mMap, locationString , SearchMapUtils.SEARCH_RADIUS)
    }

    /**
     * Returns half the diagonal of the visible map in metres, which is the radius of a circle
     * around the centre that reaches the corners. For a 3000 m wide, 4000 m tall view the diagonal
     * is 5000 m and the result 2500 m. A null map throws at the !! below.
     */
    private fun getRadiusFromMap(mMap: GoogleMap?): Double {

        val visibleRegion = mMap?.projection?.visibleRegion
        val distanceWidth = FloatArray(1)
        val distanceHeight = FloatArray(1)
        val farRight = visibleRegion!!.farRight
        val farLeft = visibleRegion.farLeft
        val nearRight = visibleRegion.nearRight
        val nearLeft = visibleRegion.nearLeft
        // calculate the distance between the point on the left and right of the map
        Location.distanceBetween(
            (farLeft.latitude + nearLeft.latitude) / 2,
            farLeft.longitude,
            (farRight.latitude + nearRight.latitude) / 2,
            farRight.longitude,
            distanceWidth
        )
        // calculate the distance between the point on the top and bottom of the map
        Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            distanceHeight
        )

        // diagonal of the visible area
        val distance = sqrt(
            distanceWidth[0].toString().toDouble().pow(2.0) + (distanceHeight[0].toString().toDouble().pow(2.0))
        )

        return distance / 2
    }

    /**
     * Shows the sheet at half height and makes it non-hideable, so a swipe down cannot hide it.
     * BottomSheetBehavior.from throws if the view has no bottom sheet behavior; this is true of
     * every sheet method below.
     */
    fun halfExpandBottomSheet(activity: Activity){
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        bottomSheetFragment.visibility = View.VISIBLE
        val mBottomSheetBehavior =
            BottomSheetBehavior.from(bottomSheetFragment)
        mBottomSheetBehavior.isHideable = false
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Changes only visibility: the behavior keeps its state, so showing the view again brings it
     * back as it was.
     */
    fun invisibleBottomSheet(activity: Activity){
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        bottomSheetFragment.visibility = View.INVISIBLE
    }

    /**
     * Makes the sheet visible and collapses it, and allows it to be hidden later by a swipe.
     */
    fun collapseBottomSheet(activity: Activity){
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        val mBottomSheetBehaviorList =
            BottomSheetBehavior.from(bottomSheetFragment)
        bottomSheetFragment.visibility = View.VISIBLE
        mBottomSheetBehaviorList.isHideable = true
        mBottomSheetBehaviorList.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * isHideable is set first because the behavior will not go to STATE_HIDDEN while hiding is not
     * allowed. Visibility is left as it is.
     */
    fun hideBottomSheet(activity: Activity){
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        val mBottomSheetBehaviorList =
            BottomSheetBehavior.from(bottomSheetFragment)
        mBottomSheetBehaviorList.isHideable = true
        mBottomSheetBehaviorList.state = BottomSheetBehavior.STATE_HIDDEN
    }


    /**
     * Returns the behavior's STATE_ constant, e.g. STATE_HALF_EXPANDED after
     * halfExpandBottomSheet.
     */
    fun getBottomSheetStatus(activity: Activity): Int {
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        val mBottomSheetBehaviorList =
            BottomSheetBehavior.from(bottomSheetFragment)
        return mBottomSheetBehaviorList.state
    }

    /**
     * A collapsed sheet counts as hidden here as well as a fully hidden one.
     */
    fun bottomSheetIsHidden(activity: Activity): Boolean{
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        val mBottomSheetBehaviorList =
            BottomSheetBehavior.from(bottomSheetFragment)
        return mBottomSheetBehaviorList.state == BottomSheetBehavior.STATE_COLLAPSED || mBottomSheetBehaviorList.state == BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Shows the sheet, makes it non-hideable and sets a callback that records the last settled
     * state and the sheet's top offset. Both values are local to this call and held only by the
     * callback.
     */
    fun setBottomSheetListener(activity: Activity){
        var lastState: Int = BottomSheetBehavior.STATE_COLLAPSED
        var newStateHeight: Int
        val bottomSheetFragment = activity.findViewById<View>(R.id.bottom_sheet)
        bottomSheetFragment.visibility = View.VISIBLE
        val mBottomSheetBehaviorList =
            BottomSheetBehavior.from(bottomSheetFragment)

        newStateHeight = bottomSheetFragment.top

        mBottomSheetBehaviorList.isHideable = false

        // setBottomSheetCallback replaces any callback set before on this behavior, so calling
        // this method again keeps only the newest one.
        mBottomSheetBehaviorList.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Dragging and hidden states change nothing, so lastState keeps the last expanded,
                // collapsed or half-expanded state.
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        newStateHeight = bottomSheet.top
                        lastState = BottomSheetBehavior.STATE_EXPANDED
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        newStateHeight = bottomSheet.top
                        lastState = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        newStateHeight = bottomSheet.top
                        lastState = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        })
    }

    fun doSearch(
        mText: String,
        mMap: GoogleMap,
        activity: Activity,
        sv_autocomplete_lrt: NearbySearchView
    ) {
        // A 500 ms timer with a 1000 ms interval runs onFinish once after 500 ms with no ticks in
        // between. Each call cancels the previous timer, so only the last keystroke within 500 ms
        // sends a request.
        searchTimer?.cancel()
        searchTimer = object : CountDownTimer(500L, 1000L){
            override fun onTick(millisUntilFinished: Long) {

            }

            // The text and map of this call are captured, so the search uses the text from the
            // call whose timer was not cancelled. Empty text sends nothing and leaves the last
            // markers on the map.
            override fun onFinish() {
                if (mText.isNotEmpty()){
                    // An empty location string leaves the search to match the keyword alone.
                    getTrainStationsByKeyWord(activity, mMap, "", mText, sv_autocomplete_lrt)
                }
            }

        }.start()
    }

    /**
     * Opens the info window of each marker whose title contains lrtTitle, ignoring case. Titles
     * are "name : area" for stations, so an area name matches too. Google Maps shows one info
     * window at a time, so with several matches the last one stays open.
     */
    fun showInfoOnMarker(markersList: ArrayList<Marker>, lrtTitle: String) {
        markersList.forEach { marker ->
            if (marker.title.toLowerCase().contains(lrtTitle.toLowerCase())){
                marker.showInfoWindow()
            }
        }
    }
}
