/*
 * Drives the dashboard screen. It fetches dashboard content through ApiDashboard, wraps each item
 * of every response section in its own view-model object, and hands the combined
 * DashboardViewModel to the view. It also opens the detail screens for listed and new properties
 * with a shared-element image transition, passing the image URL and property id as extras. Fetched
 * detail responses are written to the default Paper book under the property id, and
 * loadPropertyDetails reads that store before it falls back to the network. openDrawer opens the
 * navigation drawer, connects its views to a caller-supplied listener and fills in the welcome
 * greeting.
 */
package com.beltenor.buysellrent.ui.fragments.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.navigation.NavigationView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.DashboardViewModel
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.starcore.calls.ApiDashboard
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.dashboard.DashboardResponse
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

import io.paperdb.Paper

import java.util.ArrayList

class DashboardPresenter(dashboardView: DashboardView) : BasePresenter<DashboardView>(dashboardView) {


    /**
     * Clears any loading indicator so it does not outlive the view.
     */
    override fun onViewDestroyed() {
        view.hideLoading()
    }

    fun getDashboardContent(activity: Activity) {
        ApiDashboard.instance.getDashboardContent(true, activity, object : ApiDashboard.dashboardCallback {

            // This cast runs when the callback object is created, before the request is sent, so
            // passing any activity other than DashboardActivity throws ClassCastException at once.
            val mAct: DashboardActivity = activity as DashboardActivity

            override fun onDashboardSuccess(dashboardResponse: DashboardResponse) {
                val propertyThumbnailViewModel = ViewModelProviders
                    .of(mAct)
                    .get(PropertyThumbnailViewModel::class.java)
                val featuredThumbnailList = ArrayList<PropertyThumbnailViewModel>()
                // Each loop copies one response section item by item into its own wrapper list.
                // The order of the four lists is the order DashboardViewModel receives them in
                // below.
                for (featured in dashboardResponse.data.featured) {
                    featuredThumbnailList.add(
                        PropertyThumbnailViewModel(
                            featured
                        )
                    )
                }


                val newPropertyViewModel = ViewModelProviders
                    .of(mAct)
                    .get(PropertyListingViewModel::class.java)
                val newViewModelList = ArrayList<PropertyListingViewModel>()
                for (newProperty in dashboardResponse.data.newProperties) {
                    newViewModelList.add(PropertyListingViewModel(newProperty))
                }


                val newsStoriesThumbnailViewModel = ViewModelProviders
                    .of(mAct)
                    .get(NewsStoriesThumbnailViewModel::class.java)
                val newNewsViewModelList = ArrayList<NewsStoriesThumbnailViewModel>()
                for (dashboardNews in dashboardResponse.data.latestNews) {
                    newNewsViewModelList.add(
                        NewsStoriesThumbnailViewModel(
                            dashboardNews
                        )
                    )
                }

                val dashboardFeaturedContentViewModel = ViewModelProviders
                    .of(mAct)
                    .get(DashboardFeaturedContentViewModel::class.java)
                val newFeaturedContentViewModelList = ArrayList<DashboardFeaturedContentViewModel>()
                for (dashboardFeaturedContent in dashboardResponse.data.featuredContent) {
                    newFeaturedContentViewModelList.add(
                        DashboardFeaturedContentViewModel(
                            dashboardFeaturedContent
                        )
                    )
                }

                // The section titles are resolved from App's resources here, so App.instance must
                // be set before a success callback arrives.
                view.getDashboardContent(
                    DashboardViewModel(
                        featuredThumbnailList,
                        newViewModelList,
                        newNewsViewModelList,
                        newFeaturedContentViewModelList,
                        App.instance!!.getString(R.string.featured_content),
                        App.instance!!.getString(R.string.new_projects),
                        App.instance!!.getString(R.string.latest_news),
                        App.instance!!.getString(R.string.stories_featured_content)
                    )
                )
            }

            override fun onDashboardFailed(message: String) {
            }

        })
    }

    fun loadPropertyDetails(
        activity: Activity,
        propertyId: String,
        imageView: ImageView,
        imageUrl: String
    ) {
        // The image view must carry a transition name, or the non-null assertion throws before any
        // navigation or request starts.
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )

        val intent: Intent = Intent(activity, PropertyDetailsActivity::class.java)
        var bundle: Bundle = Bundle()



