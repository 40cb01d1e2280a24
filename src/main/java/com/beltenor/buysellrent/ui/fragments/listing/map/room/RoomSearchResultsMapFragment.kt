/*
 * Shows room search results as markers on a Google map and as a paged list in a bottom sheet. The
 * map arrives asynchronously: afterViews requests it and onMapReady stores it in mMap. Infinite
 * scroll, a tapped info window and setLocationArea all go through search(), which works out the
 * offset and asks the presenter for a page. getSearchResults then appends the page to the shared
 * results list behind the adapter and clears loading, which lets the next page be requested. The
 * camera listeners show and hide the search-by-location button while the map is dragged.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map.room

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.StringRes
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
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.MapUtils
import com.beltenor.buysellrent.view.adapters.RoomListingAdapter
import com.beltenor.buysellrent.view.adapters.searchbymap.CustomInfoWindowAdapter
import com.beltenor.buysellrent.view.listeners.MapSearchListener
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel
import kotlinx.android.synthetic.main.fragment_search_results_map.*
import timber.log.Timber

class RoomSearchResultsMapFragment : BaseFragmentMVP<RoomSearchResultsMapPresenter>(),
    RoomSearchResultsMapView, View.OnClickListener, OnMapReadyCallback,
    GoogleMap.OnInfoWindowClickListener, RoomListingListener,
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    companion object {

        fun newInstance(): RoomSearchResultsMapFragment {
            return RoomSearchResultsMapFragment()
        }
    }

    lateinit var propertyListingAdapter: RoomListingAdapter
    private lateinit var mMap: GoogleMap
    lateinit var mapSearchListener: MapSearchListener
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Set from totalRecords on each response. search() stops stepping the offset once it passes
     * this count.
     */
    var totalHits: Int = 0
    /**
     * Offset of the next page to request; the value -1 tells search() to start again from offset 0
     * with an empty list.
     */
    var pagination: Int = -1
    var loading: Boolean = false
    var results: ArrayList<RoomListingViewModel> = arrayListOf()
    /**
     * Points included by earlier loadList calls are kept here, so the fitted bounds cover every
     * position ever added, not only the latest list.
     */
    val builder = LatLngBounds.Builder()
    /**
     * LatLngBounds.Builder.build() throws when no point has been included, so this flag must be
     * true before build is called.
     */
    private var builderHasPoint = false

    /**
     * The first non-map-search result that is not empty leaves the bottom sheet alone. Only later
     * ones expand it.
     */
    var isFirstTime = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_results_map
    }

    override fun instantiatePresenter(): RoomSearchResultsMapPresenter {
        return RoomSearchResultsMapPresenter(this)
    }

    override fun afterViews() {
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Only downward scrolls (dy > 0) can load more. For example, 5 visible rows starting at
        // position 15 of 20 gives 5 + 15 >= 20, which triggers the next page. loading is set
        // before search() so further scroll events send no duplicate request until
        // getSearchResults clears it.
        rv_search_result_map_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (!loading) {
                        val visibleItemCount: Int = mLayoutManager.childCount
                        val totalItemCount: Int = mLayoutManager.itemCount
                        val pastVisibleItems: Int = mLayoutManager.findFirstVisibleItemPosition()
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = true
                            search()
                        }
                    }
                }
            }
        })
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun showError(@StringRes resourceId: Int) {
        super.showError(resourceId)
    }

    /**
     * Records that a camera move began while the button view existed, so that onCameraIdle shows
     * the button only after a real move.
     */
    private var mapIsMoving = false

    override fun onCameraMoveStarted(reason: Int) {
        if (tv_search_by_location != null) {
            if (tv_search_by_location.visibility == View.VISIBLE)
                tv_search_by_location.visibility = View.GONE
            mapIsMoving = true
        }
    }

    override fun onCameraIdle() {
        // If the bottom sheet is showing, mapIsMoving stays true, so a later idle with the sheet
        // hidden still brings the button back.
        if (presenter.bottomSheetIsHidden(activity!!) && mapIsMoving && tv_search_by_location != null) {
            tv_search_by_location.visibility = View.VISIBLE
            tv_search_by_location.setOnClickListener(this)
            mapIsMoving = false
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            tv_search_by_location -> {
                presenter.collapseBottomSheet(activity!!)
                presenter.getMapCenter(activity!!, mMap)
                tv_search_by_location.visibility = View.GONE
            }
        }
    }

    /**
     * If googleMap is null, mMap stays uninitialized, which is why loadList checks isInitialized
     * before every map call.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.let {
            mMap = googleMap
            mMap.setOnCameraMoveStartedListener(this)
            mMap.setOnCameraIdleListener(this)
            mMap.isMyLocationEnabled = true
            val latLng = LatLng(AppUtils.latitude, AppUtils.longitude)
            mMap.addMarker(MarkerOptions().position(latLng).title("Your Location"))
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        }

        if (tv_search_by_location != null) {
            tv_search_by_location.visibility = View.GONE
        }
    }

    var selectedProperty: String = ""

    fun loadList(resultList: ArrayList<RoomListingViewModel>) {
        val markerInfoMap = HashMap<Marker, InfoWindowModel>()
        // clear() removes every marker on the map, including the user-location marker added in
        // onMapReady.
        if (this::mMap.isInitialized) mMap.clear()

        Timber.tag("Map_List").d("%s", resultList.size.toString())

        resultList.forEach { item ->
            val latitude = item.mLat
            val longitude = item.mLong
            val latLng = LatLng(latitude, longitude)
            // Adding marker on the Google Map
            if (this::mMap.isInitialized) {
                // A coordinate that is exactly 0.0 in either latitude or longitude is treated as
                // missing, and no marker is added for it.
                if (item.mLat != 0.0 && item.mLong != 0.0) {
                    Timber.tag("Alex Map ").d("in ${item.mLat}, ${item.mLong}")
                    val markerOptions = MarkerOptions().position(latLng)
                        .title(item.mTitle)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))
                    val marker = mMap.addMarker(markerOptions)
                    builder.include(markerOptions.position)
                    builderHasPoint = true
                    // The marker-to-info map grows with each marker. The info window adapter is
                    // set again with this same map, so every marker so far gets its own window
                    // content.
                    markerInfoMap[marker] =
                        InfoWindowModel(item.mTitle, item.mRoomLocation, item.mCoverPhoto)
                    mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity!!, markerInfoMap, 1))
                    mMap.setOnInfoWindowClickListener(this)
                }
            }
        }

        // With a single result the camera is not refitted. Otherwise it is fitted to the builder's
        // bounds with 75 px padding.
        if (resultList.size > 1) {
            if (this::mMap.isInitialized && builderHasPoint) {
                val bounds = builder.build()
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 75))
            }
        }

        if (tv_search_by_location != null) {
            tv_search_by_location.visibility = View.GONE
        }
    }

    /**
     * Tapping an info window stores the marker title and sets pagination to -1, so the search
     * restarts at offset 0 with the result list cleared.
     */
    override fun onInfoWindowClick(marker: Marker?) {
        loading = true
        tv_no_properties.visibility = View.GONE
        selectedProperty = marker!!.title
        pagination = -1
        search()
    }

    fun search() {
        // -1 is the reset signal: offset 0 and an emptied result list. Otherwise the offset steps
        // by 10 and stops once it passes totalHits. With totalHits 30: 0, 10, 20, 30, 40, then no
        // further step.
        if (pagination == -1) {
            pagination = 0
            results.clear()
        } else {
            if (pagination > totalHits)
                return

            pagination += 10
        }
        // Set here as well as in the callers, so every request blocks scroll paging until the
        // response arrives.
        loading = true
        tv_no_properties.visibility = View.GONE

        presenter.searchRooms(activity!!, pagination)
    }

    private var isMapSearch = false
    override fun getSearchResults(resultList: ArrayList<RoomListingViewModel>, totalRecords: Int) {
        MapUtils.setMarkOnMap(activity!!, mMap, resultList, this)
        totalHits = totalRecords
        // New rows are added to the end of the list instead of replacing it. Only a pagination
        // reset in search() or setLocationArea empties it.
        results.addAll(resultList)

        if (rv_search_result_map_list != null) {
            // The adapter and mLayoutManager are created on the first response only. The scroll
            // listener reads mLayoutManager, so paging by scroll depends on that first response
            // having arrived.
            if (rv_search_result_map_list.adapter == null) {
                mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rv_search_result_map_list.layoutManager = mLayoutManager
                propertyListingAdapter = RoomListingAdapter(results, this)
                rv_search_result_map_list.adapter = propertyListingAdapter
            } else {
                propertyListingAdapter.notifyDataSetChanged()
            }

            // An empty list, possible only when nothing has been loaded since the last reset,
            // clears the map, shows the no-properties text and hides the bottom sheet.
            if (results.isEmpty()) {
                mMap.clear()
                tv_no_properties.visibility = View.VISIBLE
                presenter.hideBottomSheet(activity!!)
            } else {
                // A response to a setLocationArea search never changes the bottom sheet. Other
                // responses expand it from the second one on.
                if (!isMapSearch) {
                    if (isFirstTime)
                        isFirstTime = false
                    else
                        presenter.expandBottomSheet(activity!!)
                }
            }
        } else {
            mMap.clear()
            tv_no_properties.visibility = View.VISIBLE
            presenter.hideBottomSheet(activity!!)
        }
        // Clearing loading turns scroll paging back on. Clearing isMapSearch limits that flag to
        // the one response that follows setLocationArea.
        loading = false
        isMapSearch = false
    }

    override fun onListingClicked(
        roomModel: RoomListingViewModel,
        imageView: ImageView,
        imageUrl: String
    ) {
        presenter.loadPropertyDetails(activity!!, roomModel, imageView, imageUrl)
    }

    override fun onShortlistClicked(position: Int) {
    }

    override fun onAgentClicked(position: Int) {
    }

    override fun onBookmarkClicked(
        position: Int,
        bookmarkImage: ImageView,
        mId: String
    ) {
        // Bookmarking happens only for a logged-in user. The fade animation starts on the icon
        // before BookmarkUtils does the work.
        if (AppUtils.checkLoginStatus(activity!!)) {
            bookmarkImage.startAnimation(
                AnimationUtils.loadAnimation(
                    bookmarkImage.context,
                    R.anim.anim_fade
                )
            )
            BookmarkUtils.doBookmark(
                activity!!,
                mId,
                bookmarkImage,
                2
            )
        }
    }

    /**
     * The three parameters are not read here. The reset search runs only once mapSearchListener
     * has been assigned from outside this class. It marks the next response as a map search so the
     * bottom sheet keeps its state.
     */
    override fun setLocationArea(displayTerm: String, pName: String, lName: String) {
        if (this::mapSearchListener.isInitialized) {
            results.clear()
            pagination = -1
            isMapSearch = true
            search()
        }
    }

}
