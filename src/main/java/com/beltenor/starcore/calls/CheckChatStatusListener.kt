/*
 * Decides from the server's reply whether a chat group already exists for a user and classified. A
 * false status or a blank group id means no chat, and a non-empty group id is passed to
 * onChatExists. An empty body, a true status without data, or any exception shows the error
 * dialog.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.models.chat.checkchat.GetChatGroupResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog
import com.beltenor.starcore.utils.CoreUtils.Companion.showErrorDialog

class CheckChatStatusListener(private val activity: Activity, private val chatCallBack: ApiChatGroup.ChatCallBack) : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {
        when {
            baseObject.isEmpty() -> showErrorDialog(activity)
            else -> try {
                val data = getGson().fromJson(baseObject, GetChatGroupResponse::class.java)
                when {
                    // A missing status makes !! throw. The catch below shows the error dialog, as
                    // the other failure paths do.
                    !data.status!! -> chatCallBack.onChatNotExists()
                    // Example: a true status with a data object whose groupChatId is empty goes to
                    // onChatNotExists, but a true status with no data object at all shows the
                    // error dialog.
                    data.data != null -> when {
                        data.data.groupChatId.isNullOrEmpty() -> chatCallBack.onChatNotExists()
                        else -> chatCallBack.onChatExists(data.data.groupChatId)
                    }
                    else -> showErrorDialog(activity)
                }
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
