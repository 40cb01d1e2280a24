/*
 * Stand-in for the Qiscus chat SDK's notification click callback (set with
 * Qiscus.getChatConfig().setNotificationClickListener), which no registry serves. Called when the user taps a
 * chat notification, with the comment it showed.
 */
package com.qiscus.sdk.data.model;

import android.content.Context;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public interface NotificationClickListener {
    void onClick(Context context, QiscusComment qiscusComment);
}
