/*
 * Wraps a set of property-related web requests behind one shared instance held in the companion
 * object. Each method checks connectivity through CoreUtils, builds a Retrofit call from the
 * companion's ApiInterface, and hands that call to ApiCallClass.callApi with a listener that
 * receives the response body as a raw String. On success, the string is parsed with CoreUtils.gson
 * into the matching response model and passed to a caller-supplied callback interface declared at
 * the end of the class. Failures are handled per method in one of three ways: a debug dialog
 * alone, a debug dialog followed by a failure callback, or a generic single-button dialog.
 * getInstance must run before any request method, because it is the only place apiInterface is
 * assigned.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.R
import com.beltenor.starcore.models.agentProfile.AgentProfileResponse
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.featuredContent.FeaturedContentResponse
import com.beltenor.starcore.models.relatedProperty.RelatedPropertyResponse
import com.beltenor.starcore.models.relatedarticles.RelatedArticlesResponse
import com.beltenor.starcore.models.reportclassified.ReportClassifiedResponse
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.utils.DialogUtils

/**
 * Holds no per-instance state: every request method reads the companion's apiInterface, so any
 * reference returned by getInstance behaves the same.
 */
class ApiProperty {
    companion object {
        /**
         * Assigned only in getInstance. Request methods dereference it with !!, so calling one
         * before getInstance has ever run throws a NullPointerException.
         */
        private var apiInterface: ApiInterface? = null
        /**
         * Created on the first getInstance call and returned unchanged by every later call.
         */
        private var apiProperty: ApiProperty? = null

        fun getInstance(): ApiProperty {
            // The API interface is rebuilt on every call; the ApiProperty instance is shared
            apiInterface = DaggerApiClientComponent.create()
                .exposeRetrofit()
                .create(ApiInterface::class.java)

            if (apiProperty == null) {
                apiProperty = ApiProperty()
            }
            return apiProperty!!
        }
    }

    fun getPropertyDetails(
        activity: Activity,
        id: String,
        month: Int,
        propertyDetailsCallBack: PropertyDetailsCallBack
    ) {
        // When CoreUtils reports no connection, the method returns without a request, a dialog or
        // any callback, so the caller gets no signal at all.
        if (CoreUtils.isInternetAvailable(activity)) {
            // The id is parsed with toLong, so a non-numeric or out-of-range string throws
            // NumberFormatException here before any request is made. For example, "1042" becomes
            // 1042L, while "12a" throws. The month is passed through unchanged.
            val call = apiInterface!!.getPropertyDetails(id.toLong(), month)
            ApiCallClass.callApi(
                true,
                activity,
                call,
                object : BaseListener.OnWebServiceCompleteListener<String> {
                    override fun onWebServiceComplete(baseObject: String) {
                        // Gson maps the raw body onto PropertyDetailsResponse. Malformed JSON
                        // would throw from inside this listener rather than reaching
                        // onWebServiceError.
                        val propertyDetailsResponse = CoreUtils.gson.fromJson(
                            baseObject,
                            PropertyDetailsResponse::class.java
                        )
                        propertyDetailsCallBack.onDetailsSuccess(propertyDetailsResponse)
                    }

                    // Failure is reported twice: the debug dialog shows the raw error text, and
                    // the same text is then handed to onDetailsFailed.
                    override fun onWebServiceError(baseObject: String) {
                        CoreUtils.showDebugDialog(activity, baseObject)
                        propertyDetailsCallBack.onDetailsFailed(baseObject)
                    }
                })
        }
    }

    fun getAboutProperty(
        activity: Activity,
        id: String,
        aboutPropertyCallBack: AboutPropertyCallBack
    ) {
        if (CoreUtils.isInternetAvailable(activity)) {
            // Unlike getPropertyDetails, the id is sent as the string it arrives as, with no
            // numeric conversion.
            val call = apiInterface!!.getAboutProperty(id)
            ApiCallClass.callApi(
                true,
                activity,
                call,
                object : BaseListener.OnWebServiceCompleteListener<String> {
                    override fun onWebServiceComplete(baseObject: String) {
                        val aboutPropertyResponse = CoreUtils.gson.fromJson(
                            baseObject,
                            AboutPropertyResponse::class.java
                        )
                        aboutPropertyCallBack.onAboutPropertySuccess(aboutPropertyResponse)
                    }

                    // Errors go to the debug dialog and are then passed on to the callback.
                    override fun onWebServiceError(baseObject: String) {
                        CoreUtils.showDebugDialog(activity, baseObject)
                        aboutPropertyCallBack.onAboutPropertyError(baseObject)
                    }
                })
        }
    }

    fun getAgentProfile(
        activity: Activity,
        id: String,
        aboutAgentCallBack: AboutAgentCallBack
    ) {
        if (CoreUtils.isInternetAvailable(activity)) {
            // AboutAgentCallBack has no failure method, so a caller waiting on this request is
            // never notified when it fails.
            val call = apiInterface!!.getAboutAgent(id)
            ApiCallClass.callApi(
                true,
                activity,
                call,
                object : BaseListener.OnWebServiceCompleteListener<String> {
                    override fun onWebServiceComplete(baseObject: String) {
                        val agentProfileResponse = CoreUtils.gson.fromJson(
                            baseObject,
                            AgentProfileResponse::class.java
                        )
                        aboutAgentCallBack.onAboutAgentSuccess(agentProfileResponse)
                    }

                    // Failures surface only through the debug dialog.
                    override fun onWebServiceError(baseObject: String) {
                        CoreUtils.showDebugDialog(activity, baseObject)
                    }
                })
        }
    }

