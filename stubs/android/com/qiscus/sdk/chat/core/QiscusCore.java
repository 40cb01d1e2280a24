/*
 * Stand-in for the Qiscus chat SDK core (com.qiscus.sdk.chat.core.QiscusCore), which no registry serves.
 * Holds the application, the app id, the device data store (QiscusDataStore) and the signed-in chat account.
 * Qiscus.init must run first (App.onCreate does it); each init (a new Application) reopens the store.
 */
package com.qiscus.sdk.chat.core;

import android.app.Application;

import com.qiscus.sdk.chat.core.data.local.QiscusDataStore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;

public final class QiscusCore {
    private static final QiscusCoreChatConfig CHAT_CONFIG = new QiscusCoreChatConfig();
    private static volatile Application application;
    private static volatile String appId;
    private static volatile QiscusDataStore dataStore;

    private QiscusCore() {
    }

    public static synchronized void init(Application app, String qiscusAppId) {
        if (app == null) {
            throw new IllegalArgumentException("Qiscus needs the Application to start");
        }
        application = app;
        appId = qiscusAppId;
        dataStore = new QiscusDataStore(app);
    }

    public static boolean isInitialised() {
        return dataStore != null;
    }

    public static Application getApps() {
        checkInit();
        return application;
    }

    public static String getAppId() {
        return appId;
    }

    public static QiscusDataStore getDataStore() {
        checkInit();
        return dataStore;
    }

    public static QiscusCoreChatConfig getChatConfig() {
        return CHAT_CONFIG;
    }

    public static boolean hasSetupUser() {
        return dataStore != null && dataStore.getCurrentAccount() != null;
    }

    /** The signed-in chat account, or null. */
    public static QiscusAccount getQiscusAccount() {
        return dataStore == null ? null : dataStore.getCurrentAccount();
    }

    public static void setFcmToken(String token) {
        getDataStore().setFcmToken(token);
    }

    /** Signs the chat user out. Rooms, comments and the user directory stay on the device. */
    public static void clearUser() {
        getDataStore().setCurrentAccount(null);
    }

    private static void checkInit() {
        if (dataStore == null) {
            throw new IllegalStateException("Please call Qiscus.init(Application, String) first");
        }
    }
}
