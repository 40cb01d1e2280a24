/*
 * Parses the reply to a chat info request and passes the group details to ChatInfoCallBack only
 * when the status is true and data is present. An empty body, a parse exception or any other reply
 * shows the error dialog, and a transport failure shows the debug dialog.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.models.chat.infochat.ChatInfoResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog
import com.beltenor.starcore.utils.CoreUtils.Companion.showErrorDialog

class GetChatInfoListener(private val activity: Activity,
                          private val chatInfoCallBack: ApiChatGroup.ChatInfoCallBack)
    : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {
        when {
            baseObject.isEmpty() -> showErrorDialog(activity)
            else -> try {
                // The safe call below covers Gson returning null for a body such as the JSON
                // literal null, which then falls to the error dialog.
                val data = getGson().fromJson(baseObject, ChatInfoResponse::class.java)
                // A missing status is treated as a failure and reported with an error dialog.
                if (data?.status == true) {
                    // Status true with null data is reported with an error dialog.
                    if (data.data != null)
                        chatInfoCallBack.onChatInfo(data.data)
                    else showErrorDialog(activity)
                } else showErrorDialog(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog(activity)
            }
        }
    }

    override fun onWebServiceError(baseObject: String) {
        showDebugDialog(activity, baseObject)
    }
}
