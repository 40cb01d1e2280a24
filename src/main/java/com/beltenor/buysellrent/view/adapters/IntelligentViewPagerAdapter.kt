/*
 * Supplies fragments to a ViewPager: totalPages sets how many pages exist, and type picks the
 * mapping from page position to fragment.
 */
package com.beltenor.buysellrent.view.adapters

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.beltenor.buysellrent.ui.fragments.intelligent.ataglance.AtGlanceFragment
import com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.MyPropertiesFragment
import com.beltenor.buysellrent.ui.fragments.intelligent.search.IntelligentSearchFragment

class IntelligentViewPagerAdapter(val activity: Activity, val type: Int, private var totalPages: Int, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return totalPages
    }

    /**
     * With type 1, position 0 gives MyPropertiesFragment, 1 gives IntelligentSearchFragment, 2
     * gives AtGlanceFragment, and any other position falls back to MyPropertiesFragment; for
     * example, totalPages 4 makes page 3 a second MyPropertiesFragment. Any other type gives
     * MyPropertiesFragment for every page.
     */
    override fun getItem(position: Int): Fragment {
        if (type == 1) {
            return when (position) {
                0 -> MyPropertiesFragment.newInstance()
                1 -> IntelligentSearchFragment()
                2 -> AtGlanceFragment.newInstance()
                else -> MyPropertiesFragment.newInstance()
            }
        } else {
            return MyPropertiesFragment.newInstance()
        }
    }

}
