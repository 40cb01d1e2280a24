/*
 * Passes the IntelligentView to BasePresenter and adds no behaviour of its own.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent

import com.beltenor.buysellrent.ui.base.BasePresenter

class IntelligentPresenter(intelligentView: IntelligentView): BasePresenter<IntelligentView>(intelligentView) {

}
