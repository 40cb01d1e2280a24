/*
 * Lets the user pick a location on a Google map that has a fixed pin drawn over its center, helped
 * by a Places autocomplete box, and hands the chosen point to the presenter. afterViews asks for
 * the map asynchronously and sets up autocomplete at once. mMap is only assigned in onMapReady, so
 * place selection and getMapCenter depend on the map already being ready. Camera callbacks swap
 * the pin image. Location updates run between onResume and onPause.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap

import android.graphics.Point
import android.os.Bundle
import android.view.View

import com.facebook.FacebookSdk
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_filter_searchby_map.*
import timber.log.Timber

class SearchByMapFragment : BaseFragmentMVP<SearchByMapPresenter>(), SearchByMapView, View.OnClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    private lateinit var autocompleteFragment: AutocompleteSupportFragment
    private lateinit var mMap: GoogleMap

    companion object {

        private var ARG_SEARCH = "section_latitude"

        /**
         * The query is stored under ARG_SEARCH, and setupAutoComplete reads it back to prefill the
         * search box.
         */
        fun newInstance(searchQuery: String): SearchByMapFragment {
            val fragment = SearchByMapFragment()
            val args = Bundle()
            args.putString(ARG_SEARCH, searchQuery)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_searchby_map
    }

    override fun instantiatePresenter(): SearchByMapPresenter {
        return SearchByMapPresenter(this)
    }

    override fun afterViews() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        iv_back.setOnClickListener(this)
        tv_next.setOnClickListener(this)
        setupAutoComplete()
    }

    private fun setupAutoComplete() {
        // Initialization happens once per process, and later fragments skip it.
        if (!Places.isInitialized()) {
            Places.initialize(FacebookSdk.getApplicationContext(), "YOUR_PLACES_API_KEY", Locale.getDefault())
        }
        autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Only ID, name and coordinates are requested, and onPlaceSelected relies on LAT_LNG being
        // among them.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG))
        // Predictions are limited to the ISO country code MY.
        autocompleteFragment.setCountry("MY")
        autocompleteFragment!!.view?.setBackgroundResource(R.drawable.rounded_primary_border)
        if (arguments != null) {
            // A missing key falls back to the empty default, which skips the prefill below.
            val searchQuery: String? = arguments!!.getString(ARG_SEARCH, "")
            // With a non-empty query, the text is placed in the input, which is then clicked and
            // focused with the keyboard shown so the user can keep typing.
            if (searchQuery!!.isNotEmpty()) {
                // "a" is the autocomplete widget's search input field
                autocompleteFragment.setText(searchQuery)
                autocompleteFragment!!.a.performClick()
                autocompleteFragment!!.a.requestFocus()
                AppUtils.requestFocusWithKeyBoard(autocompleteFragment!!.a)
            }
        }
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // Moves the camera to the picked place at zoom 12.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.latLng, 12f))
            }

            override fun onError(status: Status) {
                // Failures are only logged, and the map stays where it is.
                Timber.d("An error occurred: %s", status)
            }

        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The first camera position is the current location at zoom 12, and mLocation must be
        // non-null here or the assertion throws.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLocation!!.latitude, mLocation!!.longitude), 12f))
        mMap.setOnCameraMoveStartedListener(this)
        mMap.setOnCameraIdleListener(this)
    }

    override fun onCameraMoveStarted(reason: Int) {
        // While the camera moves, the pin shows its floating marker, and onCameraIdle restores the
        // resting one.
        iv_search_by_map_pin.setImageResource(R.drawable.ic_marker_float)
    }

    override fun onCameraIdle() {
        iv_search_by_map_pin.setImageResource(R.drawable.ic_marker)
    }

    override fun onClick(v: View?) {
        // Branches compare view instances, so only the back arrow and the next button react.
        when (v) {
            iv_back -> {
                activity!!.onBackPressed()
            }
            tv_next -> {
                getMapCenter()
            }
        }
    }

    // Converts the screen point at the middle of the visible region back to map coordinates
    fun getMapCenter() {
        // Halving the screen x of the far-right corner and the screen y of the near-left corner
        // gives the middle pixel. On a 1080×1920 map view, that is (540, 960), which is then
        // projected back to a LatLng.
        val midPoint: LatLng = mMap.projection.visibleRegion.run {
            Point(
                    (mMap.projection.toScreenLocation(farRight).x) / 2,
                    (mMap.projection.toScreenLocation(nearLeft).y) / 2
            )
        }.let {
            mMap.projection.fromScreenLocation(it)
        }
        // The text in the autocomplete input becomes the location's name.
        presenter.getCoordinateName(activity!!, midPoint, autocompleteFragment.a.text.toString())
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun onResume() {
        super.onResume()
        // Paired with endUpdates in onPause, so updates only run while the fragment is resumed.
        mLocation!!.beginUpdates()
    }

    override fun onPause() {
        super.onPause()
        mLocation!!.endUpdates()
    }
}
