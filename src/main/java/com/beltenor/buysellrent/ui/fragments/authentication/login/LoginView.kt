package com.beltenor.buysellrent.ui.fragments.authentication.login

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface LoginView : BaseView {
    /**
     * Resolves the resource through context, so implementers only provide the String
     * overload.
     */
    fun showError(@StringRes errorResId : Int){
        showError(context.getString(errorResId))
    }
    fun showError(error : String)
}
