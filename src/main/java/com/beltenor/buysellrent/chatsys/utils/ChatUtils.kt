/*
 * Opens chat screens for a user who is logged in to the app, using the Qiscus SDK. loginUser
 * checks the app login and registers the chat user with Qiscus if none is set up yet. It then
 * hands off to checkTypeAndProceed, which picks by ChatLoginTypes between the recent-conversations
 * fragment, a new group room, a one-to-one room or an existing group room. Each path shows the
 * shared progress dialog from QiscusOperations first, and the branch that finishes the async work
 * dismisses it on success or failure. Network calls run on the io scheduler and deliver results on
 * the main thread, where activities are started and errors are shown through errorMessageForChat.
 */
package com.beltenor.buysellrent.chatsys.utils

import android.app.Activity
import android.content.Intent
import com.qiscus.sdk.Qiscus
import com.qiscus.sdk.chat.core.QiscusCore
import com.qiscus.sdk.chat.core.data.model.QiscusAccount
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import com.qiscus.sdk.chat.core.util.QiscusErrorLogger
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.eventbus.ChatEventBus
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.chatsys.ui.fragments.RecentConversationFragment
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiChatGroup
import com.beltenor.starcore.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class ChatUtils {

    companion object {


        /**
         * Returns false only when the app login check fails. Otherwise it returns true at once,
         * before the async Qiscus work completes, so true means the flow has started, not that a
         * room has opened. Which optional arguments are required depends on chatLoginTypes (see
         * checkTypeAndProceed).
         */
        fun loginUser(activity: Activity, chatLoginTypes: ChatLoginTypes, agentEmail: String? = null, chatGroupName: String? = null, groupImage: String? = null, groupId: String? = null, agentId: String? = null, agentName: String? = null, classifiedId: String? = null, classifiedPrice: String? = null): Boolean {
            val appPreference = AppPreference.getInstance(activity)
            if (!AppUtils.checkLoginStatus(activity)) {
                return false
            }

            val userName = appPreference.getString("userName")
            val fullName = appPreference.getString("fullName")
            // With no Qiscus user set up, the account is saved asynchronously, and routing waits
            // until the save succeeds. On failure the error dialog shows the throwable's message,
            // and no room is opened.
            if (!Qiscus.hasSetupUser()) {
                QiscusOperations.showProgressDialog(activity)
                Qiscus.setUser(userName, "QISCUS_USER_PASSWORD")
                        .withUsername(fullName)
                        .save()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ qiscusAccount: QiscusAccount ->
                            Timber.i("Chat Login with account: " + qiscusAccount)
                            checkTypeAndProceed(activity, chatLoginTypes, agentEmail, chatGroupName, groupImage, groupId, agentId, agentName, classifiedId, classifiedPrice)
                        }) { throwable: Throwable ->
                            QiscusErrorLogger.print(throwable)
                            val title = activity.getString(R.string.chat_error)
                            val message = throwable.localizedMessage ?: throwable.toString()
                            DialogUtils.singleButtonDialog(activity, title, message, 0)
                            QiscusOperations.dismissProgressDialog()
                        }
            } else {
                // The user is already registered, so registration is skipped. The dialog is still
                // shown because every branch of checkTypeAndProceed expects to dismiss it.
                QiscusOperations.showProgressDialog(activity)
                checkTypeAndProceed(activity, chatLoginTypes, agentEmail, chatGroupName, groupImage, groupId, agentId, agentName, classifiedId, classifiedPrice)
            }
            return true
        }

        /**
         * Arguments arrive renamed from loginUser: agentEmail becomes channelId, chatGroupName
         * becomes channelTitle, groupImage becomes channelImage and classifiedPrice becomes
         * propertyPrice. Each non-dashboard branch asserts its arguments with !!, so a null one
         * throws NullPointerException before any dialog is dismissed.
         */
        private fun checkTypeAndProceed(context: Activity, loginType: ChatLoginTypes, channelId: String?, channelTitle: String?, channelImage: String?, groupId: String?, agentId: String?, agentName: String?, classifiedId: String?, propertyPrice: String?) {
            when (loginType) {
                ChatLoginTypes.DASHBOARD -> {
                    QiscusOperations.dismissProgressDialog()
                    // DASHBOARD requires the caller to be a DashboardActivity; any other activity
                    // throws ClassCastException here.
                    val dashboardActivity = context as DashboardActivity
                    dashboardActivity.changeFragment(RecentConversationFragment())
                }
                // isAgent is passed as true on this path.
                ChatLoginTypes.PROPERTYCHAT -> createGroupChatRoom(context, channelId!!, channelTitle!!, channelImage!!, agentId!!, agentName!!, classifiedId!!, true, propertyPrice!!)
                ChatLoginTypes.PRIVATECHAT -> openOneOnOneChatRoom(context, channelId!!)
                ChatLoginTypes.GROUPCHAT -> getGroupChatRoom(context, groupId!!)
            }
        }

        private fun getGroupChatRoom(context: Activity, groupId: String) {
            // The local Qiscus store is checked first so a known room opens without a network
            // call. groupId must parse as a Long, or toLong throws NumberFormatException.
            var chatRoom = QiscusCore.getDataStore().getChatRoom(groupId.toLong())
            if (chatRoom != null) {
                QiscusOperations.dismissProgressDialog()
                context.startActivity(SimpleCustomChatActivity.generateIntent(context, chatRoom, false))
            } else {
                val chatRoomIds = ArrayList<Long>()
                chatRoomIds.add(groupId.toLong())
                QiscusApi.getInstance().getChatRooms(chatRoomIds, null, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ qiscusChatRooms: List<QiscusChatRoom> ->
                            QiscusOperations.dismissProgressDialog()
                            // The request asks for a single id, so the first element is the room.
                            // An empty result means the server has no such room.
                            if (!qiscusChatRooms.isEmpty()) {
                                context.startActivity(SimpleCustomChatActivity.generateIntent(context, qiscusChatRooms[0], false))
                            } else {
                                errorMessageForChat(context, context.getString(R.string.chat_error_no_group))
                            }
                        }) { throwable: Throwable ->
                            QiscusOperations.dismissProgressDialog()
                            errorMessageForChat(context, throwable.localizedMessage ?: throwable.toString())
                        }
            }
        }

        private fun createGroupChatRoom(context: Activity, channelId: String, channelTitle: String, channelImage: String, agentId: String, agentName: String, classifiedId: String, isAgent: Boolean, propertyPrice: String) {
            val appPreference = AppPreference.getInstance(context)
            val token_id = appPreference.getString("token_id")
            val userName = appPreference.getString("userName")
            val fullName = appPreference.getString("fullName")
            val users = ArrayList<String>()
            users.add(channelId)
            // Joins four values with " / ", for example "Villa / A / B / 42" for title "Villa",
            // agent "A", user "B" and classified "42".
            var groupTitle = "$channelTitle / $agentName / $fullName / $classifiedId"
            QiscusApi.getInstance().createGroupChatRoom(groupTitle, users, channelImage, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe({ qiscusChatRoom: QiscusChatRoom ->
                        val groupeId = qiscusChatRoom.getId().toString()
                        // The Qiscus room is created first, and its id is then registered with the
                        // app server. Only the onGroupChatAdded callback dismisses the dialog and
                        // opens the room. token_id must be non-null, or !! throws.
                        ApiChatGroup.getInstance().addChatToServer(context, groupeId, token_id!!, agentId, classifiedId, object : ApiChatGroup.ChatAddedCallBack {
                            override fun onGroupChatAdded() {
                                QiscusOperations.dismissProgressDialog()
                                ApiChatGroup.getInstance().sendNotiEmail(context, token_id, classifiedId)
                                val introMessage = "$userName has initiated a conversation"
                                // postSticky keeps the event after posting, so
                                // SimpleCustomChatActivity, started on the next line, can still
                                // receive the intro message when it registers.
                                EventBus.getDefault().postSticky(ChatEventBus(9999, introMessage, true))
                                context.startActivity(SimpleCustomChatActivity.generateIntent(context, qiscusChatRoom, false, true, propertyPrice))
                            }
                        })
                    }, { throwable: Throwable ->
                        QiscusOperations.dismissProgressDialog()
                        // On a failed room creation, an alert email is sent for this agent and
                        // classified before the error is shown.
                        ApiChatGroup.getInstance().sendAlertEmail(context, agentId, classifiedId)
                        val message = throwable.localizedMessage ?: throwable.toString()
                        // Messages containing "400" get the fixed agent text. errorMessageForChat
                        // performs the same substring check, so both branches show the same
                        // result.
                        if (message.contains("400")) {
                            errorMessageForChat(context, "This Agent has not enabled chat at the moment")
                        } else {
                            errorMessageForChat(context, message)
                        }
                    })
        }

        private fun openOneOnOneChatRoom(context: Activity, chatChannelId: String) {
            // Because observeOn comes before map, the room-to-Intent conversion runs on the main
            // thread, and subscribe then starts that Intent.
            Qiscus.buildChatRoomWith(chatChannelId)
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { qiscusChatRoom: QiscusChatRoom ->
                        SimpleCustomChatActivity.generateIntent(context, qiscusChatRoom, false)
                    }
                    .subscribe({ intent: Intent ->
                        QiscusOperations.dismissProgressDialog()
                        context.startActivity(intent)
                    }) { throwable: Throwable ->
                        QiscusOperations.dismissProgressDialog()
                        QiscusErrorLogger.print(throwable)
                        errorMessageForChat(context, throwable.localizedMessage ?: throwable.toString())
                    }
        }

        /**
         * Shows a single-button dialog titled with R.string.chat_error. The "400" test is a plain
         * substring match, so "HTTP 400 Bad Request" is replaced by the fixed agent text and any
         * other message is shown unchanged.
         */
        private fun errorMessageForChat(context: Activity, errorMessage: String) {
            var errorMessage = errorMessage
            if (errorMessage.contains("400")) {
                errorMessage = "This Agent has not enabled chat at the moment"
            }
            val title = context.getString(R.string.chat_error)
            DialogUtils.singleButtonDialog(context, title, errorMessage, 0)
        }


    }
}
