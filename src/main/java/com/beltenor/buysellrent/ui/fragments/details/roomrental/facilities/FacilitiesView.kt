/*
 * View contract for the facilities fragment with no members beyond BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.details.roomrental.facilities

import com.beltenor.buysellrent.ui.base.BaseView

interface FacilitiesView: BaseView
