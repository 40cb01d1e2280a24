package com.beltenor.buysellrent.ui.fragments.authentication.login

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface LoginView : BaseView {
    /**
     * Resolves the resource through getContext(), so implementers only provide the String
     * overload.
     */
    fun showError(@StringRes errorResId : Int){
        showError(getContext().getString(errorResId))
    }
    fun showError(error : String)
}
