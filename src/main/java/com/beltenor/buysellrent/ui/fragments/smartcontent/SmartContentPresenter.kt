/*
 * Fetches smart content and search results through ApiSmartContent, wraps each response item in a
 * view model and hands the lists to the SmartContentView. The main list passes through a
 * SmartContentViewModel scoped to the DashboardActivity and reaches the view through a LiveData
 * observer. Search results go straight to the view. Both flows cast the Activity they are given to
 * DashboardActivity, so callers must pass one. openDrawer wires the dashboard's drawer to a given
 * item listener.
 */
package com.beltenor.buysellrent.ui.fragments.smartcontent

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.navigation.NavigationView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel
import com.beltenor.starcore.calls.ApiSmartContent
import com.beltenor.starcore.models.smartcontentsearch.SmartContentSearchResponse
import com.beltenor.starcore.models.smartcontent.SmartContentResponse

import java.util.ArrayList

class SmartContentPresenter(smartContentView: SmartContentView) : BasePresenter<SmartContentView>(smartContentView) {

    fun getSmartContent(activity: Activity) {
        ApiSmartContent.getInstance().getSmartContent(
            activity,
            object : ApiSmartContent.SmartContentCallBack {
                override fun onSmartContentSuccess(smartContent: SmartContentResponse) {
                    val mviewModel = ViewModelProviders.of(activity as DashboardActivity)
                        .get(SmartContentViewModel::class.java)
                    val smartContentList: ArrayList<SmartContentViewModel> = ArrayList()
                    // Wraps each data item one to one and keeps the response order. An empty data
                    // list gives the view an empty list.
                    for (mSmartContent in smartContent.data) {
                        smartContentList.add(SmartContentViewModel(mSmartContent))
                    }

                    // The activity is the lifecycle owner, so earlier observers are dropped and
                    // this one detaches after its first delivery.
                    val smartContentLiveData = mviewModel.getSmartContentList(smartContentList)
                    smartContentLiveData.removeObservers(activity)
                    smartContentLiveData
                        .observe(activity, Observer {
                            smartContentLiveData.removeObservers(activity)
                            view.getSmartContentMainListResult(it!!)
                        })
                }

                // This callback is empty, so on an error the view gets no call and the list stays
                // as it was.
                override fun onSmartContentFailed(message: String) {
                }
            })
    }

    /**
     * keyWord and showProgress go to the API unchanged. On success the wrapped results reach the
     * view without any LiveData step.
     */
    fun searchSmartContent(activity: Activity, keyWord: String, showProgress: Boolean) {
        ApiSmartContent.getInstance().searchSmartContent(
            activity,
            keyWord,
            showProgress,
            object : ApiSmartContent.SmartContenSearchCallBack {
                override fun onSmartContentSearchSuccess(smartContent: SmartContentSearchResponse) {
                    val mviewModel = ViewModelProviders.of(activity as DashboardActivity)
                        .get(SmartContentSearchViewModel::class.java)
                    val smartContentSearchList: ArrayList<SmartContentSearchViewModel> =
                        ArrayList()
                    for (mSmartContentSearch in smartContent.data) {
                        smartContentSearchList.add(SmartContentSearchViewModel(mSmartContentSearch))
                    }

                    view.getSmartContentSearchListResult(smartContentSearchList)

                }

                // As with the main list, a failed search leaves the current suggestions untouched.
                override fun onSmartContentSearchFailed(message: String) {
                }
            })
    }

    /**
     * Opens the drawer from the start edge and points all three NavigationViews at the same
     * listener, so a tap in any of their menus reaches that listener's onNavigationItemSelected.
     */
    fun openDrawer(
        activity: DashboardActivity,
        listener: NavigationView.OnNavigationItemSelectedListener
    ) {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        // Clicks on the close icon go to the activity, not to the listener passed in.
        activity.findViewById<ImageView>(R.id.iv_navigation_close).setOnClickListener(activity)
        activity.findViewById<NavigationView>(R.id.navigation_drawer_container).setNavigationItemSelectedListener(listener)
        activity.findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(listener)
        activity.findViewById<NavigationView>(R.id.nav_view_bottom).setNavigationItemSelectedListener(listener)
        val userName = activity.mPreference.getString("fullName").toString()
        // When the stored value's string form is "null", an empty name is used. A stored Alex
        // gives "Welcome, Alex", and a "null" result gives "Welcome, ".
        val finalUserName = if (userName == "null") "" else userName
        activity.findViewById<TextView>(R.id.tv_welcome).text = "Welcome, $finalUserName"
    }
}
