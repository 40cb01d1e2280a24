/*
 * View contract for short-term stay details, adding nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.activities.details.shorttermstaydetails

import com.beltenor.buysellrent.ui.base.BaseView

interface ShortTermDetailsView :BaseView {
}
