package com.beltenor.buysellrent.chatsys.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.eventbus.ChatEventBus
import com.beltenor.buysellrent.chatsys.ui.fragments.ChatAgentProfileFragment
import com.beltenor.buysellrent.chatsys.utils.QiscusOperations
import com.beltenor.buysellrent.chatsys.utils.RealTimeChatroomHandler
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiChatGroup
import com.beltenor.starcore.models.chat.infochat.ChatInfoData
import com.beltenor.starcore.utils.AwsPreference
import com.beltenor.starcore.utils.DialogUtils
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import com.qiscus.sdk.chat.core.util.QiscusErrorLogger
import com.qiscus.sdk.ui.QiscusBaseChatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The chat screen the app opens: the room's chat (CustomChatFragment, from CustomChatActivity) under a
 * toolbar with the property and the other person, plus the room's steps (status hub, agent profile,
 * rental flow) shown over the chat in R.id.chat_sub_container through changeFragment and
 * replaceStep. The options icon (listing rooms) opens the chat options dialog: Property opens
 * the status hub, Agent the agent's profile, both filled from GET chat/groupChat_info.
 */
class SimpleCustomChatActivity : CustomChatActivity() {

    companion object {
        private const val EXTRA_FROM_NOTIFICATION = "from_notification"
        private const val EXTRA_NEW_PROPERTY_CHAT = "new_property_chat"
        private const val EXTRA_PROPERTY_PRICE = "property_price"
        private const val STATE_INTRO_SENT = "intro_sent"
        private const val PREF_PROPERTY_PRICE = "chat_property_price_"

        /**
         * fromNotification: opened from a chat notification, so back leads to the dashboard when nothing
         * else is behind this screen.
         */
        @JvmStatic
        fun generateIntent(context: Context, qiscusChatRoom: QiscusChatRoom, fromNotification: Boolean): Intent =
            generateIntent(context, qiscusChatRoom, fromNotification, false, null)

        /**
         * newPropertyChat: the room was just made for a listing, so the pending sticky ChatEventBus
         * message ("... has initiated a conversation") is posted into it. propertyPrice is kept for the
         * room (toolbar and status hub), also when it is opened again later.
         */
        @JvmStatic
        fun generateIntent(
            context: Context,
            qiscusChatRoom: QiscusChatRoom,
            fromNotification: Boolean,
            newPropertyChat: Boolean,
            propertyPrice: String?
        ): Intent {
            val intent = Intent(context, SimpleCustomChatActivity::class.java)
            intent.putExtra(QiscusBaseChatActivity.CHAT_ROOM_DATA, qiscusChatRoom)
            intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
            intent.putExtra(EXTRA_NEW_PROPERTY_CHAT, newPropertyChat)
            if (propertyPrice != null) intent.putExtra(EXTRA_PROPERTY_PRICE, propertyPrice)
            return intent
        }
    }

    private var fromNotification = false
    private var newPropertyChat = false
    private var introSent = false
    private var propertyPrice: String? = null
    private var chatInfo: ChatInfoData? = null
    private lateinit var subContainer: View

    override fun getResourceLayout(): Int = R.layout.activity_simple_custom_chat

