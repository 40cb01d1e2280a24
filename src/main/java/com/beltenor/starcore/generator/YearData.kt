/*
 * Builds year picker lists: an "Any" entry, then the current calendar year and the four years
 * before it, read from Calendar in the default time zone.
 */
package com.beltenor.starcore.generator

import java.util.Calendar

class YearData {
    companion object {
        fun getMinimumYear():ArrayList<String>{
            var list : ArrayList<String>  = ArrayList()
            list.add("Any")
            var currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // For current year Y the list is Any, Y, Y-1, Y-2, Y-3, Y-4; getMaximumYear builds the
            // same list.
            for (i in 1..5) {
                list.add(currentYear.toString())
                currentYear--
            }
            return list
        }

        fun getMaximumYear():ArrayList<String>{
            var list : ArrayList<String>  = ArrayList()
            list.add("Any")
            var currentYear = Calendar.getInstance().get(Calendar.YEAR)
            for (i in 1..5) {
                list.add(currentYear.toString())
                currentYear--
            }
            return list
        }

    }
}
