package com.beltenor.buysellrent.chatsys.utils

import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows chat comments as they arrive (QiscusCommentReceivedEvent on the default EventBus): counts the
 * unread ones of every room that is not on screen and tells its listeners (the conversation list), on
 * the main thread. App makes one (App.getChatroomHandler()); the chat screen reports the room it shows
 * with openRoom / closeRoom. Counts live as long as the process.
 */
class RealTimeChatroomHandler {

    interface ChatroomListener {
        fun onChatroomUpdated(qiscusComment: QiscusComment)
    }

    companion object {
        const val NO_ROOM = -1L

        /** The handler of the running App; a new App (a restarted process, a new test) replaces it. */
        private var current: RealTimeChatroomHandler? = null
    }

    private val listeners = CopyOnWriteArrayList<ChatroomListener>()
    private val unreadCounts = HashMap<Long, Int>()

    /** The room shown by the chat screen, or NO_ROOM. */
    var activeRoomId = NO_ROOM
        private set

    init {
        current?.let { EventBus.getDefault().unregister(it) }
        EventBus.getDefault().register(this)
        current = this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentReceived(event: QiscusCommentReceivedEvent) {
        val comment = event.qiscusComment ?: return
        if (!comment.isMyComment && comment.roomId != activeRoomId) {
            unreadCounts[comment.roomId] = getUnreadCount(comment.roomId) + 1
        }
        for (listener in listeners) {
            listener.onChatroomUpdated(comment)
        }
    }

    /** The room is on screen: its comments count as read. */
    fun openRoom(roomId: Long) {
        activeRoomId = roomId
        unreadCounts.remove(roomId)
    }

    fun closeRoom(roomId: Long) {
        if (activeRoomId == roomId) activeRoomId = NO_ROOM
    }

    fun getUnreadCount(roomId: Long): Int = unreadCounts[roomId] ?: 0

    fun addListener(listener: ChatroomListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ChatroomListener) {
        listeners.remove(listener)
    }
}
