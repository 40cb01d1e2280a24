/*
 * A single callback that reports a tapped facilities item by its position.
 */
package com.beltenor.buysellrent.view.listeners

interface FacilitiesListener {
    fun onFacilitiesItemClick(position: Int)
}
