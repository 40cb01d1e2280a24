/*
 * Drives a property's nearby-amenities screen. It fetches amenities around a location, turns them
 * into category rows and per-place rows for a RecyclerView, and puts matching markers on a
 * GoogleMap with the camera fitted to them. It can also draw a driving route. On success,
 * getNearByAmenities either passes the amenities to the view or hides the bottom sheet.
 * getNearByPlacesList shows the six category rows, markPlacesOnMap narrows the map and list to one
 * category, and onNearByBackPressed restores the category rows and all markers. The companion
 * mPropertyLtLng is shared by every instance and is added to the marker bounds, so it should hold
 * the property position before markers are fitted; otherwise the camera also stretches to 0.0,
 * 0.0.
 */
package com.beltenor.buysellrent.ui.fragments.details.nearby

import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.nearbysearch.NearByPlacesDetailModel
import com.beltenor.buysellrent.model.nearbysearch.NearbyPlacesListModel
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.SearchMapUtils
import com.beltenor.buysellrent.view.adapters.PropertyDetailNearbyAdapter
import com.beltenor.buysellrent.view.listeners.PropertyDetailNearByListener
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel
import com.beltenor.starcore.calls.ApiGoogleDirection
import com.beltenor.starcore.calls.ApiNearBySearch
import com.beltenor.starcore.models.googledirection.DirectionResponse
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.utils.constants.HttpConstants

/**
 * Presenter bound to a NearbyView through BasePresenter. The inherited view receives the amenities
 * and every drawn route polyline from the network callbacks below.
 */
class NearbyPresenter(nearbyView: NearbyView) : BasePresenter<NearbyView>(nearbyView) {

    /**
     * Category ids run 1 to 6 in the same order as the rows getNearByPlacesList creates. They are
     * matched in markPlacesOnMap's when, stored in each row model and passed to
     * getNearBySizeString.
     */
    companion object {
        var TYPE_TRAINS = 1
        var TYPE_BUS = 2
        var TYPE_SCHOOL = 3
        var TYPE_SUPERMARKETS = 4
        var TYPE_HOSPITALS = 5
        var TYPE_BANK = 6

        /**
         * Shared by all presenters and starting at 0.0, 0.0. The marker bounds in markPlacesOnMap
         * and markAllPlaces always include it, so the fitted view covers this point as well as the
         * places.
         */
        var mPropertyLtLng = LatLng(0.0, 0.0)
    }

    fun getNearByAmenities(
        fragment: NearbyFragment,
        mLocation: String,
        mType: String,
        mRadius: String
    ) {

        // fragment.activity!! is read when the request is made, so this throws if the fragment is
        // not attached at call time.
        ApiNearBySearch.getInstance().getNearByPlaces(true, fragment.activity!!, mLocation, mRadius,
            mType,"",object : ApiNearBySearch.NearBySearchCallBack{
                override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {
                        // The screen may have been left before the answer came.
                        val host = fragment.activity
                        // Returning here skips both the view update and the bottom-sheet lookup,
                        // which needs the activity.
                        if (host == null || fragment.view == null) return
                        // One non-empty category is enough to show the amenities. Only when all
                        // six checked lists are null or empty is the sheet hidden instead.
                        if (!noAmenitiesNearBy(nearBySearchResponse.data.nearbyAmenities))
                            view.getNearByAmenities(nearBySearchResponse.data.nearbyAmenities)
                        else
                            hideBottomSheet(host)
                }

                // A failed request leaves the view and the bottom sheet as they are.
                override fun onNearByFailed(message: String) {

                }
            })
    }

