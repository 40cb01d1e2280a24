/*
 * Receives each new Firebase Cloud Messaging registration token and passes it to
 * AppUtils.setDeviceToken.
 */
package com.beltenor.buysellrent.utils

import com.google.firebase.messaging.FirebaseMessagingService

class FCMStarPush : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        AppUtils.setDeviceToken(token!!)
    }
}
