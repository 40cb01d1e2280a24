/*
 * Builds the two option lists for the room search screen and delivers each to the view through its
 * own callback. Room types come asynchronously from ApiRoomSearchOptions, with each returned entry
 * wrapped in an option view model. Group options are a fixed list of four built on the spot.
 */
package com.beltenor.buysellrent.ui.fragments.search.room

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel
import com.beltenor.starcore.calls.ApiRoomSearchOptions
import com.beltenor.starcore.models.roomrental.searchfilters.roomtypes.RoomTypeResponse

class RoomSearchPresenter(roomSearchView: RoomSearchView) :
    BasePresenter<RoomSearchView>(roomSearchView) {

    fun getRoomTypes(activity: Activity) {
        ApiRoomSearchOptions.getInstance().getRoomTypes(activity, object : ApiRoomSearchOptions.RoomTypesCallback {
            override fun onRoomTypesSuccess(roomType: RoomTypeResponse) {
                val list = ArrayList<RoomOptionsViewModel>();
                for (s in roomType.data) {
                    list.add(RoomOptionsViewModel("", s, false))
                }
                // The list reaches the view only inside this callback, so the room type grid fills
                // after the request returns.
                view.getRoomTypes(list)
            }
        })
    }

    /**
     * The fragment calls this once its expandable layout reports state 3, and it makes no network
     * call.
     */
    fun getAboutUs() {
        val list = ArrayList<RoomOptionsViewModel>();
        list.add(RoomOptionsViewModel("", "Single Male", false))
        list.add(RoomOptionsViewModel("", "Single Female", false))
        list.add(RoomOptionsViewModel("", "Couple", false))
        list.add(RoomOptionsViewModel("", "Family", false))
        view.getTellUs(list)
    }


}
