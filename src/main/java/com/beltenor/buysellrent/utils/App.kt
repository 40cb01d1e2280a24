/*
 * Sets up app-wide services when the process starts: Firebase messaging, Paper storage,
 * Crashlytics, preferences, crash and Rx error logging, Maps, the Qiscus chat SDK, Stetho and
 * Cxense credentials. onCreate runs these steps in a fixed order and publishes the application
 * through the companion's instance field. BaseConfig and the chat notification interceptor later
 * read that field back. Chat setup creates the RealTimeChatroomHandler that getChatroomHandler
 * hands out, so that getter works only after onCreate has finished.
 */
package com.beltenor.buysellrent.utils

import android.content.Intent
import android.os.StrictMode
import androidx.core.app.NotificationCompat
import com.crashlytics.android.Crashlytics
import com.cxense.cxensesdk.CredentialsProvider
import com.cxense.cxensesdk.CxenseSdk
import com.facebook.stetho.Stetho
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.qiscus.sdk.Qiscus
import com.qiscus.sdk.chat.core.QiscusCore
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent
import com.qiscus.sdk.chat.core.util.QiscusRxExecutor
import com.qiscus.sdk.data.model.QiscusDeleteCommentConfig
import com.qiscus.sdk.data.model.QiscusNotificationBuilderInterceptor
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.chatsys.utils.RealTimeChatroomHandler
import com.beltenor.starcore.utils.AppCore
import com.beltenor.starcore.utils.ChatPreferencesHelper
import io.fabric.sdk.android.Fabric
import io.paperdb.Paper
import io.reactivex.plugins.RxJavaPlugins
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class App: AppCore(){

    companion object {
        /**
         * Stays null until onCreate assigns it, so any caller that force-unwraps it must run after
         * application startup.
         */
        var instance: App? = null
    }

    private lateinit var appPreference: AppPreference
    /**
     * Null until chatConfiguration runs inside onCreate.
     */
    private var chatroomHandler : RealTimeChatroomHandler? = null

    override fun onCreate() {
        super.onCreate()
        // Robolectric does not run FirebaseInitProvider before onCreate as a device does; this is a no-op once it has.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().setAutoInitEnabled(true)
        Paper.init(this)
        Fabric.with(this, Crashlytics())
        // Assigned before chatConfiguration, because its notification interceptor reads
        // App.instance each time a notification is built.
        instance = this
        appPreference = AppPreference.getInstance(this)

        // The builder has nothing enabled, so this installs a VM policy with no detections or
        // penalties and replaces any earlier one.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())


        // Runs before the Maps, Qiscus, Stetho and Cxense setup, so crashes thrown while those
        // initialise are logged through Timber.
        configureExceptionLogging()

        MapsInitializer.initialize(this)

        chatConfiguration()

        Stetho.initializeWithDefaults(this)
        configureCxense()
        setUpUrls()
    }


    fun configureCxense() {
        val cx = CxenseSdk.getInstance()
        val config = cx.configuration
        config.setCredentialsProvider(object : CredentialsProvider {
            override fun getApiKey(): String = "CXENSE_API_KEY"
            override fun getUsername(): String= "CXENSE_USERNAME"

        })

    }


    fun configureExceptionLogging() {
        // Keeps the handler already installed at this point so each crash still reaches it after
        // Timber has logged it.
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(p0: Thread?, p1: Throwable?) {
                Timber.e(p1)
                currentHandler.uncaughtException(p0, p1)
            }
        })

        // Sends errors that RxJava cannot deliver to a subscriber to Timber, instead of leaving
        // them to RxJava's default handling.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
    }

    private fun chatConfiguration() {
        // Qiscus must be initialised before any of the getChatConfig calls below.
        Qiscus.init(this, "QISCUS_APP_ID")
        chatroomHandler = RealTimeChatroomHandler()
        Qiscus.getChatConfig()
                .setEnableLog(false)
                .setDeleteCommentConfig(
                        QiscusDeleteCommentConfig()
                                .setEnableDeleteComment(true)
                                .setEnableHardDelete(true)
                )
        // Contact, file, audio-recording and location attachments are each switched off in the
        // chat input.
        Qiscus.getChatConfig()
                .enableAddContact = false
        Qiscus.getChatConfig()
                .enableAddFile = false
        Qiscus.getChatConfig()
                .enableRecordAudio = false
        Qiscus.getChatConfig()
                .enableAddLocation = false

        // This flag is set on QiscusCore's config, while every other setting here goes through
        // Qiscus's config.
        QiscusCore.getChatConfig()
                .enableFcmPushNotification = true
        Qiscus.getChatConfig().notificationBigIcon = R.drawable.ic_notification_chat
        Qiscus.getChatConfig().notificationSmallIcon = R.drawable.ic_notification_chat
        Qiscus.getChatConfig().sendButtonIcon = R.drawable.ic_sent_chat

        Qiscus.getChatConfig().setNotificationBuilderInterceptor(object : QiscusNotificationBuilderInterceptor {
            // The result is computed from two flags: false when notifications are disabled
            // globally, otherwise the negation of the per-room flag. For example, global on and
            // room 12 reporting true returns false. The room id is narrowed to Int, and a null
            // comment throws.
            override fun intercept(notificationBuilder: NotificationCompat.Builder?, qiscusComment: QiscusComment?): Boolean {
                val chatPreferencesHelper = ChatPreferencesHelper.getInstance(App.instance)
                Timber.d("Rocky ${chatPreferencesHelper.isEnableNotification} ${chatPreferencesHelper.isEnableNotification(qiscusComment!!.roomId.toInt())}")
                return if (!chatPreferencesHelper.isEnableNotification) {
                    false
                } else !chatPreferencesHelper.isEnableNotification(qiscusComment.roomId.toInt())
            }

        })
        // Opens a chat only when the "notification" preference is true, which defaults to false
        // when unset. It fetches the room by id asynchronously and starts SimpleCustomChatActivity
        // with the result.
        Qiscus.getChatConfig().setNotificationClickListener { context, comment ->
            AppPreference.getInstance(this).run {
                if (getBoolean("notification")) {
                    QiscusRxExecutor.execute(QiscusApi.getInstance().getChatRoom(comment.roomId), object : QiscusRxExecutor.Listener<QiscusChatRoom> {
                        override fun onSuccess(qiscusChatRoom: QiscusChatRoom) {
                            val intent = Intent(SimpleCustomChatActivity.generateIntent(context, qiscusChatRoom, true))
                                    .apply {
                                        // NEW_TASK lets startActivity work when the supplied
                                        // context is not an Activity.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                            context.startActivity(intent)
                        }

                        // A failed room fetch only prints the stack trace, and no screen opens.
                        override fun onError(throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    })
                }
            }
        }
    }

    /**
     * Both this method and onGotQiscusMessage take QiscusCommentReceivedEvent, so once the app is
     * registered with EventBus each received comment reaches both.
     */
    @Subscribe
    fun onReceiveComment(event: QiscusCommentReceivedEvent) {
        val comment = event.qiscusComment
    }

    @Subscribe
    fun onGotQiscusMessage(event: QiscusCommentReceivedEvent) {
        val message = event.qiscusComment
    }

    /**
     * Throws if called before onCreate has run chatConfiguration.
     */
    fun getChatroomHandler(): RealTimeChatroomHandler = chatroomHandler!!

    private fun setUpUrls() {

    }

}
