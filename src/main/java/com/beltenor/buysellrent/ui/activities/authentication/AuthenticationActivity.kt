/*
 * Hosts the authentication fragments in main_container and picks the first one from the intent's
 * boolean extra "1": LoginFragment when true, PhoneFragment when false. That fragment is added
 * only once fine location permission is held. Otherwise permission is requested; a grant re-runs
 * afterViews and a denial shows an error dialog. Later screens are swapped in through
 * changeFragment, and the loading and error callbacks are empty.
 */
package com.beltenor.buysellrent.ui.activities.authentication

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.authentication.login.LoginFragment
import com.beltenor.buysellrent.ui.fragments.authentication.registration.phone.PhoneFragment
import com.beltenor.buysellrent.ui.fragments.authentication.selector.SelectorFragment
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.starcore.utils.DialogUtils

class AuthenticationActivity : BaseActivityMVP<AuthenticationPresenter>(), AuthenticationView {
    override fun instantiatePresenter(): AuthenticationPresenter {
        return AuthenticationPresenter(this)
    }

    /**
     * Set from the intent in afterViews, and false when the extra is absent.
     */
    var isLogin: Boolean = false

    override fun getLayoutId() = R.layout.activity_authentication

    override fun afterViews() {
        val ft = supportFragmentManager.beginTransaction()

        if (intent != null) {
            isLogin = intent.getBooleanExtra("1", false)
            // A fragment is added once location permission is held: now, or after a grant, when
            // onRequestPermissionsResult runs this again.
            if (checkLocationPermission()) {
                if (isLogin) {
                    ft.add(R.id.main_container, LoginFragment())
                    ft.commit()
                } else {
                    // Phone registration starts with empty social and social_id values in the
                    // preferences.
                    mPreference.putString("social", "")
                    mPreference.putString("social_id", "")
                    ft.add(R.id.main_container, PhoneFragment())
                    ft.commit()
                }


            }
        } else {
            ft.add(R.id.main_container, SelectorFragment())
            ft.commit()
        }
        // This runs even when no fragment was added, so the status bar colour is set on every
        // pass, including the re-run after a permission grant.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    fun changeFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        // Unlike the add in afterViews, replace removes whatever fragment main_container held.
        ft.replace(R.id.main_container, fragment)
        ft.commit()
    }

    fun checkLocationPermission(): Boolean {
        var permissionGranted = false

        // Below API 23 the result is true. From 23 on it is true only if permission is already
        // granted; otherwise a request starts and false is returned before any answer arrives.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), AppConstants.LOCATION_PERMISSION_REQUEST_CODE)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), AppConstants.LOCATION_PERMISSION_REQUEST_CODE)
                }
            } else {
                permissionGranted = true
            }
        } else
            permissionGranted = true
        return permissionGranted

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            AppConstants.LOCATION_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults, as when the request is cancelled, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    afterViews()
                } else {
                    DialogUtils.singleButtonDialog(this, getString(R.string.app_name), getString(R.string.error_location), 0)

                }
            }
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {

    }
}
