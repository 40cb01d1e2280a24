/*
 * Runs a map-based property search screen. It queries nearby properties and matching locations
 * through ApiNearBySearch, draws an orange marker for each result on the GoogleMap, fits the
 * camera to them and passes the lists and markers to the view. A search starts in one of three
 * ways: initMap at the user's location, getMapCenter at the centre of the visible map with a
 * radius derived from it, or doSearch, which debounces typed text into getPropertiesByKeyword. The
 * presenter's only own field is the pending debounce timer. The other methods drive the
 * bottom_sheet view through its BottomSheetBehavior, and getCoordinateName turns a coordinate into
 * area and city before storing a search type and going back.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname

import android.app.Activity
import android.graphics.Point
import android.location.Location
import android.os.CountDownTimer
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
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

/**
 * The view comes from BasePresenter. Every network callback reports its results back through view
 * methods rather than returning them.
 */
class SearchByNamePresenter(searchByNameView: SearchByNameView) : BasePresenter<SearchByNameView>(searchByNameView) {

    /**
     * Holds the pending debounce timer from doSearch so the next call can cancel it before it
     * fires. It is null until the first search.
     */
    private var searchTimer: CountDownTimer? = null

    /**
     * Radius search for "property" places around location, a string built by SearchMapUtils.
     * mRadius is passed as text, for example "2346" from getMapCenter. The results replace the
     * map's contents rather than adding to them.
     */
    fun getProperties(
        activity: Activity,
        mMap: GoogleMap,
        location: String,
        mRadius: String
    ) {
        // Loading is hidden in onNearBySuccess and onNearByFailed, and the old markers are removed here, before
        // the request is sent.
        view.showLoading()
        // Created once per call and filled inside the callback, then handed to the view as the
        // complete marker list for this response.
        val markers = ArrayList<Marker>()
        // The clear runs before the request is sent, so the map stays empty while the request is
        // pending.
        mMap.clear()
        ApiNearBySearch.getInstance()
            .getNearByPlaces(
                true,
                activity,
                location,
                mRadius,
                "property",
                "",
                object : ApiNearBySearch.NearBySearchCallBack {
                    override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {
                        val propertiesList = ArrayList<GooglePlacesViewModel>()
                        // Maps each marker to its info window content. The adapter set below looks
                        // up the tapped marker in this map.
                        val markerPropertyList = HashMap<Marker, InfoWindowModel>()
                        val builder = LatLngBounds.Builder()
                        for (properties in nearBySearchResponse.data.nearbyAmenities.properties) {
                            val lat = properties.lat.toDouble()
                            val lng = properties.long.toDouble()
                            builder.include(LatLng(lat, lng))
                            val options = MarkerOptions()
                            options.position(LatLng(lat, lng))
                            propertiesList.add(
                                GooglePlacesViewModel(
                                    GooglePlacesModel(
                                        properties.name,
                                        "",
                                        LatLng(lat, lng)
                                    )
                                )
                            )
                            options.title(properties.name.toString())
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange))
                            val marker = mMap.addMarker(options)
                            markerPropertyList[marker] = InfoWindowModel(properties.name, "", "")
                            // A new adapter is set on every pass, but each one shares the same
                            // growing map, so the last adapter covers all markers of this
                            // response.
                            mMap.setInfoWindowAdapter(
                                CustomInfoWindowAdapter(
                                    activity,
                                    markerPropertyList,
                                    2
                                )
                            )
                            markers.add(marker)
                        }

                        // LatLngBounds.Builder.build throws when no point was included, which is
                        // why the camera moves only when there are properties. A single property
                        // gives bounds that collapse to one point. The bounds are padded by 180
                        // pixels.
                        if (nearBySearchResponse.data.nearbyAmenities.properties.isNotEmpty()) {
                            val bounds = builder.build()
                            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180))
                        }

