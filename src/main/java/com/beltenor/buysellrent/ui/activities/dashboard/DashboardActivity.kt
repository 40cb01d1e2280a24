/*
 * Runs a dashboard with bottom navigation. It switches between tab fragments by hiding and showing
 * them in one container, and asks for camera and location permissions at startup. afterViews
 * creates the fragments and adds three of them to landing_container, with only the dashboard
 * visible. From then on, changeFragment hides whatever activeFragment points to and shows or adds
 * the one requested. Navigation taps and back presses both go through activeFragment. Once all
 * permissions are granted, a LocationManager writes the first fix into AppUtils and is stopped.
 */
package com.beltenor.buysellrent.ui.activities.dashboard

import android.app.Activity
import android.location.Location
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.fragments.RecentConversationFragment
import com.beltenor.buysellrent.chatsys.utils.ChatLoginTypes
import com.beltenor.buysellrent.chatsys.utils.ChatUtils
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.dashboard.DashboardFragment
import com.beltenor.buysellrent.ui.fragments.intelligent.IntelligentFragment
import com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs.MyPropertiesNewFragment
import com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs.MyPropertiesSubFragment
import com.beltenor.buysellrent.ui.fragments.smartcontent.SmartContentFragment
import com.beltenor.buysellrent.ui.fragments.smartcontent.searchresult.SmartContentSearchListResultFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.DialogUtils
import com.beltenor.buysellrent.utils.LocationManager

class DashboardActivity : BaseActivityMVP<DashboardPresenter>(),
    DashboardView,
    LocationManager.LocationFound,
    BottomNavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created only after every requested permission is granted, so it may stay null and is always
     * reached through safe calls.
     */
    private var locationManager: LocationManager? = null

    /**
     * Set to 4 only when the chat login call returns true; nothing in this class reads it back.
     */
    var selectedNav = 0
    lateinit var newBookmarkFragment: MyPropertiesNewFragment
    lateinit var subSaleBookmarkFragment: MyPropertiesSubFragment
    lateinit var dashboardFragment: DashboardFragment
    lateinit var intelligentFragment: IntelligentFragment
    lateinit var smartContentFragment: SmartContentFragment
    lateinit var recentConversationFragment: RecentConversationFragment
    /**
     * Must be non-null before any switch, because changeFragment hides it with !!; afterViews sets
     * it to dashboardFragment for that reason.
     */
    var activeFragment: Fragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_dashboard
    }

    override fun instantiatePresenter(): DashboardPresenter {
        return DashboardPresenter(this)
    }

    override fun afterViews() {
        newBookmarkFragment = MyPropertiesNewFragment.newInstance()
        subSaleBookmarkFragment = MyPropertiesSubFragment.newInstance()
        dashboardFragment = DashboardFragment.newInstance()
        smartContentFragment = SmartContentFragment.newInstance()
        intelligentFragment = IntelligentFragment.newInstance()
        activeFragment = dashboardFragment

        // The permission result arrives asynchronously, so location setup happens later in the
        // listener, not during afterViews.
        checkLocationPermission()
        val bottomNav = findViewById<BottomNavigationView>(R.id.btm_nav)
        bottomNav.setOnNavigationItemSelectedListener(this)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // All tabs are added up front; only the dashboard starts visible
        fragmentTransaction.add(R.id.landing_container, smartContentFragment, "3").hide(smartContentFragment)
        fragmentTransaction.add(R.id.landing_container, intelligentFragment, "2").hide(intelligentFragment)
        // One commit applies all three adds and both hides together, so the smart content and
        // intelligent fragments sit hidden in the container until changeFragment shows them.
        fragmentTransaction.add(R.id.landing_container, dashboardFragment, "1").commit()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    /**
     * Conversation and search-result fragments are added because afterViews never put them in the
     * container; any other fragment is assumed already added and is only shown. Example: from the
     * dashboard, choosing social hides dashboardFragment and shows smartContentFragment.
     */
    fun changeFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.hide(activeFragment!!)
        if (fragment is RecentConversationFragment) {
            fragmentTransaction.add(R.id.landing_container, fragment).commit()
        } else if (fragment is SmartContentSearchListResultFragment)
            fragmentTransaction.add(R.id.landing_container, fragment).commit()
        else {
            fragmentTransaction.show(fragment)
            fragmentTransaction.commit()
        }
        // Recorded so the next switch or back press knows which fragment to hide.
        activeFragment = fragment
    }


    /**
     * Returning true marks the tapped item as selected, even for search and chat, which do not
     * change the visible fragment here; unknown ids return false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_home -> {
                changeFragment(dashboardFragment)
                return true
            }
            R.id.action_search -> {
                AppUtils.openSearch(this)
                return true
            }
            R.id.action_shortlist -> {
                // Without a successful login check, the current fragment stays on screen, but the
                // item is still reported as handled.
                if (AppUtils.checkLoginStatus(this)) {
                    changeFragment(intelligentFragment)
                }
                return true
            }
            R.id.action_social -> {
                changeFragment(smartContentFragment)
                return true
            }
            R.id.action_chat -> {
                if (ChatUtils.loginUser(this, ChatLoginTypes.DASHBOARD)) {
                    selectedNav = 4
                }
                return true
            }
        }
        return false
    }


    /**
     * Updates stop after storing the first fix, so AppUtils holds a single reading per setup
     * rather than tracking movement.
     */
    override fun locationFound(location: Location) {
        AppUtils.latitude = location.latitude
        AppUtils.longitude = location.longitude
        locationManager?.stopLocationUpdate()
    }

    override fun locationFailed() {
    }

    override fun onStop() {
        super.onStop()
        // Nothing here restarts updates on return; only another checkLocationPermission call sets
        // the manager up again.
        locationManager?.stopLocationUpdate()
    }

    /**
     * All three permissions are requested together and location starts only if all are granted, so
     * refusing the camera alone also leaves location off.
     */
    fun checkLocationPermission() {
        Dexter.withActivity(this)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Lets the system dialog continue without showing any custom rationale first.
                    token!!.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        // Reuses an existing manager if the check runs more than once.
                        if (locationManager == null) {
                            locationManager = LocationManager(this@DashboardActivity)
                        }
                        locationManager?.setLocationListener(this@DashboardActivity)
                        locationManager?.setUpLocation()
                    }
                }
            }).check()
    }

    override fun onClick(view: View?) {
        val navView = findViewById<ImageView>(R.id.iv_navigation_close)
        // Only the drawer's close image is handled; other clicks do nothing.
        if (view == navView) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }

    override fun onBackPressed() {
        // On the dashboard, back asks for confirmation before finishing. From any other fragment
        // it returns to the dashboard instead of leaving.
        if (activeFragment is DashboardFragment) {
            DialogUtils.twoButtonDialogWithCallback(
                this,
                getString(R.string.exit_app_title),
                getString(R.string.exit_app),
                object : DialogUtils.DialogCallBack {
                    override fun onOkClicked() {
                        finish()
                    }
                })
        } else {
            changeFragment(dashboardFragment)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Errors passed to this activity are dropped without being shown.
     */
    override fun showError(error: String) {
    }
}
