/*
 * Builds minimum and maximum build-up area picker lists in square feet. Each comes as display
 * labels with a "Sqft" suffix plus matching raw numbers, and every list is led by a "Min" or "Max"
 * placeholder. The companion properties recompute through the functions on each read. They use
 * @JvmName so their getters do not clash with the functions of the same name.
 */
package com.beltenor.starcore.generator

import com.beltenor.starcore.utils.AwsUtils.Companion.currencyFormatting

class BuildUpData {
    companion object {
        val maximumBuildUpDisplay: ArrayList<String> @JvmName("maximumBuildUpDisplayList") get() = getMaximumBuildUpDisplay()
        val minimumBuildUpArea: ArrayList<String> @JvmName("minimumBuildUpAreaList") get() = getMinimumBuildUpArea()
        val minimumBuildUpDisplay: ArrayList<String> @JvmName("minimumBuildUpDisplayList") get() = getMinimumBuildUpDisplay()
        fun getMinimumBuildUpDisplay(): ArrayList<String> {
            val list: ArrayList<String> = ArrayList<String>()
            list.add("Min")
            // Six steps of 500, from 500 to 3000 sqft.
            for (i in 1..6) {
                list.add("${currencyFormatting((i * 500).toString())} Sqft")
            }
            return list
        }

        fun getMinimumBuildUpArea(): ArrayList<String> {
            val list: ArrayList<String> = ArrayList<String>()
            list.add("Min")
            for (i in 1..6) {
                list.add((i * 500).toString())
            }
            return list
        }

        fun getMaximumBuildUpDisplay(): ArrayList<String> {
            val list: ArrayList<String> = ArrayList<String>()
            list.add("Max")
            for (i in 1..6) {
                val buildup = i * 500
                // i 6 is 3000 sqft, which gets the "> " prefix marking an open upper bound.
                if (i == 6)
                    list.add("> ${currencyFormatting(buildup.toString())} Sqft")
                else
                    list.add("${currencyFormatting(buildup.toString())} Sqft")
            }
            return list
        }
        fun getMaximumBuildUpArea(): ArrayList<String> {
            val list: ArrayList<String> = ArrayList<String>()
            list.add("Max")
            for (i in 1..6) {
                val buildup = i * 500
                if (i == 6)
                    // The raw top value also keeps the prefix, giving "> 3000" rather than a plain
                    // number.
                    list.add("> $buildup")
                else
                    list.add(buildup.toString())
            }
            return list
        }
    }
}
