/*
 * Converts the direct check-in reply into a DirectCheckInResponse with Gson and passes it straight
 * to the callback, with no check on emptiness or status here. A transport-level failure instead
 * shows the error text in a debug dialog, and the callback is not called.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.models.checkin.directcheckin.DirectCheckInResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog

class DirectCheckInListener(private val directCheckInCallback: ApiCheckIn.DirectCheckInCallback, private val activity: Activity) : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {
        val directCheckInResponse = getGson().fromJson(baseObject, DirectCheckInResponse::class.java)
        directCheckInCallback.onSuccess(directCheckInResponse)
    }

    override fun onWebServiceError(baseObject: String) {
        showDebugDialog(activity, baseObject)
    }
}
