/*
 * Presenter for ProfileActivity that adds nothing beyond what BasePresenter does with the view.
 */
package com.beltenor.buysellrent.ui.activities.profile

import com.beltenor.buysellrent.ui.base.BasePresenter

class ProfilePresenter(profileView: ProfileView) : BasePresenter<ProfileView>(profileView) {


}
