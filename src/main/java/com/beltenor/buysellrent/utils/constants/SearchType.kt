/*
 * The fixed set of kinds of search the app distinguishes.
 */
package com.beltenor.buysellrent.utils.constants

enum class SearchType{
    LOCATIONNAME, LOCATION, AREA, MAP, TRAIN, SCHOOL, PROPERTYNAME
}
