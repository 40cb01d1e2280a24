/*
 * Declares a class whose body has no members, state or behavior.
 */
package com.beltenor.buysellrent.view.helpers

class BottomNavigationHelper {
}
