/*
 * Stores and reads room search filters with Paper. Preference and accommodation checklists of
 * SelectionModel are kept under "rent_pref_list" and "rent_acco_list", and a room ID under the
 * ROOM_ID key. When nothing is stored, the list getters fall back to unchecked items from
 * string-array resources. The query and label getters turn the checked items into text for
 * requests and for the filter screen. Several of these read App.instance with !!, so App must be
 * set before the fallbacks or labels run.
 */
package com.beltenor.buysellrent.utils

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import io.paperdb.Paper
import java.util.ArrayList
import kotlin.text.removeSuffix

class RoomSearchUtils {

    companion object {
        /**
         * Numeric codes for the four room types.
         */
        val ROOM_TYPE_DELUXE = 1
        val ROOM_TYPE_STANDARD = 2
        val ROOM_TYPE_BASIC = 3
        val ROOM_TYPE_PREMIUM = 4

        /**
         * Key names for room search values; of these, only ROOM_ID is used as a Paper key in this
         * class.
         */
        var ROOM_PROP_NAME = "propName"
        var ROOM_MIN_PRICE = "minPrice"
        var ROOM_MAX_PRICE = "maxPrice"
        var ROOM_TYPE = "roomType"
        var ROOM_PREFERENCES = "roomPrefer"
        var ROOM_ACCOMMODATION = "roomAccommodation"
        var ROOM_ID = "roomID"

        /**
         * Overwrites the stored preference list as a whole; saveAcco does the same for
         * accommodations.
         */
        fun savePref(prefList: ArrayList<SelectionModel>) {
            Paper.book().write("rent_pref_list", prefList)
        }

        fun saveAcco(accoList: ArrayList<SelectionModel>) {
            Paper.book().write("rent_acco_list", accoList)
        }

        /**
         * A stored list that is empty counts as missing. The default built from
         * R.array.preferences is not written back, so later calls rebuild it until savePref runs.
         */
        fun getPreferenceList(): ArrayList<SelectionModel> {
            var prefList: ArrayList<SelectionModel>? = Paper.book().read("rent_pref_list")
            if (prefList == null || prefList.isEmpty()) {
                prefList = ArrayList()
                for (selectionItem: String in App.instance!!.resources.getStringArray(R.array.preferences)) {
                    prefList.add(SelectionModel(selectionItem, false))
                }
            }
            return prefList
        }

        /**
         * Same fallback as getPreferenceList, built from R.array.accommodations.
         */
        fun getAccommodationList(): ArrayList<SelectionModel> {
            var accoList: ArrayList<SelectionModel>? = Paper.book().read("rent_acco_list")

            if (accoList == null || accoList.isEmpty()) {
                accoList = ArrayList<SelectionModel>()
                for (selectionItem: String in App.instance!!.resources.getStringArray(R.array.accommodations)) {
                    accoList.add(SelectionModel(selectionItem, false))
                }
            }
            return accoList
        }

        /**
         * Each checked item is put in front of the text so far, so the result runs in reverse
         * order. With A and C checked in [A, B, C], the loop builds "C,A," and removeSuffix
         * returns "C,A". Nothing stored or nothing checked gives "".
         */
        fun getPreferenceQuery(): String {
            val prList: ArrayList<SelectionModel>? = Paper.book().read("rent_pref_list")
            var value = ""
            if (prList != null && !prList.isEmpty()) {
                for (selectionModel: SelectionModel in prList) {
                    if (selectionModel.isChecked) value = "${selectionModel.text}," + value
                }
            }
            return value.removeSuffix(",")
        }

        /**
         * Same reverse-order joining as getPreferenceQuery, over the stored accommodation list.
         */
        fun getAccommodationQuery(): String {

            val acList: ArrayList<SelectionModel>? = Paper.book().read("rent_acco_list")
            var value = ""
            if (acList != null && !acList.isEmpty()) {
                for (selectionModel: SelectionModel in acList) {
                    if (selectionModel.isChecked) value = "${selectionModel.text}," + value
                }
            }
            return value.removeSuffix(",")
        }

        /**
         * Returns the text_select string only when no list is stored or it is empty. Otherwise it
         * returns the checked items in reverse order with the trailing comma kept, e.g. "C,A,", or
         * "" when none are checked.
         */
        fun getSelectedPreferences(): String {
            val prList: ArrayList<SelectionModel>? = Paper.book().read("rent_pref_list")
            var value = App.instance!!.getString(R.string.text_select)
            if (prList != null && !prList.isEmpty()) {
                value = ""
                for (selectionModel: SelectionModel in prList) {
                    if (selectionModel.isChecked) value = "${selectionModel.text}," + value
                }
            }
            return value
        }

        /**
         * Counts checked accommodations, giving for example "2 selected", or "0 selected" when a
         * stored list has none checked. The text_select string is returned only when nothing is
         * stored.
         */
        fun getSelectedAccommidationCount(): String {
            val acList: ArrayList<SelectionModel>? = Paper.book().read("rent_acco_list")
            var value = App.instance!!.getString(R.string.text_select)
            var count = 0
            if (acList != null && !acList.isEmpty()) {
                for (selectionModel: SelectionModel in acList) {
                    if (selectionModel.isChecked) {
                        count++
                    }
                }
                value = "$count selected"
            }
            return value
        }

        fun saveRoomID(roomID: String) {
            Paper.book().write(ROOM_ID, roomID)
        }

        /**
         * Expects saveRoomID to have run first; with no stored value, the cast to String throws.
         */
        fun getRoomID(): String {
            return (Paper.book().read(ROOM_ID)) as String
        }
    }
}
