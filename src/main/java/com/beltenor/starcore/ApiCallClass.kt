/*
 * Checks connectivity before a Retrofit call, then passes the outcome from HttpPostConnectionTask
 * to a String listener. Callers get either onWebServiceComplete or onWebServiceError from this
 * single entry point.
 */
package com.beltenor.starcore

import android.content.Context
import com.beltenor.starcore.utils.CoreUtils
import okhttp3.ResponseBody
import retrofit2.Call

class ApiCallClass {

    companion object {
        fun callApi(
            progressBar: Boolean, context: Context,
            request: Call<ResponseBody>,
            listener: BaseListener.OnWebServiceCompleteListener<String>
        ) {
            // When offline, the request is never passed on, and the listener gets the fixed text
            // "No internet connection" through its error callback instead.
            if (CoreUtils.isInternetAvailable(context)) {
                HttpPostConnectionTask().callWebService(
                    progressBar,
                    context,
                    request,
                    object : HttpPostConnectionTask.OnHttpPostConnectionClassCallbacks<String> {
                        override fun onComplete(result: String) {
                            listener.onWebServiceComplete(result)
                        }

                        override fun onError(error: String) {
                            listener.onWebServiceError(error)
                        }
                    })

            } else
                listener.onWebServiceError("No internet connection")
        }
    }

}
