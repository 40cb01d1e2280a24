/*
 * Explains the video step. The tracker icon starts TakeVideoFragment through
 * KYCActivity.changeVideoFragment instead of changeFragment, and the close icon uses the
 * activity's back handling.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity

class VideoInstructFragment : Fragment() {
    private lateinit var kycActivity: KYCActivity

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_kyc_video_instruct, container, false)

        kycActivity = activity as KYCActivity

        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            kycActivity.onBackPressed()
        }

        root.findViewById<ImageView>(R.id.iv_tracker).setOnClickListener {
            // A new TakeVideoFragment is created on each tap, so each visit asks for a fresh
            // verification code in its onCreateView.
            kycActivity.changeVideoFragment(TakeVideoFragment())
        }

        return root
    }
}
