/*
 * Part of the stand-in for the Qiscus chat SDK, which no registry serves: the chat's push notifications.
 * A chat notification (tag "qiscus_chat", id = room id, channel "qiscus_chat") is built from the comment,
 * passed through the app's QiscusNotificationBuilderInterceptor (false = not shown) and shown unless its room
 * is open on screen. Tapping it sends a broadcast to a receiver registered by Qiscus.init, which calls the
 * app's NotificationClickListener with the comment.
 */
package com.qiscus.sdk.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.util.QiscusErrorLogger;
import com.qiscus.sdk.data.model.NotificationClickListener;
import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.data.model.QiscusNotificationBuilderInterceptor;

public final class QiscusPushNotificationUtil {
    public static final String CHANNEL_ID = "qiscus_chat";
    public static final String NOTIFICATION_TAG = "qiscus_chat";
    public static final String EXTRA_COMMENT = "qiscus_comment";

    private static final Gson GSON = new Gson();
    private static BroadcastReceiver clickReceiver;
    private static Context receiverContext;
    private static volatile long activeRoomId = -1;

    private QiscusPushNotificationUtil() {
    }

    /** The broadcast action of a notification tap, private to the app's package. */
    public static String getClickAction(Context context) {
        return context.getPackageName() + ".QISCUS_NOTIFICATION_CLICK";
    }

    public static synchronized void registerClickReceiver(Application application) {
        if (clickReceiver != null && receiverContext != null) {
            try {
                receiverContext.unregisterReceiver(clickReceiver);
            } catch (RuntimeException ignored) {
                // The earlier application is gone; nothing to undo.
            }
        }
        clickReceiver = new ClickReceiver();
        receiverContext = application;
        IntentFilter filter = new IntentFilter(getClickAction(application));
        if (Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(clickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(clickReceiver, filter);
        }
    }

    /** Called by the chat screen: no notification is shown for the room on screen. -1 = none. */
    public static void setActiveRoom(Context context, long roomId) {
        activeRoomId = roomId;
        if (roomId != -1) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFICATION_TAG, notificationId(roomId));
            }
        }
    }

    public static long getActiveRoom() {
        return activeRoomId;
    }

    public static int notificationId(long roomId) {
        return (int) roomId;
    }

    /** Shows the notification of a received comment; returns whether it was shown. */
    public static boolean showNotification(Context context, QiscusComment comment) {
        if (comment.getRoomId() == activeRoomId) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_HIGH));
        }
        QiscusChatConfig config = Qiscus.getChatConfig();
        QiscusChatRoom room = QiscusCore.getDataStore().getChatRoom(comment.getRoomId());
        String sender = comment.getSender() != null ? comment.getSender() : comment.getSenderEmail();
        String title = room != null && room.getName() != null ? room.getName()
                : comment.getRoomName() != null ? comment.getRoomName() : sender;
        String text = room != null && room.isGroup() ? sender + ": " + comment.getMessage() : comment.getMessage();

        Intent click = new Intent(getClickAction(context))
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_COMMENT, GSON.toJson(comment));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent contentIntent =
                PendingIntent.getBroadcast(context, notificationId(comment.getRoomId()), click, flags);

        int smallIcon = config.getNotificationSmallIcon() != 0
                ? config.getNotificationSmallIcon() : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(comment.getTimestamp())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (config.getNotificationBigIcon() != 0) {
            try {
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), config.getNotificationBigIcon());
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }
            } catch (RuntimeException e) {
                QiscusErrorLogger.print(e);
            }
        }
        QiscusNotificationBuilderInterceptor interceptor = config.getNotificationBuilderInterceptor();
        if (interceptor != null && !interceptor.intercept(builder, comment)) {
            return false;
        }
        manager.notify(NOTIFICATION_TAG, notificationId(comment.getRoomId()), builder.build());
        return true;
    }

    static final class ClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            QiscusComment comment;
            try {
                comment = GSON.fromJson(intent.getStringExtra(EXTRA_COMMENT), QiscusComment.class);
            } catch (RuntimeException e) {
                QiscusErrorLogger.print(e);
                return;
            }
            if (comment == null) {
                return;
            }
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFICATION_TAG, notificationId(comment.getRoomId()));
            }
            NotificationClickListener listener = Qiscus.getChatConfig().getNotificationClickListener();
            if (listener != null) {
                listener.onClick(context, comment);
            }
        }
    }
}
