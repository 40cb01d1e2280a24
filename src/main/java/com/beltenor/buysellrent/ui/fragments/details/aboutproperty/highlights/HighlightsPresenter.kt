/*
 * Declares an empty highlights presenter class with no members.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.highlights

class HighlightsPresenter  {}
