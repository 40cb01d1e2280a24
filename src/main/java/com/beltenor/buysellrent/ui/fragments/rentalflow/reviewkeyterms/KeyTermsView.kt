/*
 * The key-terms presenter uses this callback to pass a successful key-terms response to its
 * fragment.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.reviewkeyterms

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.rentalflow.reviewKeyTerms.KeyTermsResponse

interface KeyTermsView : BaseView {
    fun onKeyTermsSuccess(keyTermsResponse: KeyTermsResponse)

}
