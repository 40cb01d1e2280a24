/*
 * Stand-in for the Qiscus chat SDK core configuration (returned by QiscusCore.getChatConfig()), which no
 * registry serves. Getter/setter pairs so Kotlin can use them as properties (enableFcmPushNotification = true).
 */
package com.qiscus.sdk.chat.core;

public class QiscusCoreChatConfig {
    private volatile boolean enableFcmPushNotification = false;
    private volatile boolean enableLog = false;

    /** When false, chat push messages are still stored and delivered, but no notification is shown. */
    public boolean getEnableFcmPushNotification() {
        return enableFcmPushNotification;
    }

    public QiscusCoreChatConfig setEnableFcmPushNotification(boolean enable) {
        enableFcmPushNotification = enable;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public QiscusCoreChatConfig setEnableLog(boolean enable) {
        enableLog = enable;
        return this;
    }
}
