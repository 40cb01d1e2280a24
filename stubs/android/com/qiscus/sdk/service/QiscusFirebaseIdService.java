/*
 * Stand-in for the Qiscus chat SDK token service (com.qiscus.sdk.service.QiscusFirebaseIdService), which no
 * registry serves. The FirebaseInstanceIdService it used to extend is gone from firebase-iid 20.0.1, so this
 * is a plain Service of its own: starting it calls onTokenRefresh() (the app's subclass overrides it, calls
 * super, then fetches the new token and hands it to Qiscus.setFcmToken). New tokens also reach the chat
 * through QiscusFirebaseService.onNewToken.
 */
package com.qiscus.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.qiscus.sdk.chat.core.QiscusCore;

public class QiscusFirebaseIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    /** The push token may have changed; the chat forgets the old one until the new one is set. */
    public void onTokenRefresh() {
        if (QiscusCore.isInitialised()) {
            QiscusCore.setFcmToken(null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
