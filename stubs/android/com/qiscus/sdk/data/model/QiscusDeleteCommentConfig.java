/*
 * Stand-in for the Qiscus chat SDK (com.qiscus.sdk.data.model.QiscusDeleteCommentConfig), which no registry
 * serves. Whether the chat lets users delete their own comments (long press), and whether that removes them
 * (hard) or leaves a "deleted" mark (soft).
 */
package com.qiscus.sdk.data.model;

public class QiscusDeleteCommentConfig {
    private boolean enableDeleteComment;
    private boolean enableHardDelete;

    public QiscusDeleteCommentConfig setEnableDeleteComment(boolean enable) {
        enableDeleteComment = enable;
        return this;
    }

    public boolean isEnableDeleteComment() {
        return enableDeleteComment;
    }

    public QiscusDeleteCommentConfig setEnableHardDelete(boolean enable) {
        enableHardDelete = enable;
        return this;
    }

    public boolean isEnableHardDelete() {
        return enableHardDelete;
    }
}
