/*
 * Fetches search-filter data (states, areas, tenures and property types) and the place names for a
 * coordinate pair from the API. All four request methods follow the same path: check connectivity,
 * build a call on the shared companion apiInterface, pass it to ApiCallClass.callApi, then parse
 * the string body with CoreUtils.gson in the listener. State, area and tenure lists put an "Any"
 * entry before the server's items. States, tenures and types are saved to the Paper book before
 * their callback fires, so callers read them from storage. Areas and location names go straight to
 * the callback.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.coordinates.CoordinatesResponse
import com.beltenor.starcore.models.coordinates.LocationsItem
import com.beltenor.starcore.models.filters.AreaModel
import com.beltenor.starcore.models.filters.StateModel
import com.beltenor.starcore.models.filters.area.AreaResponse
import com.beltenor.starcore.models.filters.state.StateResponse
import com.beltenor.starcore.models.filters.types.TypeTenureResponse
import com.beltenor.starcore.utils.CoreUtils
import io.paperdb.Paper

class ApiSearchFilters {

    companion object {
        /**
         * Shared by every instance and replaced on each getInstance call; the request methods
         * dereference it with !!, so getInstance must have run before any of them.
         */
        private var apiInterface: ApiInterface? = null
        private var apiSearchFilters: ApiSearchFilters? = null

        /**
         * Builds a fresh ApiInterface from a new Dagger component on every call, but creates the
         * ApiSearchFilters object only once, so all callers share one instance.
         */
        fun getInstance(): ApiSearchFilters {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiSearchFilters == null) apiSearchFilters = ApiSearchFilters()
            return apiSearchFilters!!
        }
    }

    interface StateSuccessCallBack {
        fun onStateSuccess(baseObject: String)
    }

    fun getStateFilters(activity: Activity, stateSuccessCallBack: StateSuccessCallBack) {
        // Without a connection the method returns at once and the callback is never called.
        if (!CoreUtils.isInternetAvailable(activity)) return
        val call = apiInterface!!.getStateFilter()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body is treated as failure: the error dialog shows and no callback
                // fires.
                if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
                else {
                    val stateResponse = CoreUtils.gson.fromJson<StateResponse>(baseObject, StateResponse::class.java)
                    val stateList = ArrayList<StateModel>()
                    // The -1 "Any" entry always sits at index 0, ahead of the server's states;
                    // null entries are skipped, while a state with a null id or name throws.
                    stateList.add(StateModel(-1, "Any"))
                    if (stateResponse.data != null) {
                        for (state in stateResponse.data)
                            if (state != null) stateList.add(StateModel(state.id!!, state.name!!))
                        // Stored before the callback so a listener can read the "stateFilter" list
                        // at once; the callback itself receives the raw JSON, not this list.
                        Paper.book().write("stateFilter", stateList)
                        stateSuccessCallBack.onStateSuccess(baseObject)
                    } else CoreUtils.showErrorDialog(activity)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                // Server errors only show the debug dialog with the body text; no callback is
                // invoked, here or in the other methods of this class.
                CoreUtils.showDebugDialog(activity, baseObject)
            }

        })
    }

    interface AreaSuccessCallBack {
        fun onAreaSuccess(areaList: ArrayList<AreaModel>)
    }

    fun getAreaFilters(activity: Activity, stateId: Int, areaSuccessCallBack: AreaSuccessCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) return
        val call = apiInterface!!.getAreaFilter(stateId)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
                else {
                    val areaResponse = CoreUtils.gson.fromJson<AreaResponse>(baseObject, AreaResponse::class.java)
                    val areaList = ArrayList<AreaModel>()
                    // Built like the state list, e.g. two server areas give three items: Any (-1),
                    // then both areas in response order; unlike states, this list is not
                    // persisted.
                    areaList.add(AreaModel(-1, "Any"))
                    if (areaResponse.data != null) {
                        for (area in areaResponse.data)
                            if (area != null) areaList.add(AreaModel(area.id!!, area.name!!))
                        areaSuccessCallBack.onAreaSuccess(areaList)
                    } else CoreUtils.showErrorDialog(activity)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

        })
    }

    interface LocationNameCallBack {
        fun onLocationNameSuccess(areaList: ArrayList<String>)
    }

    fun getLocationNameFromCoordinates(activity: Activity, latitude: Double, longitude: Double, locationNameCallBack: LocationNameCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) return
        val call = apiInterface!!.getCoordinates(longitude, latitude)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
                else {
                    val coordinatesResponse = CoreUtils.gson.fromJson<CoordinatesResponse>(baseObject, CoordinatesResponse::class.java)
                    if (coordinatesResponse.data != null) {
                        // Holds at most two names: the area of the first location, then the name
                        // of the first property; a null first item or a null area or name throws.
                        val coordinateNamesList = ArrayList<String>()
                        if (coordinatesResponse.data.locations != null) {
                            if (coordinatesResponse.data.locations.isNotEmpty()) {
                                val locationsItem: LocationsItem = coordinatesResponse.data.locations[0]!!
                                coordinateNamesList.add(locationsItem.area!!)
                            }
                        }
                        if (coordinatesResponse.data.properties != null) {
                            if (coordinatesResponse.data.properties.isNotEmpty()) {
                                val locationsItem = coordinatesResponse.data.properties[0]!!
                                coordinateNamesList.add(locationsItem.name!!)
                            }
                        }
                        // Called even when both lists are null or empty, in which case it gets an
                        // empty list; with only properties present, the single entry is the
                        // property name.
                        locationNameCallBack.onLocationNameSuccess(coordinateNamesList)
                    } else CoreUtils.showErrorDialog(activity)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

        })
    }

    interface TypesTenureCallBack {
        fun onTypesTenureSuccess()
    }

    fun getTypesTenure(activity: Activity, typesTenureCallBack: TypesTenureCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) return
        val call = apiInterface!!.getTypeTenureFilters()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
                else {
                    val typeTenureResponse = CoreUtils.gson.fromJson<TypeTenureResponse>(baseObject, TypeTenureResponse::class.java)
                    if (typeTenureResponse.data != null) {
                        val tenureList = ArrayList<String>()
                        tenureList.add("Any")
                        // "Any" comes first; tenures!! throws if the server omits the list, and a
                        // null item or null tenure text also throws.
                        for (tenure in typeTenureResponse.data.tenures!!) tenureList.add(tenure!!.tenure!!)
                        Paper.book().write("tenuresFilters", tenureList)
                        // Type filters are written only when types is present; otherwise
                        // residential and commercial values stored earlier remain in the book.
                        if (typeTenureResponse.data.types != null) {
                            Paper.book().write("typeResidentialFilters", typeTenureResponse.data.types.residential)
                            Paper.book().write("typeCommercialFilters", typeTenureResponse.data.types.commercial)
                        }
                        // Carries no data; listeners read tenuresFilters and the two type keys
                        // from Paper.
                        typesTenureCallBack.onTypesTenureSuccess()
                    } else CoreUtils.showErrorDialog(activity)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

        })
    }
}
