/*
 * Presenter adding no behaviour beyond its base, bound to the preferences view.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbypreferences

import com.beltenor.buysellrent.ui.base.BasePresenter

class SearchByPrefsPresenter(
    searchByPrefsView: SearchByPrefsView
) : BasePresenter<SearchByPrefsView>(searchByPrefsView)
