/*
 * Shows property search results as map markers with a scrolling list, and pages more results in
 * from the presenter. afterViews requests the map asynchronously and adds a scroll listener that
 * pages on reaching the end. onMapReady centres on the stored location and plots a cached list,
 * while search and setSearchTerms build a query from the host activity's filters and call
 * presenter.searchProperties. The presenter answers through getSearchResults, which adds markers,
 * appends to results and refreshes the list. searchPagination, totalHits and loading are shared by
 * these paths, and the host must be a BuySearchResultsActivity or a RentSearchResultsActivity,
 * since every other host is cast to the rent type.
 */
package com.beltenor.buysellrent.ui.fragments.listing.map

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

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
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.MapUtils
import com.beltenor.buysellrent.view.adapters.PropertyListingAdapter
import com.beltenor.buysellrent.view.adapters.searchbymap.CustomInfoWindowAdapter
import com.beltenor.buysellrent.view.listeners.MapSearchListener
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.parser.CloudQuery

import io.paperdb.Paper

import kotlinx.android.synthetic.main.fragment_search_results_map.*

import timber.log.Timber

class SearchResultsMapFragment : BaseFragmentMVP<SearchResultsMapPresenter>(), SearchResultsMapView, View.OnClickListener, OnMapReadyCallback,
		GoogleMap.OnInfoWindowClickListener, PropertyListingListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {
	/**
	 * Created in getSearchResults when the list first gets an adapter; the scroll listener reads
	 * it to decide when to page.
	 */
	lateinit var mLayoutManager: LinearLayoutManager
	lateinit var propertyListingAdapter: PropertyListingAdapter
	private lateinit var mMap: GoogleMap
	lateinit var mapSearchListener: MapSearchListener
	/**
	 * True while a page request is in flight, so scroll events don't start more searches;
	 * getSearchResults clears it.
	 */
	var loading = false
	/**
	 * Set by setLocationArea and searchByFilter so the next batch doesn't expand the bottom sheet;
	 * reset after each batch.
	 */
	private var isMapSearch = false
	/**
	 * Lets onCameraIdle show the search-area view only when a camera move has started since the
	 * last idle.
	 */
	private var mapIsMoving = false
	/**
	 * Total record count from the last response; search stops paging once the offset passes it.
	 */
	var totalHits = 0
	/**
	 * Holds every page received so far; the adapter wraps this same list, so clearing or adding
	 * here changes what the list shows.
	 */
	var results= ArrayList<PropertyListingViewModel>()
	/**
	 * Property name sent with every search, taken from a marker title or from setSearchTerms.
	 */
	var selectedProperty: String = ""
	/**
	 * Offset of the last page requested; -1 makes the next search start at 0 and clear results.
	 */
	var searchPagination = -1
	/**
	 * The first non-empty batch leaves the bottom sheet alone; later batches expand it.
	 */
	var isFirstTime = true

	override fun getLayoutId(): Int {
		return R.layout.fragment_search_results_map
	}

	override fun instantiatePresenter(): SearchResultsMapPresenter {
		return SearchResultsMapPresenter(this)
	}

	override fun showLoading() {

	}

	override fun hideLoading() {

	}

	override fun showError(error: String) {

	}

	override fun afterViews() {
		val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
		mapFragment.getMapAsync(this)

		requireView().findViewById<RecyclerView>(R.id.rv_search_result_map_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)

				// Only downward scrolls can page.
				if (dy > 0) {
					if (!loading) {
						val visibleItemCount = mLayoutManager.childCount
						val totalItemCount = mLayoutManager.itemCount
						val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

						// With 10 items loaded, 4 visible and the first visible at position 6, 4 +
						// 6 = 10 >= 10 and the next page is requested.
						if (visibleItemCount + pastVisibleItems >= totalItemCount) {
							loading = true
							search()
						}
					}
				}
			}
		})
	}

	override fun onCameraMoveStarted(p0: Int) {
		// The null check skips the work when the view lookup finds nothing.
		if (tv_search_by_location != null) {
			if (tv_search_by_location.visibility == View.VISIBLE) tv_search_by_location.visibility = View.GONE
			mapIsMoving = true
		}
	}

	/**
	 * The listener is attached again on each idle, which only replaces the previous one.
	 */
	override fun onCameraIdle() {
		if (mapIsMoving) {
			if (tv_search_by_location != null) {
				tv_search_by_location.visibility = View.VISIBLE
				tv_search_by_location.setOnClickListener(this)
				mapIsMoving = false
			}
		}
	}

	override fun onClick(p0: View?) {
		if (p0 == tv_search_by_location) {
			searchByMapCordinates()
		}
	}

	override fun onMapReady(googleMap: GoogleMap?) {
		googleMap?.let {
			mMap = it
			mMap.setOnCameraMoveStartedListener(this)
			mMap.setOnCameraIdleListener(this)

			// The Maps SDK throws SecurityException here unless location permission is already
			// granted.
			mMap.isMyLocationEnabled = true

			val myLoc = LatLng(AppUtils.latitude, AppUtils.longitude)
			mMap.addMarker(MarkerOptions().position(myLoc).title("Your Location"))
			mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLoc, 14f))

			// The cached full result list is read from Paper under a key chosen by the host
			// activity type.
			if (activity!! is BuySearchResultsActivity) {
				loadList(Paper.book().read("BuyResultsAll") as ArrayList<PropertyListingViewModel>)
			} else {
				loadList(Paper.book().read("RentResultsAll") as ArrayList<PropertyListingViewModel>)
			}
		}

		// The search-area view starts hidden.
		if (tv_search_by_location != null) tv_search_by_location.visibility = View.GONE
	}

	fun loadList(resultList: ArrayList<PropertyListingViewModel>) {
		val infoWindow = HashMap<Marker, InfoWindowModel>()
		// Built anew on each call, so the camera bounds cover only this list's points.
		val builder = LatLngBounds.Builder()
		var builderHasPoints = false
		// clear removes every marker, including the location marker added in onMapReady.
		if (this::mMap.isInitialized) mMap.clear()

		Timber.d("Map_List $resultList.size.toString()")

		for (i in resultList) {
			val lat = i.latitude
			val lng = i.longitude
			val place = LatLng(lat, lng)
			// A point with latitude or longitude exactly 0.0 gets no marker, so (0.0, 101.7) is
			// skipped and not fitted into the bounds.
			if (this::mMap.isInitialized && i.latitude != 0.0 && i.longitude != 0.0) {

				Timber.d("Jorvin Map in " + i.latitude + ", " + i.longitude)
				val marker = MarkerOptions().position(place).title(i.title)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))
				val createdMarker = mMap.addMarker(marker)

				builder.include(marker.position)
				builderHasPoints = true

				// The info window adapter holds this same HashMap, so markers added after it is
				// set still find their entries.
				infoWindow[createdMarker] = InfoWindowModel(i.title, i.location, i.image)

				mMap.setInfoWindowAdapter(CustomInfoWindowAdapter(activity!!, infoWindow, 1))
				mMap.setOnInfoWindowClickListener(this)
			}
		}
		// A single result keeps the zoom-14 camera. Bounds are built only when a point was
		// included, since building an empty LatLngBounds.Builder throws IllegalStateException. The
		// padding is 75 pixels.
		if (resultList.size > 1) {
			if (this::mMap.isInitialized && builderHasPoints) {
				val bounds = builder.build()
				mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 75))
			}
		}

		if (tv_search_by_location != null) tv_search_by_location.visibility = View.GONE
	}

	override fun onInfoWindowClick(marker: Marker?) {
		loading = true
		tv_no_properties.visibility = View.GONE

		// The marker title becomes the property name for a fresh search, because -1 makes search
		// restart at 0 and clear results.
		selectedProperty = marker!!.title!!
		searchPagination = -1

		search()
	}

	/**
	 * Unlike search, this neither advances the page nor clears results. It sends the caller's
	 * pagination, location name and coordinates instead of the host activity's lat and lng.
	 */
	fun setSearchTerms(propertyName: String, locationName: String, lat: String, lng: String, pagination: Int) {
		selectedProperty = propertyName
		searchPagination = pagination

		if (activity is BuySearchResultsActivity) {
			val buyActivity = activity as BuySearchResultsActivity

			val minBudget = buyActivity.minBudget
			val maxBudget = buyActivity.maxBudget
			val cloudBudget = CloudQuery.getBudget(buyActivity.minBudget, buyActivity.maxBudget)
			val buildUpArea = CloudQuery.getBuidUpArea(buyActivity.minBuildUp, buyActivity.maxBuildUp)

			presenter.searchProperties(activity!!, false, selectedProperty, buyActivity.bedrooms, bedroomCount(buyActivity.bedrooms),
					buyActivity.bathrooms, buyActivity.carparks, cloudBudget, minBudget, maxBudget,
					buyActivity.searchKeywords, buyActivity.tenure, buyActivity.propertyType, locationName, "", buildUpArea,
					buyActivity.minBuildUp, buyActivity.maxBuildUp, searchPagination, 0, buyActivity.sortType,
					buyActivity.propertyId, buyActivity.locationId, lat, lng, buyActivity.radius)
		} else {
			val rentActivity = activity as RentSearchResultsActivity

			val minBudget = rentActivity.minBudget
			val maxBudget = rentActivity.maxBudget
			val cloudBudget = CloudQuery.getBudget(rentActivity.minBudget, rentActivity.maxBudget)
			val buildUpArea = CloudQuery.getBuidUpArea(rentActivity.minBuildUp, rentActivity.maxBuildUp)

			presenter.searchProperties(activity!!, false, selectedProperty, rentActivity.bedrooms, bedroomCount(rentActivity.bedrooms),
					rentActivity.bathrooms, rentActivity.carparks, cloudBudget, minBudget, maxBudget,
					rentActivity.searchKeywords, rentActivity.tenure, rentActivity.propertyType, locationName, "", buildUpArea,
					rentActivity.minBuildUp, rentActivity.maxBuildUp, searchPagination, 0, rentActivity.sortType,
					rentActivity.propertyId, rentActivity.locationId, lat, lng, rentActivity.radius)
		}
	}

	/**
	 * Returns 0 for an empty or non-numeric value: "3" gives 3, while "3+" fails parsing, prints
	 * the trace and gives 0.
	 */
	fun bedroomCount(bedroom: String): Int {
		var bedrooms = 0

		if (bedroom.isNotEmpty()) {
			try {
				bedrooms = bedroom.toInt()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		return bedrooms
	}

	fun search() {
		// -1 starts a fresh search; otherwise move on to the next page
		if (searchPagination == -1) {
			searchPagination = 0
			results.clear()
		} else {
			// Pages step by 10. With totalHits = 30, offsets 0, 10, 20, 30 and 40 are requested. At
			// 40, 40 > 30 stops further calls.
			if (searchPagination > totalHits) return
			searchPagination += 10
		}

		// Set here as well, so searches started outside the scroll listener also block scroll
		// paging.
		loading = true
		tv_no_properties.visibility = View.GONE

		// This path sends an empty location name and the host activity's own coordinates and
		// radius.
		if (activity is BuySearchResultsActivity) {
			val buyActivity = activity as BuySearchResultsActivity

			val cloudBudget = CloudQuery.getBudget(buyActivity.minBudget, buyActivity.maxBudget)
			val buildUpArea = CloudQuery.getBuidUpArea(buyActivity.minBuildUp, buyActivity.maxBuildUp)

			presenter.searchProperties(activity!!, false, selectedProperty, buyActivity.bedrooms, bedroomCount(buyActivity.bedrooms),
					buyActivity.bathrooms, buyActivity.carparks, cloudBudget, buyActivity.minBudget, buyActivity.maxBudget,
					buyActivity.searchKeywords, buyActivity.tenure, buyActivity.propertyType, "", "", buildUpArea,
					buyActivity.minBuildUp, buyActivity.maxBuildUp, searchPagination, 0, buyActivity.sortType,
					buyActivity.propertyId, buyActivity.locationId, buyActivity.lat, buyActivity.lng, buyActivity.radius)
		} else {
			val rentActivity = activity as RentSearchResultsActivity

			val cloudBudget = CloudQuery.getBudget(rentActivity.minBudget, rentActivity.maxBudget)
			val buildUpArea = CloudQuery.getBuidUpArea(rentActivity.minBuildUp, rentActivity.maxBuildUp)

			presenter.searchProperties(activity!!, false, selectedProperty, rentActivity.bedrooms, bedroomCount(rentActivity.bedrooms),
					rentActivity.bathrooms, rentActivity.carparks, cloudBudget, rentActivity.minBudget, rentActivity.maxBudget,
					rentActivity.searchKeywords, rentActivity.tenure, rentActivity.propertyType, "", "", buildUpArea,
					rentActivity.minBuildUp, rentActivity.maxBuildUp, searchPagination, 0, rentActivity.sortType,
					rentActivity.propertyId, rentActivity.locationId, rentActivity.lat, rentActivity.lng, rentActivity.radius)
		}
	}

	override fun onListingClicked(position: Int, imageView: ImageView, imageUrl: String, model: PropertyListingViewModel) {
		presenter.loadPropertyDetails(activity!!, model, imageView, imageUrl)
	}

	override fun onShortlistClicked(position: Int) {

	}

	override fun onAgentClicked(position: Int) {

	}

	override fun onBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
		// Only a logged-in user can bookmark. The fade starts before BookmarkUtils handles the
		// icon.
		if (AppUtils.checkLoginStatus(activity!!)) {
			bookmarkImage.startAnimation(AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade))
			BookmarkUtils.doBookmark(activity!!, mId, bookmarkImage, 2)
		}
	}

	/**
	 * Does nothing until a host assigns mapSearchListener. Otherwise it reports the new area to
	 * the listener and then runs a fresh search from offset 0.
	 */
	override fun setLocationArea(displayTerm: String, pName: String, lName: String, lat: String, lng: String, radius: Int) {
		if (this::mapSearchListener.isInitialized) {
			searchPagination = -1
			mapSearchListener.onMapSearch(displayTerm, pName, lName, lat, lng, radius)
			results.clear()
			isMapSearch = true
			search()
		}
	}

	fun searchByMapCordinates() {
		// Reached only through the search-area view, which appears after onMapReady has assigned
		// mMap and registered the camera listeners.
		presenter.searchOnMap(activity!!, mMap)
	}

	fun searchByFilter() {
		// Needs mapSearchListener set, though it doesn't call it; it reruns the search from offset
		// 0 with the host's current filters.
		if (this::mapSearchListener.isInitialized) {
			searchPagination = -1
			isMapSearch = true
			results.clear()
			search()
		}
	}

	/**
	 * Pages add up in results. The first page creates the adapter over that same list, and later
	 * pages only notify it.
	 */
	override fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalRecords: Int) {
		// Markers are added for this page only, and totalHits is refreshed from every response.
		MapUtils.setMarkerOnMap(activity!!, mMap, resultList, this)
		totalHits = totalRecords

		results.addAll(resultList)

		// The RecyclerView is looked up again on each call; when the lookup finds nothing, the map
		// is cleared and the empty state is shown.
		if (requireView().findViewById<RecyclerView>(R.id.rv_search_result_map_list) != null) {
			if (requireView().findViewById<RecyclerView>(R.id.rv_search_result_map_list).adapter == null) {
				mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
				requireView().findViewById<RecyclerView>(R.id.rv_search_result_map_list).layoutManager = mLayoutManager
				propertyListingAdapter = PropertyListingAdapter(results, this)
				requireView().findViewById<RecyclerView>(R.id.rv_search_result_map_list).adapter = propertyListingAdapter
			} else {
				requireView().findViewById<RecyclerView>(R.id.rv_search_result_map_list).adapter!!.notifyDataSetChanged()
			}

			// results is empty only when a fresh search returns nothing, since earlier pages stay
			// in the list.
			if (results.isEmpty()) {
				mMap.clear()
				requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE

				presenter.hideBottomSheet(activity!!)
			} else {
				// Map and filter searches and the very first batch leave the bottom sheet as it
				// is.
				if (!isMapSearch) {
					if (!isFirstTime) {
						presenter.expandBottomSheet(activity!!)
					} else {
						isFirstTime = false
					}
				}
			}
		} else {
			mMap.clear()
			requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
			presenter.hideBottomSheet(activity!!)
		}

		// Clearing loading lets the scroll listener request the next page again.
		loading = false
		isMapSearch = false
	}

	companion object {
		/**
		 * Takes no arguments; the caller must assign mapSearchListener before setLocationArea or
		 * searchByFilter do anything.
		 */
		fun newInstance(): SearchResultsMapFragment {
			return SearchResultsMapFragment()
		}
	}
}
