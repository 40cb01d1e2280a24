/*
 * Wraps the KYC endpoints of ApiInterface in callback-style methods that share one companion-held
 * instance. Callers get that instance from getInstance, which also builds the ApiInterface that
 * every method dereferences. Each method returns at once when CoreUtils reports no connection.
 * Otherwise it passes a Retrofit call to ApiCallClass.callApi, and on completion parses the
 * response string with the shared Gson into the matching model before invoking the caller's
 * callback. Service errors only show a debug dialog and never reach the callbacks, so a caller
 * waiting on success hears nothing after a failure or when offline.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.knowyourclient.getuservideo.GetUserVideoResponse
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse
import com.beltenor.starcore.models.knowyourclient.uploadvideo.VideoResponse
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse
import com.beltenor.starcore.models.knowyourclient.verificationcode.RandomResponse
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class ApiKYC {

    companion object {
        /**
         * Every ApiKYC method reads this with !!. It stays null until getInstance runs, so calling
         * a method on an instance made before that would throw.
         */
        private var apiInterface: ApiInterface? = null

        private var apiKYC: ApiKYC? = null

        fun getInstance(): ApiKYC? {
            // This runs on every call, not just the first. Each getInstance call replaces the
            // shared ApiInterface with one from a new DaggerApiClientComponent, while the ApiKYC
            // instance is created only once.
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create<ApiInterface>(ApiInterface::class.java)
            if (apiKYC == null)
                apiKYC = ApiKYC()
            return apiKYC
        }
    }

    /**
     * Only uploadImage reports through this. onUploadFailed fires only when the try block in its
     * completion handler throws, never on service errors or on a false status.
     */
    interface uploadPhotoCallBack {
        fun onUploadSuccess(uploadOk: ImageResponse)
        fun onUploadFailed(msg: String)
    }

    interface uploadVideoCallback {
        fun onUploadSuccess(uploadOk: VideoResponse)
        fun onUploadFailed(msg: String)
    }

    /**
     * Shared by getUserDetails and ownerGetUserDetails. It has no failure method, so errors
     * surface only as dialogs.
     */
    interface GetUserDetailsCallback {
        fun onSuccess(userDetailsResponse: UserDetailsResponse)
    }

    interface GetVerificationCode {
        fun onSuccess(randomResponse: RandomResponse)
    }

    interface GetUserVideo {
        fun onSuccess(getUserVideoResponse: GetUserVideoResponse)
    }

    fun getUserDetails(activity: Activity, getUserDetailsCallback : GetUserDetailsCallback) {
        // Offline, the method exits without showing a dialog or calling the callback.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.getUserDetails()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                // No try surrounds this parse, unlike in the upload methods, so a Gson exception
                // propagates out of the completion listener.
                val userDetailsResponse: UserDetailsResponse = CoreUtils.getGson().fromJson(response, UserDetailsResponse::class.java)
                getUserDetailsCallback.onSuccess(userDetailsResponse)
            }

            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
            }
        })
    }

    /**
     * Follows the same flow as getUserDetails, but uses the getUserDetails overload that takes an
     * id and reports through the same callback type.
     */
    fun ownerGetUserDetails(activity: Activity,id : String, getUserDetailsCallback : GetUserDetailsCallback) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.getUserDetails(id)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                val userDetailsResponse: UserDetailsResponse = CoreUtils.getGson().fromJson(response, UserDetailsResponse::class.java)
                getUserDetailsCallback.onSuccess(userDetailsResponse)
            }

            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
            }
        })
    }

    fun generateVerificationCode(activity: Activity, getVerificationCode : GetVerificationCode) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.generateCode()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                val randomResponse: RandomResponse = CoreUtils.getGson().fromJson(response, RandomResponse::class.java)
                getVerificationCode.onSuccess(randomResponse)
            }

            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
            }
        })
    }

    fun getKYCVideo(activity: Activity, id: Int, getUserVideo: GetUserVideo) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val video = apiInterface!!.getVideo(id)
        ApiCallClass.callApi(true, activity, video, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                val userVideoResponse: GetUserVideoResponse = CoreUtils.getGson().fromJson(response, GetUserVideoResponse::class.java)
                getUserVideo.onSuccess(userVideoResponse)
            }

            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
            }
        })
    }

    fun uploadImage(activity: Activity, type: String, imageToUpload: String, uploadPhoto: uploadPhotoCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        // The image string is decoded by CoreUtils.getDecodedPhoto and becomes the body, labelled
        // application/json; type is passed separately to uploadPhoto.
        val body = RequestBody.create(MediaType.parse("application/json"), CoreUtils.getDecodedPhoto(imageToUpload))

        val call = apiInterface!!.uploadPhoto(type, body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                // An empty body is handled with the generic error dialog rather than
                // onUploadFailed.
                if (response.isEmpty()) {
                    CoreUtils.showErrorDialog(activity)
                    return
                }
                try {
                    val imageResponse = CoreUtils.getGson().fromJson(response, ImageResponse::class.java)
                    // A parsed response with status false also shows the error dialog and leaves
                    // the callback uncalled. onUploadSuccess therefore fires only for a parsed
                    // response whose status is true.
                    if (imageResponse.status) {
                        uploadPhoto.onUploadSuccess(imageResponse)
                    } else {
                        CoreUtils.showErrorDialog(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadPhoto.onUploadFailed(e.localizedMessage!!)
                }

            }

            // Transport or service errors from callApi end here and never reach uploadPhoto.
            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
            }
        })
    }

    /**
     * Mirrors uploadImage. verificationCode is passed as the first argument to postVideo, and the decoded
     * video is the body.
     */
    fun uploadVideo(activity: Activity, videoToUpload: String, verificationCode: String, callback: uploadVideoCallback) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val body = RequestBody.create(MediaType.parse("application/json"), CoreUtils.getDecodedVideo(videoToUpload))

        val call = apiInterface!!.postVideo(verificationCode, body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                if (response.isEmpty()) {
                    CoreUtils.showErrorDialog(activity)
                    return
                }
                try {
                    val videoResponse = CoreUtils.getGson().fromJson(response, VideoResponse::class.java)
                    if (videoResponse.status) {
                        // As in uploadImage, an exception thrown by onUploadSuccess is caught
                        // below and reported through onUploadFailed.
                        callback.onUploadSuccess(videoResponse)
                    } else {
                        CoreUtils.showErrorDialog(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onUploadFailed(e.localizedMessage!!)
                }

            }

            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
            }
        })
    }
}
