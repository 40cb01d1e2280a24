/*
 * Shows the status steps of a chat verification flow hosted in SimpleCustomChatActivity and routes
 * each tapped step onward. afterViews copies the group chat id and the agent and property details
 * out of the arguments, saves the group id through Paper, and registers this fragment as click
 * listener on the back icon and four step labels. onClick matches the tapped view against those
 * ids and then goes back, starts KYCActivity, or swaps in another fragment through the host
 * activity.
 */
package com.beltenor.buysellrent.ui.fragments.chatverification.status

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.rentalflow.appointmentdetails.AppointDetailsFragment
import com.beltenor.buysellrent.ui.fragments.rentalflow.checkinviewing.CheckInFragment
import com.beltenor.buysellrent.ui.fragments.rentalflow.reviewkeyterms.KeyTermsFragment
import io.paperdb.Paper

class ChatStatusFragment : BaseFragmentMVP<ChatStatusPresenter>(), ChatStatusView, View.OnClickListener {
    /**
     * Argument keys that callers use to fill this fragment's bundle; GROUP_CHAT_ID is read as a
     * Long and every other key as a String.
     */
    companion object {
        val GROUP_CHAT_ID = "groupchatId"

        val AGENT_ID = "agentId"
        val AGENT_NAME = "agentName"
        val AGENT_EMAIL = "agentEmail"
        val AGENT_PHOTO = "agentPhoto"

        val PROPERTY_ID = "propertyId"
        val PROPERTY_NAME = "propertyName"
        val PROPERTY_IMAGE = "propertyImage"
        val PROPERTY_PRICE = "propertyPrice"
    }

    private lateinit var chatActivity: SimpleCustomChatActivity

    /**
     * These stay empty strings unless afterViews finds arguments; propertyId is the only one
     * forwarded to another fragment.
     */
    private var groupId = ""

    private var agentId = ""
    private var agentName = ""
    private var agentEmail = ""
    private var agentPhoto = ""
    private var propertyId = ""
    private var propertyName = ""
    private var propertyImage = ""
    private var propertyPrice= ""

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {
    }

    override fun instantiatePresenter(): ChatStatusPresenter {
        return ChatStatusPresenter(this)
    }

    override fun afterViews() {
        // Throws ClassCastException if the host is any other activity, so this fragment works only
        // inside SimpleCustomChatActivity.
        chatActivity = activity as SimpleCustomChatActivity
        val args = this.arguments
        if (args!=null){
            // A missing key yields 0, so groupId becomes "0"; Paper stores that string under the
            // key "group id".
            groupId = args.getLong(GROUP_CHAT_ID).toString()
            Paper.book().write("group id", groupId)

            // Each of these eight keys must hold a string, because a missing one makes !! throw
            // NullPointerException while the view is being set up.
            agentId =  args.getString(AGENT_ID)!!
            agentName =  args.getString(AGENT_NAME)!!
            agentEmail =  args.getString(AGENT_EMAIL)!!
            agentPhoto =  args.getString(AGENT_PHOTO)!!

            propertyId =  args.getString(PROPERTY_ID)!!
            propertyName =  args.getString(PROPERTY_NAME)!!
            propertyImage =  args.getString(PROPERTY_IMAGE)!!
            propertyPrice =  args.getString(PROPERTY_PRICE)!!

        }

        this.activity?.actionBar?.hide()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_verify_identity).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_confirm_appointment).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_checkin_viewing).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_review_contract).setOnClickListener(this)

    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_chat_status
    }

    override fun onClick(v: View?) {
        // Views are matched by looking each id up again and comparing references; only the first
        // matching branch runs, and taps on unlisted views do nothing.
        if(v == requireView().findViewById(R.id.iv_back)) {
            this.activity?.onBackPressed()
        }else if (v == requireView().findViewById(R.id.tv_verify_identity)){
            startActivity(Intent(activity, KYCActivity::class.java))

        }else if (v == requireView().findViewById(R.id.tv_confirm_appointment)) {
            chatActivity.changeFragment(AppointDetailsFragment())
          }
        else if (v == requireView().findViewById(R.id.tv_checkin_viewing)){
            chatActivity.changeFragment(CheckInFragment())
        }
        else if (v == requireView().findViewById(R.id.tv_review_contract)) { val keyTermsFragment = KeyTermsFragment()
            // The key terms and contract steps ask for the chat's room, the listing this chat is about.
            keyTermsFragment.arguments = Bundle().apply { putString(PROPERTY_ID, propertyId) }
            chatActivity.changeFragment(keyTermsFragment)
        }
    }
}
