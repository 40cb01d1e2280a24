package com.beltenor.starcore.models.filters

/**
 * One entry of the state spinner. ApiSearchFilters stores the whole list in Paper under
 * "stateFilter", with (-1, "Any") first.
 */
data class StateModel(val id: Int, val title: String)
