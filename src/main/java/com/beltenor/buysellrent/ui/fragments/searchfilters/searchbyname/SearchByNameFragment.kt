/*
 * Shows a map with a searchable list of places, sending user actions to a presenter and taking
 * results back through view callbacks. afterViews asks for the map asynchronously and wires the
 * click and search listeners. onMapReady stores the map, lets the presenter set it up, and
 * registers the camera and info-window listeners. Typing calls presenter.doSearch, whose keyword
 * and location suggestions come back here; picking a location asks for nearby properties, which
 * arrive as list data and markers. The fragment shares mMap, propertyList and markersList, and a
 * camera move-then-idle sequence, tracked by mapIsMoving, shows a button that searches again at
 * the map center.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname

import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.SearchMapUtils
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.view.adapters.GooglePlacesAdapter
import com.beltenor.buysellrent.view.custom.searchview.NearbySearchView
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel
import kotlinx.android.synthetic.main.fragment_filter_searchby_name.*

class SearchByNameFragment : BaseFragmentMVP<SearchByNamePresenter>(),
    SearchByNameView,
    GoogleMap.OnInfoWindowClickListener,
    View.OnClickListener,
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    NearbyLocationsListener, OnSearchViewListener {

    // Assigned only in onMapReady; only the fab branch checks it, so the other map handlers rely
    // on the map being ready first.
    private lateinit var mMap: GoogleMap
    // Set when any camera move starts and cleared only once the idle search button has been shown.
    private var mapIsMoving = false
    // onNearbyClicked indexes this by adapter position, so it must hold the same list that
    // propertyResults gave the adapter.
    private var propertyList = arrayListOf<GooglePlacesViewModel>()
    // Matched by title in presenter.showInfoOnMarker to open the info window of a tapped list
    // entry.
    private var markersList = arrayListOf<Marker>()
    private var mAdapter : GooglePlacesAdapter? = null

    override fun instantiatePresenter(): SearchByNamePresenter =
        SearchByNamePresenter(this)

    override fun getLayoutId() = R.layout.fragment_filter_searchby_name


    override fun onClick(viewId: View?) {
        when (viewId) {
            iv_back_search_map -> {
                val thread = Thread {
                    activity!!.runOnUiThread {
                        activity!!.onBackPressed()
                    }
                }
                thread.start()
            }
            tv_search_property -> {
                sv_autocomplete_property.clearAll()
                sv_autocomplete_property.showSearch()
            }

            // Re-centers on mLocation at zoom 14; a tap before the map is ready is ignored.
            fab -> if (::mMap.isInitialized) {
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            mLocation!!.latitude,
                            mLocation!!.longitude
                        ), 14f
                    )
                )
            }

            // Searches again around the current camera center, then hides the button until the
            // next camera move shows it.
            tv_search_by_property_idle ->{
                presenter.collapseBottomSheet(activity!!)
                presenter.getMapCenter(activity!!, mMap)
                tv_search_by_property_idle.visibility = View.GONE
            }
        }
    }

    override fun afterViews() {
        val  mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady, so mMap cannot be used yet at this point.
        mapFragment.getMapAsync(this)


        iv_back_search_map.setOnClickListener(this)
        presenter.collapseBottomSheet(activity!!)
        tv_search_property.setOnClickListener(this)
        sv_autocomplete_property.setOnSearchViewListener(this)
        fab.setOnClickListener(this)
        presenter.setBottomSheetListener(activity!!)

    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map throws here, before any map listeners are set.
        mMap = googleMap!!
        // Runs before the listeners below are registered, so camera moves made during setup are
        // not seen by onCameraMoveStarted.
        presenter.initMap(mMap,mLocation!!,activity!!)
        mMap.setOnCameraMoveStartedListener(this)
        mMap.setOnCameraIdleListener(this)
        mMap.setOnInfoWindowClickListener(this)
    }

    override fun onInfoWindowClick(myMarker: Marker?) {
        val mThread = Thread{
            activity!!.runOnUiThread {
                // Stores the marker title as a property-name search, with the label "Property: "
                // plus the title, and then leaves this screen.
                AppUtils.setSearchType(
                    activity!!,
                    myMarker!!.title,
                    "Property: "+myMarker!!.title,
                    "",
                    SearchType.PROPERTYNAME,
                    "","","",""
                )
                activity!!.onBackPressed()
            }
        }
        mThread.start()
    }


    override fun mapMarkerOptionsResult(markerOptionList: ArrayList<Marker>) {
        // Stores the list object passed in, not a copy.
        markersList = markerOptionList
    }

    // Builds a new layout manager and adapter on each result; an empty result collapses the bottom
    // sheet.
    override fun propertyResults(propertiesList: ArrayList<GooglePlacesViewModel>) {
        this.propertyList = propertiesList
        rv_nearby_list.layoutManager =
            LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        mAdapter = GooglePlacesAdapter(propertiesList, this, propertiesList)
        rv_nearby_list!!.adapter = mAdapter
        rv_nearby_list.hasFixedSize()
        if(propertiesList.isEmpty()){
            presenter.collapseBottomSheet(activity!!)
        }
    }

    // Old keyword suggestions are cleared before the new ones are set. For an empty list the
    // suggestions are still shown, but the header is hidden again.
    override fun searchByKeyWordResults(propertiesList: ArrayList<GooglePlacesViewModel>) {
        tv_suggestions_search_type.visibility = View.VISIBLE
        sv_autocomplete_property.clearSuggestionResult()
        sv_autocomplete_property.setKeywordFilterSuggestion(propertiesList,NearbySearchView.FILTERED_KEYWORD)
        sv_autocomplete_property.showSuggestion()
        tv_suggestions_search_type.setText(R.string.search_properties)
        if (propertiesList.isEmpty()){
            tv_suggestions_search_type.visibility = View.GONE
        }
    }

    // Passes this fragment as the listener, so a chosen location comes back through
    // selectedSearchItem.
    override fun searchByKeyWordLocationsResult(locations: java.util.ArrayList<GooglePlacesViewModel>) {
        tv_suggestions_location.visibility = View.VISIBLE
        sv_autocomplete_property.clearLocationResults()
        sv_autocomplete_property.setLocationsSuggestion(locations,NearbySearchView.FILTERED_LOCATION, this)
        sv_autocomplete_property.showSuggestion()
        tv_suggestions_location.setText(R.string.search_locations)
        if (locations.isEmpty()){
            tv_suggestions_location.visibility = View.GONE
        }
    }

    override fun searchByLocationIsEmpty() {
        sv_autocomplete_property.clearLocationResults()
        tv_suggestions_location.visibility = View.GONE
    }

    override fun searchByFilterIsEmpty() {
        sv_autocomplete_property.clearSuggestionResult()
    }

    // For a location, asks for properties within SearchMapUtils.SEARCH_RADIUS_PROPERTY of its
    // coordinates. Either kind of item then zooms the map to 15.5 on it.
    override fun selectedSearchItem(mGooglePlacesViewModel: GooglePlacesViewModel, isLocation: Boolean) {
        if (isLocation){
            presenter.getProperties(activity!!, mMap, SearchMapUtils.getLocationString(mGooglePlacesViewModel.latlng),SearchMapUtils.SEARCH_RADIUS_PROPERTY)
        }
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mGooglePlacesViewModel.latlng,15.5f))
        presenter.collapseBottomSheet(activity!!)
    }

    override fun showError(error: String) {
        hideProgressDialog()
    }

    override fun showError(@StringRes messageId: Int) {
        // Calls the default from SearchByNameView, named through the qualified super.
        super<SearchByNameView>.showError(messageId)
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    // Any camera move hides the idle search button and marks the map as moving.
    override fun onCameraMoveStarted(reason: Int) {
        if (tv_search_by_property_idle.visibility == View.VISIBLE){
            if (tv_search_by_property_idle.visibility == View.VISIBLE){
                tv_search_by_property_idle.visibility = View.GONE
            }
        }
        mapIsMoving = true
    }


    override fun onCameraIdle() {
        // Example: with the sheet hidden, a drag sets mapIsMoving, and this idle shows the button
        // and resets the flag. If the sheet is not hidden, the flag stays set until an idle occurs
        // while it is hidden.
        if (presenter.bottomSheetIsHidden(activity!!) && mapIsMoving){
            tv_search_by_property_idle.visibility = View.VISIBLE
            tv_search_by_property_idle.setOnClickListener(this)
            mapIsMoving = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with endUpdates in onPause, so location updates run only while the fragment is
        // resumed.
        mLocation!!.beginUpdates()
    }

    override fun onPause() {
        super.onPause()
        mLocation!!.endUpdates()
    }


    override fun onNearbyClicked(position: Int) {
        // Zooms to 17 on the tapped entry and opens the marker whose title matches it.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(propertyList[position].latlng,17.0f))
        presenter.showInfoOnMarker(markersList, propertyList[position].title)
        presenter.collapseBottomSheet(activity!!)
    }

    override fun onNearbyDetailClicked(position: Int) {

    }

    override fun onSearchViewShown() {
        // An open search view hides both the sheet and the fab; onSearchViewClosed restores them.
        presenter.hideBottomSheet(activity!!)
        fab.hide()
    }

    override fun onSearchViewClosed() {
        presenter.collapseBottomSheet(activity!!)
        fab.show()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
       // Submit is not consumed here; searching happens on each text change instead.
       return false
    }

    override fun onQueryTextChange(newText: String?) {
        // Null or empty text starts no search, so earlier suggestions stay until the callbacks
        // that clear them are called.
        if (!newText.isNullOrEmpty()){
            presenter.doSearch(newText,mMap, activity!!)
        }

    }
}
