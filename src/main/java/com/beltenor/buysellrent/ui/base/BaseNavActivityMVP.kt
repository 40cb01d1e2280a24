/*
 * Activity base that adds a navigation drawer and camera and storage permission handling on top of
 * BaseActivityMVP. afterViews fetches AppPreference, then calls the subclass init before
 * initNavigationView, so whatever init sets up exists before the navigation view is prepared.
 * Choosing a drawer item checks it and closes the drawer, while the toolbar home button runs
 * onBackButtonPressed and then opens the drawer. Permission results chain, so a granted camera
 * request is followed by a storage request when storage is not yet granted.
 */
package com.beltenor.buysellrent.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.MenuItem

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.beltenor.buysellrent.utils.AppPreference

abstract class BaseNavActivityMVP<T : BasePresenter<*>>
    (position: Int) : BaseActivityMVP<T>(),
    NavigationView.OnNavigationItemSelectedListener {
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    lateinit var appPreference: AppPreference
    /**
     * These request codes tell the permission flows apart in onRequestPermissionsResult, so each
     * must differ from the others.
     */
    private val PERMISSION_REQUEST_CODE = 200
    private val PERMISSION_STORAGE_REQUEST_CODE = 201
    private val PERMISSION_CAMERA_CODE = 290
    private var pos = position
    protected abstract fun init()
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true
        // drawerLayout must be set before any item is selected, or the !! throws
        // NullPointerException.
        drawerLayout!!.closeDrawer(GravityCompat.START)
        return true
    }

    override fun afterViews() {
        appPreference = AppPreference.getInstance(this)
        init()
        initNavigationView()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // android.R.id.home is the toolbar's home button; any other item, or a null one, falls
        // through to the superclass.
        if (item != null && item!!.itemId == android.R.id.home) {
            onBackButtonPressed()
            // With ?., an unset drawerLayout means the back hook still runs but no drawer opens.
            drawerLayout?.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected abstract fun onBackButtonPressed()

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA
            ), PERMISSION_REQUEST_CODE
        )
    }

    private fun requestPermissionStorage() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE

            ), PERMISSION_STORAGE_REQUEST_CODE
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is ignored.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0) {
                // Only the first result is read because requestPermission asks for the single
                // CAMERA permission.
                val cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (cameraAccepted) {
                    // Camera granted: ask for storage as well if still missing
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissionStorage()
                    }
                }
            }
            PERMISSION_STORAGE_REQUEST_CODE -> if (grantResults.size > 0) {
                val storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            }
            PERMISSION_CAMERA_CODE -> if (grantResults.size > 0) {
                val cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    fun setNavHeader(userName: String, point: String, profileImage: String) {
    }

    private fun initNavigationView() {
    }
}
