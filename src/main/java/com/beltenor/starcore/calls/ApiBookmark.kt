/*
 * Sends the bookmark requests: toggling a bookmark on a classified ad or a new-property ad,
 * fetching each bookmarked list, and fetching the bookmarked ids. Each request method first checks
 * connectivity and returns silently when offline. It then builds a call on the ApiInterface
 * created by getInstance and hands it to ApiCallClass.callApi with the caller's progress flag. The
 * String body is parsed with CoreUtils.gson and passed to the matching callback interface. The two
 * toggle methods share BookMarkCallBack and differ only in their JSON key and endpoint.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.bookmarkids.BookmarkIdsResponse
import com.beltenor.starcore.models.classifiedbookmark.BookmarkList
import com.beltenor.starcore.models.classifiedbookmark.BookmarkResponse
import com.beltenor.starcore.models.newbookmark.NewBookmarkList
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class ApiBookmark {

    /**
     * Both toggle methods report through this interface, and they report failures as false. A
     * false value therefore can mean either "not bookmarked" or a failed request.
     */
    interface BookMarkCallBack {
        fun onBookmarkSuccess(bookMarked: Boolean)
    }

    interface BookmarkListCallBack {
        fun onBookmarkListSuccess(bookmarkListResponse: BookmarkList)
        fun onBookmarkListFailed()
    }

    interface BookmarkIdsCallBack {
        fun onBookmarkIdsSuccess(bookmarkResponse: BookmarkIdsResponse)
        fun onBookmarkIdsFailed()
    }

    interface NewBookmarkListCallBack {
        fun onNewBookmarkListSuccess(newBookmarkListResponse: NewBookmarkList)
        fun onNewBookmarkListFailed()
    }

    /**
     * progress is passed straight to ApiCallClass.callApi. When offline the method returns without
     * calling bookmarkCallBack.
     */
    fun doBookMark(progress: Boolean, activity: Activity, id: String, bookmarkCallBack: BookMarkCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        // The body is the JSON from getBookMarkRequestJson, sent as application/json; for example,
        // id "42" produces {"classified_ad_id":"42"}.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), getBookMarkRequestJson(id))
        val call = apiInterface!!.bookMarkClassify(requestBody)
        ApiCallClass.callApi(progress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body reports false, the same result as a server error.
                if (baseObject.length == 0) {
                    bookmarkCallBack.onBookmarkSuccess(false)
                } else {
                    val response = CoreUtils.gson.fromJson(baseObject, BookmarkResponse::class.java)
                    // The toggle result is read from data.bookmarked inside the parsed
                    // BookmarkResponse.
                    bookmarkCallBack.onBookmarkSuccess(response.data.bookmarked)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                bookmarkCallBack.onBookmarkSuccess(false)
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    /**
     * Builds a JSON object with a single key. If put throws, the trace is printed and the object
     * is returned without the key, as "{}".
     */
    fun getBookMarkRequestJson(mId: String): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("classified_ad_id", mId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Same shape as getBookMarkRequestJson but under the key developer_ad_id; for example, "42"
     * produces {"developer_ad_id":"42"}.
     */
    fun getBookMarkNewPropertyRequestJson(mId: String): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("developer_ad_id", mId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Fetches the classified-ad bookmark list and returns without a callback when offline.
     */
    fun getClassifiedBookmark(progress: Boolean, activity: Activity, listCallback: BookmarkListCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.getBookmarkedList()
        ApiCallClass.callApi(progress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body triggers no callback, and errors report onBookmarkListFailed and show the debug dialog.
                if (baseObject.length != 0) {
                    // The whole body is parsed straight into BookmarkList and handed to the
                    // callback as it is.
                    val response = CoreUtils.gson.fromJson(baseObject, BookmarkList::class.java)
                    listCallback.onBookmarkListSuccess(response)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                listCallback.onBookmarkListFailed()
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    /**
     * Works like doBookMark for new-property ads. Only the JSON key and endpoint differ, and
     * failures are reported as false in the same way.
     */
    fun doBookMarkNewProperty(progress: Boolean, activity: Activity, id: String, bookmarkCallBack: BookMarkCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), getBookMarkNewPropertyRequestJson(id))
        val call = apiInterface!!.bookMarkNewPropertyClassify(requestBody)
        ApiCallClass.callApi(progress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.length == 0) {
                    bookmarkCallBack.onBookmarkSuccess(false)
                } else {
                    val response = CoreUtils.gson.fromJson(baseObject, BookmarkResponse::class.java)
                    bookmarkCallBack.onBookmarkSuccess(response.data.bookmarked)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                bookmarkCallBack.onBookmarkSuccess(false)
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    /**
     * Works like getClassifiedBookmark for new-property bookmarks, so an empty body invokes
     * neither callback method.
     */
    fun getNewPropertyBookmark(progress: Boolean, activity: Activity, listCallback: NewBookmarkListCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.getBookmarkedNewPropertyList()
        ApiCallClass.callApi(progress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.length != 0) {
                    val response = CoreUtils.gson.fromJson(baseObject, NewBookmarkList::class.java)
                    listCallback.onNewBookmarkListSuccess(response)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                // Errors report onNewBookmarkListFailed and then show the debug dialog on the
                // activity.
                listCallback.onNewBookmarkListFailed()
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    /**
     * Fetches the bookmarked ids. As with the list methods, an empty body or a missing connection
     * invokes no callback.
     */
    fun getBookmarkIds(progress: Boolean, activity: Activity, idsCallBack: BookmarkIdsCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.getBookMarkIds()
        ApiCallClass.callApi(progress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.length != 0) {
                    // The body is parsed straight into BookmarkIdsResponse with no check on its
                    // contents before it is handed to the callback.
                    val response = CoreUtils.gson.fromJson(baseObject, BookmarkIdsResponse::class.java)
                    idsCallBack.onBookmarkIdsSuccess(response)
                }
            }

            // Errors report onBookmarkIdsFailed, with no debug dialog.
            override fun onWebServiceError(baseObject: String) {
                idsCallBack.onBookmarkIdsFailed()
            }
        })
    }

    companion object {
        /**
         * This field is stored on the companion, so every ApiBookmark method uses whichever client
         * the most recent getInstance call built. Calling a request method before getInstance has
         * run fails at the !! dereference.
         */
        private var apiInterface: ApiInterface? = null
        /**
         * Holds the single ApiBookmark created on the first getInstance call; later calls return
         * this same object.
         */
        private var apiBookmark: ApiBookmark? = null

        // The API client is rebuilt on every access; the instance itself is created once.
        fun getInstance(): ApiBookmark {
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiBookmark == null) {
                    apiBookmark = ApiBookmark()
                }
                return apiBookmark!!
            }
    }
}
