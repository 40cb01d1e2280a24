package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.BaseListener.OnWebServiceCompleteListener
import com.beltenor.starcore.models.chat.infochat.ChatInfoResponse
import com.beltenor.starcore.utils.CoreUtils.Companion.getGson
import com.beltenor.starcore.utils.CoreUtils.Companion.showDebugDialog
import com.beltenor.starcore.utils.CoreUtils.Companion.showErrorDialog

/**
 * Delivers ChatInfoData only when the status is true and data is present.
 */
class GetChatInfoListener(private val activity: Activity,
                          private val chatInfoCallBack: ApiChatGroup.ChatInfoCallBack)
    : OnWebServiceCompleteListener<String> {
    override fun onWebServiceComplete(baseObject: String) {
        when {
            baseObject.isEmpty() -> showErrorDialog(activity)
            else -> try {
                val data = getGson().fromJson(baseObject, ChatInfoResponse::class.java)
                // A missing status throws here and is swallowed by the catch, so nothing is
                // reported.
                if (data.status!!) {
                    // Status true with null data ends silently: there is no callback and no
                    // dialog.
                    if (data.data != null)
                        chatInfoCallBack.onChatInfo(data.data)
                } else showErrorDialog(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onWebServiceError(baseObject: String) {
        showDebugDialog(activity, baseObject)
    }
}
