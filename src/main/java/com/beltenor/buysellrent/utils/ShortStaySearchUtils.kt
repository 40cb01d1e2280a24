/*
 * Keeps two checklists of SelectionModel, accommodations and unit types, in Paper's default book
 * under fixed keys. The save methods write a whole list, and the getters read it back or build
 * unchecked defaults from string-array resources. The query and count methods read only the stored
 * accommodation list. The getters and the count method use App.instance, so it must be set first.
 */
package com.beltenor.buysellrent.utils

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.SelectionModel
import io.paperdb.Paper

class ShortStaySearchUtils {

    companion object {

        fun saveAcco(accoList:ArrayList<SelectionModel>)
        {
            Paper.book().write("short_acco_list",accoList)
        }

        fun saveType(unitType:ArrayList<SelectionModel>)
        {
            Paper.book().write("short_unit_type",unitType)
        }

        fun getAccommodationList():ArrayList<SelectionModel>
        {
            var list = Paper.book().read<ArrayList<SelectionModel>>("short_acco_list")
            // A stored empty list counts as missing. The defaults built here are not written back,
            // so they are rebuilt until saveAcco runs.
            if(list == null || list.isEmpty())
            {
                list = ArrayList()
                for (room in App.instance!!.resources.getStringArray(R.array.accommodations))
                    list.add(SelectionModel(room, false))
            }
            return list
        }

        fun getUnitTypeLIst():ArrayList<SelectionModel>
        {
            var list = Paper.book().read<ArrayList<SelectionModel>>("short_unit_type")
            if(list == null || list.isEmpty())
            {
                list = ArrayList()
                for (room in App.instance!!.resources.getStringArray(R.array.unit_type))
                    list.add(SelectionModel(room, false))
            }
            return list
        }


        fun getAccommodationQuery():String
        {
            val list = Paper.book().read<ArrayList<SelectionModel>>("short_acco_list")
            var temp:String = ""
            if(list!= null && list.isNotEmpty())
            {
                for (model in list) {
                    if(model.isChecked) {
                        // Prepending reverses the order. With A then B checked, temp goes "A,"
                        // then "B,A,", and the result is "B,A". With nothing checked it is "".
                        temp = model.text+","+temp
                    }
                }
            }

            return temp.removeSuffix(",")
        }

        fun getSelectedAccommidationCount():String
        {
            val list = Paper.book().read<ArrayList<SelectionModel>>("short_acco_list")
            var temp:String = App.instance!!.getString(R.string.text_select)
            var count = 0
            if(list!= null && list.isNotEmpty())
            {
                for (model in list) {
                    if(model.isChecked) {
                        count++
                    }
                }

                // Any stored non-empty list replaces the placeholder, so zero checked items gives
                // "0 selected".
                temp = "$count selected"
            }

            return temp
        }

    }
}
