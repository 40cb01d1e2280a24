/*
 * Stand-in for the Qiscus chat SDK (com.qiscus.sdk.chat.core.data.model.QiscusComment), which no registry serves.
 * One chat message. The same JSON form (Gson, the field names below) is used by the device store and by
 * the "payload" of a chat push message (see QiscusFirebaseService).
 */
package com.qiscus.sdk.chat.core.data.model;

import com.google.gson.annotations.SerializedName;
import com.qiscus.sdk.chat.core.QiscusCore;

import java.io.Serializable;
import java.util.Date;

public class QiscusComment implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private long id;
    @SerializedName("room_id")
    private long roomId;
    @SerializedName("room_name")
    private String roomName;
    @SerializedName("message")
    private String message;
    @SerializedName("email")
    private String senderEmail;
    @SerializedName("username")
    private String sender;
    @SerializedName("user_avatar_url")
    private String senderAvatar;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("deleted")
    private boolean deleted;

    public QiscusComment() {
    }

    /**
     * A new text message from the signed-in user to a room. It gets its id and time when posted
     * (QiscusApi.postComment).
     */
    public static QiscusComment generateMessage(long roomId, String message) {
        QiscusComment comment = new QiscusComment();
        comment.roomId = roomId;
        comment.message = message;
        QiscusAccount account = QiscusCore.getQiscusAccount();
        if (account != null) {
            comment.senderEmail = account.getEmail();
            comment.sender = account.getUsername();
            comment.senderAvatar = account.getAvatarUrl();
        }
        return comment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    /** The sender's display name. */
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Date getTime() {
        return new Date(timestamp);
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /** True when the signed-in chat user sent this comment. */
    public boolean isMyComment() {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        return account != null && account.getEmail() != null
                && account.getEmail().equalsIgnoreCase(senderEmail);
    }

    @Override
    public String toString() {
        return "QiscusComment{id=" + id + ", roomId=" + roomId + ", sender='" + senderEmail
                + "', message='" + message + "'}";
    }
}
