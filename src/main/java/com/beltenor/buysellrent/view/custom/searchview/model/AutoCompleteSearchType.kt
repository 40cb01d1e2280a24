/*
 * Eight constants that tag autocomplete search types; their declaration order fixes each ordinal.
 */
package com.beltenor.buysellrent.view.custom.searchview.model

enum class AutoCompleteSearchType {
    HISTORY,LOCATION,PROPERTY,CURRERNTLOCATION,TRAIN,SCHOOLS,MAPBASED
    ,SEARCHOPTIONS
}