    override fun onLoadView() {
        super.onLoadView()
        fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
        newPropertyChat = intent.getBooleanExtra(EXTRA_NEW_PROPERTY_CHAT, false)

        val preference = AppPreference.getInstance(this)
        val priceKey = PREF_PROPERTY_PRICE + qiscusChatRoom.id
        propertyPrice = intent.getStringExtra(EXTRA_PROPERTY_PRICE)
        if (propertyPrice != null) preference.putString(priceKey, propertyPrice)
        else propertyPrice = preference.getString(priceKey)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        subContainer = findViewById(R.id.chat_sub_container)
        val options = findViewById<ImageView>(R.id.iv_chat_options)
        options.visibility = if (qiscusChatRoom.isGroup) View.VISIBLE else View.GONE
        options.setOnClickListener { showChatOptions() }
        supportFragmentManager.addOnBackStackChangedListener { updateSubContainer() }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        introSent = savedInstanceState?.getBoolean(STATE_INTRO_SENT) ?: false

        findViewById<TextView>(R.id.tv_title).text = QiscusOperations.getRoomTitle(qiscusChatRoom)
        val person = QiscusOperations.getRoomSubtitle(qiscusChatRoom)
        val price = propertyPrice
        val subtitle = when {
            price.isNullOrBlank() -> person
            person.isEmpty() -> price
            else -> "$person · $price"
        }
        val tvSubtitle = findViewById<TextView>(R.id.tv_subtitle)
        tvSubtitle.text = subtitle
        tvSubtitle.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
        updateSubContainer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_INTRO_SENT, introSent)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        chatroomHandler()?.openRoom(qiscusChatRoom.id)
    }

    override fun onPause() {
        chatroomHandler()?.closeRoom(qiscusChatRoom.id)
        super.onPause()
    }

    /**
     * The message ChatUtils leaves (sticky) when it has just made a listing room: posted once into that
     * room as the user's first comment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ChatEventBus) {
        if (!newPropertyChat || introSent) return
        EventBus.getDefault().removeStickyEvent(event)
        introSent = true
        if (event.group) {
            QiscusApi.getInstance().postComment(QiscusComment.generateMessage(qiscusChatRoom.id, event.message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable: Throwable -> QiscusErrorLogger.print(throwable) })
        }
    }

    /** Shows a step over the chat; back returns to the previous step (or the chat). */
    fun changeFragment(fragment: Fragment) {
        hideKeyboard()
        subContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.chat_sub_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Replaces the current step, which is finished: it leaves the back stack, so back from the new step
     * goes to the step before it.
     */
    fun replaceStep(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate()
        }
        changeFragment(fragment)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0 && fromNotification && isTaskRoot) {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun showChatOptions() {
        DialogUtils.chatDialogWithCallback(this, qiscusChatRoom.id.toString(), object : DialogUtils.ChatDialogCallBack {
            override fun onPropertyClicked() {
                withChatInfo { openChatStatus(it) }
            }

            override fun onAgentClicked() {
                withChatInfo { openAgentProfile(it) }
            }
        })
    }

    /** The room's listing, agent and user as the app's server knows them (fetched once). */
    private fun withChatInfo(action: (ChatInfoData) -> Unit) {
        val known = chatInfo
        if (known != null) {
            action(known)
            return
        }
        ApiChatGroup.getInstance().getChatInfo(this, qiscusChatRoom.id.toString(), object : ApiChatGroup.ChatInfoCallBack {
            override fun onChatInfo(groupInfo: ChatInfoData) {
                chatInfo = groupInfo
                if (!isFinishing) action(groupInfo)
            }
        })
    }

    private fun openChatStatus(info: ChatInfoData) {
        val arguments = Bundle()
        arguments.putLong(ChatStatusFragment.GROUP_CHAT_ID, qiscusChatRoom.id)
        arguments.putString(ChatStatusFragment.AGENT_ID, info.agentId?.toString() ?: "")
        arguments.putString(ChatStatusFragment.AGENT_NAME, info.agentName ?: "")
        arguments.putString(ChatStatusFragment.AGENT_EMAIL, info.agentEmail ?: "")
        arguments.putString(ChatStatusFragment.AGENT_PHOTO, info.agentImage ?: "")
        arguments.putString(ChatStatusFragment.PROPERTY_ID, info.propertyId?.toString() ?: "")
        arguments.putString(ChatStatusFragment.PROPERTY_NAME, info.propertyName ?: "")
        arguments.putString(ChatStatusFragment.PROPERTY_IMAGE, info.propertyImage ?: "")
        arguments.putString(ChatStatusFragment.PROPERTY_PRICE, propertyPrice ?: "")
        val fragment = ChatStatusFragment()
        fragment.arguments = arguments
        changeFragment(fragment)
    }

    /** ChatAgentProfileFragment shows the agent stored under "agentID". */
    private fun openAgentProfile(info: ChatInfoData) {
        val agentId = info.agentId
        if (agentId == null) {
            AppUtils.showSnack(this, "This agent's profile is not available")
            return
        }
        AwsPreference.getInstance(this).putString("agentID", agentId.toString())
        changeFragment(ChatAgentProfileFragment())
    }

    private fun updateSubContainer() {
        subContainer.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
    }

    private fun hideKeyboard() {
        val focus = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }

    private fun chatroomHandler(): RealTimeChatroomHandler? = (application as? App)?.getChatroomHandler()
}
