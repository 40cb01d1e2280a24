package com.beltenor.buysellrent.chatsys.ui.fragments

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.chatsys.utils.QiscusOperations
import com.beltenor.buysellrent.chatsys.utils.RealTimeChatroomHandler
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qiscus.sdk.Qiscus
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import com.qiscus.sdk.chat.core.util.QiscusErrorLogger
import java.text.DateFormat
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The dashboard's chat tab: the signed-in user's chat rooms, most recent first, each with its last
 * message, time and unread count; a tap opens the room. It refreshes when shown and whenever a comment
 * arrives. Signed out, it shows the sign-in prompt (AppUtils.checkLoginStatus) and a signed-out note.
 */
class RecentConversationFragment : Fragment(), RealTimeChatroomHandler.ChatroomListener {

    private val rooms = ArrayList<QiscusChatRoom>()
    private val adapter = ConversationAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_recent_conversation, container, false)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_conversations)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_conversations).setOnRefreshListener {
            loadConversations(false)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        chatroomHandler()?.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        loadConversations(!isHidden)
    }

    override fun onStop() {
        chatroomHandler()?.removeListener(this)
        super.onStop()
    }

    /**
     * The dashboard keeps its tabs added and hides or shows them, so coming back to the tab reloads.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadConversations(true)
    }

    override fun onChatroomUpdated(qiscusComment: QiscusComment) {
        if (view != null) loadConversations(false)
    }

    /**
     * Rooms are fetched in the background and shown on the main thread. promptSignIn shows the sign-in
     * dialog when the user is signed out.
     */
    private fun loadConversations(promptSignIn: Boolean) {
        val activity = activity ?: return
        val rootView = view ?: return
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_conversations).isRefreshing = false
        val signedIn = if (promptSignIn) AppUtils.checkLoginStatus(activity)
        else AppPreference.getInstance(activity).getBoolean("isLoggedIn")
        if (!signedIn) {
            showRooms(emptyList(), getString(R.string.recent_conversations_signed_out))
            return
        }
        if (!Qiscus.hasSetupUser()) {
            showRooms(emptyList(), getString(R.string.recent_conversations_empty))
            return
        }
        QiscusApi.getInstance().allChatRooms
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatRooms: List<QiscusChatRoom> ->
                showRooms(chatRooms, activity.getString(R.string.recent_conversations_empty))
            }) { throwable: Throwable ->
                QiscusErrorLogger.print(throwable)
                showRooms(emptyList(), throwable.localizedMessage ?: activity.getString(R.string.recent_conversations_empty))
            }
    }

    private fun showRooms(chatRooms: List<QiscusChatRoom>, emptyText: String) {
        rooms.clear()
        rooms.addAll(chatRooms)
        adapter.notifyDataSetChanged()
        val rootView = view ?: return
        val emptyView = rootView.findViewById<TextView>(R.id.tv_no_conversations)
        emptyView.text = emptyText
        emptyView.visibility = if (rooms.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openRoom(room: QiscusChatRoom) {
        val activity = activity ?: return
        startActivity(SimpleCustomChatActivity.generateIntent(activity, room, false))
    }

    private fun chatroomHandler(): RealTimeChatroomHandler? = (activity?.application as? App)?.getChatroomHandler()

    private inner class ConversationAdapter : RecyclerView.Adapter<ConversationViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recent_conversation, parent, false)
            return ConversationViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
            holder.bind(rooms[position])
        }

        override fun getItemCount(): Int = rooms.size
    }

    private inner class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAvatar = itemView.findViewById<ImageView>(R.id.iv_room_avatar)
        private val tvName = itemView.findViewById<TextView>(R.id.tv_room_name)
        private val tvPerson = itemView.findViewById<TextView>(R.id.tv_room_person)
        private val tvLastMessage = itemView.findViewById<TextView>(R.id.tv_last_message)
        private val tvTime = itemView.findViewById<TextView>(R.id.tv_last_time)
        private val tvUnread = itemView.findViewById<TextView>(R.id.tv_unread_count)

        fun bind(room: QiscusChatRoom) {
            tvName.text = QiscusOperations.getRoomTitle(room)
            val person = QiscusOperations.getRoomSubtitle(room)
            tvPerson.text = person
            tvPerson.visibility = if (person.isEmpty()) View.GONE else View.VISIBLE

            val lastComment = room.lastComment
            tvLastMessage.text = when {
                lastComment == null -> ""
                lastComment.isMyComment -> "You: " + lastComment.message
                room.isGroup -> (lastComment.sender ?: lastComment.senderEmail) + ": " + lastComment.message
                else -> lastComment.message
            }
            val time = room.lastActivity
            tvTime.text = when {
                time <= 0 -> ""
                DateUtils.isToday(time) -> DateFormat.getTimeInstance(DateFormat.SHORT).format(time)
                else -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(time)
            }

            val unread = chatroomHandler()?.getUnreadCount(room.id) ?: 0
            tvUnread.text = unread.toString()
            tvUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE

            Glide.with(ivAvatar)
                .load(room.avatarUrl)
                .apply(RequestOptions().placeholder(R.drawable.colored_circle).error(R.drawable.colored_circle))
                .apply(RequestOptions.circleCropTransform())
                .into(ivAvatar)

            itemView.setOnClickListener { openRoom(room) }
        }
    }
}
