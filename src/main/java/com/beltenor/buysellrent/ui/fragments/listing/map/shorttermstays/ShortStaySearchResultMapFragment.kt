/*
 * Shows short-stay search results as map markers beside a scrollable list, and pages in more
 * results as the list is scrolled down. The map arrives asynchronously through onMapReady. After
 * that, the camera listeners show or hide a search-this-area view, which hands the map to the
 * presenter. Results come back through getSearchResults, which appends them to the shared results
 * list the adapter reads, so list positions match what onListingClicked indexes. The loading flag,
 * the pagination offset and totalHits are shared by the scroll listener, search and
 * getSearchResults, and only getSearchResults sets loading back to false.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map.shorttermstays

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.InfoWindowModel
import com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays.ShortTermResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.MapUtils
import com.beltenor.buysellrent.view.adapters.ShortStayListingAdapter
import com.beltenor.buysellrent.view.adapters.searchbymap.CustomInfoWindowAdapter
import com.beltenor.buysellrent.view.listeners.MapSearchListener
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel
import kotlinx.android.synthetic.main.fragment_search_results_map.*
import timber.log.Timber

class ShortStaySearchResultMapFragment : BaseFragmentMVP<ShortStaySearchResultMapPresenter>(), ShortStaySearchResultsMapView, View.OnClickListener, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
    ShortTermListingListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    /**
     * While true, the scroll listener starts no further search; search and onInfoWindowClick set
     * it, and getSearchResults clears it.
     */
    var loading: Boolean = false
    var totalHits: Int = 0
    /**
     * Offset of the next page, which grows by 11 per page; -1 tells search to start again from
     * offset 0 with an empty list.
     */
    var pagination: Int = 0
    /**
     * Set when a camera move starts, so onCameraIdle shows the search-area view only after an
     * actual move, not on every idle.
     */
    private var mapIsMoving = false
    lateinit var mapSearchListener: MapSearchListener
    /**
     * Marks a search started from setLocationArea; getSearchResults then leaves the bottom sheet
     * as it is and resets the flag.
     */
    private var isMapSearch: Boolean = false
    var results = arrayListOf<ShortTermListingViewModel>()
    lateinit var propertyListingAdapter: ShortStayListingAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mMap: GoogleMap
    /**
     * Title of the marker whose info window was last clicked.
     */
    var selectedProperty = ""
    /**
     * The first non-empty batch that did not come from a map search leaves the bottom sheet as it
     * is; every later such batch expands it.
     */
    var isFirstTime = true

    override fun getLayoutId(): Int = R.layout.fragment_search_results_map

    override fun instantiatePresenter(): ShortStaySearchResultMapPresenter = ShortStaySearchResultMapPresenter(this)

    companion object {
        fun newInstance() = ShortStaySearchResultMapFragment()
    }

    override fun afterViews() {
        // The cast throws if R.id.map is not a SupportMapFragment; the map is delivered later to
        // onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        rv_search_result_map_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {
                    if (!loading) {
                        val visibleItemCount: Int = mLayoutManager.childCount
                        val totalItemCount: Int = mLayoutManager.itemCount
                        val firstVisibleItemPosition: Int = mLayoutManager.findFirstVisibleItemPosition()
                        // Triggers when the last item is on screen, e.g. 5 visible children from
                        // position 15 out of 20 items gives 20 >= 20. mLayoutManager must already
                        // have been assigned by getSearchResults.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            loading = true
                            search()
                        }
                    }
                }
            }
        })
    }

    override fun setLocationArea(displayTerm: String, pName: String, lName: String) {
        // Nothing happens until mapSearchListener has been assigned; the three arguments are not
        // used.
        if (::mapSearchListener.isInitialized) {
            results.clear()
            pagination = -1
            isMapSearch = true
            search()
        }
    }

    override fun onCameraMoveStarted(p0: Int) {
        // The synthetic view reference is null once the fragment's view is gone, so it is checked
        // before use.
        if (tv_search_by_location != null) {
            if (tv_search_by_location.visibility == View.VISIBLE) {
                tv_search_by_location.visibility = View.GONE
            }
            mapIsMoving = true
        }
    }

    override fun onCameraIdle() {
        // The search-area view comes back only while the bottom sheet is hidden and a camera move
        // came before this idle.
        if (presenter.bottomSheetIsHidden(activity!!)) {
            if (mapIsMoving && tv_search_by_location != null) {
                tv_search_by_location.visibility = View.VISIBLE
                tv_search_by_location.setOnClickListener(this)
                mapIsMoving = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_search_by_location -> {
                presenter.collapseBottomSheet(activity!!)
                // The presenter works from the current map camera; hiding the view afterwards
                // makes the next camera move needed before it shows again.
                presenter.getMapCenter(activity!!, mMap)
                tv_search_by_location.visibility = View.GONE
            }
        }
    }

    /**
     * mMap is assigned only here, so loadList skips map work until this has run.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            mMap = googleMap
            mMap.setOnCameraMoveStartedListener(this)
            mMap.setOnCameraIdleListener(this)
            // Turning on the my-location layer needs location permission to have been granted, or
            // the maps library throws a SecurityException.
            mMap.isMyLocationEnabled = true
            val userLocation = LatLng(AppUtils.latitude, AppUtils.longitude)
            mMap.addMarker(MarkerOptions().position(userLocation).title("Your Location"))
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 14F))
        }
        tv_search_by_location?.visibility = View.GONE
    }

    fun loadList(resultList: ArrayList<ShortTermListingViewModel>) {
        // Links each added marker to the title, location and image that the custom info window
        // shows.
        val markerMap = HashMap<Marker, InfoWindowModel>()
        val builder = LatLngBounds.Builder()

        if (::mMap.isInitialized) mMap.clear()
        Timber.tag("Map_List").d("%s", resultList.size.toString())
        var latitude: Double
        var longitude: Double
        resultList.forEach {
            latitude = it.latitude
            longitude = it.longitude
            val newLatLng = LatLng(latitude, longitude)
            if (::mMap.isInitialized)
                // An entry with either coordinate exactly 0.0 gets no marker and is left out of
                // the camera bounds.
                if (it.latitude != 0.0 && it.longitude != 0.0) {
                    Timber.tag("Debug Map ").d("in ${it.latitude}, ${it.longitude}")
                    val newMarker = MarkerOptions()
                        .position(newLatLng)
                        .title(it.title)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))
                    val marker = mMap.addMarker(newMarker)
                    // builder is local, so the bounds cover only the positions added from this
                    // list.
                    builder.include(newMarker.position)
                    markerMap[marker] = InfoWindowModel(it.title, it.location, it.image)

                    // Reset on every marker with the same growing map, so the adapter in place at
                    // the end covers all markers from this list.
                    mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity!!, markerMap, 1))
                    mMap.setOnInfoWindowClickListener(this)
                }
        }

        // Needs more than one result; markerMap must also be non-empty, because
        // LatLngBounds.Builder.build throws when no point was included.
        if (resultList.size > 1) {
            if (::mMap.isInitialized && markerMap.isNotEmpty()) {
                val bounds = builder.build()
                // Fits all included markers in view with 75 pixels of padding.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 75))
            }
        }
        tv_search_by_location?.visibility = View.GONE
    }

    override fun onInfoWindowClick(marker: Marker?) {
        loading = true
        tv_no_properties.visibility = View.GONE
        // A null marker throws here; otherwise its title is kept and paging restarts from the
        // first page.
        selectedProperty = marker!!.title
        pagination = -1
        search()
    }

    fun search() {
        // -1 restarts paging from the first page
        if (pagination == -1) {
            pagination = 0
            results.clear()
        } else {
            // Example with totalHits 30: offset 22 becomes 33, and the next call returns at once
            // because 33 > 30. An early return leaves loading as the caller set it, so the scroll
            // listener stops asking for pages.
            if (pagination <= totalHits)
                pagination += 11
            else
                return
        }
        loading = true
        tv_no_properties.visibility = View.GONE
        if (activity is ShortTermResultsActivity) {
            val resultsActivity = activity as ShortTermResultsActivity
        } else {
            val resultsActivity = activity as ShortTermResultsActivity
        }
    }

    override fun getSearchResults(resultList: ArrayList<ShortTermListingViewModel>, totalRecords: Int) {
        // mMap must be initialized here, which onMapReady does.
        MapUtils.setMarksOnMap(activity!!, mMap, resultList, this)
        totalHits = totalRecords
        // Appends rather than replaces, which is why every fresh search first clears results.
        results.addAll(resultList)
        if (rv_search_result_map_list != null) {
            // A layout manager and adapter are built over the whole results list once per view,
            // and later pages only refresh the adapter.
            if (::propertyListingAdapter.isInitialized && rv_search_result_map_list.adapter === propertyListingAdapter) {
                propertyListingAdapter.notifyDataSetChanged()
            } else {
                mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rv_search_result_map_list.layoutManager = mLayoutManager
                propertyListingAdapter = ShortStayListingAdapter(results, this)
                rv_search_result_map_list.adapter = propertyListingAdapter
            }
            // Checks the whole list, so an empty later page still shows results already loaded.
            if (results.isEmpty()) {
                mMap.clear()
                tv_no_properties.visibility = View.VISIBLE
                presenter.hideBottomSheet(activity!!)
            } else {
                if (!isMapSearch) {
                    if (isFirstTime) {
                        isFirstTime = false
                    } else {
                        presenter.expandBottomSheet(activity!!)
                    }
                }
            }
        } else {
            // With the list view gone, the empty-state handling runs whatever came back.
            mMap.clear()
            tv_no_properties.visibility = View.VISIBLE
            presenter.hideBottomSheet(activity!!)
        }
        // Both flags are reset on every branch, allowing the next scroll page and leaving later
        // batches counted as ordinary searches.
        loading = false
        isMapSearch = false
    }

    override fun onListingClicked(position: Int, imageView: ImageView, imageUrl: String) {
        // Position indexes into results, the same list the adapter was built over.
        presenter.loadPropertyDetails(activity!!, results[position], imageView, imageUrl)
    }

    override fun onShortlistClicked(position: Int) {

    }

    override fun onAgentClicked(position: Int) {

    }

    override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        // Bookmarking only happens for a logged-in user; the fade runs on the icon before
        // doBookmark is called.
        if (AppUtils.checkLoginStatus(activity!!)) {
            bookmarkImage.startAnimation(AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade))
            BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 2)
        }
    }

    override fun showError(error: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