                        view.propertyResults(propertiesList)
                        view.mapMarkerOptionsResult(markers)
                        view.hideLoading()
                        // Only the success path clears this shared flag. A failure leaves it
                        // unchanged.
                        HttpConstants.maps = false
                    }

                    // On failure the map stays cleared and nothing is passed to the view, so
                    // earlier results in the view's lists are not replaced.
                    override fun onNearByFailed(message: String) {
                        view.hideLoading()
                    }
                })
    }

    /**
     * Keyword search. doSearch calls it with an empty location and the fixed
     * SEARCH_RADIUS_PROPERTY. Unlike getProperties, it shows no loading indicator and clears the
     * map only when the response arrives, so old markers stay visible while the request runs.
     */
    fun getPropertiesByKeyword(
        activity: Activity,
        mMap: GoogleMap,
        location: String,
        keyword: String
    ) {
        // Collects both property and location markers. The first mapMarkerOptionsResult call
        // receives only the property markers, and the second receives both groups.
        val markers = ArrayList<Marker>()
        ApiNearBySearch.getInstance()
            .getNearByPlaces(
                false,
                activity,
                location,
                SearchMapUtils.SEARCH_RADIUS_PROPERTY,
                "property",
                keyword,
                object : ApiNearBySearch.NearBySearchCallBack {
                    override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {
                        val propertiesList = ArrayList<GooglePlacesViewModel>()
                        val locationsList = ArrayList<GooglePlacesViewModel>()
                        val markerPropertyList = HashMap<Marker, InfoWindowModel>()
                        val builderProperties = LatLngBounds.Builder()
                        val builderLocations = LatLngBounds.Builder()
                        mMap.clear()
                        // Properties and locations are handled separately, and each group reports
                        // its own empty case. A response with locations but no properties calls
                        // searchByFilterIsEmpty and still draws the location markers.
                        if (!nearBySearchResponse.data.nearbyAmenities.properties.isNullOrEmpty()) {
                            for (property in nearBySearchResponse.data.nearbyAmenities.properties) {
                                val lat = property.lat.toDouble()
                                val lng = property.long.toDouble()
                                builderProperties.include(LatLng(lat, lng))
                                val options = MarkerOptions()
                                options.position(LatLng(lat, lng))
                                propertiesList.add(
                                    GooglePlacesViewModel(
                                        GooglePlacesModel(
                                            property.name, "",
                                            LatLng(
                                                lat,
                                                lng
                                            )
                                        )
                                    )
                                )
                                options.title(property.name.toString())
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange))
                                val mMarker = mMap.addMarker(options)
                                markerPropertyList[mMarker] = InfoWindowModel(property.name, "", "")
                                mMap.setInfoWindowAdapter(
                                    CustomInfoWindowAdapter(
                                        activity,
                                        markerPropertyList,
                                        2
                                    )
                                )
                                markers.add(mMarker)
                            }

                            if (nearBySearchResponse.data.nearbyAmenities.properties.isNotEmpty()) {
                                val bounds = builderProperties.build()
                                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180))
                            }
                            // The same list goes to both searchByKeyWordResults and
                            // propertyResults.
                            view.searchByKeyWordResults(propertiesList)
                            view.propertyResults(propertiesList)
                            view.mapMarkerOptionsResult(markers)
                        } else {
                            view.searchByFilterIsEmpty()
                        }

                        // Location entries read lng, not long. The area becomes the title, with
                        // empty text when it is null, and parent goes into the model's second
                        // field.
                        if (!nearBySearchResponse.data.locations.isNullOrEmpty()) {
                            for (location in nearBySearchResponse.data.locations) {
                                val lat = location.lat.toDouble()
                                val lng = location.lng.toDouble()
                                builderLocations.include(LatLng(lat, lng))
                                val options = MarkerOptions()
                                options.position(LatLng(lat, lng))
                                val name = location.area ?: ""
                                val area = location.parent ?: ""
                                locationsList.add(
                                    GooglePlacesViewModel(
                                        GooglePlacesModel(
                                            name,
                                            area,
                                            LatLng(lat, lng)
                                        )
                                    )
                                )
                                options.title(name)
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange))
                                val mMarker = mMap.addMarker(options)
                                // Location markers share markerPropertyList with the property
                                // markers, so one adapter serves both kinds of info window.
                                markerPropertyList[mMarker] = InfoWindowModel(name, "", "")
                                mMap.setInfoWindowAdapter(
                                    CustomInfoWindowAdapter(
                                        activity,
                                        markerPropertyList,
                                        2
                                    )
                                )
                                markers.add(mMarker)
                            }

                            // When both groups are non-empty, this second camera move wins, so the
                            // camera fits the locations rather than the properties.
                            if (nearBySearchResponse.data.locations.isNotEmpty()) {
                                val bounds = builderLocations.build()
                                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180))
                            }
                            view.searchByKeyWordLocationsResult(locationsList)
                            view.mapMarkerOptionsResult(markers)
                        } else {
                            view.searchByLocationIsEmpty()
                        }
                    }

                    // Both groups are reported empty. The map keeps what it showed before the
                    // request, because clear runs only on success.
                    override fun onNearByFailed(message: String) {
                        view.searchByFilterIsEmpty()
                        view.searchByLocationIsEmpty()
                    }
                })
    }

    /**
     * Looks up area names for latLng through ApiSearchFilters. The name argument is used only in
     * the label "Nearby Station: name". The callback object handles only success.
     */
    fun getCoordinateName(activity: Activity, latLng: LatLng, name: String) {
        ApiSearchFilters.getInstance().getLocationNameFromCoordinates(
            activity,
            latLng.latitude,
            latLng.longitude, object : ApiSearchFilters.LocationNameCallBack {
                override fun onLocationNameSuccess(areaList: ArrayList<String>) {
                    if (areaList.isNullOrEmpty() || areaList.isNullOrEmpty())
                        return

                    val area: String
                    val city: String

                    // With exactly two entries, the first is the area and the second the city. Any
                    // other non-empty size uses the first entry for both, so ["X", "Y", "Z"] gives
                    // area X and city X.
                    if (areaList.size == 2) {
                        area = areaList[0]
                        city = areaList[1]
                    } else {
                        area = areaList[0]
                        city = areaList[0]
                    }

                    AppUtils.setSearchType(
                        activity,
                        city,
                        "Nearby Station: $name",
                        area,
                        SearchType.PROPERTYNAME,
                        "",
                        "",
                        "",
                        ""
                    )
                    // Goes back only after setSearchType has run, so the search is stored before
                    // the screen is left.
                    activity.onBackPressed()
                }

            })
    }

    /**
     * Converts a screen point back to a LatLng and searches around it. The radius comes from
     * getRadiusFromMap, rounded to whole metres.
     */
    fun getMapCenter(activity: Activity, mMap: GoogleMap) {
        val projection = mMap.projection
        val visibleRegion = projection.visibleRegion
        val right = mMap.projection.toScreenLocation(visibleRegion.farRight)
        val left = mMap.projection.toScreenLocation(visibleRegion.nearLeft)
        // Takes half of farRight's x and half of nearLeft's y. On a 1080x1920 map view, farRight
        // projects to about (1080, 0) and nearLeft to (0, 1920), giving (540, 960), the centre of
        // the view.
        val middlePoint = Point((right.x / 2), (left.y / 2))
        val centerLatLng = mMap.projection.fromScreenLocation(middlePoint)
        val location = SearchMapUtils.getLocationString(LatLng(centerLatLng.latitude, centerLatLng.longitude))
        // For example, 2345.6 rounds to 2346 and is sent as "2346".
        val radius = getRadiusFromMap(mMap)
        getProperties(activity, mMap, location, radius.roundToInt().toString())
    }

    /**
     * Animates to the user's location at zoom 13, applies the raw style, then searches there with
     * the fixed property radius. When results arrive, fitting their bounds moves the camera away
     * from this zoom.
     */
    fun initMap(mMap: GoogleMap, mLocation: UserLocation, activity: Activity) {
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(mLocation.latitude, mLocation.longitude), 13f)
        )
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json))
        val location = SearchMapUtils.getCurrentLocationString(mLocation)
        getProperties(activity, mMap, location, SearchMapUtils.SEARCH_RADIUS_PROPERTY)
    }

    /**
     * Makes the sheet visible and non-hideable before half-expanding it, so the user cannot swipe
     * it to hidden from this state.
     */
    fun halfExpandBottomSheet(activity: Activity) {
        val bottomTSheet: View = activity.findViewById(R.id.bottom_sheet)
        bottomTSheet.visibility = View.VISIBLE
        val sheetBehavior = BottomSheetBehavior.from(bottomTSheet)
        sheetBehavior.isHideable = false

        sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Changes only visibility. The behavior's state stays as it was, so getBottomSheetStatus still
     * reports the old state.
     */
    fun invisibleBottomSheet(activity: Activity) {
        val bottomTSheet: View = activity.findViewById(R.id.bottom_sheet)
        bottomTSheet.visibility = View.INVISIBLE
    }

    /**
     * Marks the sheet hideable while collapsing it, so it can then be dragged down to hidden.
     */
    fun collapseBottomSheet(activity: Activity) {
        val sheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet))
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Returns the raw BottomSheetBehavior state constant, for example STATE_HALF_EXPANDED.
     */
    fun getBottomSheetStatus(activity: Activity): Int {
        val sheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet))
        return sheetBehavior.state
    }

    /**
     * True only for collapsed or hidden. Expanded, half-expanded, dragging and settling all count
     * as shown.
     */
    fun bottomSheetIsHidden(activity: Activity): Boolean {
        val sheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet))
        return sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
                || sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * isHideable is set first, because a non-hideable behavior does not accept STATE_HIDDEN.
     */
    fun hideBottomSheet(activity: Activity) {
        val sheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet))
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Shows the sheet, makes it non-hideable and registers a callback. setBottomSheetCallback
     * replaces any callback set earlier on this behavior.
     */
    fun setBottomSheetListener(activity: Activity) {
        var mLastState = BottomSheetBehavior.STATE_COLLAPSED
        var mNewStateHeight: Int
        val bottomTSheet: View = activity.findViewById(R.id.bottom_sheet)
        bottomTSheet.visibility = View.VISIBLE
        mNewStateHeight = bottomTSheet.top
        val sheetBehavior = BottomSheetBehavior.from(bottomTSheet)
        sheetBehavior.isHideable = false
        sheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Records the sheet's top position and the state only when it settles expanded,
            // collapsed or half-expanded. Dragging, settling and hidden leave both values
            // unchanged.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mNewStateHeight = bottomSheet.top
                        mLastState = newState
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mNewStateHeight = bottomSheet.top
                        mLastState = newState
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        mNewStateHeight = bottomSheet.top
                        mLastState = newState
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    /**
     * Matches titles as case-insensitive substrings, so an empty propertyTitle matches every
     * marker. The map shows one info window at a time, so when several markers match, the last one
     * in the list stays open.
     */
    fun showInfoOnMarker(markersList: ArrayList<Marker>, propertyTitle: String) {
        for (marker in markersList) {
            val title = marker.title
            if (title.toLowerCase().contains(propertyTitle.toLowerCase()))
                marker.showInfoWindow()
        }
    }

    /**
     * If "ab" and then "abc" are typed within 500 ms, only "abc" is searched. Empty text starts no
     * search. Since the earlier timer was already cancelled, clearing the field leaves the current
     * results in place.
     */
    fun doSearch(mText: String, mMap: GoogleMap, activity: Activity) {
        // Fires onFinish once after 500 ms. The 1000 ms tick interval is longer than that, so
        // ticks do nothing. An earlier pending timer is cancelled, so only the latest text is
        // searched.
        searchTimer?.cancel()
        searchTimer = object : CountDownTimer(500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (mText.isNotEmpty()) {
                    getPropertiesByKeyword(
                        activity ,mMap, "", mText
                    )
                }
            }
        }.start()
    }

    // Half the diagonal of the visible map region, in metres.
    private fun getRadiusFromMap(mMap: GoogleMap?): Double {
        // A null map gives a null region, and the !! below then throws NullPointerException.
        val visibleRegion: VisibleRegion? = mMap?.projection?.visibleRegion

        val floatArray1 = FloatArray(1)
        val floatArray2 = FloatArray(1)

        val farRight = visibleRegion?.farRight
        val farLeft = visibleRegion?.farLeft
        val nearRight = visibleRegion?.nearRight
        val  nearLeft= visibleRegion?.nearLeft

        // Width: the distance from the midpoint of the left edge to the midpoint of the right
        // edge, written into floatArray1.
        Location.distanceBetween(
            (farLeft!!.latitude + nearLeft!!.latitude) / 2,
            farLeft.longitude,
            (farRight!!.latitude + nearRight!!.latitude) / 2,
            farRight.longitude,
            floatArray1
        )

        // Height: from the right edge's far latitude to its near latitude, each at the middle
        // longitude of its side, written into floatArray2.
        Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            floatArray2
        )

        // Going through toString makes the Double the printed decimal value of the Float, for
        // example 0.1f becomes 0.1 instead of 0.10000000149.
        val xSide = floatArray1[0].toString().toDouble()
        val ySide = floatArray2[0].toString().toDouble()
        // A width of 3000 m and a height of 4000 m give sqrt(9,000,000 + 16,000,000) = 5000,
        // halved to 2500 m.
        return sqrt(xSide.pow(2.0) + ySide.pow(2.0)) / 2
    }
}
