/*
 * Sends property searches and keyword autofill queries through a Retrofit ApiInterface and hands
 * each parsed AWSSearchResponse to a caller-supplied callback. Every request method first checks
 * connectivity and returns silently when offline. It then builds a Call and passes it to
 * ApiCallClass.callApi with a listener that shows a debug dialog on error and parses the body with
 * the shared Gson on success. The buy and rent searches build a JSON body with
 * CloudQuery.generateJsonParser. getInstance has to run before any request, because it sets the
 * shared apiInterface that every method dereferences with !!.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.search.AWSSearchResponse
import com.beltenor.starcore.parser.CloudQuery
import com.beltenor.starcore.utils.AwsUtils
import com.beltenor.starcore.utils.CoreUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class ApiCommon {

    /**
     * Queries with the raw term and "_all_fields". Errors only reach CoreUtils.showDebugDialog, so
     * searchCallBack hears only about success.
     */
    fun searchKeyword(activity: Activity,searchTerm:String,searchCallBack: SearchCallBack) {
        // When offline, no callback fires at all, so callers waiting on a result get neither
        // success nor failure.
        if (!AwsUtils.isInternetAvailable(activity)) return
        val call: Call<ResponseBody> = apiInterface!!.searchKeyword(searchTerm,"_all_fields")
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val awsSearchResponse = AwsUtils.getGson().fromJson(baseObject,AWSSearchResponse::class.java)
                searchCallBack?.onSuccess(awsSearchResponse)
            }
        })
    }

    /**
     * This is the only method that reports errors to its callback, calling onKeywordsFailed before
     * the debug dialog. It also passes false rather than true as the first callApi argument.
     */
    fun getAutofillKeywords(activity: Activity,searchTerm:String,keywordCallBack: KeywordCallBack) {
        if (!AwsUtils.isInternetAvailable(activity)) return
        // Escape backslashes and single quotes so the term stays inside the quoted literal
        val escapedTerm = searchTerm.replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are escaped before quotes; reversing the order would double the backslash
        // added in front of each quote. For example, O'Neil becomes (and (prefix
        // field=property_name 'O\'Neil')).
        val query = "(and (prefix field=property_name '$escapedTerm'))"
        // Sends the query with the "structured" mode and 1000 as the third argument.
        val call: Call<ResponseBody> = apiInterface!!.getSearchAutofill(query,"structured",1000)
        ApiCallClass.callApi(false, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                keywordCallBack.onKeywordsFailed()
                CoreUtils.showDebugDialog(activity, baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val searchResponse: AWSSearchResponse =
                    AwsUtils.getGson().fromJson(baseObject, AWSSearchResponse::class.java)
                keywordCallBack?.onKeywordsSuccess(searchResponse)
            }
        })
    }

    fun getBuyPropertySearch(
        activity: Activity,
        orSearch: Boolean,
        searchTerm: String,
        bedroom: String,
        bedroomCount: Int,
        bathroom: String,
        carpark: String,
        budget: String,
        minimumPrice: String,
        maximumPrice: String,
        searckKeywords: String,
        tenure: String,
        propertyType: String,
        minimumBuild: String,
        maximumBuild: String,
        location: String,
        areaIds: String,
        propertySize: String,
        startIndex: Int,
        section: Int,
        sortType: Int,
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int,
        keywordCallBack: SearchCallBack
    ) {
        if (!AwsUtils.isInternetAvailable(activity)) return
        var size_min = ""
        var size_max = ""
        var price_min = ""
        var price_max = ""
        // A non-empty result is read at indices 0 and 1, so it needs at least two elements. An
        // empty result leaves both size bounds as empty strings.
        val sizeArr = CloudQuery.getPropertySize(minimumBuild, maximumBuild)
        if (sizeArr.isNotEmpty()) {
            size_min = sizeArr[0]
            size_max = sizeArr[1]
        }
        // Price bounds follow the same rule as sizes: empty strings unless CloudQuery returns a
        // pair.
        val priceArr = CloudQuery.getPropertyPrice(minimumPrice, maximumPrice)
        if (priceArr.isNotEmpty()) {
            price_min = priceArr[0]
            price_max = priceArr[1]
        }
        // Arguments are positional. The slot that receives furnishing in the rent search is empty
        // here, and searckKeywords fills the slot that the rent search leaves empty.
        val request = CloudQuery.generateJsonParser(
            activity,
            orSearch,
            searchTerm,
            bedroom,
            bedroomCount,
            bathroom.toDouble(),
            carpark.toInt(),
            tenure,
            propertyType,
            "",
            searckKeywords,
            location,
            areaIds,
            budget,
            price_min,
            price_max,
            propertySize,
            size_min,
            size_max,
            "For Sale",
            section,
            10,
            startIndex,
            sortType,
            propertyId,
            locationId,
            latitude,
            longitude,
            radius
        )


        // The JSON string produced by CloudQuery is sent as an application/json request body.
        val call: Call<ResponseBody> = apiInterface!!.searchFromAws(
            RequestBody.create(
                MediaType.parse("application/json"),
                request
            )
        )
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val searchResponse: AWSSearchResponse =
                    AwsUtils.getGson().fromJson(baseObject, AWSSearchResponse::class.java)
                keywordCallBack?.onSuccess(searchResponse)
            }
        })
    }

    /**
     * Unlike the buy search, price and build-up bounds go to CloudQuery unconverted, the section
     * is fixed at -1 and the listing type is "For Rent". The bathroom and carpark parse
     * requirements are the same.
     */
    fun getRentPropertySearch(
        activity: Activity,
        orSearch: Boolean,
        searchTerm: String,
        bedroom: String,
        bedroomCount: Int,
        bathroom: String,
        carpark: String,
        budget: String,
        minPrice: String,
        maxPrice: String,
        furnishing: String,
        tenure: String,
        propertyType: String,
        location: String,
        areaIds: String,
        propertySize: String,
        minBuildUp: String,
        maxBuildUp: String,
        startIndex: Int,
        sortType: Int,
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int,
        keywordCallBack: SearchCallBack
    ) {
        if (!AwsUtils.isInternetAvailable(activity)) return
        val request = CloudQuery.generateJsonParser(
            activity,
            orSearch,
            searchTerm,
            bedroom,
            bedroomCount,
            bathroom.toDouble(),
            carpark.toInt(),
            tenure,
            propertyType,
            furnishing,
            "",
            location,
            areaIds,
            budget,
            minPrice,
            maxPrice,
            propertySize,
            minBuildUp,
            maxBuildUp,
            "For Rent",
            -1,
            10,
            startIndex,
            sortType,
            propertyId,
            locationId,
            latitude,
            longitude,
            radius
            )
        val call: Call<ResponseBody> = apiInterface!!.searchFromAws(
            RequestBody.create(
                MediaType.parse("application/json"),
                request
            )
        )
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val searchResponse: AWSSearchResponse =
                    AwsUtils.getGson().fromJson(baseObject, AWSSearchResponse::class.java)
                keywordCallBack?.onSuccess(searchResponse)
            }
        })
    }

    /**
     * Has only a success hook, so search errors surface only as a debug dialog.
     */
    interface SearchCallBack {
        fun onSuccess(baseObject: AWSSearchResponse)
    }

    /**
     * onKeywordsFailed fires only from the autofill error path, not when the device is offline.
     */
    interface KeywordCallBack {
        fun onKeywordsSuccess(baseObject: AWSSearchResponse)
        fun onKeywordsFailed()
    }

    companion object {
        /**
         * Held in the companion object, so every caller shares one ApiCommon instance.
         */
        private var apiCommon: ApiCommon? = null
        /**
         * Shared by all instances. It stays null until getInstance has run, and the request
         * methods read it with !!.
         */
        private var apiInterface: ApiInterface? = null
        /**
         * Each call builds a fresh Dagger component and replaces apiInterface. ApiCommon itself is
         * created only on the first call, and later calls return that same instance.
         */
        fun getInstance(): ApiCommon? {
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(
                    ApiInterface::class.java)
                if (apiCommon == null)
                    apiCommon = ApiCommon()
                return apiCommon
            }
    }
}
