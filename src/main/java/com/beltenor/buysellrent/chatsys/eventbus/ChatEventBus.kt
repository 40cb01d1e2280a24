package com.beltenor.buysellrent.chatsys.eventbus

/**
 * Data class, so two events are equal only when size, message and group all match.
 */
data class ChatEventBus(val size: Int,
                        val message: String,
                        val group: Boolean)
