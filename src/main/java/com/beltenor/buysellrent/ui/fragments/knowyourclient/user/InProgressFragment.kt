/*
 * Tells the user that verification is in progress. The close icon goes back through KYCActivity,
 * and the tracker icon leaves the fragment flow for ProfileActivity.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity

class InProgressFragment : Fragment() {
    private lateinit var kycActivity: KYCActivity

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_kyc_in_progress, container, false)

        kycActivity = activity as KYCActivity

        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            kycActivity.onBackPressed()
        }

        root.findViewById<ImageView>(R.id.iv_tracker).setOnClickListener {
            // Opens ProfileActivity as a separate activity instead of swapping fragments inside
            // KYCActivity, with the host activity as the launching Context.
            startActivity(Intent(kycActivity, ProfileActivity::class.java))
        }

        return root
    }
}
