/*
 * Presenter for the registration success screen that only binds the given view to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.success

import com.beltenor.buysellrent.ui.base.BasePresenter

class RegistrationSuccessPresenter(registrationSuccessView: RegistrationSuccessView) : BasePresenter<RegistrationSuccessView>(registrationSuccessView)
