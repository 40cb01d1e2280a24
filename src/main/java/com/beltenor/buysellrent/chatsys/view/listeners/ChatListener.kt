/*
 * Callback interface reporting a long click on the chat item at a given position.
 */
package com.beltenor.buysellrent.chatsys.view.listeners

interface ChatListener {
     fun onChatLongClick(position: Int)
}
