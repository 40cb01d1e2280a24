/*
 * Gives the nationality view to BasePresenter and defines nothing beyond that constructor.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.nationality

import com.beltenor.buysellrent.ui.base.BasePresenter

class NationalityPresenter(nationalityView: NationalityView) : BasePresenter<NationalityView>(nationalityView)
