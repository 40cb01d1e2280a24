/*
 * Callbacks the presenter uses to hand room type options and group options back.
 */
package com.beltenor.buysellrent.ui.fragments.search.room

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel

interface RoomSearchView : BaseView {

    fun getRoomTypes(roomTypes: ArrayList<RoomOptionsViewModel>)

    fun getTellUs(tellUs: ArrayList<RoomOptionsViewModel>)

}
