/*
 * Lists what the enquiry screen must provide: loading toggles, error display and delivery of the
 * enquiry response.
 */
package com.beltenor.buysellrent.ui.fragments.details.enquireNow

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.enquireNow.EnquireNowResponse

interface EnquireNowView : BaseView {
     fun hideLoading()
     fun showLoading()
     /**
      * Looks up the resource text through the context that BaseView supplies, then delegates to
      * the String overload.
      */
     fun showError(@StringRes errorResId: Int) = showError(context.getString(errorResId))
     fun showError(error: String)
     fun gotEnquireNowData(enquireNowResponse: EnquireNowResponse)
}
