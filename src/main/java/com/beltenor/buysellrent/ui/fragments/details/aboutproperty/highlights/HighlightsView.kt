/*
 * Declares an empty highlights view interface with no methods.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.highlights

interface HighlightsView {}
