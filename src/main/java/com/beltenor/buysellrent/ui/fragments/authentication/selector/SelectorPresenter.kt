/*
 * Presenter for the selector screen that only binds the given view to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.selector

import com.beltenor.buysellrent.ui.base.BasePresenter

class SelectorPresenter(selectorView: SelectorView) : BasePresenter<SelectorView>(selectorView)
