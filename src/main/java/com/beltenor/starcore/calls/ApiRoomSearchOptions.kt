/*
 * Loads three sets of room-search filter options (preferences, room types and accommodations) and
 * caches each one in Paper storage before telling the caller it succeeded. All three fetch methods
 * follow one flow. Each checks connectivity, requests through the ApiInterface set by getInstance,
 * parses the body with Gson, writes the list under its own key and then fires the success
 * callback. getInstance must therefore run before any fetch. The preference and accommodation
 * callbacks carry no data, so their callers read the cached name lists from Paper.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.roomrental.searchfilters.accomodation.AccommodationResponse
import com.beltenor.starcore.models.roomrental.searchfilters.preferences.RoomPreferencesResponse
import com.beltenor.starcore.models.roomrental.searchfilters.roomtypes.RoomTypeResponse
import com.beltenor.starcore.utils.CoreUtils
import io.paperdb.Paper

class ApiRoomSearchOptions {

  fun getPreferences(
    activity: Activity,
    preferencesCallback: PreferencesCallback
  ) {
    // A missing connection ends the call with no callback.
    if (!CoreUtils.isInternetAvailable(activity)) return
    val call = apiInterface!!.getPreferencesFilter()
    ApiCallClass.callApi(
        true,
        activity,
        call,
        object : BaseListener.OnWebServiceCompleteListener<String> {
          override fun onWebServiceComplete(baseObject: String) {
            // An empty body and a response with null data both end in the error dialog, and the
            // callback is not invoked.
            if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
            else {
              val response =
                CoreUtils.gson.fromJson(baseObject, RoomPreferencesResponse::class.java)
              if (null != response.data) {
                val filters = ArrayList<String>()
                // Only the names are kept; for example, data items named "Wifi" and "Parking" are
                // stored as ["Wifi", "Parking"].
                for (data in response.data) filters.add(data.name)
                // The write happens before the callback, so a listener that reads
                // "preferencesFilters" sees the new list.
                Paper.book().write("preferencesFilters", filters)
                preferencesCallback.onPreferencesSuccess()
              } else CoreUtils.showErrorDialog(activity)
            }
          }

          // The callback interfaces have no failure method, so on error only the debug dialog
          // appears and the caller is not notified.
          override fun onWebServiceError(baseObject: String) {
            CoreUtils.showDebugDialog(activity, baseObject)
          }
        }
    )
  }

  fun getRoomTypes(
    activity: Activity,
    roomTypesCallback: RoomTypesCallback
  ) {
    if (!CoreUtils.isInternetAvailable(activity)) return
    val call = apiInterface!!.getRoomTypes()
    ApiCallClass.callApi(
        true,
        activity,
        call,
        object : BaseListener.OnWebServiceCompleteListener<String> {
          override fun onWebServiceComplete(baseObject: String) {
            if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
            else {
              val response = CoreUtils.gson.fromJson(baseObject, RoomTypeResponse::class.java)
              if (null != response.data) {
                // Unlike the other two fetches, this one caches the whole data objects rather than
                // their names, and it also passes the full response to the callback.
                val filters = ArrayList<Any>()
                filters.addAll(response.data)
                Paper.book().write("roomTypesFilters", filters)
                roomTypesCallback.onRoomTypesSuccess(response)
              } else CoreUtils.showErrorDialog(activity)
            }
          }

          override fun onWebServiceError(baseObject: String) {
            CoreUtils.showDebugDialog(activity, baseObject)
          }
        }
    )
  }

  fun getAccommodations(
    activity: Activity,
    accommodationsCallback: AccommodationsCallback
  ) {
    if (!CoreUtils.isInternetAvailable(activity)) return
    val call = apiInterface!!.getAccommodations()
    ApiCallClass.callApi(
        true,
        activity,
        call,
        object : BaseListener.OnWebServiceCompleteListener<String> {
          override fun onWebServiceComplete(baseObject: String) {
            if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
            else {
              val response =
                CoreUtils.gson.fromJson(baseObject, AccommodationResponse::class.java)
              if (null != response.data) {
                val filters = ArrayList<String>()
                for (data in response.data) filters.add(data.name)
                // The list is stored before onAccommodationsSuccess, so the caller can read it
                // straight away.
                Paper.book().write("accommodationsFilters", filters)
                accommodationsCallback.onAccommodationsSuccess()
              } else CoreUtils.showErrorDialog(activity)
            }
          }

          override fun onWebServiceError(baseObject: String) {
            CoreUtils.showDebugDialog(activity, baseObject)
          }
        }
    )
  }

  interface PreferencesCallback {
    fun onPreferencesSuccess()
  }

  interface RoomTypesCallback {
    fun onRoomTypesSuccess(roomType: RoomTypeResponse)
  }

  interface AccommodationsCallback {
    fun onAccommodationsSuccess()
  }

  companion object {

    private var apiInterface: ApiInterface? = null
    private var apiRoomSearchOptions: ApiRoomSearchOptions? = null

    /**
     * Replaces the shared ApiInterface on each call while keeping a single ApiRoomSearchOptions
     * instance.
     */
    fun getInstance(): ApiRoomSearchOptions{
      apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
      if (apiRoomSearchOptions == null)
        apiRoomSearchOptions = ApiRoomSearchOptions()
      return apiRoomSearchOptions!!
    }
  }
}
