package com.beltenor.starcore.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Chat notification settings, kept in their own SharedPreferences file so that clearing the app
 * preferences on logout leaves them alone.
 *
 * isEnableNotification (no argument) is the global switch: true unless turned off.
 * isEnableNotification(roomId) is the per-room mute flag written by setEnableNotification: true
 * means the room is muted, and an unknown room reads false.
 */
class ChatPreferencesHelper private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + PREF_FILE_SUFFIX, Context.MODE_PRIVATE)

    var isEnableNotification: Boolean
        get() = prefs.getBoolean(KEY_ENABLE_NOTIFICATION, true)
        set(value) = prefs.edit().putBoolean(KEY_ENABLE_NOTIFICATION, value).apply()

    fun isEnableNotification(roomId: Int): Boolean {
        return prefs.getBoolean(KEY_ROOM_PREFIX + roomId, false)
    }

    fun setEnableNotification(roomId: Int, value: Boolean) {
        prefs.edit().putBoolean(KEY_ROOM_PREFIX + roomId, value).apply()
    }

    companion object {
        private const val PREF_FILE_SUFFIX = "_chat"
        private const val KEY_ENABLE_NOTIFICATION = "enable_notification"
        private const val KEY_ROOM_PREFIX = "room_notification_"

        private var instance: ChatPreferencesHelper? = null

        /**
         * The helper keeps the application context. A null context falls back to the running
         * AppCore, so this throws only before the application has been created.
         */
        fun getInstance(context: Context?): ChatPreferencesHelper {
            if (instance == null) {
                val appContext = (context ?: AppCore.instance)?.applicationContext
                    ?: throw IllegalStateException("ChatPreferencesHelper needs a context")
                instance = ChatPreferencesHelper(appContext)
            }
            return instance!!
        }
    }
}
