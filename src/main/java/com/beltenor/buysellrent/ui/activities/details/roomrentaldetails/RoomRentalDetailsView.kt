/*
 * Callbacks the room details presenter uses to deliver a loaded room or an error message to the
 * screen.
 */
package com.beltenor.buysellrent.ui.activities.details.roomrentaldetails

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel

interface RoomRentalDetailsView: BaseView {
    fun getRoomDetail(roomDetail: RoomDetailsViewModel)

    fun getRoomDetailFailed(errorMessage: String)
}
