/*
 * Sends an enquiry built from the developer id, name, email, mobile number and description to the
 * enquireNow endpoint. It then passes the parsed EnquireNowResponse to an EnquireNowCallBack.
 * getInstance rebuilds the Retrofit interface on each call and keeps one ApiEnquiry.
 * verifyMobileNo reads that stored interface, so getInstance must come first.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.enquireNow.EnquireNowResponse
import com.beltenor.starcore.parser.ProfileParser
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class ApiEnquiry {

    companion object {
        private var apiInterface: ApiInterface? = null

        private var apiEnquiry: ApiEnquiry? = null

        fun getInstance(): ApiEnquiry {
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiEnquiry == null) {
                    apiEnquiry = ApiEnquiry()
                }
                return apiEnquiry!!
            }
    }

    /**
     * Offline, it returns without calling back. The JSON body comes from ProfileParser.enquireNow
     * with the arguments in the order given, and the progress indicator is always shown.
     */
    fun verifyMobileNo(activity: Activity, developerId: String, name: String, email: String, mobile_no: String, desc: String, enquireNowCallBack: EnquireNowCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) return

        val body = RequestBody.create(
            MediaType.parse("application/json"),
            ProfileParser.enquireNow(developerId, name, email, mobile_no, desc)
        )
        val call = apiInterface!!.enquireNow(body)
        ApiCallClass.callApi(
            true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
                override fun onWebServiceComplete(baseObject: String) {
                    val enquireNowResponse = CoreUtils.gson.fromJson(baseObject, EnquireNowResponse::class.java)
                    enquireNowCallBack.onEnquireNowSuccess(enquireNowResponse)
                }

                // The callback has no failure method, so service errors appear only in a debug
                // dialog and the caller is never notified.
                override fun onWebServiceError(baseObject: String) {
                    CoreUtils.showDebugDialog(activity, baseObject)
                }
            })
    }

    interface EnquireNowCallBack {
        fun onEnquireNowSuccess(enquireNowResponse: EnquireNowResponse)
    }
}
