/*
 * Interprets the server's reply to an add-chat request: a true status notifies the
 * ChatAddedCallBack, while an empty body, a false status or an exception while parsing shows the
 * error dialog.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.models.chat.addchat.AddToChatResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog
import com.beltenor.starcore.utils.CoreUtils.Companion.showErrorDialog

class AddChatToServerListener(private val activity: Activity, private val chatCallBack: ApiChatGroup.ChatAddedCallBack) : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {
        when {
            baseObject.isEmpty() -> showErrorDialog(activity)
            else -> try {
                val data = getGson().fromJson(baseObject, AddToChatResponse::class.java)
                if (data.isStatus)
                    chatCallBack.onGroupChatAdded() else showErrorDialog(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog(activity)
            }
        }
    }

    /**
     * Transport-level failures go to the debug dialog with the error text, not to the generic
     * error dialog used for bad replies.
     */
    override fun onWebServiceError(baseObject: String) {
        showDebugDialog(activity, baseObject)
    }
}
