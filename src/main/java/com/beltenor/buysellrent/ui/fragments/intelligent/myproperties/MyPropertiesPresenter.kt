/*
 * Wires the properties ViewPager and TabLayout together in both directions. The pager gets a
 * BasicViewPagerAdapter, page swipes update the selected tab, and tab selection moves the pager.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.myproperties

import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter

class MyPropertiesPresenter(myPropertiesView: MyPropertiesView) :
        BasePresenter<MyPropertiesView>(myPropertiesView) {
    /**
     * The parameter is the fragment itself. activity!! throws if the fragment is detached.
     */
    fun setUpTabs(activity: MyPropertiesFragment) {
        // childFragmentManager makes the pager's pages children of this fragment rather than of
        // the activity.
        activity.requireView().findViewById<ViewPager>(R.id.myproperties_viewpager).adapter = BasicViewPagerAdapter(activity.activity!!, 7, 2, activity.childFragmentManager)
        activity.requireView().findViewById<ViewPager>(R.id.myproperties_viewpager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(activity.requireView().findViewById(R.id.myproperties_tabs)))
        // Both listeners are needed: the one above only syncs tabs to swipes, while this one moves
        // the pager when a tab is tapped.
        activity.requireView().findViewById<TabLayout>(R.id.myproperties_tabs).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(activity.requireView().findViewById(R.id.myproperties_viewpager)))
    }
}
