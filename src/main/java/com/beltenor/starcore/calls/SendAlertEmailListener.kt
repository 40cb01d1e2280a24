/*
 * Handles the alert-email call without acting on success: the reply is ignored, and only a
 * transport failure is shown, as a debug dialog with its text.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog

class SendAlertEmailListener(private val activity: Activity) : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {}

    override fun onWebServiceError(baseObject: String) {
        showDebugDialog(activity, baseObject)
    }
}
