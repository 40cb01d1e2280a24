/*
 * Shows a map of nearby LRT stations with a bottom-sheet list and a search view, handing searches,
 * marker lookups and bottom-sheet state to SearchByLrtPresenter, which reports back through the
 * SearchByLrtView callbacks. afterViews requests the map asynchronously. onMapReady then stores
 * it, lets the presenter initialise it and registers the camera and info-window listeners, so
 * anything touching mMap or mAdapter assumes that callback has already arrived. Presenter results
 * fill stationList and markersList, which list taps later read by position. Camera movement hides
 * the idle label, and a later idle event with the sheet hidden shows it again; tapping it passes
 * the map to the presenter's getMapCenter.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt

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
import com.beltenor.buysellrent.utils.SearchMapUtils
import com.beltenor.buysellrent.view.adapters.GooglePlacesAdapter
import com.beltenor.buysellrent.view.custom.searchview.NearbySearchView
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.listeners.NearbyLocationsListener
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel
import kotlinx.android.synthetic.main.fragment_filter_searchby_lrt.*

class SearchByLrtFragment : BaseFragmentMVP<SearchByLrtPresenter>(),
    SearchByLrtView,
    View.OnClickListener,
    OnMapReadyCallback,
    NearbyLocationsListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    OnSearchViewListener,
    GoogleMap.OnInfoWindowClickListener {

    // Assigned only in onMapReady; any use before the map callback arrives (search typing, list
    // tap) throws because it is lateinit.
    private lateinit var mAdapter: GooglePlacesAdapter

    // Set in onMapReady; only the fab click checks isInitialized, and the other uses assume the
    // map is already ready.
    private lateinit var mMap: GoogleMap

    // Set on every camera move start and cleared only when an idle event finds the bottom sheet
    // hidden, so a move that ends with the sheet open still shows the label at a later idle.
    private var mapIsMoving = false

    // Replaced by trainResults with the same list the adapter gets, so adapter positions passed to
    // onNearbyClicked index straight into it.
    private var stationList: ArrayList<GooglePlacesViewModel> = arrayListOf()

    // Holds the markers delivered by the presenter; onNearbyClicked passes them with a station
    // title to showInfoOnMarker.
    private var markersList: ArrayList<Marker> = arrayListOf()

    override fun showError(@StringRes errorResId: Int) {
        // The interface default resolves the string resource and calls showError(String) below,
        // which only hides the progress dialog and does not display the message.
        super<SearchByLrtView>.showError(errorResId)
    }

    override fun instantiatePresenter(): SearchByLrtPresenter {
        return SearchByLrtPresenter(this)
    }

    override fun showError(error: String) {
        hideProgressDialog()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    override fun onCameraIdle() {
        // Both conditions are required: the sheet must be hidden and a move must have started
        // since the label was last shown.
        if (presenter.bottomSheetIsHidden(activity!!) && mapIsMoving) {
            tv_search_by_lrt_idle.visibility = View.VISIBLE
            tv_search_by_lrt_idle.setOnClickListener(this)
            mapIsMoving = false
        }
    }

    override fun mapMarkerOptionsResult(markerOptionList: ArrayList<Marker>) {
        markersList = markerOptionList
    }

    // Runs for every move reason, gestures and animations alike, so even animateCamera calls hide
    // the label.
    override fun onCameraMoveStarted(reason: Int) {
        if (tv_search_by_lrt_idle.visibility == View.VISIBLE)
            tv_search_by_lrt_idle.visibility = View.GONE
        mapIsMoving = true
    }

    override fun onResume() {
        super.onResume()
        // mLocation comes from the base class and must be non-null here; updates are stopped again
        // in onPause.
        mLocation!!.beginUpdates()
    }

    override fun onPause() {
        super.onPause()
        mLocation!!.endUpdates()
    }

    // Showing the search view hides the sheet and fab, and closing it collapses the sheet and
    // shows the fab again.
    override fun onSearchViewShown() {
        presenter.hideBottomSheet(activity!!)
        fab.hide()
    }

    override fun onSearchViewClosed() {
        presenter.collapseBottomSheet(activity!!)
        fab.show()
    }

    override fun onQueryTextChange(newText: String?) {
        // Null or empty text sends no search, so the previous suggestions stay on screen.
        if (!newText.isNullOrEmpty()) {
            val autocompleteView = sv_autocomplete_lrt
            presenter.doSearch(newText, mMap, activity!!, autocompleteView)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun clearSearchResultByLRTAdapter() {
    }

    // Zooms to 17, closer than the 15.5 used for a search pick and the 14 used for the device
    // location.
    override fun onNearbyClicked(position: Int) {
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                stationList[position].latlng, 17f
            )
        )
        // Passes the station's title so the presenter can pick the matching entry from
        // markersList.
        presenter.showInfoOnMarker(markersList, stationList[position].title)
        presenter.collapseBottomSheet(activity!!)
    }

    override fun onNearbyDetailClicked(position: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_searchby_lrt
    }

    override fun onClick(viewId: View?) {
        when {
            viewId == iv_back_search_map -> activity!!.onBackPressed()
            viewId == tv_search_lrt -> {
                sv_autocomplete_lrt.clearLocationResults()
                sv_autocomplete_lrt.clearSuggestionResult()
                sv_autocomplete_lrt.showSearch()
            }
            // Recentres on the device location at zoom 14, and does nothing if the map is not
            // ready yet.
            viewId == fab -> if (::mMap.isInitialized) mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(mLocation!!.latitude, mLocation!!.longitude), 14f
                )
            )
            viewId == tv_search_by_lrt_idle -> {
                presenter.collapseBottomSheet(activity!!)
                presenter.getMapCenter(activity!!, mMap)
                // The label stays hidden until the next move-then-idle sequence.
                tv_search_by_lrt_idle.visibility = View.GONE
            }
        }
    }

    override fun afterViews() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady, while the click and search listeners below work at
        // once.
        mapFragment.getMapAsync(this)
        iv_back_search_map.setOnClickListener(this)
        presenter.collapseBottomSheet(activity!!)
        tv_search_lrt.setOnClickListener(this)
        sv_autocomplete_lrt.setOnSearchViewListener(this)
        fab.setOnClickListener(this)
        presenter.setBottomSheetListener(activity!!)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Throws if the map service delivers null.
        mMap = googleMap!!
        presenter.initMap(mMap, mLocation!!, activity!!)
        mMap.setOnCameraMoveStartedListener(this)
        mMap.setOnCameraIdleListener(this)
        mMap.setOnInfoWindowClickListener(this)
    }

    override fun onInfoWindowClick(myMarker: Marker?) {
        val position = myMarker!!.position
        val title = myMarker!!.title
        // Passes the tapped marker's position and title to the presenter's getCoordinateName.
        presenter.getCoordinateName(activity!!, position, title)
    }

    /**
     * Initializes nearby LRT stations to be displayed
     * @param trainList Nearby LRT stations retrieved by google
     */
    override fun trainResults(trainList: ArrayList<GooglePlacesViewModel>) {
        stationList = trainList
        rv_nearby_list.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        // A new adapter is built on every result, so the list shows only the latest stations.
        mAdapter = GooglePlacesAdapter(trainList, this, trainList)
        rv_nearby_list!!.adapter = mAdapter
        rv_nearby_list.hasFixedSize()
        // An empty result collapses the sheet rather than leaving an empty list open.
        if (trainList.isEmpty())
            presenter.collapseBottomSheet(activity!!)
    }

    /**
     * Initializes trainList autocomplete search (suggestion)
     * @param trainList search result by LRT
     */
    override fun searchByKeyWordResults(trainList: ArrayList<GooglePlacesViewModel>) {
        sv_autocomplete_lrt.clearSuggestionResult()
        // Old keyword suggestions are cleared first, so results do not pile up across queries.
        sv_autocomplete_lrt.setKeywordFilterSuggestion(trainList, NearbySearchView.FILTERED_KEYWORD)
        sv_autocomplete_lrt.showSuggestion()
        tv_suggestions_search_type.setText(R.string.search_lrt)
        // The header text is set on every call, but it is shown only when there is at least one
        // keyword result.
        if (trainList.isEmpty())
            tv_suggestions_search_type.visibility = View.GONE
        else
            tv_suggestions_search_type.visibility = View.VISIBLE
    }

    /**
     * Initializes location autocomplete search (suggestion)
     * @param locations search result by location
     */
    override fun searchByKeyWordLocationsResult(locations: ArrayList<GooglePlacesViewModel>) {
        sv_autocomplete_lrt.clearLocationResults()
        sv_autocomplete_lrt.setLocationsSuggestion(locations, NearbySearchView.FILTERED_LOCATION, this)
        sv_autocomplete_lrt.showSuggestion()
        tv_suggestions_location.setText(R.string.search_locations)
        // The locations header follows the same rule, appearing only when a location was found.
        if (locations.isEmpty())
            tv_suggestions_location.visibility = View.GONE
        else
            tv_suggestions_location.visibility = View.VISIBLE
    }

    override fun searchByLocationIsEmpty() {
        sv_autocomplete_lrt.clearLocationResults()
    }

    override fun searchByFilterIsEmpty() {
        sv_autocomplete_lrt.clearSuggestionResult()
    }

    override fun selectedSearchItem(
        mGooglePlacesViewModel: GooglePlacesViewModel,
        isLocation: Boolean
    ) {
        // Only a location pick also asks for stations within SEARCH_RADIUS of that point; both
        // kinds then zoom to 15.5 and collapse the sheet.
        if (isLocation) {
            val locationString = SearchMapUtils.getLocationString(mGooglePlacesViewModel.latlng)
            presenter.getTrainStations(activity!!, mMap, locationString, SearchMapUtils.SEARCH_RADIUS)
        }
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                mGooglePlacesViewModel.latlng, 15.5f
            )
        )
        presenter.collapseBottomSheet(activity!!)
    }
}
