/*
 * Fragment hosting the properties tabs. It supplies fragment_myproperties as its layout and, in
 * afterViews, hands itself to the presenter to wire the pager and tabs.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.myproperties

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class MyPropertiesFragment : BaseFragmentMVP<MyPropertiesPresenter>(), MyPropertiesView {
    companion object {
        fun newInstance(): MyPropertiesFragment {
            return MyPropertiesFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_myproperties

    override fun instantiatePresenter(): MyPropertiesPresenter {
        return MyPropertiesPresenter(this)
    }

    override fun afterViews() {
        // setUpTabs relies on requireView, which throws IllegalStateException while no view
        // exists, so it runs here.
        presenter.setUpTabs(this)
    }
}
