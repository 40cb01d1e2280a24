/*
 * Fetches the details of one room by id and hands the parsed RoomDetailsResponse to
 * RoomDetailsCallback. getInstance has to be called before getRoomDetails, because it assigns the
 * companion's ApiInterface, which is read with !!. It returns one reused ApiRoomDetail and
 * replaces the interface each time it runs.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.roomrental.details.RoomDetailsResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiRoomDetail {

  fun getRoomDetails(
    activity: Activity,
    id: String,
    roomDetailsCallback: RoomDetailsCallback
  ) {
    // Without a connection nothing is requested and neither callback fires.
    if (!CoreUtils.isInternetAvailable(activity)) return
    val call = apiInterface!!.getRoomDetails(id)
    ApiCallClass.callApi(
        true,
        activity,
        call,
        object : BaseListener.OnWebServiceCompleteListener<String> {
          override fun onWebServiceComplete(baseObject: String) {
            val details =
              CoreUtils.gson.fromJson(baseObject, RoomDetailsResponse::class.java)
            // The body is parsed without an emptiness check, unlike the search-option fetches.
            roomDetailsCallback.onDetailsSuccess(details)
          }

          override fun onWebServiceError(baseObject: String) {
            CoreUtils.showDebugDialog(activity, baseObject)
            // On failure the raw body appears in the debug dialog, and the same text then goes to
            // the caller.
            roomDetailsCallback.onDetailsFailed(baseObject)
          }
        }
    )
  }

  interface RoomDetailsCallback {

    fun onDetailsSuccess(roomDetailsResponse: RoomDetailsResponse)

    fun onDetailsFailed(message: String)
  }

  companion object {

    private var apiInterface: ApiInterface? = null
    private var apiRoomDetail: ApiRoomDetail? = null

    fun getInstance(): ApiRoomDetail{
      apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
      if (apiRoomDetail == null)
        apiRoomDetail = ApiRoomDetail()
      return apiRoomDetail!!
    }
  }
}
