/*
 * Stand-in for the Qiscus chat SDK UI configuration (returned by Qiscus.getChatConfig()), which no registry
 * serves. Getter/setter pairs so Kotlin can use them as properties (enableAddContact = false,
 * notificationSmallIcon = R.drawable..., ...). Read by the chat fragment (send icon, delete config) and by
 * the push notifications (icons, builder interceptor, click listener).
 */
package com.qiscus.sdk.data.model;

import com.qiscus.sdk.chat.core.QiscusCore;

public class QiscusChatConfig {
    private volatile QiscusDeleteCommentConfig deleteCommentConfig = new QiscusDeleteCommentConfig();
    private volatile boolean enableAddContact = true;
    private volatile boolean enableAddFile = true;
    private volatile boolean enableRecordAudio = true;
    private volatile boolean enableAddLocation = true;
    private volatile int notificationBigIcon;
    private volatile int notificationSmallIcon;
    private volatile int sendButtonIcon;
    private volatile QiscusNotificationBuilderInterceptor notificationBuilderInterceptor;
    private volatile NotificationClickListener notificationClickListener;

    public QiscusChatConfig setEnableLog(boolean enableLog) {
        QiscusCore.getChatConfig().setEnableLog(enableLog);
        return this;
    }

    public boolean isEnableLog() {
        return QiscusCore.getChatConfig().isEnableLog();
    }

    public QiscusChatConfig setDeleteCommentConfig(QiscusDeleteCommentConfig config) {
        deleteCommentConfig = config == null ? new QiscusDeleteCommentConfig() : config;
        return this;
    }

    public QiscusDeleteCommentConfig getDeleteCommentConfig() {
        return deleteCommentConfig;
    }

    public boolean getEnableAddContact() {
        return enableAddContact;
    }

    public QiscusChatConfig setEnableAddContact(boolean enable) {
        enableAddContact = enable;
        return this;
    }

    public boolean getEnableAddFile() {
        return enableAddFile;
    }

    public QiscusChatConfig setEnableAddFile(boolean enable) {
        enableAddFile = enable;
        return this;
    }

    public boolean getEnableRecordAudio() {
        return enableRecordAudio;
    }

    public QiscusChatConfig setEnableRecordAudio(boolean enable) {
        enableRecordAudio = enable;
        return this;
    }

    public boolean getEnableAddLocation() {
        return enableAddLocation;
    }

    public QiscusChatConfig setEnableAddLocation(boolean enable) {
        enableAddLocation = enable;
        return this;
    }

    /** Drawable resource for the notification's large icon; 0 for none. */
    public int getNotificationBigIcon() {
        return notificationBigIcon;
    }

    public QiscusChatConfig setNotificationBigIcon(int icon) {
        notificationBigIcon = icon;
        return this;
    }

    /** Drawable resource for the notification's small icon; 0 for the platform chat icon. */
    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public QiscusChatConfig setNotificationSmallIcon(int icon) {
        notificationSmallIcon = icon;
        return this;
    }

    /** Drawable resource of the chat's send button; 0 for a text button. */
    public int getSendButtonIcon() {
        return sendButtonIcon;
    }

    public QiscusChatConfig setSendButtonIcon(int icon) {
        sendButtonIcon = icon;
        return this;
    }

    public QiscusNotificationBuilderInterceptor getNotificationBuilderInterceptor() {
        return notificationBuilderInterceptor;
    }

    public QiscusChatConfig setNotificationBuilderInterceptor(QiscusNotificationBuilderInterceptor interceptor) {
        notificationBuilderInterceptor = interceptor;
        return this;
    }

    public NotificationClickListener getNotificationClickListener() {
        return notificationClickListener;
    }

    public QiscusChatConfig setNotificationClickListener(NotificationClickListener listener) {
        notificationClickListener = listener;
        return this;
    }
}
