/*
 * Stand-in for the Qiscus chat SDK (com.qiscus.sdk.chat.core.data.model.QiscusChatRoom), which no registry serves.
 * A chat room: a group room (named, any members) or a one-to-one room (found again by its distinct id).
 * Serializable because the app passes it as an Intent extra.
 */
package com.qiscus.sdk.chat.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QiscusChatRoom implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private long id;
    @SerializedName("distinct_id")
    private String distinctId;
    @SerializedName("room_name")
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("is_group")
    private boolean group;
    @SerializedName("participants")
    private ArrayList<String> memberEmails = new ArrayList<>();
    @SerializedName("options")
    private String options;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("last_comment")
    private QiscusComment lastComment;

    public QiscusChatRoom() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** Set on one-to-one rooms only: the two member e-mails, sorted and joined. */
    public String getDistinctId() {
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public List<String> getMemberEmails() {
        return new ArrayList<>(memberEmails);
    }

    public void setMemberEmails(List<String> emails) {
        memberEmails = new ArrayList<>();
        for (String email : emails) {
            if (email != null && !hasMember(email)) {
                memberEmails.add(email);
            }
        }
    }

    public boolean hasMember(String email) {
        if (email == null) {
            return false;
        }
        for (String member : memberEmails) {
            if (member.equalsIgnoreCase(email)) {
                return true;
            }
        }
        return false;
    }

    /** The JSON options given when the room was created, or null. */
    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /** The newest comment of the room, or null when it has none. */
    public QiscusComment getLastComment() {
        return lastComment;
    }

    public void setLastComment(QiscusComment lastComment) {
        this.lastComment = lastComment;
    }

    /** Time of the newest comment, or of the room's creation when it has none. */
    public long getLastActivity() {
        return lastComment != null ? lastComment.getTimestamp() : createdAt;
    }

    @Override
    public String toString() {
        return "QiscusChatRoom{id=" + id + ", name='" + name + "', members=" + memberEmails + "}";
    }
}
