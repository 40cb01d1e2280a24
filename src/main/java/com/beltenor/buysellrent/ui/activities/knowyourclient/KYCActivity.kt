package com.beltenor.buysellrent.ui.activities.knowyourclient

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.identityVerify.IdentityFragment
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.KYCStartFragment
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.starcore.calls.ApiChatGroup
import com.beltenor.starcore.models.chat.infochat.ChatInfoData
import io.paperdb.Paper

/**
 * Hosts the identity verification steps; each step opens the next through changeFragment, and
 * Back returns to the previous step.
 *
 * It is opened from a chat's status screen, which keeps the chat's id under "group id". When the
 * signed-in user is the advertiser of that chat (the owner), the owner's review of the chatting
 * user's identity starts (IdentityFragment, for reviewedUserId); everyone else verifies their own
 * identity, starting with KYCStartFragment.
 */
class KYCActivity : AppCompatActivity() {

    /** Id of the user whose identity the owner reviews; empty for the user's own verification. */
    var reviewedUserId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.kyc_container })
        if (savedInstanceState != null) {
            reviewedUserId = savedInstanceState.getString("reviewedUserId", "")
            return
        }
        val groupId = Paper.book().read<String>("group id")
        val userId = AppPreference.getInstance(this).getString("token_id")
        if (groupId.isNullOrEmpty() || userId.isNullOrEmpty()) {
            showFirst(KYCStartFragment())
            return
        }
        ApiChatGroup.getInstance().getChatInfo(this, groupId, object : ApiChatGroup.ChatInfoCallBack {
            override fun onChatInfo(groupInfo: ChatInfoData) {
                if (groupInfo.agentId?.toString() == userId && groupInfo.userId != null) {
                    reviewedUserId = groupInfo.userId.toString()
                    showFirst(IdentityFragment())
                } else {
                    showFirst(KYCStartFragment())
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("reviewedUserId", reviewedUserId)
    }

    private fun showFirst(fragment: Fragment) {
        if (isFinishing) return
        supportFragmentManager.beginTransaction().replace(R.id.kyc_container, fragment).commitAllowingStateLoss()
    }

    fun changeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.kyc_container, fragment)
                .addToBackStack(fragment.javaClass.simpleName).commit()
    }

    /** The recording screen replaces the instructions instead of stacking on them. */
    fun changeVideoFragment(fragment: Fragment) {
        supportFragmentManager.popBackStack()
        changeFragment(fragment)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }
}
