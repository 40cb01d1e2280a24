/*
 * Stand-in for the Qiscus chat SDK (com.qiscus.sdk.chat.core.data.model.QiscusAccount), which no registry serves.
 * Written from this project's callers only: the chat account of the signed-in user.
 */
package com.qiscus.sdk.chat.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QiscusAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("email")
    private String email;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("token")
    private String token;

    public QiscusAccount() {
    }

    public QiscusAccount(String email, String username, String avatarUrl, String token) {
        this.email = email;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.token = token;
    }

    /** The chat user id; the app uses the user's e-mail address. */
    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /** A session token issued on each sign-in. */
    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "QiscusAccount{email='" + email + "', username='" + username + "'}";
    }
}
