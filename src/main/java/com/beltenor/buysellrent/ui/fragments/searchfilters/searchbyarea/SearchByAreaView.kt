/*
 * Callbacks for the area filter screen: delivering areas, toggling loading and showing errors. A
 * resource-id error is resolved to text through context and sent to the String overload.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.filters.AreaModel

import java.util.ArrayList

interface SearchByAreaView : BaseView {
    fun areaSuccess(areas: ArrayList<AreaModel>)

    fun hideLoading()

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun showLoading()
}
