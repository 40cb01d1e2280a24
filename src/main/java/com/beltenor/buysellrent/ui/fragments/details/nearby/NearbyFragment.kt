/*
 * Shows a property on a Google map with nearby amenities listed in a bottom sheet. newInstance
 * packs the coordinates and name into arguments, and afterViews reads them back, requests the map
 * asynchronously and asks the presenter for amenities. The map and the amenities can arrive in
 * either order, so getNearByAmenities and onMapReady each check whether the other is already set
 * before marking places. Tapping a list row passes its position to the presenter and reveals a
 * bottom-sheet back button. Tapping a place's detail clears the map, pins the property and that
 * place, and asks the presenter for directions between them.
 */
package com.beltenor.buysellrent.ui.fragments.details.nearby

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.BasicModel
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.view.listeners.PropertyDetailNearByListener
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel
import com.beltenor.starcore.calls.ApiGoogle
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.google.places.NearbyResponse
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.utils.constants.HttpConstants

class NearbyFragment : BaseFragmentMVP<NearbyPresenter>(), NearbyView, View.OnClickListener, PropertyDetailNearByListener, ApiGoogle.NearbyCallBack, OnMapReadyCallback {
    /**
     * Latitude and longitude stay 0.0 when the fragment is created without arguments.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var propertyName: String = ""
    /**
     * Set only in onMapReady. The click and detail handlers use it unchecked, so they must not run
     * before the map is ready.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Assigned in onMapReady, so onNearbySuccess needs the map to be ready first.
     */
    private lateinit var defaultMarkerIcon: BitmapDescriptor
    private var mPoly: Polyline? = null
    /**
     * Set when the presenter delivers amenities. It is read by the bottom-sheet back click and by
     * the item handlers.
     */
    private lateinit var mAmenities: NearbyAmenities
    var nearByList: ArrayList<NearbyLocationViewModel> = ArrayList()

    override fun instantiatePresenter(): NearbyPresenter {
        return NearbyPresenter(this)
    }

    override fun getLayoutId() = R.layout.fragment_property_details_nearby

    override fun showError(error: String) {
        hideProgressDialog()
    }

    override fun afterViews() {
        // The sheet is collapsed first and moved to its anchor only after the map and amenity
        // requests have been started.
        presenter.collapseBottomSheet(activity!!)

        arguments?.let { bundle ->
            latitude = bundle.getDouble(ARG_LATITUDE, 0.0)
            longitude = bundle.getDouble(ARG_LONGITUDE, 0.0)
            // The fallback title is used only when the bundle has no value under ARG_NAME.
            propertyName = bundle.getString(ARG_NAME, "Property Location")
            // Stored on the presenter's companion, so the value is shared by every presenter
            // instance. It is set here, before the map and amenity requests below.
            NearbyPresenter.mPropertyLtLng = LatLng(latitude, longitude)
        }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // The cast throws if R.id.map is not a SupportMapFragment among the child fragments.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // The location is sent as "lat,lng" text. For example, latitude 25.2 and longitude 55.3
        // become "25.2,55.3".
        presenter.getNearByAmenities(this, "$latitude,$longitude", "all", "500")
        presenter.moveBottomSheetToAnchor(activity!!)
    }

