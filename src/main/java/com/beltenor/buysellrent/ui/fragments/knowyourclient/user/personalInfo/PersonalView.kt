/*
 * Callbacks PersonalPresenter invokes on the fragment: user details, the country list, a parsed
 * birth date with a zero-based month, or a request for a picker starting today.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.personalInfo

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse
import com.beltenor.starcore.models.nationalitylist.CountryResponse

/**
 * Views and methods related to the personal info form.
 */

interface PersonalView : BaseView {
    fun onGetUserDetailsSuccess(userDetailsResponse: UserDetailsResponse)

    fun countryListLoaded(countryResponse: CountryResponse)
    fun userBirthDetail(year: Int, month: Int, day: Int)
    fun setDatePicker()
}
