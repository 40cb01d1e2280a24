/*
 * Contract for the short-stay search screen that adds nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.search.shortstays

import com.beltenor.buysellrent.ui.base.BaseView

interface ShortTermStaysSearchView : BaseView
