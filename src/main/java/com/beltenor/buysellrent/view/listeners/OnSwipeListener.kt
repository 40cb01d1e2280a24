/*
 * Four no-argument callbacks, one for each swipe direction: right, left, up and down.
 */
package com.beltenor.buysellrent.view.listeners

interface OnSwipeListener {
    fun onSwipeRight()
    fun onSwipeLeft()
    fun onSwipeUp()
    fun onSwipeDown()
}
