package com.beltenor.starcore.models.filters

/**
 * One entry of the area spinner: the location id sent to the search and the name shown. The list
 * built by ApiSearchFilters starts with (-1, "Any").
 */
data class AreaModel(val id: Int, val title: String)
