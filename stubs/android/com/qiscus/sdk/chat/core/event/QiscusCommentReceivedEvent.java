/*
 * Stand-in for the Qiscus chat SDK event (com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent), which no
 * registry serves. Posted on EventBus.getDefault() for every new comment: one posted from this device
 * (QiscusApi.postComment) and one arriving by push (QiscusFirebaseService.handleMessageReceived).
 */
package com.qiscus.sdk.chat.core.event;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public class QiscusCommentReceivedEvent {
    private final QiscusComment qiscusComment;

    public QiscusCommentReceivedEvent(QiscusComment qiscusComment) {
        this.qiscusComment = qiscusComment;
    }

    public QiscusComment getQiscusComment() {
        return qiscusComment;
    }
}
