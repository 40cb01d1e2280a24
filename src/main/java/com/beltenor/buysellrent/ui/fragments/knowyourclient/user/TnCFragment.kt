/*
 * Shows the terms and conditions and gates progress on a consent switch. The tracker icon opens
 * PersonalFragment only when the switch is on; otherwise a snackbar asks the user to agree. The
 * close icon uses KYCActivity's back handling.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.personalInfo.PersonalFragment
import com.beltenor.buysellrent.utils.AppUtils

class TnCFragment : Fragment() {

    private lateinit var kycActivity: KYCActivity

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_kyc_tnc, container, false)

        kycActivity = activity as KYCActivity
        val swUnderstand: SwitchCompat = root.findViewById(R.id.st_understand)

        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            kycActivity.onBackPressed()
        }

        root.findViewById<ImageView>(R.id.iv_tracker).setOnClickListener {

            // The switch is read when the icon is clicked, not when the view is built, so a later
            // toggle counts. The fragment keeps no consent state of its own.
            if (swUnderstand.isChecked)
                kycActivity.changeFragment(PersonalFragment())
            else
                AppUtils.showSnack(kycActivity, "Please agree to the terms and conditions before continuing")
        }

        return root
    }

}
