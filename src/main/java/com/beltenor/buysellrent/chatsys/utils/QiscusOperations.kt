package com.beltenor.buysellrent.chatsys.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.beltenor.buysellrent.R
import com.qiscus.sdk.Qiscus
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom

/**
 * Helpers around the chat: the one progress dialog shown while a chat room is being prepared, and the
 * parts of a listing room's name ("<property> / <agent> / <user> / <classifiedId>", see
 * ChatUtils.createGroupChatRoom) shown as its title and subtitle.
 */
class QiscusOperations {

    companion object {

        private var progressDialog: Dialog? = null

        /**
         * Any dialog still showing is closed first, so at most one is on screen. It cannot be cancelled;
         * dismissProgressDialog closes it.
         */
        fun showProgressDialog(activity: Activity) {
            dismissProgressDialog()
            if (activity.isFinishing) return
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.dialog_custom_progress)
            dialog.setCancelable(false)
            dialog.window?.let { window ->
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
            progressDialog = dialog
        }

        fun dismissProgressDialog() {
            val dialog = progressDialog ?: return
            progressDialog = null
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    // Its activity is already gone, and the dialog with it.
                }
            }
        }

        /** The property name of a listing room, or the room name of any other room. */
        fun getRoomTitle(room: QiscusChatRoom): String {
            val parts = listingNameParts(room) ?: return room.name ?: ""
            return parts.subList(0, parts.size - 3).joinToString(NAME_SEPARATOR)
        }

        /**
         * The other person of a listing room: the agent, or the user when the signed-in chat user is the
         * agent. Empty for any other room.
         */
        fun getRoomSubtitle(room: QiscusChatRoom): String {
            val parts = listingNameParts(room) ?: return ""
            val agentName = parts[parts.size - 3]
            val userName = parts[parts.size - 2]
            val myName = Qiscus.getQiscusAccount()?.username
            return if (myName != null && myName == agentName && myName != userName) userName else agentName
        }

        private const val NAME_SEPARATOR = " / "

        private fun listingNameParts(room: QiscusChatRoom): List<String>? {
            if (!room.isGroup) return null
            val parts = room.name?.split(NAME_SEPARATOR) ?: return null
            return if (parts.size >= 4) parts else null
        }
    }
}