    /**
     * Builds one summary row per category in the fixed order trains, bus, schools, supermarkets,
     * hospitals, banks, and shows the rows in rv_nearby_list. Each row's position is one less than
     * its TYPE_ constant (trains at 0 up to banks at 5). This matches markPlacesOnMap, which adds
     * one to its mType. Every row carries the whole mAmenities object, not just its own list.
     */
    fun getNearByPlacesList(
        fragment: Fragment,
        mAmenities: NearbyAmenities,
        rv_nearby_list: RecyclerView,
        mListener: PropertyDetailNearByListener
    ) {

        // Reassigned for each category. Each model is wrapped and added right after it is built,
        // so the rows never share a model.
        var model: NearbyPlacesListModel

        val nearbyLocationViewModel: ArrayList<NearbyLocationViewModel> = ArrayList()

        // for MRT station display
        model = NearbyPlacesListModel(
            TYPE_TRAINS,
            R.drawable.ic_mrt,
            App.instance!!.getString(R.string.mrt_stations),
            SearchMapUtils.getNearBySizeString(mAmenities.trainStations.size, TYPE_TRAINS),
            mAmenities
        )
        // The count text comes from SearchMapUtils.getNearBySizeString, given the list size and
        // the category id. The label is a string resource read through App.instance, and the !!
        // throws if that is null.
        nearbyLocationViewModel.add(NearbyLocationViewModel(model))

        //  for Bus station display
        model = NearbyPlacesListModel(
            TYPE_BUS,
            R.drawable.ic_bus,
            App.instance!!.getString(R.string.bus_stations),
            SearchMapUtils.getNearBySizeString(mAmenities.busStations.size, TYPE_BUS),
            mAmenities
        )
        nearbyLocationViewModel.add(NearbyLocationViewModel(model))

        //  for Schools display
        model = NearbyPlacesListModel(
            TYPE_SCHOOL,
            R.drawable.ic_school,
            App.instance!!.getString(R.string.schools),
            SearchMapUtils.getNearBySizeString(mAmenities.schools.size, TYPE_SCHOOL),
            mAmenities
        )
        nearbyLocationViewModel.add(NearbyLocationViewModel(model))

        //  for Supermarkets display
        model = NearbyPlacesListModel(
            TYPE_SUPERMARKETS,
            R.drawable.ic_supermarket,
            App.instance!!.getString(R.string.supermarkets),
            SearchMapUtils.getNearBySizeString(mAmenities.supermarkets.size, TYPE_SUPERMARKETS),
            mAmenities
        )
        nearbyLocationViewModel.add(NearbyLocationViewModel(model))

        //  for Hospitals display
        model = NearbyPlacesListModel(
            TYPE_HOSPITALS,
            R.drawable.ic_hospital,
            App.instance!!.getString(R.string.hospital),
            SearchMapUtils.getNearBySizeString(mAmenities.hospitals.size, TYPE_HOSPITALS),
            mAmenities
        )
        nearbyLocationViewModel.add(NearbyLocationViewModel(model))

        //  for Bank display
        model = NearbyPlacesListModel(
            TYPE_BANK,
            R.drawable.ic_bank,
            App.instance!!.getString(R.string.banks),
            SearchMapUtils.getNearBySizeString(mAmenities.banks.size, TYPE_BANK),
            mAmenities
        )
        nearbyLocationViewModel.add(NearbyLocationViewModel(model))

        // ViewModelProviders.of(fragment) scopes the ViewModel to the fragment. Calls here and in
        // getPlaceDetailsList therefore get the same NearbyLocationViewModel instance for the same
        // fragment.
        val mModel = ViewModelProviders.of(fragment).get(NearbyLocationViewModel::class.java)

        // fragment.context!! throws if the fragment is detached. The list is vertical and not
        // reversed.
        rv_nearby_list.layoutManager = LinearLayoutManager(fragment.context!!, LinearLayoutManager.VERTICAL, false)

        // The observer ignores the value it receives and builds the adapter from the local list.
        // The adapter gets 1 here and 2 for the per-place list in getPlaceDetailsList.
        mModel.getNearbyList(nearbyLocationViewModel).observe(fragment,
            Observer<ArrayList<NearbyLocationViewModel>> {
                rv_nearby_list.adapter = PropertyDetailNearbyAdapter(
                    nearbyLocationViewModel,
                    mListener,
                    1
                )
                rv_nearby_list.hasFixedSize()
            })
    }

