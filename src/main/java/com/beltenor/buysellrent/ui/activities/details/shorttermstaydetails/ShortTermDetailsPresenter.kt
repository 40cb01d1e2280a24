/*
 * Presenter for the short-term stay details screen; it passes its view to BasePresenter and adds
 * nothing.
 */
package com.beltenor.buysellrent.ui.activities.details.shorttermstaydetails

import com.beltenor.buysellrent.ui.base.BasePresenter

class ShortTermDetailsPresenter(shortTermDetailsView:ShortTermDetailsView):BasePresenter<ShortTermDetailsView>(shortTermDetailsView) {
}
