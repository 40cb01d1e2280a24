/*
 * Declares an empty class; the developer screen implements NewPropertyFacilitiesView instead.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.developer

class NewPropertyDeveloperView {
}
