/*
 * Stand-in for the Qiscus chat SDK's local data store (com.qiscus.sdk.chat.core.data.local), which no registry
 * serves. The chat here has no remote server: this store IS the chat's database, kept on the device in the
 * SharedPreferences file "qiscus_chat_store" as JSON (Gson):
 *   "rooms"               JSON array of every QiscusChatRoom (each with its last comment)
 *   "comments_<roomId>"   JSON array of the room's QiscusComments, oldest first
 *   "accounts"            JSON object: lower-case e-mail -> {account, password_hash}; every chat user who ever
 *                         signed in on this device (the chat's user directory)
 *   "current_account"     JSON of the signed-in QiscusAccount (absent when signed out)
 *   "fcm_token"           the push token handed to the chat
 *   "last_room_id", "last_comment_id"   id counters
 * Everything is also held in memory; all methods are synchronized, so any thread may call them.
 */
package com.qiscus.sdk.chat.core.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QiscusDataStore {
    public static final String PREFS_NAME = "qiscus_chat_store";

    private static final String KEY_ROOMS = "rooms";
    private static final String KEY_COMMENTS = "comments_";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_CURRENT_ACCOUNT = "current_account";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_LAST_ROOM_ID = "last_room_id";
    private static final String KEY_LAST_COMMENT_ID = "last_comment_id";
    private static final long FIRST_ID = 1000L;

    private static class StoredAccount {
        QiscusAccount account;
        String password_hash;
    }

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final Map<Long, QiscusChatRoom> rooms = new LinkedHashMap<>();
    private final Map<Long, List<QiscusComment>> comments = new HashMap<>();
    private final Map<String, StoredAccount> accounts = new HashMap<>();
    private QiscusAccount currentAccount;

    public QiscusDataStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        List<QiscusChatRoom> storedRooms = read(KEY_ROOMS, new TypeToken<List<QiscusChatRoom>>() {
        });
        if (storedRooms != null) {
            for (QiscusChatRoom room : storedRooms) {
                rooms.put(room.getId(), room);
            }
        }
        Map<String, StoredAccount> storedAccounts = read(KEY_ACCOUNTS,
                new TypeToken<Map<String, StoredAccount>>() {
                });
        if (storedAccounts != null) {
            accounts.putAll(storedAccounts);
        }
        currentAccount = read(KEY_CURRENT_ACCOUNT, new TypeToken<QiscusAccount>() {
        });
    }

    // ---- rooms ----

    /** The room with this id, or null when the device holds no such room. */
    public synchronized QiscusChatRoom getChatRoom(long roomId) {
        return rooms.get(roomId);
    }

    public synchronized QiscusChatRoom getChatRoomByDistinctId(String distinctId) {
        for (QiscusChatRoom room : rooms.values()) {
            if (distinctId != null && distinctId.equals(room.getDistinctId())) {
                return room;
            }
        }
        return null;
    }

    /** The rooms this user is a member of, most recently active first. */
    public synchronized List<QiscusChatRoom> getChatRooms(String memberEmail) {
        List<QiscusChatRoom> result = new ArrayList<>();
        for (QiscusChatRoom room : rooms.values()) {
            if (room.hasMember(memberEmail)) {
                result.add(room);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getLastActivity(), a.getLastActivity()));
        return result;
    }

    public synchronized void addOrUpdate(QiscusChatRoom room) {
        rooms.put(room.getId(), room);
        writeRooms();
    }

    public synchronized long nextRoomId() {
        // Ids stay above the stored counter and above the current epoch second, so a room made after
        // the store was wiped does not reuse an id the app's server may still map to an older room.
        long next = Math.max(prefs.getLong(KEY_LAST_ROOM_ID, FIRST_ID) + 1, System.currentTimeMillis() / 1000L);
        while (rooms.containsKey(next)) {
            next++;
        }
        prefs.edit().putLong(KEY_LAST_ROOM_ID, next).apply();
        return next;
    }

    // ---- comments ----

    /** The room's comments, oldest first (a copy). */
    public synchronized List<QiscusComment> getComments(long roomId) {
        return new ArrayList<>(commentsOf(roomId));
    }

    public synchronized QiscusComment getComment(long roomId, long commentId) {
        for (QiscusComment comment : commentsOf(roomId)) {
            if (comment.getId() == commentId) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Stores a comment (replacing one with the same id) and makes it the room's last comment when it is
     * the newest. Returns true when the comment was not there before.
     */
    public synchronized boolean addOrUpdate(QiscusComment comment) {
        List<QiscusComment> list = commentsOf(comment.getRoomId());
        boolean added = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == comment.getId()) {
                list.set(i, comment);
                added = false;
                break;
            }
        }
        if (added) {
            list.add(comment);
            Collections.sort(list, (a, b) -> a.getTimestamp() != b.getTimestamp()
                    ? Long.compare(a.getTimestamp(), b.getTimestamp()) : Long.compare(a.getId(), b.getId()));
        }
        if (comment.getId() > prefs.getLong(KEY_LAST_COMMENT_ID, FIRST_ID)) {
            prefs.edit().putLong(KEY_LAST_COMMENT_ID, comment.getId()).apply();
        }
        writeComments(comment.getRoomId(), list);
        refreshLastComment(comment.getRoomId());
        return added;
    }

    /** Removes a comment for good (hard delete). */
    public synchronized void delete(QiscusComment comment) {
        List<QiscusComment> list = commentsOf(comment.getRoomId());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == comment.getId()) {
                list.remove(i);
                break;
            }
        }
        writeComments(comment.getRoomId(), list);
        refreshLastComment(comment.getRoomId());
    }

    public synchronized long nextCommentId() {
        long next = prefs.getLong(KEY_LAST_COMMENT_ID, FIRST_ID) + 1;
        prefs.edit().putLong(KEY_LAST_COMMENT_ID, next).apply();
        return next;
    }

    // ---- accounts ----

    public synchronized QiscusAccount getAccount(String email) {
        StoredAccount stored = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        return stored == null ? null : stored.account;
    }

    public synchronized String getPasswordHash(String email) {
        StoredAccount stored = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        return stored == null ? null : stored.password_hash;
    }

    public synchronized void saveAccount(QiscusAccount account, String passwordHash) {
        StoredAccount stored = new StoredAccount();
        stored.account = account;
        stored.password_hash = passwordHash;
        accounts.put(account.getEmail().toLowerCase(Locale.ROOT), stored);
        prefs.edit().putString(KEY_ACCOUNTS, gson.toJson(accounts)).apply();
    }

    public synchronized QiscusAccount getCurrentAccount() {
        return currentAccount;
    }

    public synchronized void setCurrentAccount(QiscusAccount account) {
        currentAccount = account;
        if (account == null) {
            prefs.edit().remove(KEY_CURRENT_ACCOUNT).apply();
        } else {
            prefs.edit().putString(KEY_CURRENT_ACCOUNT, gson.toJson(account)).apply();
        }
    }

    public synchronized String getFcmToken() {
        return prefs.getString(KEY_FCM_TOKEN, null);
    }

    public synchronized void setFcmToken(String token) {
        prefs.edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    // ---- internals ----

    private List<QiscusComment> commentsOf(long roomId) {
        List<QiscusComment> list = comments.get(roomId);
        if (list == null) {
            list = read(KEY_COMMENTS + roomId, new TypeToken<List<QiscusComment>>() {
            });
            if (list == null) {
                list = new ArrayList<>();
            }
            comments.put(roomId, list);
        }
        return list;
    }

    private void refreshLastComment(long roomId) {
        QiscusChatRoom room = rooms.get(roomId);
        if (room == null) {
            return;
        }
        List<QiscusComment> list = commentsOf(roomId);
        room.setLastComment(list.isEmpty() ? null : list.get(list.size() - 1));
        writeRooms();
    }

    private void writeRooms() {
        prefs.edit().putString(KEY_ROOMS, gson.toJson(new ArrayList<>(rooms.values()))).apply();
    }

    private void writeComments(long roomId, List<QiscusComment> list) {
        prefs.edit().putString(KEY_COMMENTS + roomId, gson.toJson(list)).apply();
    }

    private <T> T read(String key, TypeToken<T> type) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type.getType());
        } catch (RuntimeException e) {
            // A damaged entry is dropped rather than taking the whole chat down.
            return null;
        }
    }
}
