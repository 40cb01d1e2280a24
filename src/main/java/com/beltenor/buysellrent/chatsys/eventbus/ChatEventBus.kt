package com.beltenor.buysellrent.chatsys.eventbus

/**
 * Data class, so two events are equal only when size, userEmail and group all match.
 */
data class ChatEventBus(val size: Int,
                        val userEmail: String,
                        val group: Boolean)
