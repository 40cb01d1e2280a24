package com.beltenor.buysellrent.chatsys.ui.fragments

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.beltenor.buysellrent.R
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment

/**
 * The chat of one room (list, input, send) from the chat library, in the app's colours and words.
 */
class CustomChatFragment : QiscusBaseChatFragment() {

    companion object {
        @JvmStatic
        fun newInstance(qiscusChatRoom: QiscusChatRoom): CustomChatFragment {
            val fragment = CustomChatFragment()
            val bundle = Bundle()
            bundle.putSerializable(QiscusBaseChatFragment.CHAT_ROOM_DATA, qiscusChatRoom)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getMyBubbleColor(): Int = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

    override fun getMessageHint(): String = getString(R.string.chat_message_hint)
}
