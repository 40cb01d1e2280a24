/*
 * Presenter for the occupation step, binding BasePresenter to OccupationView with nothing added.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.occupation

import com.beltenor.buysellrent.ui.base.BasePresenter

class OccupationPresenter(occupationView: OccupationView) :
    BasePresenter<OccupationView>(occupationView)
