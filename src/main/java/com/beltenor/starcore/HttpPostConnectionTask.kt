/*
 * Runs one Retrofit call asynchronously and hands the listener either the body text or an error
 * string, optionally showing a non-cancelable progress dialog until the call returns.
 * callWebService stores the listener and call, shows the dialog, then enqueues. The Retrofit
 * callback that fires dismisses the dialog and routes to successCall or errorCall. A second
 * callWebService on the same instance replaces the stored listener, call and dialog.
 */
package com.beltenor.starcore

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class HttpPostConnectionTask {
    private var listener: OnHttpPostConnectionClassCallbacks<String>? = null
    private var call: Call<ResponseBody>? = null
    private var mProgressDialog: Dialog? = null

    fun callWebService(
        showProgressBar: Boolean, context: Context, callType: Call<ResponseBody>, listener: OnHttpPostConnectionClassCallbacks<String>
    ) {
        this.listener = listener
        this.call = callType
        // Any failure while building or showing the dialog is swallowed, so the request is still
        // sent, just without a visible dialog.
        if (showProgressBar) {
            try {
                mProgressDialog = Dialog(context);
                mProgressDialog!!.setContentView(R.layout.dialog_custom_progress);
                mProgressDialog!!.setCancelable(false);
                val window = mProgressDialog!!.window;
                window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
                window?.setGravity(Gravity.CENTER);
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                mProgressDialog?.show();

            } catch (ignored: Exception) {
            }
        }
        callHttpCall()
    }

    private fun callHttpCall() {
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                dimissProgressBar()
                // Only status 200 counts as success; a 201 or 204, for example, reaches the
                // listener through onError with the response's toString text.
                if (response.code() == 200) {
                    successCall(response)
                } else {
                    val errMsg = response.toString()
                    errorCall(errMsg)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dimissProgressBar()
                val errMsg = t.localizedMessage ?: t.toString()
                errorCall(errMsg)
            }
        })
    }

    private fun successCall(response: Response<ResponseBody>) {
        try {
            // An IOException while reading the body is passed to the listener through onError.
            if (listener != null) listener!!.onComplete(response.body()!!.string())
        } catch (e: IOException) {
            errorCall(e.localizedMessage ?: e.toString())
        }
    }

    private fun errorCall(errMsg: String) {
        if (listener != null) {
            listener!!.onError(errMsg)
        }
    }

    private fun dimissProgressBar() {
        try {
            // When no dialog was shown, mProgressDialog is null and this line throws; the catch
            // absorbs it, and finally clears the field in either case.
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (ignored: Exception) {
        } finally {
            mProgressDialog = null
        }
    }

    /**
     * Both callbacks share the type parameter, so with String the listener receives either the
     * body text or the error text.
     */
    interface OnHttpPostConnectionClassCallbacks<T> {
        fun onComplete(result: T)
        fun onError(error: T)
    }
}
