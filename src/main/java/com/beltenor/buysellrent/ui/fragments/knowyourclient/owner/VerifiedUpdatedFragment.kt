/*
 * Shows a KYC confirmation screen, then after a fixed delay replaces the whole task with the
 * profile screen. The timer starts in onCreateView and is cancelled in onDestroyView, so its
 * redirect can only happen while this fragment's view exists.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity

class VerifiedUpdatedFragment : Fragment() {

    private lateinit var kycActivity: KYCActivity
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_kyc_verified_updated, container, false)
        kycActivity = activity as KYCActivity

        // Because the interval equals the duration, the only work is the single onFinish after
        // 3000 ms; onTick is left empty.
        timer = object : CountDownTimer(3000, 3000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                val i = Intent(kycActivity, ProfileActivity::class.java)
                // These flags clear the existing task, so the profile screen becomes its only
                // activity and back cannot return into the KYC flow.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
                // The KYC activity is finished explicitly as well, after the new task has been
                // requested.
                kycActivity.finish()
            }
        }.start()

        return view
    }

    override fun onDestroyView() {
        // Cancelling here stops onFinish from calling startActivity after the view is gone;
        // clearing the field drops the timer reference.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

}
