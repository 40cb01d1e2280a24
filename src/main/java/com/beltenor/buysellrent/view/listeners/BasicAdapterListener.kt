/*
 * A single callback that reports a clicked item by its integer position.
 */
package com.beltenor.buysellrent.view.listeners

interface BasicAdapterListener {
    fun onItemClick(position: Int)
}
