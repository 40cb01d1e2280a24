/*
 * Fills a RoomSearchResultsActivity's public search fields (property name, accommodations, minimum
 * and maximum price, room type and preferences) from the string extras of that activity's
 * launching intent. It reads the activity directly instead of going through the view interface,
 * and it must run before those fields are used, which afterViews ensures by calling it first.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.room

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.RoomSearchUtils

class RoomSearchResultsPresenter(roomSearchResultsView: RoomSearchResultsView) :
        BasePresenter<RoomSearchResultsView>(roomSearchResultsView) {


    /**
     * All six extras must be present; any missing one throws a NullPointerException from the !!
     * assertion.
     */
    fun setSearchValues(activity: RoomSearchResultsActivity) {

        activity.mPropName =
                activity.intent.getStringExtra(RoomSearchUtils.ROOM_PROP_NAME)!!
        activity.mAccommodations =
                activity.intent.getStringExtra(RoomSearchUtils.ROOM_ACCOMMODATION)!!
        activity.mMinPrice =
                activity.intent.getStringExtra(RoomSearchUtils.ROOM_MIN_PRICE)!!
        activity.mMaxPrice =
                activity.intent.getStringExtra(RoomSearchUtils.ROOM_MAX_PRICE)!!
        activity.mRoomType =
                activity.intent.getStringExtra(RoomSearchUtils.ROOM_TYPE)!!
        activity.mPreferences =
                activity.intent.getStringExtra(RoomSearchUtils.ROOM_PREFERENCES)!!


    }


}
