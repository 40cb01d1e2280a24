/*
 * Fetches the contract summary, key terms and full contract for a numeric id, and uploads a
 * signature image, through a shared Retrofit ApiInterface. getInstance builds a fresh ApiInterface
 * from the Dagger component on every call and stores it in the companion, but creates only one
 * ApiContract. The instance methods read that stored interface, so getInstance must run before any
 * of them. With a connection, each method hands its Retrofit call to ApiCallClass.callApi with
 * progress shown, parses the success string with the shared Gson and passes the model to the
 * caller's callback.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.rentalflow.contractSummary.ContractSummaryResponse
import com.beltenor.starcore.models.rentalflow.getContract.GetContractResponse
import com.beltenor.starcore.models.rentalflow.reviewKeyTerms.KeyTermsResponse
import com.beltenor.starcore.models.rentalflow.uploadSignature.UploadSignatureResponse
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class ApiContract {

    companion object {
        /**
         * Every getInstance call sets or replaces this. The instance methods dereference it with
         * !!, so calling them before getInstance throws a NullPointerException.
         */
        private var apiInterface: ApiInterface? = null

        private var apiContract: ApiContract? = null

        /**
         * Rebuilds the Retrofit interface on each call but reuses the same ApiContract. It never
         * returns null despite the nullable return type, because the field is assigned just before
         * it is returned.
         */
        fun getInstance(): ApiContract? {
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiContract == null) {
                    apiContract = ApiContract()
                }
                return apiContract
            }
    }

    fun getContractSummary(activity: Activity, id: Int, contractSummaryCallback: ContractSummaryCallback) {
        // With no connection the method returns at once and the callback is never invoked, so the
        // caller gets neither a result nor an error.
        if (!CoreUtils.isInternetAvailable(activity)) return

        val call = apiInterface!!.getSummary(id)
        ApiCallClass.callApi(
            true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
                override fun onWebServiceComplete(baseObject: String) {
                    val contractSummaryResponse = CoreUtils.gson.fromJson(baseObject, ContractSummaryResponse::class.java)
                    contractSummaryCallback.onSuccess(contractSummaryResponse)
                }

                // Errors go only to a debug dialog. ContractSummaryCallback has no failure method,
                // so the caller is not told; the same holds for getKeyTerms and getContract.
                override fun onWebServiceError(baseObject: String) {
                    CoreUtils.showDebugDialog(activity, baseObject)
                }
            })
    }

    fun getKeyTerms(activity: Activity, id: Int, getKeyTersmCallback: GetKeyTersmCallback) {
        if (!CoreUtils.isInternetAvailable(activity)) return

        val call = apiInterface!!.getKeyTerms(id)
        ApiCallClass.callApi(
            true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
                override fun onWebServiceComplete(baseObject: String) {
                    val keyTermsResponse = CoreUtils.gson.fromJson(baseObject, KeyTermsResponse::class.java)
                    getKeyTersmCallback.onSuccess(keyTermsResponse)
                }

                override fun onWebServiceError(baseObject: String) {
                    CoreUtils.showDebugDialog(activity, baseObject)
                }
            })
    }

    fun getContract(activity: Activity, id: Int, getContractCallback: GetContractCallback) {
        if (!CoreUtils.isInternetAvailable(activity)) return

        val call = apiInterface!!.getContract(id)
        ApiCallClass.callApi(
            true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
                override fun onWebServiceComplete(baseObject: String) {
                    val getContractResponse =
                        CoreUtils.gson.fromJson(baseObject, GetContractResponse::class.java)
                    getContractCallback.onSuccess(getContractResponse)
                }

                override fun onWebServiceError(baseObject: String) {
                    CoreUtils.showDebugDialog(activity, baseObject)
                }
            })
    }

    fun uploadSignature(activity: Activity, id: Int, imageToUpload: String, uploadSignatureCallBack: UploadSignatureCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) return

        // The body is whatever CoreUtils.getDecodedImage returns for the given string, sent with a
        // JSON media type and the contract id.
        val body = RequestBody.create(MediaType.parse("application/json"), CoreUtils.getDecodedImage(imageToUpload))
        val call = apiInterface!!.uploadSignature(id, body)
        ApiCallClass.callApi(
            true,
            activity,
            call,
            object : BaseListener.OnWebServiceCompleteListener<String> {
                override fun onWebServiceComplete(baseObject: String) {
                    // An empty success body shows the generic error dialog, and neither upload
                    // callback fires.
                    if (baseObject.isEmpty()) {
                        CoreUtils.showErrorDialog(activity)
                    } else {
                        try {
                            val uploadSignatureResponse = CoreUtils.gson.fromJson(baseObject,
                                UploadSignatureResponse::class.java)
                            // A parsed response whose status is false is handled like an empty
                            // body: an error dialog and no callback.
                            if (uploadSignatureResponse.status) {
                                uploadSignatureCallBack.onUploadSuccess(uploadSignatureResponse)
                            } else {
                                CoreUtils.showErrorDialog(activity)
                            }
                        } catch (ex: Exception) {
                            // An exception thrown while parsing, or thrown by onUploadSuccess
                            // itself, lands here and is reported through onUploadFailed with the
                            // exception's localized message.
                            ex.printStackTrace()
                            uploadSignatureCallBack.onUploadFailed(ex.localizedMessage!!)
                        }

                    }
                }

                override fun onWebServiceError(baseObject: String) {
                    CoreUtils.showDebugDialog(activity, baseObject)
                }
            })
    }

    interface ContractSummaryCallback {
        fun onSuccess(contractSummaryResponse: ContractSummaryResponse)
    }

    interface GetKeyTersmCallback {
        fun onSuccess(keyTermsResponse: KeyTermsResponse)
    }

    interface GetContractCallback {
        fun onSuccess(getContractResponse: GetContractResponse)
    }

    /**
     * Only uploadSignature uses this. onUploadFailed is reached only through a caught exception,
     * while empty or false-status replies show a dialog instead.
     */
    interface UploadSignatureCallBack {
        fun onUploadSuccess(uploadOk: UploadSignatureResponse)
        fun onUploadFailed(msg: String)
    }
}
