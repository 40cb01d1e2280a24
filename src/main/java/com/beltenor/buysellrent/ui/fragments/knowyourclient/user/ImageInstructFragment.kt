/*
 * Shows the instructions for document photos and lets the user choose an identity card or a
 * passport. Each choice hands a new capture fragment to the hosting KYCActivity, and the close
 * icon uses the activity's back handling.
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
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.frontIC.FrontFragment
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.passport.PassportFragment

class ImageInstructFragment : Fragment() {
    private lateinit var kycActivity: KYCActivity

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_kyc_camera_instruct, container, false)

        // The cast assumes KYCActivity is the host. Any other host throws ClassCastException here,
        // before any listener is attached.
        kycActivity = activity as KYCActivity

        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            kycActivity.onBackPressed()
        }

        root.findViewById<ImageView>(R.id.iv_ic).setOnClickListener {
            // A new FrontFragment is built on each tap, so no fragment state is reused from an
            // earlier attempt.
            kycActivity.changeFragment(FrontFragment())
        }

        root.findViewById<ImageView>(R.id.iv_passport).setOnClickListener {
            kycActivity.changeFragment(PassportFragment())
        }

        return root
    }
}
