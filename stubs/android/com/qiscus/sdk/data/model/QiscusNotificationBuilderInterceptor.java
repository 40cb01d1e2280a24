/*
 * Stand-in for the Qiscus chat SDK (com.qiscus.sdk.data.model.QiscusNotificationBuilderInterceptor), which no
 * registry serves. Called with the builder of each chat notification before it is shown; it may change the
 * builder, and returning false drops the notification.
 */
package com.qiscus.sdk.data.model;

import androidx.core.app.NotificationCompat;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public interface QiscusNotificationBuilderInterceptor {
    boolean intercept(NotificationCompat.Builder notificationBuilder, QiscusComment qiscusComment);
}
