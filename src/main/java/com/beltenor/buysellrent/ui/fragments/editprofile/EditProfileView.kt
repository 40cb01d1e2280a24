/*
 * Contract the edit-profile screen implements so that its presenter can report loading, errors,
 * fetched and updated profiles, a parsed birth date, and the country names for the nationality
 * picker.
 */
package com.beltenor.buysellrent.ui.fragments.editprofile

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.profile.editProfile.EditProfileResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse

import java.util.ArrayList

interface EditProfileView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    /**
     * Resolves the resource text through BaseView's context and reuses the String overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    /**
     * CallBacks
     */

    fun gotProfileData(viewProfileResponse: ViewProfileResponse)

    fun updateProfile(editProfileResponse: EditProfileResponse)

    /**
     * The month is zero-based, because the presenter subtracts one from the stored value.
     */
    fun userBirthDetail(year: Int, month: Int, day: Int)

    fun setDatePicker()

    /**
     * The list holds plain country names, in the order the country response returned them.
     */
    fun countryListLoaded(countryListViewModel: ArrayList<String>)

}
