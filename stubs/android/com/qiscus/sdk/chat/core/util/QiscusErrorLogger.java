/*
 * Stand-in for the Qiscus chat SDK helper (com.qiscus.sdk.chat.core.util.QiscusErrorLogger), which no registry
 * serves. Logs chat errors to logcat when logging is on (Qiscus.getChatConfig().setEnableLog(true)).
 */
package com.qiscus.sdk.chat.core.util;

import android.util.Log;

import com.qiscus.sdk.chat.core.QiscusCore;

public final class QiscusErrorLogger {
    private static final String TAG = "Qiscus";

    private QiscusErrorLogger() {
    }

    public static void print(Throwable throwable) {
        if (QiscusCore.getChatConfig().isEnableLog()) {
            Log.e(TAG, String.valueOf(throwable == null ? null : throwable.getMessage()), throwable);
        }
    }

    public static void print(String tag, String message) {
        if (QiscusCore.getChatConfig().isEnableLog()) {
            Log.e(tag, message);
        }
    }
}
