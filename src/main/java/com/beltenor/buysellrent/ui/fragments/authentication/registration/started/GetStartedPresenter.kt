/*
 * Presenter with no logic of its own, bound to a GetStartedView.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.started

import com.beltenor.buysellrent.ui.base.BasePresenter

class GetStartedPresenter(getStartedView: GetStartedView) : BasePresenter<GetStartedView>(getStartedView) {


}
