/*
 * Hosts the profile fragments in R.id.main_container and asks for runtime permissions on their
 * behalf. afterViews places the first fragment from the intent extra, and changeFragment swaps in
 * later fragments with back-stack entries. externalStoragePermission and
 * onRequestPermissionsResult share pendingStorageCallBack: the callback is held while the storage
 * prompt is open, and it runs after a camera request only once storage is granted.
 */
package com.beltenor.buysellrent.ui.activities.profile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.setting.SettingFragment
import com.beltenor.buysellrent.ui.fragments.viewprofile.ViewProfileFragment
import com.beltenor.buysellrent.utils.constants.AppConstants

/**
 *@Description The Profile Activity hosts the profile fragments
 * The intent extra "profile_go" selects the fragment shown:
 * 1 (default) loads the View profile fragment, 2 loads the Setting fragment
 */
class ProfileActivity : BaseActivityMVP<ProfilePresenter>(), ProfileView {

    private val REQUEST_CODE_ASK_PERMISSIONS = 123
    /**
     * Request code for the camera prompt. onRequestPermissionsResult does not act on it, so a
     * camera answer only reaches super.
     */
    private val REQUEST_CAMERA_ASK_PERMISSIONS = 456789
    /**
     * Holds the callback while a storage prompt is open. It is cleared when the result arrives,
     * and a second call before then replaces it, so only the latest callback can fire.
     */
    private var pendingStorageCallBack: PermissionCallBack? = null
    override fun instantiatePresenter(): ProfilePresenter = ProfilePresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun downloadComplete() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun showError(@StringRes errorResId: Int) {
        // ProfileView's default turns the resource id into text through context and then calls
        // showError(String), so it ends in the handler above.
        super<ProfileView>.showError(errorResId)
    }


    override fun afterViews() {

        // A missing extra falls back to PROFILE_VIEW. A value that matches neither branch adds no
        // fragment, which leaves the container empty.
        val defaultGo = intent.getIntExtra(AppConstants.PROFILE_GO, AppConstants.PROFILE_VIEW)
        when(defaultGo) {
            AppConstants.PROFILE_VIEW -> {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val viewProfileFragment = ViewProfileFragment()
                // The fragment is added without a back-stack entry, so Back from this first
                // fragment leaves the activity rather than popping to an empty container.
                fragmentTransaction.add(R.id.main_container, viewProfileFragment)
                fragmentTransaction.commit()
            }
            AppConstants.PROFILE_SETTING -> {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val settingFragment = SettingFragment()
                fragmentTransaction.add(R.id.main_container, settingFragment)
                fragmentTransaction.commit()
            }
        }
    }

    fun changeFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Unlike afterViews, this pushes a back-stack entry. For example, View profile followed by
        // changeFragment(X) shows X, and Back restores View profile.
        fragmentTransaction.replace(R.id.main_container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }


    /**
     * onPermissionGranted runs when storage is granted, at once or from the prompt, or the device is
     * below Android M. The camera request is issued just before it, so the callback fires before the camera
     * prompt is answered.
     */
    fun externalStoragePermission(cameraPermissionCallBack: PermissionCallBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingStorageCallBack = cameraPermissionCallBack

                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_CODE_ASK_PERMISSIONS
                    )
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_CODE_ASK_PERMISSIONS
                    )
                }
            } else {

                cameraPermission()
                cameraPermissionCallBack.onPermissionGranted()
            }
        } else {
            // Below M, permissions are granted at install, so cameraPermission does nothing and
            // the callback runs at once.
            cameraPermission()
            cameraPermissionCallBack.onPermissionGranted()
        }


    }

    /**
     * Asks for CAMERA only on M and above when it is not yet granted, and reports nothing back to
     * the caller.
     */
    fun cameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA_ASK_PERMISSIONS
                    )
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA_ASK_PERMISSIONS
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // The callback is taken and cleared before the result is checked, so it fires at most
            // once per prompt. A denial or an empty grantResults drops it without calling it.
            val callBack = pendingStorageCallBack
            pendingStorageCallBack = null
            if (callBack != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermission()
                callBack.onPermissionGranted()
            }
        }
    }

    /**
     * onPermissionGranted is the only signal a caller gets; nothing is called when storage is
     * denied.
     */
    interface PermissionCallBack {
        fun onPermissionGranted()
    }



}
