/*
 * Builds the option lists for minimum and maximum budget pickers in three groups: buy, rent and
 * room. Each group has a display list with "RM" labels and a list of raw numbers. Every list
 * starts with a "Min" or "Max" placeholder at index 0, and the last real entry of each max list
 * carries a "> " prefix. Each companion property recomputes its list through the matching function
 * on every read, so every read returns a new ArrayList.
 */
package com.beltenor.starcore.generator

import com.beltenor.starcore.utils.AwsUtils.Companion.currencyFormatting

class BudgetData {
    companion object {
        val maximumRentBudget: ArrayList<String> @JvmName("maximumRentBudgetList") get() = getMaximumRentBudget()
        val maximumRentDisplayBudget: ArrayList<String> @JvmName("maximumRentDisplayBudgetList") get() = getMaximumRentDisplayBudget()
        val maximumRoomDisplayPrice: ArrayList<String> @JvmName("maximumRoomDisplayPriceList") get() = getMaximumRoomDisplayPrice()
        val maximumRoomPrice: ArrayList<String> @JvmName("maximumRoomPriceList") get() = getMaximumRoomPrice()
        val minimumRentBudget: ArrayList<String> @JvmName("minimumRentBudgetList") get() = getMinimumRentBudget()
        val minimumRentDisplayBudget: ArrayList<String> @JvmName("minimumRentDisplayBudgetList") get() = getMinimumRentDisplayBudget()
        val minimumRoomDisplayPrice: ArrayList<String> @JvmName("minimumRoomDisplayPriceList") get() = getMinimumRoomDisplayPrice()
        val minimumRoomPrice: ArrayList<String> @JvmName("minimumRoomPriceList") get() = getMinimumRoomPrice()
        val maximumBuyBudget: ArrayList<String> @JvmName("maximumBuyBudgetList") get() = getMaximumBuyBudget()
        val maximumBuyDisplayBudget: ArrayList<String> @JvmName("maximumBuyDisplayBudgetList") get() = getMaximumBuyDisplayBudget()
        val minimumBuyBudget: ArrayList<String> @JvmName("minimumBuyBudgetList") get() = getMinimumBuyBudget()
        val minimumBuyDisplayBudget: ArrayList<String> @JvmName("minimumBuyDisplayBudgetList") get() = getMinimumBuyDisplayBudget()

        fun getMinimumBuyDisplayBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Min")
            // i runs from 1 to 19. For i 1..9 the label is i*100 with "k", giving RM 100k to RM
            // 900k. For i 10..19 it is i-9 with "M", giving RM 1M to RM 10M. With Min that makes
            // 20 entries.
            for (i in 1..19) {
                if(i>9)
                    list.add("RM ${currencyFormatting((i-9).toString())}M")
                else
                    list.add("RM ${currencyFormatting((i*100).toString())}k")
            }
            return list
        }
        fun getMinimumBuyBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Min")
            // i runs from 1 to 20. For i 1..10 the value is i*100000, giving 100000 to 1000000.
            // For i 11..20 it is (i-9) million, giving 2000000 to 11000000. With Min that makes 21
            // entries.
            for (i in 1..20) {
                if(i>10)
                    list.add("${(i-9)*1000000}")
                else
                    list.add("${i*100000}")
            }
            return list
        }
        fun getMaximumBuyDisplayBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Max")
            for (i in 1..19) {
                // Checked before i>9 so that i 19, which is 10 million, becomes the open-ended ">
                // RM 10M" entry instead of a plain one.
                if(i==19)
                    list.add("> RM ${currencyFormatting((i-9).toString())}M")
                else if(i>9)
                    list.add("RM ${currencyFormatting((i-9).toString())}M")
                else
                    list.add("RM ${currencyFormatting((i*100).toString())}k")
            }
            return list
        }
        fun getMaximumBuyBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Max")
            for (i in 1..20) {
                // Index 19 becomes "> 10000000". i 20 still falls to the i>10 branch and adds
                // 11000000 after it.
                if(i==19)
                    list.add("> ${(i-9)*1000000}")
                else if(i>10)
                    list.add("${(i-9)*1000000}")
                else
                    list.add("${i*100000}")
            }
            return list
        }

        fun getMinimumRentDisplayBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Min")
            for (i in 1..9) {
                // Gives RM 500 up to RM 4500 in steps of 500, each number passed through
                // currencyFormatting as a string.
                list.add("RM ${currencyFormatting((i * 500).toString())}")
            }
            return list
        }
        fun getMinimumRentBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Min")
            for (i in 1..9) {
                list.add("${i * 500}")
            }
            return list
        }
        fun getMaximumRentDisplayBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Max")
            for (i in 1..9) {
                val budget = i * 500
                // i 9 is 4500, shown as "> RM 4500" to mark the top of the range as open.
                if(i==9)
                    list.add("> RM ${currencyFormatting(budget.toString())}")
                else
                    list.add("RM ${currencyFormatting(budget.toString())}")
            }
            return list
        }

        fun getMaximumRentBudget():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Max")
            for (i in 1..9) {
                val budget = i * 500
                if(i==9)
                    // The raw top entry keeps the "> " prefix, so "> 4500" will not parse as a
                    // plain number.
                    list.add("> $budget")
                else
                    list.add("$budget")
            }
            return list
        }

        fun getMinimumRoomDisplayPrice():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Min")
            for (i in 1..19) {
                // Room prices step by 100, from RM 100 to RM 1900, giving 19 entries after Min.
                list.add("RM ${currencyFormatting((i * 100).toString())}")
            }
            return list
        }
        fun getMinimumRoomPrice():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Min")
            for (i in 1..19) {
                list.add("${i * 100}")
            }
            return list
        }
        fun getMaximumRoomDisplayPrice():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Max")
            for (i in 1..19) {
                val budget = i * 100
                // i 19 is 1900, which becomes the open-ended "> RM 1900" top entry.
                if(i==19)
                    list.add("> RM ${currencyFormatting(budget.toString())}")
                else
                    list.add("RM ${currencyFormatting(budget.toString())}")
            }
            return list
        }
        fun getMaximumRoomPrice():ArrayList<String>{
            val list : ArrayList<String>  = ArrayList()
            list.add("Max")
            for (i in 1..19) {
                val budget = i * 100
                if(i==19)
                    // As in the rent list, the raw top value keeps its prefix as "> 1900".
                    list.add("> $budget")
                else
                    list.add("$budget")
            }
            return list
        }
    }
}
