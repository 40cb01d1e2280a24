/*
 * Declares an empty class; the developer screen uses NewPropertyFacilitiesPresenter instead.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.developer

class NewPropertyDeveloperPresenter {
}
