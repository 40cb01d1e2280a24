/*
 * Stand-in for the Qiscus chat SDK entry point (com.qiscus.sdk.Qiscus), which no registry serves.
 * Written from this project's callers: init, the chat configuration, sign-in (setUser ... save), sign-out,
 * the push token, and opening a one-to-one room (buildChatRoomWith ... build). The work is done by
 * QiscusCore (state), QiscusApi (rooms and comments) and QiscusDataStore (the device store).
 */
package com.qiscus.sdk;

import android.app.Application;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.util.QiscusPushNotificationUtil;

import org.json.JSONObject;

import rx.Observable;

public final class Qiscus {
    private static final QiscusChatConfig CHAT_CONFIG = new QiscusChatConfig();

    private Qiscus() {
    }

    /** Opens the chat for this application: the device store and the notification click receiver. */
    public static void init(Application application, String qiscusAppId) {
        QiscusCore.init(application, qiscusAppId);
        QiscusPushNotificationUtil.registerClickReceiver(application);
    }

    public static QiscusChatConfig getChatConfig() {
        return CHAT_CONFIG;
    }

    public static boolean hasSetupUser() {
        return QiscusCore.hasSetupUser();
    }

    /** The signed-in chat account, or null. */
    public static QiscusAccount getQiscusAccount() {
        return QiscusCore.getQiscusAccount();
    }

    public static void setFcmToken(String token) {
        QiscusCore.setFcmToken(token);
    }

    public static void clearUser() {
        QiscusCore.clearUser();
    }

    /** Starts a sign-in: the user id (the app passes the e-mail) and the password. */
    public static SetUserBuilder setUser(String userId, String userKey) {
        return new SetUserBuilder(userId, userKey);
    }

    /** Starts opening the one-to-one room with this user. */
    public static ChatRoomBuilder buildChatRoomWith(String email) {
        return new ChatRoomBuilder(email);
    }

    public static class SetUserBuilder {
        private final String userId;
        private final String userKey;
        private String username;
        private String avatarUrl;

        SetUserBuilder(String userId, String userKey) {
            this.userId = userId;
            this.userKey = userKey;
        }

        public SetUserBuilder withUsername(String username) {
            this.username = username;
            return this;
        }

        public SetUserBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /** Signs in (making the chat account on first use); emits the account. */
        public Observable<QiscusAccount> save() {
            return QiscusApi.getInstance().loginOrRegister(userId, userKey, username, avatarUrl);
        }
    }

    public static class ChatRoomBuilder {
        private final String email;
        private JSONObject options;

        ChatRoomBuilder(String email) {
            this.email = email;
        }

        public ChatRoomBuilder withOptions(JSONObject options) {
            this.options = options;
            return this;
        }

        /** Emits the existing one-to-one room, or a new one. */
        public Observable<QiscusChatRoom> build() {
            return QiscusApi.getInstance().getChatRoomWith(email, options);
        }
    }
}
