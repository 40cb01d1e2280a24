/*
 * Stand-in for the Qiscus chat SDK push service (com.qiscus.sdk.service.QiscusFirebaseService), which no
 * registry serves. Java on purpose: it re-declares onMessageReceived with an @Nullable parameter so that the
 * app's Kotlin override (remoteMessage: RemoteMessage?) compiles against firebase-messaging 20.0.1.
 *
 * A chat push is a data message with
 *   "qiscus_sdk" = "post_comment"
 *   "payload"    = the comment as JSON: {"id", "room_id", "room_name", "message", "email" (sender id),
 *                  "username" (sender name), "timestamp" (ms)}
 * handleMessageReceived stores it on the device (making the room if the device lacks it), fires
 * QiscusCommentReceivedEvent on EventBus, and shows the chat notification (QiscusPushNotificationUtil) when
 * push notifications are on, the comment is not the user's own and the app's interceptor agrees.
 */
package com.qiscus.sdk.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.local.QiscusDataStore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;
import com.qiscus.sdk.chat.core.util.QiscusErrorLogger;
import com.qiscus.sdk.util.QiscusPushNotificationUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class QiscusFirebaseService extends FirebaseMessagingService {
    public static final String KEY_QISCUS = "qiscus_sdk";
    public static final String VALUE_POST_COMMENT = "post_comment";
    public static final String KEY_PAYLOAD = "payload";

    private static final Gson GSON = new Gson();

    @Override
    public void onMessageReceived(@Nullable RemoteMessage remoteMessage) {
        handleMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        if (QiscusCore.isInitialised()) {
            QiscusCore.setFcmToken(token);
        }
    }

    /**
     * Returns true when the message is a chat push (it is then handled here, or dropped when no chat user
     * is signed in or it is not for them), false for any other message.
     */
    public static boolean handleMessageReceived(@Nullable RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return false;
        }
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !VALUE_POST_COMMENT.equals(data.get(KEY_QISCUS))) {
            return false;
        }
        if (!QiscusCore.isInitialised()) {
            return true;
        }
        QiscusComment comment;
        try {
            comment = GSON.fromJson(data.get(KEY_PAYLOAD), QiscusComment.class);
        } catch (RuntimeException e) {
            QiscusErrorLogger.print(e);
            return true;
        }
        QiscusAccount me = QiscusCore.getQiscusAccount();
        if (me == null || comment == null || comment.getRoomId() == 0 || comment.getMessage() == null
                || comment.getSenderEmail() == null) {
            return true;
        }
        QiscusDataStore store = QiscusCore.getDataStore();
        QiscusChatRoom room = store.getChatRoom(comment.getRoomId());
        if (room == null) {
            // A room made elsewhere: keep it on the device so it can be opened and listed.
            room = new QiscusChatRoom();
            room.setId(comment.getRoomId());
            room.setName(comment.getRoomName() != null ? comment.getRoomName() : comment.getSender());
            room.setGroup(comment.getRoomName() != null);
            room.setMemberEmails(Arrays.asList(comment.getSenderEmail(), me.getEmail()));
            room.setCreatedAt(comment.getTimestamp());
            store.addOrUpdate(room);
        } else if (!room.hasMember(me.getEmail())) {
            return true;
        } else if (!room.hasMember(comment.getSenderEmail())) {
            List<String> members = room.getMemberEmails();
            members.add(comment.getSenderEmail());
            room.setMemberEmails(members);
            store.addOrUpdate(room);
        }
        if (store.getAccount(comment.getSenderEmail()) == null) {
            // The sender has a chat account (it sent this); no password is known for it on this device.
            store.saveAccount(new QiscusAccount(comment.getSenderEmail(), comment.getSender(),
                    comment.getSenderAvatar(), null), null);
        }
        if (comment.getId() == 0) {
            comment.setId(store.nextCommentId());
        }
        if (comment.getTimestamp() == 0) {
            comment.setTimestamp(System.currentTimeMillis());
        }
        comment.setRoomName(room.getName());
        if (!store.addOrUpdate(comment)) {
            return true;
        }
        EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
        if (!comment.isMyComment() && QiscusCore.getChatConfig().getEnableFcmPushNotification()) {
            QiscusPushNotificationUtil.showNotification(QiscusCore.getApps(), comment);
        }
        return true;
    }
}
