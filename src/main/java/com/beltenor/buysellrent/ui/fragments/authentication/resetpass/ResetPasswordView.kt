/*
 * Marker contract for the reset-password screen that adds nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.resetpass

import com.beltenor.buysellrent.ui.base.BaseView

interface ResetPasswordView : BaseView {

}
