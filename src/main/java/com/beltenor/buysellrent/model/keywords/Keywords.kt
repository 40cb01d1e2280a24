/*
 * Groups keyword entries into six categories, each a mutable list of KeywordValues that starts
 * empty.
 */
package com.beltenor.buysellrent.model.keywords

import java.util.ArrayList

class Keywords {
    var history: ArrayList<KeywordValues> = arrayListOf()
    var properties: ArrayList<KeywordValues> = arrayListOf()
    var district: ArrayList<KeywordValues> = arrayListOf()
    var areas: ArrayList<KeywordValues> = arrayListOf()
    var train: ArrayList<KeywordValues> = arrayListOf()
    var schools: ArrayList<KeywordValues> = arrayListOf()
}