    /**
     * Replaces the RecyclerView contents with one category's place rows, built by markPlacesOnMap.
     * It uses the same fragment-scoped ViewModel as getNearByPlacesList but passes 2 to the
     * adapter instead of 1.
     */
    private fun getPlaceDetailsList(
        fragment: Fragment,
        nearbyDetailList: ArrayList<NearbyLocationViewModel>,
        rv_nearby_list: RecyclerView,
        mListener: PropertyDetailNearByListener
    ) {
        val mModel = ViewModelProviders.of(fragment).get(NearbyLocationViewModel::class.java)

        rv_nearby_list.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)

        // As in getNearByPlacesList, the emitted list is not used; the adapter is built from
        // nearbyDetailList.
        mModel.getNearbyList(nearbyDetailList).observe(fragment,
            Observer<ArrayList<NearbyLocationViewModel>> {
                rv_nearby_list.adapter =
                    PropertyDetailNearbyAdapter(
                        nearbyDetailList,
                        mListener,
                        2
                    )
                rv_nearby_list.hasFixedSize()
            })
    }

    /**
     * Shows one category: mType + 1 picks the TYPE_ constant, so 0 gives train stations and 5
     * gives banks. For each place it adds a marker with the category icon, a detail row and a
     * bounds point. It then includes mPropertyLtLng, fits the camera and swaps the list to those
     * rows. A null or empty category skips all of that. The property marker is placed at
     * mPropertyLocation, while the camera bounds use the companion mPropertyLtLng.
     */
    fun markPlacesOnMap(
        fragment: Fragment,
        mList: RecyclerView,
        mListener: PropertyDetailNearByListener,
        mType: Int,
        mMap: GoogleMap,
        mAmenities: NearbyAmenities, mPropertyLocation: LatLng
    ) {
        // Clearing first removes every earlier marker and polyline, including any route from
        // drawDirection. The map then shows only this category and the property.
        mMap.clear()

        var model: NearByPlacesDetailModel

        val nearbyLocationViewModel: ArrayList<NearbyLocationViewModel> = ArrayList()

        var mDistance: String
        // Built only inside a non-empty branch. LatLngBounds.Builder.build() throws when no point
        // has been included, and each branch includes at least one place plus the property before
        // building.
        val mBuilder = LatLngBounds.Builder()

        // A value outside 0 to 5 matches no branch. The map is then left with only the property
        // marker, and the list is not changed.
        when (mType + 1) {

            //  For Train Stations
            TYPE_TRAINS -> {
                // A null or empty list skips markers, the camera move and the list swap, so the
                // RecyclerView keeps whatever it showed before.
                if (!mAmenities.trainStations.isNullOrEmpty()) {
                    for (mTrainStation in mAmenities.trainStations) {
                        // The marker and the detail row use the same icon resource in every
                        // branch, so each list entry matches its pin.
                        mMap.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_location_pink
                                )
                            )
                                .position(
                                    LatLng(
                                        mTrainStation.lat.toDouble(),
                                        mTrainStation.lng.toDouble()
                                    )
                                ).title(mTrainStation.name)
                        )
                        // The same coordinates go into the bounds, so the camera fit covers every
                        // marker of this category.
                        mBuilder.include(
                            LatLng(
                                mTrainStation.lat.toDouble(),
                                mTrainStation.lng.toDouble()
                            )
                        )

                        // Train rows show the distance with two decimals and no unit, so 1.234
                        // becomes "1.23". The other categories add " KM ", so 0.5 becomes "0.50 KM
                        // ". String.format uses the default locale, so the decimal mark can be a
                        // comma. The last field keeps the unrounded distance as text.
                        model = NearByPlacesDetailModel(
                            TYPE_TRAINS,
                            mTrainStation.name,
                            String.format("%.2f", mTrainStation.distance),
                            R.drawable.ic_location_pink,
                            LatLng(
                                mTrainStation.lat.toDouble(),
                                mTrainStation.lng.toDouble()
                            ),
                            mTrainStation.distance.toString()
                        )

                        nearbyLocationViewModel.add(NearbyLocationViewModel(model))
                    }

                    // Adding the property point makes the fitted view cover both the places and
                    // the property.
                    mBuilder.include(mPropertyLtLng)

                    // newLatLngBounds with only a padding throws if the map has not been laid out
                    // yet. 180 is the padding in pixels on each side.
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            mBuilder.build(), 180
                        )
                    )

                    // Swaps the RecyclerView from category rows to this category's place rows.
                    getPlaceDetailsList(fragment, nearbyLocationViewModel, mList, mListener)
                }
            }

            //  For Schools
            TYPE_SCHOOL -> {
                if (!mAmenities.schools.isNullOrEmpty()) {
                    for (mSchool in mAmenities.schools) {
                        mMap.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_location_orange
                                )
                            )
                                .position(
                                    LatLng(
                                        mSchool.lat.toDouble(),
                                        mSchool.lng.toDouble()
                                    )
                                ).title(mSchool.name)
                        )

                        // Here the row text gets the " KM " suffix: 2.456 gives "2.46 KM ".
                        mDistance = String.format("%.2f", mSchool.distance)

                        model = NearByPlacesDetailModel(
                            TYPE_SCHOOL,
                            mSchool.name,
                            "$mDistance KM ",
                            R.drawable.ic_location_orange,
                            LatLng(mSchool.lat.toDouble(), mSchool.lng.toDouble()),
                            mSchool.distance.toString()
                        )

                        nearbyLocationViewModel.add(NearbyLocationViewModel(model))
                        // The bounds point is added after the row. Order inside the loop does not
                        // matter, because the camera moves only after the loop ends.
                        mBuilder.include(LatLng(mSchool.lat.toDouble(), mSchool.lng.toDouble()))
                    }

                    mBuilder.include(mPropertyLtLng)

                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            mBuilder.build(), 180
                        )
                    )

                    getPlaceDetailsList(fragment, nearbyLocationViewModel, mList, mListener)
                }
            }

            // For Bank
            TYPE_BANK -> {
                // Same steps as the school branch, with the bank icon for both marker and row.
                if (!mAmenities.banks.isNullOrEmpty()) {
                    for (mBanks in mAmenities.banks) {
                        mMap.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_location_bank
                                )
                            )
                                .position(
                                    LatLng(
                                        mBanks.lat.toDouble(),
                                        mBanks.lng.toDouble()
                                    )
                                ).title(mBanks.name)
                        )

                        mDistance = String.format("%.2f", mBanks.distance)

                        model = NearByPlacesDetailModel(
                            TYPE_BANK,
                            mBanks.name,
                            "$mDistance KM ",
                            R.drawable.ic_location_bank,
                            LatLng(mBanks.lat.toDouble(), mBanks.lng.toDouble()),
                            mBanks.distance.toString()
                        )

                        nearbyLocationViewModel.add(NearbyLocationViewModel(model))
                        mBuilder.include(LatLng(mBanks.lat.toDouble(), mBanks.lng.toDouble()))
                    }

                    mBuilder.include(mPropertyLtLng)

                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            mBuilder.build(), 180
                        )
                    )
                    getPlaceDetailsList(fragment, nearbyLocationViewModel, mList, mListener)
                }
            }

            // For hospitals
            TYPE_HOSPITALS -> {
                // Same steps again, with the hospital icon.
                if (!mAmenities.hospitals.isNullOrEmpty()) {
                    for (mHospitals in mAmenities.hospitals) {
                        mMap.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_location_hospital
                                )
                            )
                                .position(
                                    LatLng(
                                        mHospitals.lat.toDouble(),
                                        mHospitals.lng.toDouble()
                                    )
                                ).title(mHospitals.name)
                        )

                        mDistance = String.format("%.2f", mHospitals.distance)

                        model = NearByPlacesDetailModel(
                            TYPE_HOSPITALS,
                            mHospitals.name,
                            "$mDistance KM ",
                            R.drawable.ic_location_hospital,
                            LatLng(mHospitals.lat.toDouble(), mHospitals.lng.toDouble()),
                            mHospitals.distance.toString()
                        )
                        nearbyLocationViewModel.add(NearbyLocationViewModel(model))
                        mBuilder.include(LatLng(mHospitals.lat.toDouble(), mHospitals.lng.toDouble()))
                    }

                    mBuilder.include(mPropertyLtLng)

                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            mBuilder.build(), 180
                        )
                    )

                    getPlaceDetailsList(fragment, nearbyLocationViewModel, mList, mListener)
                }
            }

            // for supermarkets
            TYPE_SUPERMARKETS -> {
                // Same steps again, with ic_location_green for the supermarket marker and row.
                if (!mAmenities.supermarkets.isNullOrEmpty()) {
                    for (mSupermarket in mAmenities.supermarkets) {
                        mMap.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_location_green
                                )
                            )
                                .position(
                                    LatLng(
                                        mSupermarket.lat.toDouble(),
                                        mSupermarket.lng.toDouble()
                                    )
                                ).title(mSupermarket.name)
                        )
                        mDistance = String.format("%.2f", mSupermarket.distance)

                        model = NearByPlacesDetailModel(
                            TYPE_SUPERMARKETS,
                            mSupermarket.name,
                            "$mDistance KM ",
                            R.drawable.ic_location_green,
                            LatLng(mSupermarket.lat.toDouble(), mSupermarket.lng.toDouble()),
                            mSupermarket.distance.toString()
                        )

                        nearbyLocationViewModel.add(NearbyLocationViewModel(model))
                        mBuilder.include(LatLng(mSupermarket.lat.toDouble(), mSupermarket.lng.toDouble()))
                    }

                    mBuilder.include(mPropertyLtLng)

                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            mBuilder.build(), 180
                        )
                    )

                    getPlaceDetailsList(fragment, nearbyLocationViewModel, mList, mListener)
                }
            }

            //  For Bus stations
            TYPE_BUS -> {
                // Same steps again, with ic_location_blue for bus stations.
                if (!mAmenities.busStations.isNullOrEmpty()) {
                    for (mBusStation in mAmenities.busStations) {
                        mMap.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_location_blue
                                )
                            )
                                .position(
                                    LatLng(
                                        mBusStation.lat.toDouble(),
                                        mBusStation.lng.toDouble()
                                    )
                                ).title(mBusStation.name)
                        )

                        mDistance = String.format("%.2f", mBusStation.distance)

                        model = NearByPlacesDetailModel(
                            TYPE_BUS,
                            mBusStation.name,
                            "$mDistance KM ",
                            R.drawable.ic_location_blue,
                            LatLng(
                                mBusStation.lat.toDouble(),
                                mBusStation.lng.toDouble()
                            ),
                            mBusStation.distance.toString()
                        )

                        nearbyLocationViewModel.add(NearbyLocationViewModel(model))
                        mBuilder.include(LatLng(mBusStation.lat.toDouble(), mBusStation.lng.toDouble()))
                    }

                    mBuilder.include(mPropertyLtLng)

                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            mBuilder.build(), 180
                        )
                    )

                    getPlaceDetailsList(fragment, nearbyLocationViewModel, mList, mListener)
                }
            }
        }

        // Adding PropertyMarker on Map
        mMap.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_pin_area
                )
            ).position(mPropertyLocation)
        )

        // Runs for every mType, even when no branch matched. fragment.activity!! throws if the
        // fragment is detached.
        collapseBottomSheet(fragment.activity!!)
    }

    /**
     * Returns from a single category to the overview. It rebuilds the six category rows first,
     * then re-adds the amenity markers and refits the camera, hides iv_back and collapses the
     * sheet.
     */
    fun onNearByBackPressed(
        mFragment: Fragment,
        mAmenities: NearbyAmenities,
        rv_nearby_list: RecyclerView,
        mListener: PropertyDetailNearByListener,
        mMap: GoogleMap,
        iv_back: View
    ) {
        getNearByPlacesList(mFragment, mAmenities, rv_nearby_list, mListener)
        // markAllPlaces does not clear the map, so markers are added on top of what
        // markPlacesOnMap left there.
        markAllPlaces(mAmenities, mMap)
        iv_back.visibility = View.GONE
        collapseBottomSheet(mFragment.activity!!)

    }

    /**
     * Puts a marker for each amenity in seven lists and fits the camera to all of them plus
     * mPropertyLtLng. Restaurants are among the seven, though the category rows and
     * noAmenitiesNearBy do not cover them. With every list empty, the bounds hold only
     * mPropertyLtLng; build() still succeeds and the camera centres on that single point.
     */
    fun markAllPlaces(
        mAmenities: NearbyAmenities,
        mMap: GoogleMap
    ) {
        val mBuilder = LatLngBounds.Builder()

        for (mTrainStation in mAmenities.trainStations) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_red
                    )
                )
                    .position(
                        LatLng(
                            mTrainStation.lat.toDouble(),
                            mTrainStation.lng.toDouble()
                        )
                    ).title(mTrainStation.name)
            )

            mBuilder.include(
                LatLng(
                    mTrainStation.lat.toDouble(),
                    mTrainStation.lng.toDouble()
                )
            )
        }


        // Icons are chosen per list, and several lists share one. Banks, hospitals and schools all
        // use ic_location_green, so colour alone does not tell them apart here.
        for (mBanks in mAmenities.banks) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_green
                    )
                )
                    .position(
                        LatLng(
                            mBanks.lat.toDouble(),
                            mBanks.lng.toDouble()
                        )
                    ).title(mBanks.name)
            )

            mBuilder.include(LatLng(mBanks.lat.toDouble(), mBanks.lng.toDouble()))
        }

        for (mBusStation in mAmenities.busStations) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_pink
                    )
                )
                    .position(
                        LatLng(
                            mBusStation.lat.toDouble(),
                            mBusStation.lng.toDouble()
                        )
                    ).title(mBusStation.name)
            )

            mBuilder.include(LatLng(mBusStation.lat.toDouble(), mBusStation.lng.toDouble()))
        }

        // Restaurants appear only on this overview map and never as a category row.
        for (mRestaurants in mAmenities.restaurants) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_blue
                    )
                )
                    .position(
                        LatLng(
                            mRestaurants.lat.toDouble(),
                            mRestaurants.lng.toDouble()
                        )
                    ).title(mRestaurants.name)
            )

            mBuilder.include(
                LatLng(
                    mRestaurants.lat.toDouble(),
                    mRestaurants.lng.toDouble()
                )
            )
        }

        for (mHospitals in mAmenities.hospitals) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_green
                    )
                )
                    .position(
                        LatLng(
                            mHospitals.lat.toDouble(),
                            mHospitals.lng.toDouble()
                        )
                    ).title(mHospitals.name)
            )

            mBuilder.include(LatLng(mHospitals.lat.toDouble(), mHospitals.lng.toDouble()))
        }

        for (mSchool in mAmenities.schools) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_green
                    )
                )
                    .position(
                        LatLng(
                            mSchool.lat.toDouble(),
                            mSchool.lng.toDouble()
                        )
                    ).title(mSchool.name)
            )

            mBuilder.include(LatLng(mSchool.lat.toDouble(), mSchool.lng.toDouble()))
        }

        for (mSupermarket in mAmenities.supermarkets) {
            mMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_blue
                    )
                )
                    .position(
                        LatLng(
                            mSupermarket.lat.toDouble(),
                            mSupermarket.lng.toDouble()
                        )
                    ).title(mSupermarket.name)
            )

            mBuilder.include(
                LatLng(
                    mSupermarket.lat.toDouble(),
                    mSupermarket.lng.toDouble()
                )
            )
        }

        // Included last so the property stays in the fitted view even when no amenities exist.
        mBuilder.include(mPropertyLtLng)

        mMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                mBuilder.build(), 180
            )
        )
    }

    /**
     * Only changes visibility. The BottomSheetBehavior state and hideable flag stay as they were,
     * and an invisible view still takes its layout space.
     */
    fun invisibleBottomSheet(activity: Activity) {
        val constraintLayout = activity.findViewById<View>(R.id.bottom_sheet)

        constraintLayout.visibility = View.INVISIBLE
    }

    /**
     * Hideable is turned off before collapsing, so the sheet cannot then be swiped away.
     * BottomSheetBehavior.from throws if bottom_sheet is not a CoordinatorLayout child with a
     * BottomSheetBehavior.
     */
    fun collapseBottomSheet(activity: Activity) {
        val constraintLayout = activity.findViewById<View>(R.id.bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(constraintLayout)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Same as collapseBottomSheet, but it stops at the half-expanded position. That height is set
     * by the behaviour's half-expanded ratio.
     */
    fun moveBottomSheetToAnchor(activity: Activity) {
        val constraintLayout = activity.findViewById<View>(R.id.bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(constraintLayout)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * isHideable must be true first, because BottomSheetBehavior does not move a sheet that cannot
     * hide into STATE_HIDDEN. A later collapse or half-expand turns hiding off again.
     */
    fun hideBottomSheet(activity: Activity) {
        val constraintLayout = activity.findViewById<View>(R.id.bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(constraintLayout)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Opens the info window of each marker whose title contains lrtTitle, ignoring case; a marker
     * titled "Central Station" matches "central". Google Maps shows one info window at a time, so
     * if several markers match, only the last one opened stays visible.
     */
    fun showInfoOnMarker(markersList: ArrayList<Marker>, lrtTitle: String) {
        for (marker in markersList) {
            if (marker.title.toLowerCase().contains(lrtTitle.toLowerCase())) {
                marker.showInfoWindow()
            }
        }
    }

    /**
     * Requests directions from mOrigin to mDestination. It draws the first leg of the first route
     * as blue polylines, one per step, then fits the camera to the whole route. HttpConstants.maps
     * is set true for the request and set back to false when the response has no leg or after
     * drawing.
     */
    fun drawDirection(
        activity: Activity, mMap: GoogleMap,
        mOrigin: String,
        mDestination: String
    ) {

        HttpConstants.maps = true

        ApiGoogleDirection.getInstance().getDirection(activity,mOrigin,mDestination,object : ApiGoogleDirection.DirectionCallBack{
            override fun onDirectionSuccess(googleDirection: DirectionResponse) {
                // A denied request shows the shared error dialog and draws nothing.
                if (googleDirection.status == "REQUEST_DENIED") {
                    CoreUtils.showErrorDialog(activity)
                    return
                }
                if (googleDirection.routes.isNullOrEmpty() || googleDirection.routes[0].legs.isNullOrEmpty()) {
                    HttpConstants.maps = false
                    return
                }

                val polyLineSegment = ArrayList<List<LatLng>>()//for polylines
                val builder = LatLngBounds.Builder()
                val route = googleDirection.routes
                // Only the first leg of the first route is drawn. An empty routes or legs list
                // returns above without drawing.
                val steps = route[0].legs[0].steps
                // PolyUtil.decode turns each step's encoded polyline string into its list of
                // points, keeping the steps in order.
                for (i in steps.indices) {
                    val points = steps[i].polyline.points

                    val list = PolyUtil.decode(points)
                    polyLineSegment.add(list)
                }
                // Every point of every step goes into one bounds, so the camera frames the route
                // from start to end.
                for (path in 0 until polyLineSegment.size) {
                    for (pt in 0 until polyLineSegment[path].size) {
                        builder.include(polyLineSegment[path][pt])
                    }
                }
                for (i in polyLineSegment.indices) {

                    // Each step becomes its own polyline, 10 pixels wide. A leg of n steps
                    // therefore adds n polylines and makes n getPolyline calls, letting the view
                    // hold every piece.
                    view.getPolyline(
                        mMap!!.addPolyline(
                            PolylineOptions()
                                .addAll(
                                    polyLineSegment[i]
                                )
                                .width(10f)
                                .color(Color.BLUE)
                        )
                    )
                }

                val bounds = builder.build()
                // Uses the same 180 pixel padding as the marker views, and runs only after all
                // polylines are on the map.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180))

                HttpConstants.maps = false
            }
        })

    }

    /**
     * True only when all six category lists are null or empty. Restaurants are not checked, so
     * amenities with only restaurants count as none and getNearByAmenities hides the sheet.
     */
    private fun noAmenitiesNearBy(nearbyAmenities: NearbyAmenities): Boolean {
        return (nearbyAmenities.banks.isNullOrEmpty() &&
                nearbyAmenities.supermarkets.isNullOrEmpty() &&
                nearbyAmenities.busStations.isNullOrEmpty() &&
                nearbyAmenities.trainStations.isNullOrEmpty() &&
                nearbyAmenities.hospitals.isNullOrEmpty() &&
                nearbyAmenities.schools.isNullOrEmpty())
    }
}
