/*
 * Shows an appointment splash screen inside the chat activity, whose arrow image moves the host on
 * to the chat status step. onCreateView inflates the layout, keeps the host activity and registers
 * this fragment as click listener. onClick matches the clicked view by identity and then calls
 * changeFragment on the host.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment

class AppointmentSplashFragment : Fragment(), View.OnClickListener {

    private lateinit var mainActivity: SimpleCustomChatActivity

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_appointment_splash, container, false)

        // The cast throws ClassCastException under any other host activity, and onClick depends on
        // this field being set here.
        mainActivity = activity as SimpleCustomChatActivity

        // The fragment's root view is not attached yet, so look up children in the inflated view
        view.findViewById<ImageView>(R.id.iv_next).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_save_calendar).setOnClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        if (v === requireView().findViewById<ImageView>(R.id.iv_next)) {
            mainActivity.changeFragment(ChatStatusFragment())
        }
    }
}
