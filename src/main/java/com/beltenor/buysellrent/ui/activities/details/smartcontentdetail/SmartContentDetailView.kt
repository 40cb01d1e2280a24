/*
 * View contract for the content detail screen, adding nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.activities.details.smartcontentdetail

import com.beltenor.buysellrent.ui.base.BaseView

interface SmartContentDetailView:BaseView {
}
