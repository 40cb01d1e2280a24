/*
 * Defines the calls the presenter uses to push data into the screen: the main list, search
 * suggestions, loading state and a tapped search preview, all of which SmartContentFragment
 * implements.
 */
package com.beltenor.buysellrent.ui.fragments.smartcontent

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel

import java.util.ArrayList

interface SmartContentView : BaseView {

    fun getSmartContentMainListResult(smartContentList: ArrayList<SmartContentViewModel>)

    fun getSmartContentSearchListResult(smartContentSearchList: ArrayList<SmartContentSearchViewModel>)

    fun showLoading()

    fun hideLoading()

    fun onSmartContentSearchPreviewClicked(smartConentSearchViewModel: SmartContentSearchViewModel)

}
