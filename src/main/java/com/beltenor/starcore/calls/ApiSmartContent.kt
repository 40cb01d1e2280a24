/*
 * Wraps two smart-content network requests. Each request method checks connectivity, builds a
 * Retrofit call from the shared apiInterface and runs it through callApi. It then parses the JSON
 * body with Gson and reports either a typed response or the raw message to a callback supplied by
 * the caller. getInstance must run before either request method, because it is the only place the
 * companion's apiInterface is filled. Both transport errors and unparseable bodies reach the same
 * failed callback, but a debug dialog is shown only for transport errors.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass.Companion.callApi
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.smartcontent.SmartContentResponse
import com.beltenor.starcore.models.smartcontentsearch.SmartContentSearchResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.isInternetAvailable
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog

class ApiSmartContent {

    companion object {
        private var apiInterface: ApiInterface? = null
        private var apiSmartContent: ApiSmartContent? = null

        /**
         * Rebuilds apiInterface from a fresh Dagger component on every call, while the
         * ApiSmartContent instance is created once and then reused.
         */
        fun getInstance(): ApiSmartContent{
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiSmartContent==null){
                apiSmartContent = ApiSmartContent()
            }
            return apiSmartContent!!
        }
    }

    fun getSmartContent(activity: Activity,smartContentCallBack: SmartContentCallBack){
        // Without a connection the method returns and neither callback fires, so a caller must not
        // wait on one.
        if(!isInternetAvailable(activity))return
        val call = apiInterface!!.getSmartContent()
        callApi(true,activity,call,object :BaseListener.OnWebServiceCompleteListener<String>{
            override fun onWebServiceComplete(baseObject: String) {
                // A parse exception and a null Gson result both end in onSmartContentFailed with
                // the raw body, so onSmartContentSuccess only ever gets a non-null response.
                val smartContentResponse = try { getGson().fromJson(baseObject, SmartContentResponse::class.java) } catch (e: Exception) { null }
                if (smartContentResponse == null) { smartContentCallBack.onSmartContentFailed(baseObject); return }
                smartContentCallBack.onSmartContentSuccess(smartContentResponse)
            }

            override fun onWebServiceError(baseObject: String) {
                showDebugDialog(activity,baseObject)
                smartContentCallBack.onSmartContentFailed(baseObject)
            }
        })
    }
    interface SmartContentCallBack{
        fun onSmartContentSuccess(smartContent: SmartContentResponse)
        fun onSmartContentFailed(message: String)
    }

    fun searchSmartContent(activity: Activity, keyWord: String, showProgress: Boolean, smartContentSearchCallBack: SmartContenSearchCallBack){
        if(!isInternetAvailable(activity)) return
        // The two trailing arguments are fixed strings sent with every search; only keyWord
        // varies.
        val call = apiInterface!!.searchSmartContent(keyWord, "15", "0")
        // Unlike getSmartContent, the progress flag here is left to the caller.
        callApi(showProgress,activity,call,object :BaseListener.OnWebServiceCompleteListener<String>{
            override fun onWebServiceComplete(baseObject: String) {
                val specialContent = try { getGson().fromJson(baseObject, SmartContentSearchResponse::class.java) } catch (e: Exception) { null }
                if (specialContent == null) { smartContentSearchCallBack.onSmartContentSearchFailed(baseObject); return }
                smartContentSearchCallBack.onSmartContentSearchSuccess(specialContent)
            }

            override fun onWebServiceError(baseObject: String) {
                showDebugDialog(activity,baseObject)
                smartContentSearchCallBack.onSmartContentSearchFailed(baseObject)
            }
        })
    }
    interface SmartContenSearchCallBack{
        fun onSmartContentSearchSuccess(smartContentSearch: SmartContentSearchResponse)
        fun onSmartContentSearchFailed(message: String)
    }
}
