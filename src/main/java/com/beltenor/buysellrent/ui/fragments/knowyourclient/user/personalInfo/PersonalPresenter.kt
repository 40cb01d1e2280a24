/*
 * Links the personal-info view to the API singletons: it fetches user details and the country list
 * and passes each success straight to the view. It also turns birth-date text into one of two
 * picker callbacks.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.personalInfo

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse
import com.beltenor.starcore.models.nationalitylist.CountryResponse

class PersonalPresenter(personalView: PersonalView) : BasePresenter<PersonalView>(personalView) {


    fun getUserDetails(activity: Activity) {
        ApiKYC.getInstance()!!
            .getUserDetails(
                activity,
                object : ApiKYC.GetUserDetailsCallback {
                    override fun onSuccess(userDetailsResponse: UserDetailsResponse) {

                        view.onGetUserDetailsSuccess(userDetailsResponse)
                    }

                })

    }

    fun getCountryList(activity: Activity) {
        ApiProfile.getInstance()!!
            .getCountryList(
                activity,
                object : ApiProfile.CountryListCallBack {
                    override fun onCountryListSuccess(countryRes: CountryResponse) {
                        view.countryListLoaded(countryRes)
                    }

                    // The failure message is dropped, so the nationality spinner keeps no adapter.
                    override fun onCountryListFailed(msg: String) {

                    }

                })
    }

    /**
     * Expects dd-MM-yyyy: "05-03-1990" splits into [05, 03, 1990] and becomes year 1990, month 2
     * (zero-based), day 5. Empty, blank or dash-free text opens the picker at today.
     */
    fun getBirthDetail(birth: String) {
        if (birth.isNotEmpty() && !birth.trim().isBlank() && birth.contains("-")) {
            val birthParse = birth.split("-")
            // A dash-separated value without exactly three parts opens the picker at today.
            if (birthParse.size == 3) {
                view.userBirthDetail(
                    birthParse[2].toInt(),
                    birthParse[1].toInt() - 1, birthParse[0].toInt()
                )
            } else {
                view.setDatePicker()
            }
        } else {
            view.setDatePicker()
        }
    }

}