        // The detail activity reads these two extras under the keys "PropImage" and "PropID".
        bundle.putString("PropImage", imageUrl)
        bundle.putString("PropID", propertyId)
        intent.putExtras(bundle)

        val listener = object : ApiProperty.PropertyDetailsCallBack {

            override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                // The response is written before the screen starts, so the next tap on the same id
                // takes the cached path below and skips the request.
                Paper.book().write(propertyId, propertyDetailsResponse)
                activity.startActivity(intent, compat.toBundle())
                // Passing zero for both animations suppresses the default window animation,
                // leaving only the shared-element transition.
                activity.overridePendingTransition(0, 0)
            }

            override fun onDetailsFailed(message: String) {

            }
        }

        // A cached copy with a property name opens the details screen without a network call
        try {
            // Any exception in this block sends control on to the network call. That includes a
            // missing entry, where the cast of null throws; an entry of another type, such as a
            // NewPropertyDetailResponse saved under the same id; and a null property, where the
            // assertion throws.
            val apiPropertyDetails = Paper.book().read(propertyId) as PropertyDetailsResponse
            // The cache is used only when the stored property has a non-empty name. For example,
            // an entry whose name is "" falls through and is fetched again.
            if (apiPropertyDetails != null && apiPropertyDetails.data != null && !apiPropertyDetails.data!!.property!!.name.isNullOrEmpty()) {
                activity.startActivity(intent, compat.toBundle())
                activity.overridePendingTransition(0, 0)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Navigation happens only in the success callback. On failure the listener does nothing,
        // so the screen never opens.
        ApiProperty.getInstance().getPropertyDetails(activity, propertyId, AppConstants.MAX_MONTHS_SALES_TRANSACTIONS, listener)

    }

    /**
     * Unlike loadPropertyDetails, this method never reads the Paper store before the request. It
     * always fetches, and only writes the result afterward.
     */
    fun loadNewPropertyDetails(
        activity: Activity,
        propertyViewModel: PropertyListingViewModel,
        imageView: ImageView,
        imageUrl: String
    ) {
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )

        val intent: Intent = Intent(activity, NewPropertyDetailsActivity::class.java)
        var bundle: Bundle = Bundle()



        bundle.putString("PropImage", imageUrl)
        val propertyId = propertyViewModel.id
        bundle.putString("PropID", propertyId)
        intent.putExtras(bundle)

        val listener = object : ApiNewProperty.newPropertyDetailCallBack {

            override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                // This write shares its key space with PropertyDetailsResponse entries, so a
                // matching id overwrites an entry of the other type.
                Paper.book().write(propertyId, newPropertyDetailResponse)
                activity.startActivity(intent, compat.toBundle())
                activity.overridePendingTransition(0, 0)
            }

            override fun onNewPropertyDetailFailed(message: String) {

            }
        }
        ApiNewProperty.getInstance().getNewPropertyDetails(
            activity,
            propertyId.toLong(),
            listener
        )

    }

    /**
     * Every view looked up here must exist in the activity's layout, or the call that follows the
     * lookup fails with a NullPointerException.
     */
    fun openDrawer(activity: DashboardActivity, listener: NavigationView.OnNavigationItemSelectedListener) {
        val mDrawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        mDrawerLayout.openDrawer(Gravity.START)
        val closeIconView = activity.findViewById<ImageView>(R.id.iv_navigation_close)
        // The activity itself receives the close-icon click, so DashboardActivity must implement
        // View.OnClickListener.
        closeIconView.setOnClickListener(activity)

        val mNavigationView = activity.findViewById<NavigationView>(R.id.navigation_drawer_container)
        // The same listener serves all three NavigationViews, so it has to tell their menu items
        // apart by item id.
        mNavigationView.setNavigationItemSelectedListener(listener)
        val navigationView = activity.findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(listener)
        val navigationViewBottom = activity.findViewById<NavigationView>(R.id.nav_view_bottom)
        navigationViewBottom.setNavigationItemSelectedListener(listener)

        // String concatenation turns a null lookup into the text "null", and the next check maps
        // that back to empty. A missing name therefore yields "Welcome, " rather than "Welcome,
        // null".
        var fullName = ""+activity.mPreference.getString("fullName")
        if (fullName.equals("null"))
            fullName = ""

        val textView = activity.findViewById<TextView>(R.id.tv_welcome)
        textView.text = "Welcome, "+fullName
    }
}
