/*
 * Marker contract for the preferences screen, adding nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbypreferences

import com.beltenor.buysellrent.ui.base.BaseView

interface SearchByPrefsView : BaseView
