package com.beltenor.buysellrent.ui.activities.knowyourclient

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.KYCStartFragment

/**
 * Hosts the identity verification steps, starting with KYCStartFragment; each step opens the next
 * through changeFragment, and Back returns to the previous step.
 */
class KYCActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.kyc_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.kyc_container, KYCStartFragment()).commit()
        }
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