    override fun getNearByAmenities(amenities: NearbyAmenities) {
        mAmenities = amenities
        presenter.getNearByPlacesList(this, mAmenities, requireView().findViewById(R.id.rv_nearby_list), this)
        // Marks places once onMapReady has set mMap; otherwise onMapReady marks them.
        if (::mMap.isInitialized) {
            presenter.markAllPlaces(mAmenities, mMap)
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates start here and stop in onPause, so they run only while the fragment is resumed.
        mLocation!!.beginUpdates()
    }

    override fun onPause() {
        super.onPause()
        mLocation!!.endUpdates()
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by reference with the view found under each id.
        if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            activity!!.onBackPressed()
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_back_bottomsheet)) {
            // Relies on mAmenities and mMap having been set by the time this button is visible.
            presenter.onNearByBackPressed(this, mAmenities, requireView().findViewById(R.id.rv_nearby_list), this, mMap, requireView().findViewById(R.id.iv_back_bottomsheet))
            presenter.moveBottomSheetToAnchor(activity!!)
        }
    }

    override fun onNearbyClicked(position: Int) {
        // The property's own coordinates go along with the tapped position and the current
        // amenities.
        presenter.markPlacesOnMap(this, requireView().findViewById<RecyclerView>(R.id.rv_nearby_list), this, position, mMap, mAmenities, LatLng(latitude, longitude))
        // The back button becomes visible and clickable only after a row has been tapped.
        requireView().findViewById<ImageView>(R.id.iv_back_bottomsheet).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_back_bottomsheet).setOnClickListener(this)
        presenter.collapseBottomSheet(activity!!)
    }

    override fun onNearbyDetailClicked(nearbyViewModel: NearbyLocationViewModel) {
        val lng = LatLng(latitude, longitude)
        val latlng = nearbyViewModel.latlng
        // clear() removes every marker and line, including the property pin, so the property pin
        // is added again below.
        mMap.clear()
        mMap.addMarker(MarkerOptions()
                .position(lng)
                .title(nearbyViewModel.title)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_area)))
        mMap.addMarker(MarkerOptions()
                .position(latlng)
                .title(nearbyViewModel.title)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_blue)))
        // Both endpoints are turned into strings through CoreUtils, property first and then the
        // chosen place.
        presenter.drawDirection(activity!!, mMap, CoreUtils.getDirectionApiString(latitude.toString(), longitude.toString()), CoreUtils.getDirectionApiString(nearbyViewModel.latlng.latitude.toString(), nearbyViewModel.latlng.longitude.toString()))
        presenter.collapseBottomSheet(activity!!)
    }

    override fun getPolyline(polyLine: Polyline) {
        mPoly = polyLine
    }

    override fun onNearbySuccess(nearbyResponse: NearbyResponse) {
        val places = nearbyResponse.results

        // A null or empty results list adds no markers, but the flag below is still reset.
        if (places != null && !places.isEmpty()) {
            val aminities = ArrayList<BasicModel>()
            for (googlePlace in places) {
                // Results without geometry are skipped. For the rest, the title joins name and
                // vicinity, for example "Cafe : Main St".
                if (googlePlace!!.geometry != null) {
                    val lat = googlePlace.geometry!!.location!!.lat
                    val lon = googlePlace.geometry!!.location!!.lng
                    val markerOptions = MarkerOptions()
                    markerOptions.position(LatLng(lat!!, lon!!))
                    aminities.add(BasicModel(googlePlace.name!!, googlePlace.vicinity!!))
                    markerOptions.title(googlePlace.name + " : " + googlePlace.vicinity)
                    markerOptions.icon(defaultMarkerIcon)
                    mMap.addMarker(markerOptions)
                }
            }
        }

        // HttpConstants.maps is set to false whether or not any places came back.
        HttpConstants.maps = false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The default icon is created here because icons can only be built once the map is ready.
        defaultMarkerIcon = BitmapDescriptorFactory.defaultMarker()
        mMap.addMarker(MarkerOptions()
                .position(LatLng(latitude, longitude))
                .title(propertyName)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_area)))
        // Centers on the property at a fixed zoom.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude), 14.5f))
        // Covers the case where the amenities arrived before the map.
        if (::mAmenities.isInitialized) {
            presenter.markAllPlaces(mAmenities, mMap)
        }

        //Check for permission
        enableMyLocationIfPermitted()
    }

    private fun enableMyLocationIfPermitted() {
        // Without fine location permission, asks for it with request code 101; once granted, the
        // my-location layer is turned on.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), AppConstants.LOCATION_PERMISSION_REQUEST_CODE)
        } else if (mMap != null) {
            mMap.isMyLocationEnabled = true
        }
    }

    override fun getNearByPlacesList(nearByPlacesList: ArrayList<NearbyLocationViewModel>) {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    companion object {
        private const val ARG_LATITUDE = "section_latitude"
        private const val ARG_LONGITUDE = "section_longitude"
        private const val ARG_NAME = "section_name"

        /**
         * The arguments set here are the ones afterViews reads under the same keys.
         */
        fun newInstance(lat: Double, lng: Double, name: String): NearbyFragment {
            val fragment = NearbyFragment()

            val args = Bundle()
            args.putDouble(ARG_LATITUDE, lat)
            args.putDouble(ARG_LONGITUDE, lng)
            args.putString(ARG_NAME, name)
            fragment.arguments = args

            return fragment
        }
    }
}
