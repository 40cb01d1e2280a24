/*
 * Shows a map of nearby schools with a search view over it, passing user actions to
 * SearchBySchoolPresenter and drawing whatever results it sends back through SearchBySchoolView.
 * afterViews starts the map load and wires the clicks, and onMapReady stores the map that the
 * camera, search and list handlers later use. schoolResults fills the schools list and the
 * adapter, and mapMarkerOptionsResult fills markersList. onNearbyClicked finds the school by
 * adapter position and its marker by title. Camera callbacks set mapIsMoving so that a
 * search-this-area button appears once the map settles while the bottom sheet is hidden.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool

import android.view.View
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
import kotlinx.android.synthetic.main.fragment_filter_searchby_school.*
import java.util.ArrayList

class SearchBySchoolFragment : BaseFragmentMVP<SearchBySchoolPresenter>(),
                               OnSearchViewListener,
                               SearchBySchoolView,
                               View.OnClickListener,
                               OnMapReadyCallback,
                               NearbyLocationsListener,
                               GoogleMap.OnCameraMoveStartedListener,
                               GoogleMap.OnCameraIdleListener,
                               GoogleMap.OnInfoWindowClickListener {

    /**
     * Set only in onMapReady. Handlers that touch it before then throw, except the fab branch,
     * which checks isInitialized.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Set when any camera move starts and cleared only once the idle button has been shown, so an
     * idle event with no move before it shows nothing.
     */
    private var mapIsMoving = false
    /**
     * Holds the same list the adapter shows, so an adapter position indexes straight into it.
     */
    private var schools = ArrayList<GooglePlacesViewModel>()
    /**
     * Passed whole to the presenter along with a school title, rather than indexed by position.
     */
    private var markersList = ArrayList<Marker>()

    override fun getLayoutId() = R.layout.fragment_filter_searchby_school

    /**
     * The map loads asynchronously, so setup that needs it waits for onMapReady instead of running
     * here.
     */
    override fun afterViews() {

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        iv_back_search_map_schools.setOnClickListener(this)

        presenter.collapseBottomSheet(activity!!)

        tv_search_schools.setOnClickListener(this)

        sv_autocomplete_schools.setOnSearchViewListener(this)

        presenter.setBottomSheetListener(activity!!)

        fab.setOnClickListener(this)

    }

    /**
     * The marker is assumed non-null, and its position and title go to the presenter.
     */
    override fun onInfoWindowClick(schoolMarker: Marker?) {

        presenter.getCoordinateName(activity!!, schoolMarker!!.position, schoolMarker.title)

    }

    override fun schoolResults(schoolList: ArrayList<GooglePlacesViewModel>) {

        schools = schoolList

        rv_nearby_list.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)

        // The fragment is passed as the listener, so row taps come back to onNearbyClicked with a
        // position into schoolList.
        mAdapter = GooglePlacesAdapter(schoolList, this, schoolList)

        rv_nearby_list.adapter = mAdapter

        rv_nearby_list.hasFixedSize()

        // When there are no results, the sheet is collapsed rather than left showing an empty
        // list.
        if (schoolList.isEmpty()) {

            presenter.collapseBottomSheet(activity!!)
        }

    }

    override fun searchByKeyWordResults(schoolList: ArrayList<GooglePlacesViewModel>) {

        sv_autocomplete_schools.clearSuggestionResult()

        // Old suggestions are cleared first, so the list shows only this result set; the heading
        // is hidden when the set is empty.
        sv_autocomplete_schools.setKeywordFilterSuggestion(schoolList, NearbySearchView.FILTERED_KEYWORD)
        sv_autocomplete_schools.showSuggestion()
        tv_suggestions_search_type.setText(R.string.search_schools)

        if (schoolList.isEmpty()) {

            tv_suggestions_search_type.visibility = View.GONE
        } else {
            tv_suggestions_search_type.visibility = View.VISIBLE
        }
    }

    override fun searchByKeyWordLocationsResult(locations: ArrayList<GooglePlacesViewModel>) {

        sv_autocomplete_schools.clearLocationResults()

        // The fragment is passed as the listener, so a picked location comes back to
        // selectedSearchItem.
        sv_autocomplete_schools.setSchoolsLocationsSuggestion(locations, NearbySearchView.FILTERED_LOCATION, this)
        sv_autocomplete_schools.showSuggestion()
        tv_suggestions_location.setText(R.string.search_locations)

        if (locations.isEmpty()) {

            tv_suggestions_location.visibility = View.GONE
        } else {
            tv_suggestions_location.visibility = View.VISIBLE
        }

    }

    override fun mapMarkerOptionsResult(markerOptionList: ArrayList<Marker>) {

        markersList = markerOptionList
    }


    override fun searchByLocationIsEmpty() {
        sv_autocomplete_schools.clearLocationResults()
    }

    override fun searchByFilterIsEmpty() {
        sv_autocomplete_schools.clearSuggestionResult()
    }

    override fun selectedSearchItem(mGooglePlacesViewModel: GooglePlacesViewModel, isLocation: Boolean) {

        // Only a picked location starts a new school search, around that point and within
        // SEARCH_RADIUS. Either kind of pick then zooms to the item at level 15.5.
        if (isLocation) {

            val location = SearchMapUtils.getLocationString(mGooglePlacesViewModel.latlng)
            presenter.getSchools(activity!!, mMap, location, SearchMapUtils.SEARCH_RADIUS)
        }

        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mGooglePlacesViewModel.latlng, 15.5f))

        presenter.collapseBottomSheet(activity!!)
    }

    override fun instantiatePresenter(): SearchBySchoolPresenter {
        return SearchBySchoolPresenter(this)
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

    private var mAdapter: GooglePlacesAdapter? = null

    override fun onResume() {
        super.onResume()
        // Updates start here and stop in onPause, so they run only while the screen is in front.
        mLocation!!.beginUpdates()
    }

    override fun onPause() {
        super.onPause()

        mLocation!!.endUpdates()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap!!
        // The presenter gets the map before the listeners are registered, so it sets up the map
        // before any camera or info-window callback can reach this fragment.
        presenter.initMap(mMap, mLocation!!, activity!!)

        mMap.setOnCameraMoveStartedListener(this)
        mMap.setOnCameraIdleListener(this)

        mMap.setOnInfoWindowClickListener(this)
    }

    override fun onSearchViewShown() {

        // The sheet and fab are hidden while searching and come back in onSearchViewClosed.
        presenter.hideBottomSheet(activity!!)
        fab.hide()
    }

    override fun onSearchViewClosed() {

        presenter.collapseBottomSheet(activity!!)

        fab.show()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        // Returning false leaves the submit to the search view's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String?) {

        // Null or empty text starts no search.
        if (!newText.isNullOrEmpty()) {

            presenter.doSearch(newText, mMap, activity!!)
        }

    }

    override fun onClick(viewId: View?) {

        // `when` matches views by equality against the synthetic view references.
        when(viewId){

            iv_back_search_map_schools -> activity!!.onBackPressed()

            tv_search_schools -> {

                // Both suggestion lists are cleared before the search view shows, so results from
                // the last query don't appear.
                sv_autocomplete_schools.clearLocationResults()
                sv_autocomplete_schools.clearSuggestionResult()

                sv_autocomplete_schools.showSearch()
            }

            fab -> if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLocation!!.latitude, mLocation!!.longitude), 14.0f))

            tv_search_by_school_idle ->{

                presenter.collapseBottomSheet(activity!!)

                // Searches around the current map centre, then hides the button until the next
                // move.
                presenter.getMapCenter(activity!!, mMap)
                tv_search_by_school_idle.visibility = View.GONE
            }
        }

    }

    override fun onCameraMoveStarted(reason: Int) {

        // A camera move for any reason hides the idle button and marks the map as moving.
        if (tv_search_by_school_idle.visibility == View.VISIBLE) {

            tv_search_by_school_idle.visibility = View.GONE

        }
        mapIsMoving = true
    }

    override fun onCameraIdle() {

        // If the sheet is showing when the camera stops, mapIsMoving stays true, so a later idle
        // with the sheet hidden still shows the button.
        if (presenter.bottomSheetIsHidden(activity!!) && mapIsMoving) {

            tv_search_by_school_idle.visibility = View.VISIBLE

            tv_search_by_school_idle.setOnClickListener(this)

            mapIsMoving = false
        }
    }

    override fun onNearbyClicked(position: Int) {
        // Zooms to level 17 on the tapped school and asks the presenter to open the info window on
        // the marker with the same title.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(schools.get(position).latlng, 17.0f))

        presenter.showInfoOnMarker(markersList, schools[position].title)

        presenter.collapseBottomSheet(activity!!)
    }

    override fun onNearbyDetailClicked(position: Int) {

    }

}
