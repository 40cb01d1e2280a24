/*
 * Lists the screens or chat kinds a chat login can target.
 */
package com.beltenor.buysellrent.chatsys.utils

enum class ChatLoginTypes {
    DASHBOARD, PROPERTYCHAT, PRIVATECHAT, GROUPCHAT
}
