/*
 * Callback that the identity screen implements to receive the fetched details of the user under
 * review.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.identityVerify

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse

interface IdentityView : BaseView {
    fun onGetUserDetailsSuccess(userDetailsResponse: UserDetailsResponse)
}
