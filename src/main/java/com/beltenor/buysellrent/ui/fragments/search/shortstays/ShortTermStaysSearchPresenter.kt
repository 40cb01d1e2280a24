/*
 * Presenter for the short-stay search view; it adds nothing beyond BasePresenter's constructor.
 */
package com.beltenor.buysellrent.ui.fragments.search.shortstays

import com.beltenor.buysellrent.ui.base.BasePresenter

class ShortTermStaysSearchPresenter(shortTermStaysSearchView: ShortTermStaysSearchView)
    : BasePresenter<ShortTermStaysSearchView>(shortTermStaysSearchView)