    fun getRelatedProperties(
        activity: Activity, id: String,
        limit: String, offset: String,
        relatedPropertyCallBack: RelatedPropertyCallBack
    ) {
        if (CoreUtils.isInternetAvailable(activity)) {
            // The limit and offset are forwarded as strings without checks, so the caller alone
            // decides which window of related properties is requested.
            val relatedProperty = apiInterface!!.relatedProperty(id, limit, offset)
            ApiCallClass.callApi(
                true,
                activity,
                relatedProperty,
                object : BaseListener.OnWebServiceCompleteListener<String> {
                    override fun onWebServiceComplete(baseObject: String) {
                        val relatedPropertyResponse = CoreUtils.gson.fromJson(
                            baseObject,
                            RelatedPropertyResponse::class.java
                        )
                        relatedPropertyCallBack.onRelatedPropertySuccess(relatedPropertyResponse)

                    }

                    // The server's error text is discarded. The user sees a fixed dialog built
                    // from the app_name and error_api string resources, and
                    // relatedPropertyCallBack is not called.
                    override fun onWebServiceError(baseObject: String) {
                        val headingText: String = activity.getString(R.string.app_name)
                        val contentText: String = activity.getString(R.string.error_api)
                        DialogUtils.singleButtonDialog(activity, headingText, contentText, 0)

                    }
                })
        }
    }

    fun getFeaturedContent(
        activity: Activity, limit: String, mId: String, relatedArticleCallback: RelatedArticlesCallBack
    ) {
        if (CoreUtils.isInternetAvailable(activity)) {
            // The offset argument is fixed at "0", so this method only ever requests the batch
            // starting at the beginning for mId. Results are delivered as a
            // RelatedArticlesResponse through RelatedArticlesCallBack.
            val call = apiInterface!!.getClassifiedArticles(limit, "0", mId)
            ApiCallClass.callApi(
                true,
                activity,
                call,
                object : BaseListener.OnWebServiceCompleteListener<String> {
                    override fun onWebServiceComplete(baseObject: String) {
                        val relatedArticlesResponse = CoreUtils.gson.fromJson(
                            baseObject,
                            RelatedArticlesResponse::class.java
                        )
                        relatedArticleCallback.onRelatedArticleSuccess(relatedArticlesResponse)

                    }

                    // Shows the same generic dialog as getRelatedProperties, and
                    // relatedArticleCallback is not called on this path.
                    override fun onWebServiceError(baseObject: String) {
                        val headingText: String = activity.getString(R.string.app_name)
                        val contentText: String = activity.getString(R.string.error_api)
                        DialogUtils.singleButtonDialog(activity, headingText, contentText, 0)
                    }
                })
        }

    }

    fun reportClassified(
        activity: Activity,
        name: String, email: String, mobile: String, reason: String,
        classifiedId: String, reportClassifiedCallback: ReportClassifiedCallback
    ) {
        if (CoreUtils.isInternetAvailable(activity)) {
            // All five report fields are sent to the server exactly as given; nothing here checks
            // the email or mobile format or rejects empty values.
            val call = apiInterface!!.reportClassified(name, email, mobile, reason, classifiedId)
            ApiCallClass.callApi(
                true,
                activity,
                call,
                object : BaseListener.OnWebServiceCompleteListener<String> {
                    override fun onWebServiceComplete(baseObject: String) {
                        val reportClassifiedResponse = CoreUtils.gson.fromJson(
                            baseObject,
                            ReportClassifiedResponse::class.java
                        )
                        reportClassifiedCallback.onReportClassifiedSuccess(reportClassifiedResponse)

                    }

                    // The reporter sees only the generic dialog, because ReportClassifiedCallback
                    // has no error method to receive the server's message.
                    override fun onWebServiceError(baseObject: String) {
                        val headingText: String = activity.getString(R.string.app_name)
                        val contentText: String = activity.getString(R.string.error_api)
                        DialogUtils.singleButtonDialog(activity, headingText, contentText, 0)
                    }
                })
        }

    }


    /**
     * Only this interface and AboutPropertyCallBack declare a failure method, and each receives
     * the raw error string that ApiCallClass passes to onWebServiceError.
     */
    interface PropertyDetailsCallBack {
        fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse)
        fun onDetailsFailed(message: String)
    }

    interface AboutPropertyCallBack {
        fun onAboutPropertySuccess(aboutProperty: AboutPropertyResponse)
        fun onAboutPropertyError(message: String)
    }

    interface AboutAgentCallBack {
        fun onAboutAgentSuccess(agentProfileResponse: AgentProfileResponse)
    }

    interface RelatedPropertyCallBack {
        fun onRelatedPropertySuccess(relatedPropertyResponse: RelatedPropertyResponse)
    }

    interface FeaturedContentCallBack {
        fun onFeaturedContentSuccess(featuredContentResponse: FeaturedContentResponse)
    }

    /**
     * This is the callback used by getFeaturedContent; its single parameter carries a
     * RelatedArticlesResponse parsed from the server body.
     */
    interface RelatedArticlesCallBack {
        fun onRelatedArticleSuccess(featuredContentResponse: RelatedArticlesResponse)
    }

    interface ReportClassifiedCallback {
        fun onReportClassifiedSuccess(reportClassifiedResponse: ReportClassifiedResponse)
    }

}
