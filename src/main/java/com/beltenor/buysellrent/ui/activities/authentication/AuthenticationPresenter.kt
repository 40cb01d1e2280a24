/*
 * Authentication presenter that adds nothing to BasePresenter beyond holding its
 * AuthenticationView.
 */
package com.beltenor.buysellrent.ui.activities.authentication

import com.beltenor.buysellrent.ui.base.BasePresenter

class AuthenticationPresenter(authenticationView: AuthenticationView) : BasePresenter<AuthenticationView>(authenticationView) {


}
