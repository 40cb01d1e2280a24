/*
 * Opening screen of the KYC flow. The tracker icon moves on to the terms step, TnCFragment,
 * through KYCActivity.changeFragment, and the close icon uses the activity's back handling.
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

class KYCStartFragment : Fragment() {

    private lateinit var kycActivity: KYCActivity

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_kyc_start, container, false)

        // The listeners below call into the host, so this cast to KYCActivity must succeed first,
        // or it throws ClassCastException.
        kycActivity = activity as KYCActivity

        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            kycActivity.onBackPressed()
        }

        root.findViewById<ImageView>(R.id.iv_tracker).setOnClickListener {
            kycActivity.changeFragment(TnCFragment())
        }

        return root
    }
}
