/*
 * Builds a check-in button above a result text. A tap reads the position through a new
 * UserLocation, sends it with the chat room's id to ApiCheckIn.DirectCheckIn, and writes the
 * message of a successful response into the text. The host must be SimpleCustomChatActivity, and
 * its intent must carry the room under CHAT_ROOM_DATA.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.checkinviewing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.utils.UserLocation
import com.beltenor.starcore.calls.ApiCheckIn
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.ui.QiscusBaseChatActivity
import com.beltenor.starcore.models.checkin.directcheckin.DirectCheckInResponse

/**
 * Checks the user in to the viewing of the chat's property at the current location
 * (appointment/check_in) and shows the server's answer.
 */
class CheckInFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both casts throw if the host is another activity or the room extra is missing.
        val chatActivity = activity as SimpleCustomChatActivity
        val room = chatActivity.intent.getSerializableExtra(QiscusBaseChatActivity.CHAT_ROOM_DATA) as QiscusChatRoom
        val result = TextView(inflater.context).apply { id = R.id.tv_checkin_result }
        val checkIn = Button(inflater.context).apply {
            id = R.id.btn_checkin
            text = getString(R.string.check_in)
            setOnClickListener {
                // beginUpdates is never called here, so the values are the newest last-known fix,
                // or whatever AppUtils held when there is no fix or no location permission.
                val location = UserLocation(chatActivity)
                ApiCheckIn.getInstance()!!.DirectCheckIn(chatActivity, room.id.toString(),
                        location.latitude, location.longitude, object : ApiCheckIn.DirectCheckInCallback {
                    override fun onSuccess(directCheckInResponse: DirectCheckInResponse) {
                        // Only the success callback is overridden here; in any other case the text
                        // stays as it was.
                        result.text = directCheckInResponse.message
                    }
                })
            }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(checkIn)
            addView(result)
        }
    }
}
