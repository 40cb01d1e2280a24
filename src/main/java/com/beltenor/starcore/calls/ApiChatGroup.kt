/*
 * Issues the chat-related web service calls: checking whether a chat group exists for a user and
 * classified, registering a new group chat, fetching group info, and two email notifications whose
 * replies are ignored. Each method returns silently when no connection is available, so no
 * callback fires in that case. Otherwise it builds a call from the shared ApiInterface and hands
 * it to callApi with a listener that parses the reply and routes it to the matching callback
 * interface. The ApiInterface is set only by getInstance, so getInstance must have run before any
 * request method, or the !! throws.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass.Companion.callApi
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.chat.infochat.ChatInfoData
import com.beltenor.starcore.utils.CoreUtils.Companion.isInternetAvailable

class ApiChatGroup {

    companion object {

        private var apiInterface: ApiInterface? = null

        private var apiChatGroup: ApiChatGroup? = null

        /**
         * Every call builds a new Retrofit-backed ApiInterface through a new Dagger component and
         * overwrites the shared field, while the ApiChatGroup instance itself is created once and
         * then reused.
         */
        fun getInstance(): ApiChatGroup {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiChatGroup == null) apiChatGroup = ApiChatGroup()
            return apiChatGroup!!
        }
    }

    interface ChatCallBack {
        fun onChatExists(groupId: String)
        fun onChatNotExists()
    }

    interface ChatAddedCallBack {
        fun onGroupChatAdded()
    }

    interface ChatInfoCallBack {
        fun onChatInfo(groupInfo: ChatInfoData)
    }

    fun checkChatStatus(activity: Activity, userId: String, classifiedId: String, chatCallBack: ChatCallBack) {
        if (!isInternetAvailable(activity)) return
        // The argument order differs from this method's parameters: classifiedId is passed before
        // userId.
        val getChatGroupId = apiInterface!!.getChatGroupId(classifiedId, userId)
        callApi(true, activity, getChatGroupId, CheckChatStatusListener(activity, chatCallBack))
    }

    fun sendNotiEmail(activity: Activity, userId: String, classifiedId: String) {
        if (!isInternetAvailable(activity)) return
        val sendNotiEmail = apiInterface!!.sendNotiEmail(classifiedId, userId)

        callApi(false, activity, sendNotiEmail, SendNotiEmailListener(activity))
    }

    fun sendAlertEmail(activity: Activity, agentId: String, classifiedId: String) {
        if (!isInternetAvailable(activity)) return
        val sendAlertEmail = apiInterface!!.sendAlertEmail(classifiedId, agentId)

        callApi(false, activity, sendAlertEmail, SendAlertEmailListener(activity))
    }

    fun addChatToServer(activity: Activity, groupChatId: String, userId: String,
                        agentId: String, classifiedId: String, chatCallBack: ChatAddedCallBack) {
        if (!isInternetAvailable(activity)) return
        val addChatToUser = apiInterface!!.addChatToUser(groupChatId, agentId, classifiedId, userId)
        callApi(true, activity, addChatToUser, AddChatToServerListener(activity, chatCallBack))
    }

    fun getChatInfo(activity: Activity, groupChatId: String, chatInfoCallBack: ChatInfoCallBack) {
        if (!isInternetAvailable(activity)) return
        val call = apiInterface!!.chatInfo(groupChatId)
        callApi(true, activity, call, GetChatInfoListener(activity, chatInfoCallBack))
    }
}
