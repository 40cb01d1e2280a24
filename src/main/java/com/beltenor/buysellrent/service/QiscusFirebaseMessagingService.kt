/*
 * Receives Firebase push messages through the Qiscus service base class and shows them only when a
 * token_id is stored and the notification preference is on. Qiscus gets the first chance at each
 * message through handleMessageReceived. Only messages it does not take become a local
 * notification built from the data payload's title and body. Tapping that notification opens
 * DashboardActivity.
 */
package com.beltenor.buysellrent.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.qiscus.sdk.service.QiscusFirebaseService
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.utils.AppPreference

class QiscusFirebaseMessagingService : QiscusFirebaseService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        val mPreference = AppPreference.getInstance(this)
        val tokenId = mPreference.getString("token_id")
        // Both values come from AppPreference. A missing or empty token_id, or notification set to
        // false, drops the message with nothing shown.
        if (!tokenId.isNullOrEmpty() && mPreference.getBoolean("notification")) {

            // A true result means the message was handled there, so no local notification is
            // built.
            if (QiscusFirebaseService.handleMessageReceived(remoteMessage)) {
                return
            }

            generateNotification(remoteMessage!!)
        }

    }

    private fun generateNotification(remoteMessage: RemoteMessage) {
        val myLargeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val myIntent = Intent(this, DashboardActivity::class.java)
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, myIntent,
                PendingIntent.FLAG_ONE_SHOT)

        val CHANNEL_ID = "beltenor"

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(remoteMessage.data!!["title"])
                .setContentText(remoteMessage.data!!["body"])
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(remoteMessage.data!!["title"])
                .setLargeIcon(myLargeIcon)
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher)

        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from Android O on, and this one uses the same CHANNEL_ID as
        // the builder. Creating it again on later messages is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Beltenor", importance)
            notificationChannel.description = "Beltenor channel"
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 1 makes each new notification replace the previous one rather than stack
        // beside it.
        mNotificationManager.notify(1, mBuilder.build())
    }


}
