/*
 * Requests a route between two points and passes the parsed DirectionResponse to a
 * DirectionCallBack. getDirection checks connectivity, builds the call through the companion's
 * apiInterface with a key from string resources, and runs it through ApiCallClass.callApi with the
 * progress flag set to false. getInstance must run first so that apiInterface is set.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.R
import com.beltenor.starcore.models.googledirection.DirectionResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiGoogleDirection {

    fun getDirection(activity: Activity, origin: String, distination: String, directionCallBack: DirectionCallBack) {

        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        // Origin and destination are passed through as given, and the key is read from
        // R.string.direction_api_key on each call.
        val call = apiInterface!!.googleDirections(activity.getString(R.string.direction_api_key), origin, distination)

        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body shows the error dialog and skips the callback. An offline device
                // has already returned earlier, also without a callback.
                if (baseObject.length == 0) {
                    CoreUtils.showErrorDialog(activity, baseObject)
                } else {
                    val response = CoreUtils.gson.fromJson(baseObject, DirectionResponse::class.java)
                    directionCallBack.onDirectionSuccess(response)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

        })
    }


    interface DirectionCallBack {
        fun onDirectionSuccess(googleDirection: DirectionResponse)
    }

    companion object {
        private var apiGoogleDirection: ApiGoogleDirection? = null
        private var apiInterface: ApiInterface? = null

        fun getInstance(): ApiGoogleDirection {
                // Rebuilds apiInterface on every getInstance call while keeping a single
                // ApiGoogleDirection object.
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiGoogleDirection == null) {
                    apiGoogleDirection = ApiGoogleDirection()
                }
                return apiGoogleDirection!!
            }
    }
}
