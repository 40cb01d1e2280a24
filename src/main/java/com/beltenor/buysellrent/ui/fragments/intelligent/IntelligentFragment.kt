/*
 * Shows a tabbed pager and a back button. afterViews builds an IntelligentViewPagerAdapter on the
 * child fragment manager and links the pager (container) and intelligent_tabs in both directions,
 * so a swipe moves the tab selection and a tab tap scrolls the pager. The back icon switches
 * DashboardActivity back to its dashboard fragment. The loading, error and list-delivery callbacks
 * from IntelligentView have empty bodies here. instantiatePresenter supplies an
 * IntelligentPresenter bound to this fragment as its view.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs.MyPropertiesNewFragment
import com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs.MyPropertiesSubFragment
import com.beltenor.buysellrent.view.adapters.IntelligentViewPagerAdapter
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.FavoriteContentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyNotesThumbnailViewModel
import kotlinx.android.synthetic.main.activity_intelligent.*
import java.util.ArrayList

class IntelligentFragment: BaseFragmentMVP<IntelligentPresenter>(), IntelligentView, View.OnClickListener {

    lateinit var subSaleFragment: MyPropertiesSubFragment
    lateinit var newFragment: MyPropertiesNewFragment

    override fun ShowLoading() {

    }

    override fun HideLoading() {

    }

    override fun ShowError(error: String) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_intelligent
    }

    override fun afterViews() {
        newFragment = MyPropertiesNewFragment.newInstance()
        subSaleFragment = MyPropertiesSubFragment.newInstance()

        intelligent_iv_back.setOnClickListener(this)

        // activity!! requires the fragment to be attached when afterViews runs, otherwise it
        // throws; the adapter receives childFragmentManager rather than the activity's manager.
        val sectionsPagerAdapter = IntelligentViewPagerAdapter(
            activity!!,
            1,
            3,
            childFragmentManager
        )

        container.setAdapter(sectionsPagerAdapter)

        // Both listeners are needed: this one moves the tab selection when the pager is swiped,
        // and the one below scrolls the pager when a tab is tapped.
        container.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                intelligent_tabs
            )
        )
        intelligent_tabs.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                container
            )
        )
    }

    override fun getMyAppointements(myAppointments: ArrayList<MyAppointmentThumbnailViewModel>) {

    }

    override fun getBookMarkedProperties(bookMarkedList: ArrayList<BookMarkedThumbnailViewModel>) {

    }

    override fun getFavoriteContent(favoriteContent: ArrayList<FavoriteContentThumbnailViewModel>) {

    }

    override fun getMyNotes(myNotesList: ArrayList<MyNotesThumbnailViewModel>) {

    }

    override fun onClick(v: View?) {
        // The cast runs before the view check, so any click needs a DashboardActivity host or
        // throws ClassCastException.
        val dashboardActivity = activity!! as DashboardActivity
        //  When the back button clicked
        if (v == intelligent_iv_back){
            // selectedNav is reset to 0 before the activity swaps in its dashboardFragment.
            dashboardActivity.selectedNav = 0
            dashboardActivity.changeFragment(dashboardActivity.dashboardFragment)
        }
    }

    override fun instantiatePresenter(): IntelligentPresenter {
        return IntelligentPresenter(this)
    }

    companion object {

        /**
         * Takes no arguments and puts nothing in the fragment's arguments.
         */
        fun newInstance(): IntelligentFragment {
            return IntelligentFragment()
        }
    }


}
