/*
 * Stand-in for the Qiscus chat SDK API (com.qiscus.sdk.chat.core.data.remote.QiscusApi), which no registry
 * serves. The chat has no remote server here: every call works on the device store (QiscusDataStore), inside
 * the returned Observable, on whatever thread subscribes. Errors read like the HTTP errors of a chat server
 * ("HTTP 400 Bad Request: ..."), because the app looks for "400" in them.
 * Rules: a signed-in chat user is needed for every call but sign-in; a room can only be made with users who
 * have a chat account (signed in to the chat at least once on this device), otherwise 400; only members
 * may post to a room; only the sender may delete a comment.
 */
package com.qiscus.sdk.chat.core.data.remote;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.local.QiscusDataStore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import rx.Observable;

public class QiscusApi {

    /** A refused chat request; the message starts like an HTTP status line. */
    public static class QiscusApiException extends RuntimeException {
        private final int code;

        public QiscusApiException(int code, String reason, String detail) {
            super("HTTP " + code + " " + reason + ": " + detail);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private static final QiscusApi INSTANCE = new QiscusApi();

    private QiscusApi() {
    }

    public static QiscusApi getInstance() {
        return INSTANCE;
    }

    // ---- users ----

    /**
     * Signs a chat user in. A user id not yet in the directory gets an account (with this password and
     * name); a known one must give the same password. The account becomes the current one.
     */
    public Observable<QiscusAccount> loginOrRegister(String email, String password, String username,
                                                     String avatarUrl) {
        return Observable.fromCallable(() -> {
            if (email == null || email.trim().isEmpty()) {
                throw new QiscusApiException(400, "Bad Request", "a user id is required");
            }
            if (password == null || password.isEmpty()) {
                throw new QiscusApiException(400, "Bad Request", "a password is required");
            }
            String userId = email.trim();
            QiscusDataStore store = QiscusCore.getDataStore();
            String hash = hash(password);
            QiscusAccount known = store.getAccount(userId);
            String storedHash = store.getPasswordHash(userId);
            // An account known only from received messages has no password here yet: the first sign-in sets it.
            if (known != null && storedHash != null && !hash.equals(storedHash)) {
                throw new QiscusApiException(403, "Forbidden", "wrong password for " + userId);
            }
            String name = username != null && !username.trim().isEmpty() ? username.trim()
                    : known != null ? known.getUsername() : userId;
            String avatar = avatarUrl != null ? avatarUrl : known != null ? known.getAvatarUrl() : null;
            QiscusAccount account = new QiscusAccount(known != null ? known.getEmail() : userId, name, avatar,
                    UUID.randomUUID().toString());
            store.saveAccount(account, hash);
            store.setCurrentAccount(account);
            return account;
        });
    }

    // ---- rooms ----

    /** The room with this id; 404 when there is none. */
    public Observable<QiscusChatRoom> getChatRoom(long roomId) {
        return Observable.fromCallable(() -> {
            requireAccount();
            QiscusChatRoom room = QiscusCore.getDataStore().getChatRoom(roomId);
            if (room == null) {
                throw new QiscusApiException(404, "Not Found", "no chat room " + roomId);
            }
            return room;
        });
    }

    /**
     * The rooms found by id and by distinct id (either list may be null); unknown ones are left out.
     * Members are always included, so showMembers changes nothing here.
     */
    public Observable<List<QiscusChatRoom>> getChatRooms(List<Long> roomIds, List<String> uniqueIds,
                                                         boolean showMembers) {
        return Observable.fromCallable(() -> {
            requireAccount();
            QiscusDataStore store = QiscusCore.getDataStore();
            List<QiscusChatRoom> result = new ArrayList<>();
            if (roomIds != null) {
                for (Long id : roomIds) {
                    QiscusChatRoom room = id == null ? null : store.getChatRoom(id);
                    if (room != null && !contains(result, room.getId())) {
                        result.add(room);
                    }
                }
            }
            if (uniqueIds != null) {
                for (String distinctId : uniqueIds) {
                    QiscusChatRoom room = store.getChatRoomByDistinctId(distinctId);
                    if (room != null && !contains(result, room.getId())) {
                        result.add(room);
                    }
                }
            }
            return result;
        });
    }

    /** Every room of the signed-in user, most recently active first. */
    public Observable<List<QiscusChatRoom>> getAllChatRooms() {
        return Observable.fromCallable(() -> QiscusCore.getDataStore().getChatRooms(requireAccount().getEmail()));
    }

    /** A new group room of the signed-in user and these users; 400 if one of them has no chat account. */
    public Observable<QiscusChatRoom> createGroupChatRoom(String name, List<String> emails, String avatarUrl,
                                                          JSONObject options) {
        return Observable.fromCallable(() -> {
            QiscusAccount me = requireAccount();
            if (name == null || name.trim().isEmpty()) {
                throw new QiscusApiException(400, "Bad Request", "a room name is required");
            }
            List<String> members = new ArrayList<>();
            members.add(me.getEmail());
            if (emails != null) {
                for (String email : emails) {
                    members.add(requireChatUser(email).getEmail());
                }
            }
            QiscusDataStore store = QiscusCore.getDataStore();
            QiscusChatRoom room = new QiscusChatRoom();
            room.setId(store.nextRoomId());
            room.setName(name.trim());
            room.setAvatarUrl(avatarUrl);
            room.setGroup(true);
            room.setMemberEmails(members);
            room.setOptions(options == null ? null : options.toString());
            room.setCreatedAt(System.currentTimeMillis());
            store.addOrUpdate(room);
            return room;
        });
    }

    /** The one-to-one room of the signed-in user with this user, made on first use. */
    public Observable<QiscusChatRoom> getChatRoomWith(String email, JSONObject options) {
        return Observable.fromCallable(() -> {
            QiscusAccount me = requireAccount();
            QiscusAccount other = requireChatUser(email);
            if (other.getEmail().equalsIgnoreCase(me.getEmail())) {
                throw new QiscusApiException(400, "Bad Request", "cannot open a chat with yourself");
            }
            String[] pair = {me.getEmail().toLowerCase(Locale.ROOT), other.getEmail().toLowerCase(Locale.ROOT)};
            Arrays.sort(pair);
            String distinctId = pair[0] + " " + pair[1];
            QiscusDataStore store = QiscusCore.getDataStore();
            QiscusChatRoom room = store.getChatRoomByDistinctId(distinctId);
            if (room == null) {
                room = new QiscusChatRoom();
                room.setId(store.nextRoomId());
                room.setDistinctId(distinctId);
                room.setName(other.getUsername());
                room.setAvatarUrl(other.getAvatarUrl());
                room.setGroup(false);
                room.setMemberEmails(Arrays.asList(me.getEmail(), other.getEmail()));
                room.setOptions(options == null ? null : options.toString());
                room.setCreatedAt(System.currentTimeMillis());
                store.addOrUpdate(room);
            }
            return room;
        });
    }

    // ---- comments ----

    /** The room's comments, oldest first. */
    public Observable<List<QiscusComment>> getComments(long roomId) {
        return Observable.fromCallable(() -> {
            requireAccount();
            if (QiscusCore.getDataStore().getChatRoom(roomId) == null) {
                throw new QiscusApiException(404, "Not Found", "no chat room " + roomId);
            }
            return Collections.unmodifiableList(QiscusCore.getDataStore().getComments(roomId));
        });
    }

    /**
     * Posts a comment from the signed-in user to its room: stores it (with a new id and the time) and
     * fires QiscusCommentReceivedEvent on EventBus.getDefault().
     */
    public Observable<QiscusComment> postComment(QiscusComment comment) {
        return Observable.fromCallable(() -> {
            QiscusAccount me = requireAccount();
            if (comment == null || comment.getMessage() == null || comment.getMessage().trim().isEmpty()) {
                throw new QiscusApiException(400, "Bad Request", "an empty comment cannot be sent");
            }
            QiscusDataStore store = QiscusCore.getDataStore();
            QiscusChatRoom room = store.getChatRoom(comment.getRoomId());
            if (room == null) {
                throw new QiscusApiException(404, "Not Found", "no chat room " + comment.getRoomId());
            }
            if (!room.hasMember(me.getEmail())) {
                throw new QiscusApiException(403, "Forbidden", me.getEmail() + " is not in this room");
            }
            comment.setId(store.nextCommentId());
            comment.setTimestamp(Math.max(System.currentTimeMillis(), room.getLastActivity()));
            comment.setRoomName(room.getName());
            comment.setSenderEmail(me.getEmail());
            comment.setSender(me.getUsername());
            store.addOrUpdate(comment);
            EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
            return comment;
        });
    }

    /**
     * Deletes one of the signed-in user's comments: a hard delete removes it, a soft one keeps it marked
     * as deleted with its text cleared.
     */
    public Observable<QiscusComment> deleteComment(QiscusComment comment, boolean hardDelete) {
        return Observable.fromCallable(() -> {
            QiscusAccount me = requireAccount();
            QiscusDataStore store = QiscusCore.getDataStore();
            QiscusComment stored = store.getComment(comment.getRoomId(), comment.getId());
            if (stored == null) {
                throw new QiscusApiException(404, "Not Found", "no comment " + comment.getId());
            }
            if (!me.getEmail().equalsIgnoreCase(stored.getSenderEmail())) {
                throw new QiscusApiException(403, "Forbidden", "only the sender can delete a comment");
            }
            if (hardDelete) {
                store.delete(stored);
            } else {
                stored.setDeleted(true);
                stored.setMessage("This message was deleted");
                store.addOrUpdate(stored);
            }
            return stored;
        });
    }

    // ---- helpers ----

    private static QiscusAccount requireAccount() {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        if (account == null) {
            throw new QiscusApiException(403, "Forbidden", "no chat user is signed in");
        }
        return account;
    }

    private static QiscusAccount requireChatUser(String email) {
        QiscusAccount account = email == null ? null : QiscusCore.getDataStore().getAccount(email.trim());
        if (account == null) {
            throw new QiscusApiException(400, "Bad Request", "user '" + email + "' has no chat account");
        }
        return account;
    }

    private static boolean contains(List<QiscusChatRoom> rooms, long id) {
        for (QiscusChatRoom room : rooms) {
            if (room.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
