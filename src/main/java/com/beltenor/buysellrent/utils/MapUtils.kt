/*
 * Places map markers for three kinds of listing lists and works out a search radius from the
 * camera's visible region. Each marker function clears the map and adds a red pin for every
 * listing whose latitude and longitude are both non-zero. It records each pin's title, location
 * and image in a marker-keyed map that a CustomInfoWindowAdapter reads, then fits the camera
 * around the pins. getRadiusFromMap stands alone: it reads the map's projection and returns half
 * the diagonal of the visible area in meters. All functions sit on the companion object, so
 * callers use them without an instance.
 */
package com.beltenor.buysellrent.utils

import android.app.Activity
import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.InfoWindowModel
import com.beltenor.buysellrent.view.adapters.searchbymap.CustomInfoWindowAdapter
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel
import timber.log.Timber
import java.util.HashMap

class MapUtils {

    companion object {
        /**
         * mMap.clear() runs first and removes every earlier marker, so afterwards the map shows
         * only this list's listings.
         */
        fun setMarkerOnMap(activity: Activity, mMap: GoogleMap, mList: java.util.ArrayList<PropertyListingViewModel>, listener: GoogleMap.OnInfoWindowClickListener) {
            val builder = LatLngBounds.Builder()
            val markerMap = HashMap<Marker, InfoWindowModel>()
            mMap.clear()
            for (model: PropertyListingViewModel in mList) {
                val position = LatLng(model.latitude, model.longitude)
                // A listing is skipped when either coordinate is exactly 0.0, so a listing at
                // (0.0, 12.5) gets no marker and adds nothing to the bounds.
                if (model.latitude != 0.0 && model.longitude != 0.0) {
                    Timber.tag("Debug Map ").d("in ${model.latitude}, ${model.longitude}")

                    val options = MarkerOptions().position(position).title(model.title)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))
                    val marker = mMap.addMarker(options)
                    builder.include(options.position)
                    // Keyed by the Marker that addMarker returned, so the info window adapter can
                    // find the title, location and image for whichever pin is tapped.
                    markerMap.put(marker, InfoWindowModel(model.title, model.location, model.image))
                    // The adapter and click listener are set again on each pass, always with the
                    // same markerMap, so the last adapter set sees every pin added in this call.
                    mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity, markerMap, 1))
                    mMap.setOnInfoWindowClickListener(listener)
                }

            }

            // builder.build() needs at least one included point, which a non-empty markerMap
            // ensures. mList.size also counts skipped listings, so a list of one leaves the camera
            // where it was, while a list of two with one at 0.0 fits the bounds of a single pin.
            // The padding is 75 pixels on each side.
            if (mList.size > 1 && markerMap.isNotEmpty()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 75))
            }
        }

        /**
         * Same steps as setMarkerOnMap, reading mLat, mLong, mTitle, mRoomLocation and mCoverPhoto
         * from room listings.
         */
        fun setMarkOnMap(activity: Activity, mMap: GoogleMap, mList: java.util.ArrayList<RoomListingViewModel>, listener: GoogleMap.OnInfoWindowClickListener) {
            val builder = LatLngBounds.Builder()
            val markerMap = HashMap<Marker, InfoWindowModel>()
            mMap.clear()
            for (model: RoomListingViewModel in mList) {
                val position = LatLng(model.mLat, model.mLong)
                if (model.mLat != 0.0 && model.mLong != 0.0) {
                    Timber.tag("Debug Map ").d("in ${model.mLat}, ${model.mLong}")
                    val options = MarkerOptions().position(position).title(model.mTitle)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))
                    val marker = mMap.addMarker(options)
                    builder.include(options.position)
                    markerMap.put(marker, InfoWindowModel(model.mTitle, model.mRoomLocation, model.mCoverPhoto))
                    mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity, markerMap, 1))
                    mMap.setOnInfoWindowClickListener(listener)
                }

            }

            if (mList.size > 1 && markerMap.isNotEmpty()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 75))
            }
        }

        /**
         * Same steps as setMarkerOnMap for short-term listings, using their latitude, longitude,
         * title, location and image.
         */
        fun setMarksOnMap(activity: Activity, mMap: GoogleMap, mList: java.util.ArrayList<ShortTermListingViewModel>, listener: GoogleMap.OnInfoWindowClickListener) {
            val builder = LatLngBounds.Builder()
            val markerMap = HashMap<Marker, InfoWindowModel>()
            mMap.clear()
            for (model: ShortTermListingViewModel in mList) {
                val position = LatLng(model.latitude, model.longitude)
                if (model.latitude != 0.0 && model.longitude != 0.0) {
                    Timber.tag("Debug Map ").d("in ${model.latitude}, ${model.longitude}")
                    val options = MarkerOptions().position(position).title(model.title)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))
                    val marker = mMap.addMarker(options)
                    builder.include(options.position)
                    markerMap.put(marker, InfoWindowModel(model.title, model.location, model.image))
                    mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity, markerMap, 1))
                    mMap.setOnInfoWindowClickListener(listener)
                }

            }

            if (mList.size > 1 && markerMap.isNotEmpty()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 75))
            }
        }

        /**
         * Works in meters. Location.distanceBetween writes each distance into element 0 of the
         * array it is given: the width goes into centerLat and the height into centerLong. The !!
         * calls throw if the map has no projection or visible region yet.
         */
        fun getRadiusFromMap(mMap: GoogleMap): Double {
            val visibleRegion = mMap.projection?.visibleRegion

            val centerLat = FloatArray(1)
            val centerLong = FloatArray(1)

            val farRight = visibleRegion?.farRight
            val farLeft = visibleRegion?.farLeft
            val nearRight = visibleRegion?.nearRight
            val nearLeft = visibleRegion?.nearLeft

            // Width of the visible region, measured across its vertical middle
            Location.distanceBetween((farLeft!!.latitude + nearLeft!!.latitude) / 2,
                    farLeft.longitude,
                    (farRight!!.latitude + nearRight!!.latitude) / 2,
                    farRight.longitude,
                    centerLat)

            // Height of the visible region, measured across its horizontal middle
            Location.distanceBetween(farRight.latitude,
                    (farRight.longitude + farLeft.longitude) / 2,
                    nearRight.latitude,
                    (nearRight.longitude + nearLeft.longitude) / 2,
                    centerLong)
            // Returns half the diagonal of width and height. For example, a 3000 m by 4000 m view
            // gives sqrt(3000² + 4000²) = 5000, so the radius is 2500 m, about the distance from
            // the centre to a corner.
            return Math.sqrt(Math.pow(centerLat[0].toString().toDouble(), 2.0) + Math.pow(centerLong[0].toString().toDouble(), 2.0)) / 2
        }
    }


}
