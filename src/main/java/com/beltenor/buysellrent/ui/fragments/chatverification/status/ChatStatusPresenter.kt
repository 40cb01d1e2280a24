/*
 * Presenter for the chat status screen; its body adds nothing to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.chatverification.status

import com.beltenor.buysellrent.ui.base.BasePresenter

class ChatStatusPresenter(chatStatusView: ChatStatusView) : BasePresenter<ChatStatusView>(chatStatusView) {
}
