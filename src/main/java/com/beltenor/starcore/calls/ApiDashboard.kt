/*
 * Loads dashboard content through the Retrofit ApiInterface and reports either the parsed
 * DashboardResponse or a failure message to a dashboardCallback. Each read of the instance getter
 * rebuilds the interface and keeps a single ApiDashboard. That getter must therefore be read
 * before getDashboardContent uses the stored interface.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.dashboard.DashboardResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiDashboard {

    companion object {
        private var apiInterface: ApiInterface? = null
        private var apiDashboard: ApiDashboard? = null

        val instance: ApiDashboard
            get() {
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiDashboard == null) {
                    apiDashboard = ApiDashboard()
                }
                return apiDashboard!!
            }
    }

    /**
     * showProgress is passed straight to ApiCallClass.callApi. With no connection the method
     * returns and neither callback fires.
     */
    fun getDashboardContent(showProgress: Boolean, activity: Activity, dashboardCallback: dashboardCallback) {
        if (!CoreUtils.isInternetAvailable(activity)) return

        val call = apiInterface!!.dashboardContent()
        ApiCallClass.callApi(
            showProgress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
                override fun onWebServiceComplete(baseObject: String) {
                    val dashboardResponse = CoreUtils.gson.fromJson(baseObject, DashboardResponse::class.java)
                    // Gson returns null for an empty body. An empty reply therefore ends in
                    // onDashboardFailed with the message " .", which is the body followed by a
                    // space and a period.
                    if (dashboardResponse != null) {
                        dashboardCallback.onDashboardSuccess(dashboardResponse)
                    } else {
                        dashboardCallback.onDashboardFailed("$baseObject .")
                    }
                }

                override fun onWebServiceError(baseObject: String) {
                    // Unlike ApiContract and ApiEnquiry, errors reach the caller first, and then a
                    // debug dialog is shown.
                    dashboardCallback.onDashboardFailed(baseObject)
                    CoreUtils.showDebugDialog(activity, baseObject)
                }
            })
    }

    interface dashboardCallback {
        fun onDashboardSuccess(dashboardResponse: DashboardResponse)
        fun onDashboardFailed(message: String)
    }
}
